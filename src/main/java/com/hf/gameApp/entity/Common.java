/*
 * Holds a status string and a message as public fields that are also exposed through getters.
 */
package com.hf.gameApp.entity;

public class Common
{
    public String status;
    public String msg;

    public String getStatus()
    {
        return status;
    }

    public String getMsg()
    {
        return msg;
    }
}
