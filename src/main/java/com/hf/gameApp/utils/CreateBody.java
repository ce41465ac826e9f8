package com.hf.gameApp.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateBody {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The JSON body every api call posts.
     */
    public static RequestBody createBodyWithJson(String json) {
        return RequestBody.create(JSON, json);
    }
}
