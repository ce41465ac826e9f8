/*
 * Computes MD5 digests and renders them as 32 lowercase hex characters, two for each digest byte.
 */
package com.hf.gameApp.tools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Tool {
    /**
     * 将字节数组转换成MD5字符串
     *
     * @param source 字节数组
     * @return 该字节组对应的MD5字符串，若计算时发生异常则返回空串
     */
    public static String calcMD5(byte[] source) {
        String s = "";
        MessageDigest mdTemp;
        try {
            mdTemp = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return s;
        }
        mdTemp.update(source);
        byte[] md = mdTemp.digest();
        StringBuffer buf = new StringBuffer();
        for (byte b : md) {
            // Masking turns a signed byte into the range 0 to 255; for example, byte -1 becomes
            // 255 and is written as "ff".
            int i = b & 0xff; // 于该int结果与0xff按位与操作
            // 后，得到的数一定是一个大于等于0，小于等于255的整数
            // 将十进制数转换为十六进制
            if (i < 16) {// 若为一位数，则在其前添加一个'0'字符（注：字符'0'与
                // 0并不同义）
                buf.append("0");
            }
            // Values below 16 get a leading zero, so 10 becomes "0a" and every byte yields exactly
            // two characters.
            buf.append(Integer.toString(i, 16));// 转换为十六进制数字，并添加到串后
        }
        s = buf.toString();
        return s;
    }

    /**
     * 将字符串转换成MD5字符串
     *
     * @param sourceStr 字符串
     * @param charsetName 编码名称
     * @return 该字符串对应的MD5字符串
     */
    public static String calcMD5(String sourceStr, String charsetName) {
        try {
            // An unknown charset name becomes an unchecked RuntimeException, while a missing MD5
            // algorithm gives the empty string from the byte overload.
            return calcMD5(sourceStr.getBytes(charsetName));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
