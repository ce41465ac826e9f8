/*
 * Tests whether a value is non-null and, for strings, collections and maps, also non-empty.
 */
package com.yang.commonUtils;

import java.util.Collection;
import java.util.Map;

public final class ObjectUtils {

    private ObjectUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map) obj).isEmpty();
        }
        // Any other non-null value counts as not empty, including an empty array.
        return true;
    }
}
