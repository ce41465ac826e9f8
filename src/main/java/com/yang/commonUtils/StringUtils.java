/*
 * Null-tolerant emptiness test for character sequences; text of only whitespace counts as not
 * empty.
 */
package com.yang.commonUtils;

public final class StringUtils {

    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
