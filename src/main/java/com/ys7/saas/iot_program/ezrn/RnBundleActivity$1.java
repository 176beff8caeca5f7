/*
 * Click listener for the title bar's right button. onClick does not run the body directly: it
 * wraps it in a closure and passes it to SingleClickAspect, whose hook decides whether
 * onClick_aroundBody0 runs. The body removes ReactNativeDevBundle.js from the app's files
 * directory if the file is present, and shows a toast in either case.
 */
package com.ys7.saas.iot_program.ezrn;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.core.util.ToastUtils;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RnBundleActivity$1 implements View.OnClickListener {
    /**
     * Static join-point description, built once in the static initializer and reused for every
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final RnBundleActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RnBundleActivity.java", RnBundleActivity$1.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.saas.iot_program.ezrn.RnBundleActivity$1", "android.view.View", "v", "", "void"), 71);
    }

    RnBundleActivity$1(RnBundleActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(RnBundleActivity$1 listener, View v, JoinPoint joinPoint) {
        File dev = new File(listener.activity.getFilesDir().getAbsolutePath() + "/ReactNativeDevBundle.js");
        // If the file exists, it is deleted and a toast asks for an app restart; otherwise a
        // different toast says there is no local debug cache.
        if (dev.exists()) {
            dev.delete();
            ToastUtils.toast("清空本地调试缓存成功，重启APP生效");
            return;
        }
        ToastUtils.toast("无本地调试缓存");
    }

    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, v, makeJP};
            aspectOf.singleClickHook(new RnBundleActivity$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
