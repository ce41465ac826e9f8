// Stand-in for blankj utilcode's SizeUtils under the obfuscated name p: dp to px.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class p {

    private p() {
    }

    /** dp2px */
    public static int a(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
