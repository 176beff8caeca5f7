package com.videogo.ysmp.widget.selector;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for the confirm button. The click reaches its body only through
 * SingleClickAspect.singleClickHook.
 */
class SelectCityConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SelectCityDialog dialog;

    static {
        ajc$preClinit();
    }

    SelectCityConfirmClickListener(SelectCityDialog dialog) {
        this.dialog = dialog;
    }
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("SelectCityDialog.java", SelectCityConfirmClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.widget.selector.SelectCityDialog$4", "android.view.View", "view", "", "void"), 137);
    }
    
    /**
     * Reads each wheel's current item from dataProvince, dataCity and dataDistrict, which must
     * match the wheels' adapters. The listener is cleared so the dismiss listener does not follow
     * up with onCanceled.
     */
    static final void onClick_aroundBody0(SelectCityConfirmClickListener confirmClickListener, View view, JoinPoint point) {
        if (confirmClickListener.dialog.mOnSelectListener != null) {
            confirmClickListener.dialog.mOnSelectListener.onSelect(confirmClickListener.dialog, confirmClickListener.dialog.dataProvince.get(confirmClickListener.dialog.wheel1.getCurrentItem()), confirmClickListener.dialog.dataCity.get(confirmClickListener.dialog.wheel2.getCurrentItem()), confirmClickListener.dialog.dataDistrict.get(confirmClickListener.dialog.wheel3.getCurrentItem()));
            confirmClickListener.dialog.mOnSelectListener = null;
        }
        confirmClickListener.dialog.dismiss();
    }

    /**
     * The state order this, view, join point must match the casts in the closure's run method.
     */
    public void onClick(View view) {
        try {
            JoinPoint aroundClosurePoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new SelectCityConfirmClickListener$AjcClosure1(new Object[]{this, view, aroundClosurePoint}).linkClosureAndJoinPoint(69648);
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
