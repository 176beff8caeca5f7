/*
 * Handles the confirm button of SelectTimeRangeDialog. onClick does not do the work itself: it
 * builds a join point and an AjcClosure1 holding the listener, view and join point, and hands them
 * to SingleClickAspect's hook, which decides whether handleClick runs. handleClick reads the
 * current item of each wheel through the dialog's adapters, turns hours and minutes into seconds,
 * and passes the total to the dialog's listener. The static join point part is built once in the
 * class initializer, before any click can arrive.
 */
package com.videogo.ysmp.widget.selector;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectTimeRangeDialog$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final SelectTimeRangeDialog dialog;

    static {
        ajc$preClinit();
    }

    SelectTimeRangeDialog$4(SelectTimeRangeDialog dialog) {
        this.dialog = dialog;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SelectTimeRangeDialog.java", SelectTimeRangeDialog$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.widget.selector.SelectTimeRangeDialog$4", "android.view.View", "v", "", "void"), 218);
    }

    static final void handleClick(SelectTimeRangeDialog$4 listener, View v, JoinPoint joinPoint) {
        int result;
        if (listener.dialog.onItemSelectListener != null) {
            // The adapters return the shown numbers as strings, so each is parsed back. Example:
            // wheels at 1, 30 and 15 give 3600 + 1800 = 5400 here, then 5415 once seconds are
            // added.
            int result2 = 0 + (Integer.parseInt(listener.dialog.firstAdapter.getItem(listener.dialog.wheel1.getCurrentItem())) * 3600) + (Integer.parseInt(listener.dialog.secondAdapter.getItem(listener.dialog.wheel2.getCurrentItem())) * 60);
            // Seconds are added for every type but HM_2_COL, whose seconds wheel is hidden.
            if (listener.dialog.type != SelectTimeRangeDialog.HM_2_COL) {
                result = result2 + Integer.parseInt(listener.dialog.thirdAdapter.getItem(listener.dialog.wheel3.getCurrentItem()));
            } else {
                result = result2;
            }
            listener.dialog.onItemSelectListener.onSelect(listener.dialog, result);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The array order (this, view, join point) must match the indices AjcClosure1.run
            // reads back.
            SingleClickAspect.aspectOf().singleClickHook(new SelectTimeRangeDialog$4$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
