/*
 * Fetches the ARouter provider registered at a path, or returns null on empty input or a failed
 * lookup.
 */
package com.ys7.saas.common.core.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

public class ARouterServiceProvider {

    public static <T extends IProvider> T provide(Class<T> clazz, String path) {
        if (TextUtils.isEmpty(path) || clazz == null) return null;

        T result = null;
        try {
            // T erases to IProvider, so a provider of the wrong subtype only fails where the
            // caller uses the result.
            result = (T) ARouter.getInstance().build(path).navigation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
