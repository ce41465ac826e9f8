/*
 * Thin helpers over one shared Gson instance that turn JSON text into objects and read a single
 * top-level field.
 */
package com.yang.commonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static <T> T parserGson2Object(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * The value of a top-level key: a string value as is, anything else as JSON text, and null
     * when the key is absent.
     */
    public static String getGsonValueByKey(String json, String key) {
        // Throws if the text is malformed or is not a JSON object, for example an array.
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonElement element = object.get(key);
        // An explicit JSON null is treated the same as a missing key.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // For {"a":"x","b":1,"c":{"d":2}}, key a gives x without quotes, b gives 1, and c gives
        // {"d":2}.
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }
}
