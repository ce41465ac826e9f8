// Stand-in for OkGo's HttpParams (com.lzy.okgo.model): form parameters of a request.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    /**
     * Each key holds one value here; the library keeps a list of values per key, and file parts as
     * well.
     */
    public final Map<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
