/*
 * Pairs positional values with fixed keys to form an analytics attribute map.
 */
package com.hf.gameApp.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the attribute map of an analytics event. The values come in the order of the UploadInfo
 * constructor: module id and name, sub-module id and name, operation code, then up to four extra
 * values.
 */
public class AppAnalysis {

    private static final String[] KEYS = {"moduleId", "moduleName", "subModuleId", "subModuleName", "optCode",
            "extend1", "extend2", "extend3", "extend4"};

    public static Map<String, String> getMap(String... values) {
        Map<String, String> map = new HashMap<>();
        // Values past the ninth are dropped and null becomes "", so getMap("1", "home", null)
        // yields moduleId 1, moduleName home and an empty subModuleId; the keys after it stay
        // absent.
        for (int i = 0; i < values.length && i < KEYS.length; i++) {
            map.put(KEYS[i], values[i] == null ? "" : values[i]);
        }
        return map;
    }
}
