/*
 * Binds the single event upload to app/dms and returns the raw reply for ReqUtil to parse.
 */
package com.hf.gameApp.dataupload.net;

import b.b_2;
import b.c.a_2;
import b.c.o;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface UploadApi {
    @o(a = "app/dms")
    b_2<ResponseBody> upload(@a_2 RequestBody body);
}
