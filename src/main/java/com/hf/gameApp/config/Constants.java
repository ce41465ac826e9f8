/*
 * Re-exports the login key. It is a constant string, so the value is inlined and always
 * login_success.
 */
package com.hf.gameApp.config;

import com.hf.gameApp.constant.PrefKeys;

public class Constants {
    public static final String LOGIN_SUCCESS = PrefKeys.LOGIN_SUCCESS;
}
