/*
 * A click listener for the invite-confirm switch. It routes every tap through SingleClickAspect
 * before the toggle runs. onClick builds a join point from the static part prepared in the class
 * initializer. It packs (this, view, joinPoint) into an AjcClosure1 and hands that to
 * singleClickHook. When the closure runs, toggleInviteConfirm flips the stored flag through the
 * owning activity. Any Throwable escaping the hook is rethrown unchanged.
 */
package com.ys7.saas.mine.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.sass.account.util.UserData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 邀请确认开关
 *
 */
class AlertPersonalActivity$1 implements View.OnClickListener {
    /**
     * This is set once by the static initializer, so it already exists when any onClick builds a
     * join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final AlertPersonalActivity activity;

    static {
        initJoinPoint();
    }

    AlertPersonalActivity$1(AlertPersonalActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AlertPersonalActivity.java", AlertPersonalActivity$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.saas.mine.ui.AlertPersonalActivity$1", "android.view.View", "v", "", "void"), 166);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // the aspect filters repeated clicks before running the closure
            aspect.singleClickHook(new AlertPersonalActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Stored value 1 becomes 0, and any other value becomes 1. For example, 0 or 2 both become 1.
     * setInviteConfirmState then persists the new value and updates the switch.
     */
    static final void toggleInviteConfirm(AlertPersonalActivity$1 listener, View v, JoinPoint joinPoint) {
        listener.activity.setInviteConfirmState(UserData.getUserBean().isInviteConfirm == 1 ? 0 : 1);
    }

    /**
     * The cast to T is erased, so the original throwable propagates as is, without being wrapped.
     * The RuntimeException return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
