// Stand-in for blankj utilcode's EncryptUtils under the obfuscated name v: MD5 with java.security.
package com.blankj.utilcode.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class v {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private v() {
    }

    /** encryptMD5ToString: upper-case hex, "" for empty data */
    public static String c(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            char[] out = new char[digest.length * 2];
            for (int k = 0; k < digest.length; k++) {
                out[2 * k] = HEX[(digest[k] >> 4) & 0x0f];
                out[2 * k + 1] = HEX[digest[k] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
