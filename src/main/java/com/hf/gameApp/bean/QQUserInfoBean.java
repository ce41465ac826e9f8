/*
 * Holds a single nickname string with a getter.
 */
package com.hf.gameApp.bean;

public class QQUserInfoBean {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
