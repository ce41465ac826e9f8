/*
 * Defines the one key that every login alias points to.
 */
package com.hf.gameApp.constant;

/**
 * SharedPreferences keys.
 */
public class PrefKeys {
    public static final String LOGIN_SUCCESS = "login_success";
}
