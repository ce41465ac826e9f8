// Stand-in for blankj utilcode's KeyboardUtils under the obfuscated name ae: hides the soft input.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;

public final class ae {

    private ae() {
    }

    /** hideSoftInput; the activity may be given as a Context (a fragment's host) */
    public static void b(Context activity) {
        KeyboardUtils.hideSoftInput((Activity) activity);
    }
}
