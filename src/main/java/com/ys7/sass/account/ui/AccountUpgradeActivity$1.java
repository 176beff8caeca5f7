/*
 * Click listener for the title bar's right button, which closes AccountUpgradeActivity, with every
 * click routed through SingleClickAspect's around advice. onClick packs itself, the view and a
 * JoinPoint into a state array. AccountUpgradeActivity$1$AjcClosure1 unpacks that array and calls
 * finishActivity only when the advice proceeds.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class  AccountUpgradeActivity$1 implements View.OnClickListener {
    final AccountUpgradeActivity activity;

    AccountUpgradeActivity$1(AccountUpgradeActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds the real click body. It is reached only through the closure, so the activity finishes
     * only if singleClickHook lets the call through.
     */
    static final void finishActivity(AccountUpgradeActivity$1 listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    private static  void initStaticPart() {
        Factory factory = new Factory("AccountUpgradeActivity.java", AccountUpgradeActivity$1.class);
        // Builds the static join point describing onClick(View v) returning void, once in the
        // static initializer, before any click can happen.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
        "com.ys7.sass.account.ui.AccountUpgradeActivity$1", "android.view.View", "v", "", "void"), 84);
    }

    @Override
    public void onClick(View v) {
        // Routes the click through SingleClickAspect; checked throwables are rethrown unchanged
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspectInstance = SingleClickAspect.aspectOf();
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            aspectInstance.singleClickHook(new AccountUpgradeActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static JoinPoint.StaticPart onClickStaticPart;
    static{
        initStaticPart();
    }

    /**
     * The cast to a generic throwable type lets any Throwable, checked ones included, leave
     * onClick unwrapped. The RuntimeException return type lets the caller write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
