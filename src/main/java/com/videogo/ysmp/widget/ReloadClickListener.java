/*
 * Click listener for the llReload view of MiniProgramOptionMenuDialog. onClick turns each tap into
 * an AspectJ join point and a ReloadClickListener$AjcClosure1 and passes them to
 * SingleClickAspect.singleClickHook. handleClick runs only if that closure's run is invoked. It
 * reports event 23076 when a logger is configured, then calls restart on the dialog's
 * YsmpReactActivity.
 */
package com.videogo.ysmp.widget;

import android.view.View;

import com.videogo.ysmp.api.YsmpConfig;
import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReloadClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MiniProgramOptionMenuDialog owner;

    static {
        // Sets clickJoinPoint once at class load, ahead of any click.
        initJoinPoints();
    }

    ReloadClickListener(MiniProgramOptionMenuDialog owner) {
        this.owner = owner;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MiniProgramOptionMenuDialog.java", ReloadClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.widget.MiniProgramOptionMenuDialog$2", "android.view.View", "v", "", "void"), 62);
    }

    static final void handleClick(ReloadClickListener listener, View view, JoinPoint joinPoint) {
        if (YsmpConfig.getInstance().getDcLogger() != null) {
            // Logging comes before restart, so the event is recorded before the activity restarts.
            YsmpConfig.getInstance().getDcLogger().onEvent(23076);
        }
        // Unlike the about and cancel handlers, this does not dismiss the menu; it only restarts
        // the owning activity.
        listener.owner.activity.restart();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.singleClickHook(new ReloadClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
