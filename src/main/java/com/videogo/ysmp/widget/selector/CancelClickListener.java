/*
 * Click listener for the picker's cancel control. onClick wraps the click in a join point and a
 * CancelClickClosure and passes them to SingleClickAspect.singleClickHook. The closure then calls
 * onClickAroundBody, which reports onCanceled when a listener is set and dismisses the dialog.
 */
package com.videogo.ysmp.widget.selector;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    final BaseSelectDialog dialog;
    final BaseSelectDialog.OnSelectListener listener;
    CancelClickListener(BaseSelectDialog dialog,  BaseSelectDialog.OnSelectListener listener){
        this.dialog = dialog;
        this.listener = listener;
    }
    /**
     * Built once in the static initializer and shared by every instance; each click makes its own
     * join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void preClinit() {
        Factory factory = new Factory("BaseSelectDialog.java", CancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.widget.selector.BaseSelectDialog$1", "android.view.View", "view", "", "void"), 76);
    }

    static {
        preClinit();
    }

    public void onClick(View view) {
        JoinPoint join = null;
        try {
            join = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // The order must match the indexes CancelClickClosure.run reads: 0 listener, 1 view, 2
            // join point.
            Object[] args = {this, view, join};
            Object[] state = args;
            // the click body runs through the single-click aspect
            AroundClosure closure = new CancelClickClosure(state);
            singleClickAspect.singleClickHook(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // sneakyThrow never returns. The throw statement satisfies the compiler, and any
            // Throwable, checked or not, leaves onClick unwrapped.
            throw sneakyThrow(th);
        }
    }
    static final void onClickAroundBody(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
        if(cancelClickListener.listener != null){
            cancelClickListener.listener.onCanceled();
        }
        cancelClickListener.dialog.dismiss();
    }
    /**
     * The unchecked cast to the inferred type parameter lets a checked exception pass through a
     * method that declares none.
     */
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

}
