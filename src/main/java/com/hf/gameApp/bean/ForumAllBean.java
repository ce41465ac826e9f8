/*
 * An empty class: it has no fields or methods, so instances carry no data.
 */
package com.hf.gameApp.bean;

public class ForumAllBean {
}
