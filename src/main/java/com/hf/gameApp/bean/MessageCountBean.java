/*
 * Holds two unread counters and a status and msg string pair, and its toString prints all four on
 * one line. The counts are primitive ints, so an unset count reads as 0, the same as zero unread.
 */
package com.hf.gameApp.bean;

public class MessageCountBean {

    private int noticeUnreadNum;
    private int privateUnreadNum;
    private String status;
    private String msg;

    /**
     * Quotes the two strings but not the counts, so a null status prints as status='null'.
     */
    @Override
    public String toString() {
        return "MessageCountBean{" +
                "noticeUnreadNum=" + noticeUnreadNum +
                ", privateUnreadNum=" + privateUnreadNum +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    public int getNoticeUnreadNum() {
        return noticeUnreadNum;
    }

    public void setNoticeUnreadNum(int noticeUnreadNum) {
        this.noticeUnreadNum = noticeUnreadNum;
    }

    public int getPrivateUnreadNum() {
        return privateUnreadNum;
    }

    public void setPrivateUnreadNum(int privateUnreadNum) {
        this.privateUnreadNum = privateUnreadNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
