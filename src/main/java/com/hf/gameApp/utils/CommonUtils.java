/*
 * Offers a dp-to-pixel conversion and an emptiness test over common container types.
 */
package com.hf.gameApp.utils;

import android.content.res.Resources;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class CommonUtils {

    public static int dp2px(int dp) {
        // Uses the system display density, and adding 0.5 before the cast rounds to the nearest
        // pixel: 3 dp at density 2.75 gives 8.75, which becomes 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * True for null, and for an empty string, collection, map or array.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // Every other type counts as non-empty, and a string of spaces has a length above zero.
        return false;
    }
}
