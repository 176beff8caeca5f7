/*
 * Reports whether external storage is mounted by comparing its current state with MEDIA_MOUNTED; a
 * read-only mount reports a different state and gives false.
 */
package com.ys7.saas.tools;

import android.os.Environment;

/**
 * SD卡相关的辅助类
 */

public class SDCardUtil {

    /**
     * 判断SD卡是否被挂载
     *
     * @return true：已经被挂载。否则没有被挂载
     */
    public static boolean isSdCardMounted() {
        String sdcardState = Environment.getExternalStorageState();
        return sdcardState.equals(Environment.MEDIA_MOUNTED);
    }
}
