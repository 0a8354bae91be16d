/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS7 padding, and carries the
 * ciphertext as URL-safe Base64. Both directions build the same 32-byte key from the caller's
 * string through buildKey, so a value round-trips only when the same key string is used. Any
 * failure is rethrown as a SecurityException.
 */
package com.brisaren.base.crypto.aes;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final Charset utf8Charset = Charset.forName("utf-8");

    public static String decrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, buildKey(key));
            // Undo the URL-safe substitution that encrypt applies, so standard Base64 decoding
            // accepts the text.
            content = content.replace('-', '+').replace('_', '/');
            return new String(cipher.doFinal(Base64.decode(content.getBytes(utf8Charset), Base64.DEFAULT)), utf8Charset);
        } catch (Exception e1) {
            throw new SecurityException("敏感数据解密错误", e1);
        }
    }

    public static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, buildKey(key));
            byte[] encrypted = cipher.doFinal(content.getBytes(utf8Charset));
            // NO_WRAP keeps the output on one line, and '+' and '/' become '-' and '_' so the text
            // fits in URLs; decrypt reverses the swap, and '=' padding is kept.
            return new String(Base64.encode(encrypted, Base64.NO_WRAP), utf8Charset).replace('+', '-').replace('/', '_');
        } catch (IllegalBlockSizeException e) {
            throw new SecurityException("敏感数据加密-IllegalBlockSizeException-错误", e);
        } catch (InvalidKeyException e2) {
            throw new SecurityException("敏感数据加密-InvalidKeyException-错误", e2);
        } catch (BadPaddingException e3) {
            throw new SecurityException("敏感数据加密-BadPaddingException-错误", e3);
        } catch (NoSuchAlgorithmException e4) {
            throw new SecurityException("敏感数据加密-NoSuchAlgorithmException-错误", e4);
        } catch (NoSuchPaddingException e5) {
            throw new SecurityException("敏感数据加密-NoSuchPaddingException-错误", e5);
        }
    }

    /**
     * Fixes the key at 32 bytes: the UTF-8 bytes of key are copied, bytes past 32 are dropped and
     * the rest is filled with spaces. For example, "abc" yields 'a', 'b', 'c' followed by 29
     * spaces, and any two keys that share their first 32 bytes give the same key.
     */
    public static SecretKeySpec buildKey(String key) {
        byte[] tempSs = new byte[32];
        byte[] keybuild = key.getBytes(utf8Charset);
        for (int i = 0; i < tempSs.length; i++) {
            if (i < keybuild.length) {
                tempSs[i] = keybuild[i];
            } else {
                tempSs[i] = ' ';
            }
        }
        return new SecretKeySpec(tempSs, "AES");
    }
}
