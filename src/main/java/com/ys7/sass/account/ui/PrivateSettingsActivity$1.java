/*
 * Click listener for the system permission row. onClick builds an AspectJ join point and hands
 * SingleClickAspect a closure; running that closure calls startSystemPermissionActivity, which
 * opens SystemPermissionActivity. The static join-point part is created once, when the class is
 * initialised.
 */
package com.ys7.sass.account.ui;

import android.content.Intent;
import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrivateSettingsActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;
    final PrivateSettingsActivity activity;

    static {
        initJoinPoints();
    }

    PrivateSettingsActivity$1(PrivateSettingsActivity privateSettingsActivity) {
        this.activity = privateSettingsActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivateSettingsActivity.java", PrivateSettingsActivity$1.class);
        // Describes the intercepted method as onClick(View view) returning void, so the aspect
        // sees the listener's real signature.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.PrivateSettingsActivity$1", "android.view.View", "view", "", "void"), 45);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // Whether the screen opens depends on the aspect running the closure; onClick has no
            // other path to startSystemPermissionActivity.
            aspect.singleClickHook(new PrivateSettingsActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The helper throws before it returns; the leading throw only marks this branch as
            // ending.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Receives the listener, not the activity, and reaches the activity through its field.
     */
    static final void startSystemPermissionActivity(PrivateSettingsActivity$1 listener, View view, JoinPoint joinPoint) {
        PrivateSettingsActivity privateSettingsActivity = listener.activity;
        privateSettingsActivity.startActivity(new Intent(privateSettingsActivity, SystemPermissionActivity.class));
    }

    // Rethrows any throwable from the aspect without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
