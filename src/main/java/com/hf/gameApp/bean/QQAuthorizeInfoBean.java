/*
 * Holds an access_token and openid pair as strings, readable only through getters.
 */
package com.hf.gameApp.bean;

public class QQAuthorizeInfoBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
