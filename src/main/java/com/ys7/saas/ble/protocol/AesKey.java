/*
 * Process-wide holder for a static key string and a replaceable dynamic key. It is created lazily
 * with double-checked locking on a volatile field.
 */
package com.ys7.saas.ble.protocol;

/**
 * 动态KEY信息。
 * <p>动态KEY只要有更新都需要调用{@link #setDynamicKey(String)}更新动态KEY。
 *
 * <p>Note: 使用方法{@link #getInstance()}获取到实例对象.
 *
 */
public class AesKey {
    private static volatile AesKey instance;

    public static AesKey getInstance() {
        if (instance == null) {
            synchronized (AesKey.class) {
                if (instance == null) {
                    instance = new AesKey();
                }
            }
        }
        return instance;
    }

    /**
     * 动态KEY
     */
    private String dynamicKey;

    /**
     * 静态KEY
     */
    private String KEY = "YOUR_AES_KEY_16B";

    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    /**
     * Returns null until setDynamicKey has been called.
     */
    public String getDynamicKey() {
        return dynamicKey;
    }

    public String getKEY() {
        return KEY;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }
}
