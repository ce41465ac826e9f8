/*
 * Sends app API requests straight through OkGo, for presenters that parse the String answer
 * themselves.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.api.CommonParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the common parameters plus the given key/value pairs to a URL of the app API; the answer
 * comes back to the callback on the main thread.
 */
final class ApiRequest {

    private ApiRequest() {
    }

    static void post(String url, StringCallback callback, Object... keyValues) {
        JSONObject params = CommonParams.buildCommonParams();
        try {
            // Pairs are put after the common parameters, so a key with the same name replaces a
            // common one. An odd trailing key is ignored, and a key that is not a String fails the
            // cast.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                params.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        OkGo.<String>post(url).upJson(params).execute(callback);
    }
}
