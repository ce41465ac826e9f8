// Stand-in for blankj utilcode's IntentUtils under the obfuscated name g: launch intent of a package, or null.
package com.blankj.utilcode.util;

import android.content.Intent;

public final class g {

    private g() {
    }

    public static Intent a(String packageName) {
        return IntentUtils.getLaunchAppIntent(packageName);
    }
}
