// Stand-in for blankj utilcode's KeyboardUtils under the obfuscated name h: shows and hides the soft input.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class h {

    private h() {
    }

    public static void a(View view) {
        KeyboardUtils.showSoftInput(view);
    }

    /** hideSoftInput; the activity may be given as a Context (a fragment's host) */
    public static void b(Context activity) {
        KeyboardUtils.hideSoftInput((Activity) activity);
    }

    public static void b(View view) {
        KeyboardUtils.hideSoftInput(view);
    }
}
