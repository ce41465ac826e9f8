// Stand-in for the QQ SDK's UiError (obfuscated com.tencent.tauth.d): a errorCode, b errorMessage, c errorDetail.
package com.tencent.tauth;

public class d {
    public int a;
    public String b;
    public String c;

    public d(int a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
