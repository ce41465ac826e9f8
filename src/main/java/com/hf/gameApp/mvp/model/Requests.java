/*
 * Shared request handling for presenters built on Requests.Answer. post builds a JSON body and
 * sends it. The static helpers let answer handlers read fields without null checks or casts. One
 * Gson instance does all parsing, and a call flows from post through OkGoUtils to
 * Answer.onSuccess.
 */
package com.hf.gameApp.mvp.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hf.gameApp.callback.HttpCallback;
import com.hf.gameApp.config.AppConstants;
import com.hf.gameApp.tools.okgo.OkGoUtils;
import com.yang.commonUtils.PhoneInfo;
import com.yang.commonUtils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests of the version-1 presenters: the common fields (with the uid of the logged-in user) plus the given
 * key/value pairs, posted as JSON through OkGoUtils; the answer comes back on the main thread as a JSON object.
 */
public final class Requests {
    private static final Gson GSON = new Gson();

    private Requests() {
    }

    public static void post(String url, Answer answer, Object... keyValues) {
        JSONObject params = new JSONObject();
        try {
            params.put("appId", "YOUR_APP_ID");
            params.put("type", "8");
            params.put("version", AppConstants.VERSION);
            params.put("imei", PhoneInfo.imei);
            params.put("channel", AppConstants.CHANNEL);
            params.put("uid", SPUtils.getInstance().getString("userId", ""));
            // Arguments are read as key, value pairs, and a trailing key with no value is dropped,
            // so ("a", 1, "b") sends only a. A key that is not a String fails the cast. Because
            // the common fields are put first, a pair with the same name as one of them replaces
            // it.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                params.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // JSONObject refuses some values, such as NaN or infinite doubles; such a value
            // surfaces as an argument error.
            throw new IllegalArgumentException(e);
        }
        OkGoUtils.getInstance().asynHttpByJSON(url, params, 0, answer);
    }

    public static <T> T parse(JsonElement json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * The items of a JSON array; none when the element is missing or no array.
     */
    public static <T> List<T> list(JsonElement json, Class<T> cls) {
        if (json == null || !json.isJsonArray()) {
            return new ArrayList<>();
        }
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // A missing key and a JSON null both read as the empty string, so callers can compare with
        // equals without a null check.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The answer of a request; a body that is no JSON object counts as a failure.
     */
    public abstract static class Answer extends HttpCallback<String> {
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onSuccess(int code, String body) {
            JsonObject json;
            try {
                // Gson returns null for an empty body and throws for malformed JSON or a top-level
                // array; all of these end in onFailure with 数据错误.
                json = GSON.fromJson(body, JsonObject.class);
            } catch (RuntimeException e) {
                json = null;
            }
            if (json == null) {
                onFailure(code, "数据错误");
            } else {
                onAnswer(json);
            }
        }

        public abstract void onAnswer(JsonObject json);
    }
}
