package com.videogo.ysmp.widget.selector;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for the cancel button. The click reaches its body only through
 * SingleClickAspect.singleClickHook.
 */
class SelectCityCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SelectCityDialog dialog;

    static {
        ajc$preClinit();
    }

    SelectCityCancelClickListener(SelectCityDialog dialog) {
        this.dialog = dialog;
    }
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("SelectCityDialog.java", SelectCityCancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.widget.selector.SelectCityDialog$1", "android.view.View", "view", "", "void"), 108);
    }
    
    /**
     * Reports onCanceled once and clears the listener, so the dismiss listener set in onCreate
     * does not report it again. Then it dismisses the dialog.
     */
    static final void onClick_aroundBody0(SelectCityCancelClickListener cancelClickListener, View view, JoinPoint point) {
        if (cancelClickListener.dialog.mOnSelectListener != null) {
            cancelClickListener.dialog.mOnSelectListener.onCanceled();
            cancelClickListener.dialog.mOnSelectListener = null;
        }
        cancelClickListener.dialog.dismiss();
    }

    /**
     * The state order this, view, join point must match the casts in the closure's run method.
     */
    public void onClick(View view) {
        try {
            JoinPoint aroundClosurePoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new SelectCityCancelClickListener$AjcClosure1(new Object[]{this, view, aroundClosurePoint}).linkClosureAndJoinPoint(69648);
            aspectOf.singleClickHook(linkClosureAndJoinPoint);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thr) throws T {
        throw (T) thr;
    }
}
