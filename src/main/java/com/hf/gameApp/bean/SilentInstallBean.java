/*
 * Declares an empty class; instances carry no fields or behaviour.
 */
package com.hf.gameApp.bean;

public class SilentInstallBean {
}
