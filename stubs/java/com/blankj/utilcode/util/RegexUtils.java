// Stand-in for blankj utilcode's RegexUtils (real and obfuscated names): mobile number check.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    public static boolean a(CharSequence input) {
        return isMobileExact(input);
    }

    public static boolean isMobileExact(CharSequence input) {
        // Accepts every 13 to 19 prefix, whereas utilcode's pattern lists narrower ones.
        return input != null && input.length() > 0 && MOBILE_EXACT.matcher(input).matches();
    }
}
