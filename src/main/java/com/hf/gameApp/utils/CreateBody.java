/*
 * Builds JSON request bodies. createSignedBody merges CommonParams' common fields, the caller's
 * key/value pairs, the stored uid and a sign into one object, then hands its text to
 * createBodyWithJson.
 */
package com.hf.gameApp.utils;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateBody {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The JSON body every api call posts.
     */
    public static RequestBody createBodyWithJson(String json) {
        return RequestBody.create(JSON, json);
    }

    /**
     * Common params, the stored uid, the given keys and values, and the sign over the given ones.
     */
    public static RequestBody createSignedBody(Object... keyValues) {
        // keyValues alternate key then value, and keys are cast to String: ("gameId", 5, "page",
        // 1) builds the query gameId=5&page=1.
        StringBuilder query = new StringBuilder();
        JSONObject params = CommonParams.buildCommonParams();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                query.append(i == 0 ? "" : "&").append(keyValues[i]).append("=").append(keyValues[i + 1]);
                params.put((String) keyValues[i], keyValues[i + 1]);
            }
            // uid and sign are put after the caller's pairs, so they replace any caller keys with
            // those names.
            params.put("uid", at.a().b("uid", ""));
            params.put("sign", v.c(CommonParams.buildSignedQuery(query).toString().getBytes()).toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return createBodyWithJson(params.toString());
    }
}
