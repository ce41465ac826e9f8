/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.hf.gameApp.bean;

public class GamesForumAllBean  {
}
