package com.hf.gameApp.utils;

import java.util.UUID;

public class UuidUtils {

    /**
     * A new random id on each call, without dashes.
     */
    public static String generateUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
