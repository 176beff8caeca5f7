/*
 * Click listener for the use_syzj button, which turns the yzj mode off. onClick passes itself, the
 * view and a join point to SingleClickAspect as a closure, and handleClick runs only when the
 * aspect proceeds. The static part of the join point is built once by the static initializer,
 * before any click can reach onClick.
 */
package com.ys7.sass.account.ui;

import android.content.Intent;
import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.custom.CustomUtil;
import com.ys7.saas.tools.MMKVUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectPlatformActivity$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;
    final SelectPlatformActivity activity;
    /**
     * Mode snapshot read from MMKV when the activity built its view; later changes to the stored
     * mode are not seen here.
     */
    final boolean currentIsYzjMode;

    SelectPlatformActivity$1(SelectPlatformActivity selectPlatformActivity, boolean yzjMode)
    {
        activity = selectPlatformActivity;
        currentIsYzjMode = yzjMode;
    }

    private static void initStaticPart()
    {
        Factory factory = new Factory("SelectPlatformActivity.java", SelectPlatformActivity$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.SelectPlatformActivity$1", "android.view.View", "v", "", "void"), 58);
    }

    // The click goes through SingleClickAspect, which drops repeated taps.
    public void onClick(View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object args[] = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            // The closure's state array must keep this order (listener, view, join point), because
            // run casts each slot by position.
            ProceedingJoinPoint proceedingJoinPoint = (new SelectPlatformActivity$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648);
            singleClickAspect.singleClickHook(proceedingJoinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(SelectPlatformActivity$1 listener, View view, JoinPoint joinPoint)
    {
        // isLoggedIn comes from the launching intent. If the yzj mode is already off there is
        // nothing to switch, so only a toast is shown.
        if (listener.activity.isLoggedIn) {
            if (!listener.currentIsYzjMode) {
                listener.activity.showToast("当前就是商业智居模式");
                return;
            }
            listener.activity.switchPlatform(false);
        } else {
            // Not logged in: both the in-memory flag and the persisted MMKV value are set before
            // the login screen opens, and this activity then closes.
            CustomUtil.yzjMode = false;
            MMKVUtil.setYzjMode(false);
            SelectPlatformActivity selectPlatformActivity = listener.activity;
            selectPlatformActivity.startActivity(new Intent(selectPlatformActivity.getThisActivity(), LoginActivity.class));
            listener.activity.finish();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
        // T is erased, so the cast is not checked at runtime and the original throwable, checked
        // or not, propagates out of onClick.
        throw (T) throwable;
    }

    static 
    {
        initStaticPart();
    }
}
