/*
 * Click listener for the close image of RnFullBizDialog. onClick packs the tap into an AspectJ
 * join point and a CloseClickListener$AjcClosure1 and gives them to
 * SingleClickAspect.singleClickHook. Only when the closure runs does handleClick dismiss the
 * owning dialog; unlike the menu listeners, it logs nothing.
 */
package com.videogo.ysmp.widget;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final RnFullBizDialog owner;

    static {
        // Runs once at class load so the static join point exists before the first click.
        initJoinPoints();
    }

    CloseClickListener(RnFullBizDialog owner) {
        this.owner = owner;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RnFullBizDialog.java", CloseClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.widget.RnFullBizDialog$1", "android.view.View", "v", "", "void"), 48);
    }

    static final void handleClick(CloseClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.singleClickHook(new CloseClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // rethrow never returns normally, so exceptions from the hook leave onClick unwrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
