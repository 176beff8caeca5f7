/*
 * Sends each tap on the back button of TerminalAlterSmsActivity's title bar through AspectJ and
 * SingleClickAspect before it acts. The static initializer builds one shared static join point
 * when the class loads. onClick creates a join point for the click and wraps the listener, view
 * and join point in a NavBackListenerClosure handed to singleClickHook. That closure's run calls
 * goBack, which triggers the activity's onBackPressed.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Back button listener whose click is routed through SingleClickAspect.
class NavBackListener implements View.OnClickListener {
    /**
     * One descriptor for all instances, filled by the static block before any click can use it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final TerminalAlterSmsActivity activity;

    static {
        initJoinPoints();
    }

    NavBackListener(TerminalAlterSmsActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TerminalAlterSmsActivity.java", NavBackListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.TerminalAlterSmsActivity$2", "android.view.View", "v", "", "void"), 84);
    }

    @Override
    public void onClick(View v) {
        try {
            // Each click gets its own join point, naming this listener as this and target and the
            // view as the argument.
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect.aspectOf().singleClickHook(new NavBackListenerClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect or closure threw, checked exceptions included, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from NavBackListenerClosure.run; only the activity reference is used.
     */
    static final void goBack(NavBackListener listener, View v, JoinPoint joinPoint) {
        listener.activity.onBackPressed();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
