package com.videogo.ysmp.widget;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Cancel button click, routed through SingleClickAspect to filter repeated clicks
class SelectMenuCancelClickListener implements android.view.View.OnClickListener {
    /**
     * Static join point for onClick, built once in the static initializer.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStatic;

    SelectMenuCancelClickListener(SelectMenuDialog dialog) {
        this.dialog = dialog;
    }

    private static  void initJoinPoints() {
        Factory factory = new Factory("SelectMenuDialog.java", com.videogo.ysmp.widget.SelectMenuCancelClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.widget.SelectMenuDialog$1", "android.view.View", "v", "", "void"), 138);
    }

    /**
     * Cancel behavior: the caller's listener runs first, then cancel(). It is reached only through
     * CancelClickClosure, when SingleClickAspect lets the click through.
     */
    static final void onClickBody(SelectMenuCancelClickListener listener, View view, JoinPoint jp) {
        if(listener.dialog.cancelBtnListener != null) {
            listener.dialog.cancelBtnListener.onClick(view);
        }
        listener.dialog.cancel();
    }

    /**
     * The click is wrapped in a closure and handed to SingleClickAspect, which decides whether
     * onClickBody runs.
     */
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(joinPointStatic, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object args[] = {
                this, view, jp
            };
            aspect.singleClickHook((new CancelClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast is unchecked, so any throwable, checked or not, propagates unchanged.
        throw (T) throwable;
    }

    static  {
        initJoinPoints();
    }

    final SelectMenuDialog dialog;
}
