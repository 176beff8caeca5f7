/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using a key made from
 * the bytes of a string and the fixed IV array below. Each call builds a new Cipher. Any failure
 * is logged and turned into a null result.
 */
package com.ys7.saas.ble.utils;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static final String TAG = "AESUtil";

    private static final String AES = "AES";
    private static final String ALGORITHMS = "AES/CBC/PKCS5Padding";
    private static final int KEY_SIZE = 128;
    /** 初始化IV（全零） */
    private static final byte[] IV = new byte[16];

    /**
     * AES解密
     */
    public static byte[] decode(byte[] encrypted, String aesKey) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance(AES);
            kgen.init(KEY_SIZE);

            Cipher cipher = Cipher.getInstance(ALGORITHMS);
            IvParameterSpec ivSpec = new IvParameterSpec(IV);
            // The key is the raw bytes of aesKey in the platform default charset, so that byte
            // length must be a valid AES key length such as 16, or init throws and null is
            // returned. Input that is not a multiple of 16 bytes, or that has bad padding, also
            // ends in null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(), AES), ivSpec);
            return cipher.doFinal(encrypted);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * AES加密
     */
    public static byte[] encode(byte[] encrypted, String aesKey) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance(AES);
            kgen.init(KEY_SIZE);

            Cipher cipher = Cipher.getInstance(ALGORITHMS);
            IvParameterSpec ivSpec = new IvParameterSpec(IV);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(), AES), ivSpec);
            // PKCS5 padding adds 1 to 16 bytes, so the output is (input length / 16 + 1) * 16
            // bytes: 30 bytes become 32, and 32 become 48.
            return cipher.doFinal(encrypted);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }
}
