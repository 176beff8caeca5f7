/*
 * Back-arrow click listener for AlterPhoneCheckSmsActivity whose clicks pass through
 * SingleClickAspect before acting. onClick builds a join point from the static part made at class
 * load, packs listener, view and join point into a closure, and gives it to singleClickHook. The
 * closure's run reaches handleNavBack, which calls the activity's onBackPressed.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Nav-back click listener routed through SingleClickAspect
class AlterPhoneCheckSmsActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AlterPhoneCheckSmsActivity activity;

    static {
        initJoinPoints();
    }

    AlterPhoneCheckSmsActivity$2(AlterPhoneCheckSmsActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AlterPhoneCheckSmsActivity.java", AlterPhoneCheckSmsActivity$2.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.AlterPhoneCheckSmsActivity$2", "android.view.View", "v", "", "void"), 90);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indices the closure's run casts: listener at 0, view at 1,
            // join point at 2.
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new AlterPhoneCheckSmsActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // A throwable from the hook or the back action is rethrown unchanged, even checked
            // ones that onClick cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only the listener's activity is used; view and join point are taken to match the closure's
     * call.
     */
    static final void handleNavBack(AlterPhoneCheckSmsActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.activity.onBackPressed();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
