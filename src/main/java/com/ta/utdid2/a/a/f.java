/*
 * Treats a string as empty when it is null or has length zero.
 */
package com.ta.utdid2.a.a;

public class f {

    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }
}
