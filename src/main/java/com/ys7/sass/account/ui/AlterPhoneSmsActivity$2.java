/*
 * Back-arrow listener for AlterPhoneSmsActivity. Each click makes a join point from the static
 * part built at class load, wraps listener, view and join point in
 * AlterPhoneSmsActivity$2$AjcClosure1, and gives it to SingleClickAspect.singleClickHook. The
 * closure's run reaches handleNavBack, which calls the activity's onBackPressed. Throwables from
 * the hook pass through sneakyThrow unchanged.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Nav-back click listener routed through SingleClickAspect
class AlterPhoneSmsActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AlterPhoneSmsActivity activity;

    static {
        initJoinPoints();
    }

    AlterPhoneSmsActivity$2(AlterPhoneSmsActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AlterPhoneSmsActivity.java", AlterPhoneSmsActivity$2.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.AlterPhoneSmsActivity$2", "android.view.View", "v", "", "void"), 84);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indices the closure's run casts: listener, view, join
            // point.
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new AlterPhoneSmsActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * View and join point are taken to match the closure's call; only the activity is used.
     */
    static final void handleNavBack(AlterPhoneSmsActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.activity.onBackPressed();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
