package com.ys7.saas.common.core.util;

/**
 * UI helpers of the bridge modules.
 */
public class UIUtil {
    public static void toast(String msg) {
        ToastUtils.toast(msg);
    }

    public static void toast(int resId) {
        ToastUtils.toast(resId);
    }
}
