/*
 * Click listener for each bundle-name cell, routed through the same SingleClickAspect closure path
 * as the title bar button. The body flips the hidden flag that BundleManager stores under the
 * bundle name shown in the clicked text. It then colours the cell gray when hidden or black when
 * shown, and a toast reports the new state.
 */
package com.ys7.saas.iot_program.ezrn;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.core.ui.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RnBundleActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final RnBundleActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RnBundleActivity.java", RnBundleActivity$2.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.saas.iot_program.ezrn.RnBundleActivity$2", "android.view.View", "v", "", "void"), 108);
    }

    RnBundleActivity$2(RnBundleActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(RnBundleActivity$2 listener, View v, JoinPoint joinPoint) {
        // The cast relies on this listener being attached only to TextViews, which addTextView
        // does; the cell text is the bundle name used as the key.
        TextView textView = (TextView) v;
        String text = textView.getText().toString();
        // Reads the current flag and writes its negation; the flag is read again afterwards for
        // the colour and the toast, so both reflect what BundleManager now returns.
        BundleManager.setBizHide(listener.activity, text, !BundleManager.getBizHide(listener.activity, text));
        textView.setTextColor(BundleManager.getBizHide(listener.activity, text) ? Color.GRAY : Color.BLACK);
        BaseActivity baseActivity = listener.activity;
        baseActivity.showToast(BundleManager.getBizHide(baseActivity, text) ? "已设置隐藏" : "已设置展示");
    }

    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, v, makeJP};
            aspectOf.singleClickHook(new RnBundleActivity$2$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
