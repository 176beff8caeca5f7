/*
 * Click listener for the title bar's add button that routes each click through SingleClickAspect's
 * around advice. The join point's static part is built once, when the class loads. Each click then
 * makes a join point, packs this listener, the view and the join point into a closure, and passes
 * the closure to the advice. If the advice proceeds, the closure calls showAddressDialog.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.sass.account.ui.widget.AddPlatformAddressDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SwitchPlatformToolActivity$1 implements View.OnClickListener {
    /**
     * Describes onClick's signature and is shared by every instance; the static block sets it
     * before any click can arrive.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    final SwitchPlatformToolActivity activity;

    static {
        initJoinPoints();
    }

    SwitchPlatformToolActivity$1(SwitchPlatformToolActivity switchPlatformToolActivity) {
        this.activity = switchPlatformToolActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SwitchPlatformToolActivity.java", SwitchPlatformToolActivity$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.SwitchPlatformToolActivity$1", "android.view.View", "v", "", "void"), 74);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureArgs = new Object[]{this, v, joinPoint};
            // The click body runs inside SingleClickAspect's around advice
            aspect.singleClickHook((new SwitchPlatformToolActivity$1$AjcClosure1(closureArgs)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Holds the real click body and is static so the closure can call it with its unpacked
     * arguments. The dialog's listener writes back into this listener's activity; the view and the
     * join point are not used here.
     */
    final static void showAddressDialog(SwitchPlatformToolActivity$1 this$1, View v, JoinPoint joinPoint) {
        new AddPlatformAddressDialog(this$1.activity, new SwitchPlatformToolActivity$1$1(this$1)).show();
    }

    /**
     * Rethrows any Throwable from the advice without declaring it. The unchecked cast does nothing
     * after erasure, and the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
