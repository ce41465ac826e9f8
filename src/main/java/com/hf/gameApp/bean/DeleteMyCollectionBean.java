/*
 * Status and message of a delete call with no payload; both stay null until populated.
 */
package com.hf.gameApp.bean;

public class DeleteMyCollectionBean {

    private String msg;
    private String status;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
