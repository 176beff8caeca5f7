/*
 * Results come back through Callback: the decoded text in onSuccess, a reason in onCancel.
 */
package com.videogo.ysmp.api;

import android.app.Activity;

/**
 * 二维码扫描：宿主可替换内置的扫描页
 */
public interface ScanCodeInterface {
    void scanCode(Activity activity, Callback callback);

    interface Callback {
        void onSuccess(String data);

        void onCancel(String error);
    }
}
