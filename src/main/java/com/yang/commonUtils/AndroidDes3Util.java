/*
 * Symmetric string encryption helpers. encode and decode run Triple DES in CBC mode with PKCS5
 * padding, keyed from the secretKey field with the iv field as initialization vector, and carry
 * ciphertext as Base64 text, so output from encode decodes back to its input. DecryptDoNet and
 * EncryptAsDoNet instead run single DES in CBC mode, with a key from the caller that also serves
 * as the IV. Each call builds its own key and Cipher, so calls share no state and can come in any
 * order.
 */
package com.yang.commonUtils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class AndroidDes3Util {
    /**
     * Charset for plaintext in encode and decode; key and IV bytes use the platform default
     * getBytes instead.
     */
    private static final String encoding = "utf-8";
    private static final String secretKey = "REPLACE_WITH_24_BYTE_KEY";
    private static final String iv = "01234567";

    public static String encode(String data)
            throws
            UnsupportedEncodingException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        // DESedeKeySpec uses the first 24 key bytes and throws InvalidKeyException when fewer are
        // given.
        DESedeKeySpec dks = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
        SecretKey key = skf.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // CBC needs an 8-byte IV for DES-family ciphers, and encode and decode must use the same
        // one.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, ips);
        byte[] outputBytes = cipher.doFinal(data.getBytes(encoding));
        // Base64.DEFAULT inserts line breaks in long output and ends with a newline; decode reads
        // it back with the same flag.
        return Base64.encodeToString(outputBytes, Base64.DEFAULT);
    }

    public static String decode(String data)
            throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        DESedeKeySpec dks = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
        SecretKey key = skf.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, key, ips);
        // A mismatched key or IV typically fails the padding check with BadPaddingException, and
        // malformed Base64 throws IllegalArgumentException.
        byte[] outputBytes = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        String outputStr = new String(outputBytes, encoding);
        return outputStr;
    }




    public static String DecryptDoNet(String message, String secretKey)
            throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        // The message bytes and the final new String use the platform default charset, unlike the
        // UTF-8 used for the key.
        byte[] bytesrc = Base64.decode(message.getBytes(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DESKeySpec uses the first 8 key bytes and requires at least 8.
        DESKeySpec desKeySpec = new DESKeySpec(
                secretKey.getBytes("UTF-8"));

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(desKeySpec);
        // The whole key array becomes the IV, and CBC init rejects any IV that is not exactly 8
        // bytes, so the key must encode to exactly 8 UTF-8 bytes.
        IvParameterSpec iv = new IvParameterSpec(secretKey.getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, key, iv);

        byte[] retByte = cipher.doFinal(bytesrc);
        return new String(retByte);
    }


    public static String EncryptAsDoNet(String message, String secretKey)
            throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bytesrc = message.getBytes();
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKeySpec = new DESKeySpec(
                secretKey.getBytes("UTF-8"));

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec(secretKey.getBytes("UTF-8"));
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);

        byte[] retByte = cipher.doFinal(bytesrc);
        // Base64 output is ASCII, so converting its bytes with the default charset gives the same
        // text.
        return new String(Base64.encode(retByte, Base64.DEFAULT));
    }

}
