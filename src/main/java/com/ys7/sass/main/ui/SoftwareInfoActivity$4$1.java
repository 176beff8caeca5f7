/*
 * Handles clicks on the OK button of the download-progress dialog by passing each click through
 * SingleClickAspect instead of running the body directly. onClick builds a JoinPoint from the
 * static part made once in the static block. It packs this listener, the view and the join point
 * into an AjcClosure1 and hands that to singleClickHook. When the closure runs,
 * dismissUpdateDialog closes the dialog held by the owning activity.
 */
package com.ys7.sass.main.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SoftwareInfoActivity$4$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;

    final SoftwareInfoActivity$4 owner;

    static{
        Factory factory = new Factory("SoftwareInfoActivity.java", SoftwareInfoActivity$4$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.ys7.sass.main.ui.SoftwareInfoActivity$4$1",
                    "android.view.View", "v", "", "void"), 354);
    }

    SoftwareInfoActivity$4$1(SoftwareInfoActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = { this, view, joinPoint };
            singleClickAspect.singleClickHook(new SoftwareInfoActivity$4$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void dismissUpdateDialog(SoftwareInfoActivity$4$1 listener,
                                          View view, JoinPoint joinPoint) {
        listener.owner.activity.updateDialog.dismiss();
    }

    /**
     * Throws any Throwable, checked ones included, unwrapped, because onClick cannot declare
     * checked exceptions; the unchecked cast means the RuntimeException return value is never
     * produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T)ex;
    }
}
