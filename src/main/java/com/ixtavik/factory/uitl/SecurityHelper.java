package com.ixtavik.factory.uitl;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hashing and the cipher behind AppSPUtil's stored values. Values are sealed with AES-128/CBC:
 * the 16-byte key is taken from the SHA-256 of the key text and the 16-byte IV from the MD5 of the
 * IV text, so AppSPUtil's 8-character key and IV still fit.
 */
public class SecurityHelper {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The middle 16 of the 32 hex digits of the MD5 of the text (lower case).
     */
    public static String md5Hash16(String text) {
        return md5Hex(text.getBytes(UTF_8)).substring(8, 24);
    }

    /**
     * Encrypts the UTF-8 text and returns it in Base64 (NO_WRAP).
     */
    public static String encrypt(String value, String key, String iv) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
        byte[] sealed = cipher.doFinal(value.getBytes(UTF_8));
        return Base64.encodeToString(sealed, Base64.NO_WRAP);
    }

    /**
     * Reverses encrypt. Text that is not Base64 or was sealed with another key throws.
     */
    public static String decrypt(String value, String key, String iv) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
        byte[] plain = cipher.doFinal(Base64.decode(value, Base64.NO_WRAP));
        return new String(plain, UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF_8)), 16);
        byte[] ivBytes = MessageDigest.getInstance("MD5").digest(iv.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        return cipher;
    }

    private static String md5Hex(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
