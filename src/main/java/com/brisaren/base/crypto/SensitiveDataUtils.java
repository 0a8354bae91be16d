/*
 * Static facade that hands sensitive-text encryption and decryption straight to AesCipher with the
 * caller's key.
 */
package com.brisaren.base.crypto;

import com.brisaren.base.crypto.aes.AesCipher;

public class SensitiveDataUtils {

    public static String decrypt(String content, String key) {
        return AesCipher.decrypt(content,key);
    }

    public static  String encrypt(String content, String key) {
        return AesCipher.encrypt(content,key);
    }
}
