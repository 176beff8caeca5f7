/*
 * Opens the device-hosting operation guide when its row is tapped, routing the click through
 * SingleClickAspect. onClick bundles the listener, the view and a join point into a closure, and
 * openDeviceHostingHelp runs only if the aspect's around advice proceeds through that closure. The
 * join-point description is static and is created once at class load, before any click.
 */
package com.ys7.sass.main.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HelpActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    final HelpActivity activity;

    static {
        initJoinPoint();
    }

    HelpActivity$2(HelpActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HelpActivity.java", HelpActivity$2.class);
        // This describes onClick(View) as a method-execution join point, and it is reused for
        // every click on this listener.
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.main.ui.HelpActivity$2", "android.view.View", "v", "", "void"), 33);
    }

    // The click body runs through SingleClickAspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            // The listener is bound as both this and target, and the clicked view is the only
            // argument.
            JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, point};
            aspect.singleClickHook((new HelpActivity$2$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void openDeviceHostingHelp(HelpActivity$2 listener, View view, JoinPoint point) {
        // Opens /hybrid/YsWebActivity through ARouter with fixed URL and TITLE string extras.
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", "https://docs.example/doc/syzj/2102").withString("TITLE", "设备托管操作指导手册").navigation();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
