// Stand-in for blankj utilcode's RegexUtils under the obfuscated name ao: mobile number check.
package com.blankj.utilcode.util;

public final class ao {

    private ao() {
    }

    public static boolean a(CharSequence input) {
        return RegexUtils.isMobileExact(input);
    }
}
