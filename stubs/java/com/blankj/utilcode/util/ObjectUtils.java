// Stand-in for blankj utilcode's ObjectUtils (real and obfuscated names): isEmpty.
package com.blankj.utilcode.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    /** isEmpty: null, or an empty text, collection, map or array. */
    public static boolean a(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Sparse arrays and SimpleArrayMap never count as empty here, though utilcode checks them.
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }
}
