// Stand-in for blankj utilcode's IntentUtils under the obfuscated name ac: launch intent of a package, or null.
package com.blankj.utilcode.util;

import android.content.Intent;

public final class ac {

    private ac() {
    }

    public static Intent c(String packageName) {
        return IntentUtils.getLaunchAppIntent(packageName);
    }
}
