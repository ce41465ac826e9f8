/*
 * Carries a msg and status string plus two int values, ifComment and ifRegister, each 0 until set.
 * It has only getters and setters and no toString, so printing it shows Object's default
 * class-and-hash text.
 */
package com.hf.gameApp.bean;

/**
 * 游戏详情配置
 */
public class GameDetailConfigureBean {

    private String msg;
    private int ifComment;
    private int ifRegister;
    private String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIfComment() {
        return ifComment;
    }

    public void setIfComment(int ifComment) {
        this.ifComment = ifComment;
    }

    public int getIfRegister() {
        return ifRegister;
    }

    public void setIfRegister(int ifRegister) {
        this.ifRegister = ifRegister;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
