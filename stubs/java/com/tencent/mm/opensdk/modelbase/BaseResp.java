// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.opensdk.modelbase).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;
}
