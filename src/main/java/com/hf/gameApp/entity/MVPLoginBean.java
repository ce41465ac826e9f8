/*
 * Holds a user name and password set once in the constructor; with no setters, an instance never
 * changes.
 */
package com.hf.gameApp.entity;

public class MVPLoginBean {

    private String user_name;
    private String password;

    public MVPLoginBean(String user_name, String password) {
        this.user_name = user_name;
        this.password = password;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPassword() {
        return password;
    }
}
