/*
 * Click listener for the hot-reload text that sends each click through SingleClickAspect's around
 * advice. If the advice proceeds, it starts SwitchRnHotReloadActivity from the owning activity.
 * The join point's static part is built once, at class load. Each click builds a join point and a
 * closure holding this listener, the view and the join point, then hands the closure to the
 * advice.
 */
package com.ys7.sass.account.ui;

import android.content.Intent;
import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SwitchPlatformToolActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;

    final SwitchPlatformToolActivity this$0;

    static {
        initJoinPoints();
    }

    SwitchPlatformToolActivity$2(SwitchPlatformToolActivity switchPlatformToolActivity) {
        this.this$0 = switchPlatformToolActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SwitchPlatformToolActivity.java", SwitchPlatformToolActivity$2.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.SwitchPlatformToolActivity$2", "android.view.View", "v", "", "void"), 94);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureArgs = new Object[]{this, v, joinPoint};
            // The click body runs inside SingleClickAspect's around advice
            aspect.singleClickHook((new SwitchPlatformToolActivity$2$AjcClosure1(closureArgs)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached only through the closure. The owning activity serves as both the Context for the
     * explicit intent and the activity that starts it.
     */
    final static void openRnHotReload(SwitchPlatformToolActivity$2 this$1, View v, JoinPoint joinPoint) {
        this$1.this$0.startActivity(new Intent(this$1.this$0, SwitchRnHotReloadActivity.class));
    }

    /**
     * Lets a checked Throwable from the advice escape onClick unchanged; the return type exists
     * only so the call can sit after throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
