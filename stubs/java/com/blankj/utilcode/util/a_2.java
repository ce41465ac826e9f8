// Stand-in for blankj utilcode's ActivityUtils under the obfuscated name a_2: starts activities.
package com.blankj.utilcode.util;

import android.os.Bundle;

public final class a_2 {

    private a_2() {
    }

    public static void a(Class<?> clz) {
        ActivityUtils.startActivity(clz);
    }

    public static void a(Bundle extras, Class<?> clz) {
        ActivityUtils.startActivity(extras, clz);
    }
}
