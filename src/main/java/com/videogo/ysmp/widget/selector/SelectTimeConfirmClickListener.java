package com.videogo.ysmp.widget.selector;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm handler for SelectTimeDialog; the click work sits in onClickBody and runs through
 * SingleClickAspect.
 */
class SelectTimeConfirmClickListener implements View.OnClickListener {
    final SelectTimeDialog dialog;

    private static JoinPoint.StaticPart onClickPoint = null;

    static {
        // The join point is static and built once when the class loads, before any onClick can use
        // it.
        initJoinPoints();
    }

    SelectTimeConfirmClickListener(SelectTimeDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectTimeDialog.java", SelectTimeConfirmClickListener.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.widget.selector.SelectTimeDialog$1", "android.view.View", "v", "", "void"), 106);
    }

    /**
     * Called from SelectTimeConfirmClickClosure.run; whether it runs is decided by singleClickHook. Seconds
     * are returned only when timeType is 1.
     */
    static final void onClickBody(SelectTimeConfirmClickListener object, View v, JoinPoint point) {
        if (object.dialog.onTimeSelectListener != null) {
            List<String> selected = new ArrayList<>();
            selected.add(object.dialog.hourData.get(object.dialog.wheel1.getCurrentItem()));
            selected.add(object.dialog.minData.get(object.dialog.wheel2.getCurrentItem()));
            if (object.dialog.timeType == 1) {
                selected.add(object.dialog.secData.get(object.dialog.wheel3.getCurrentItem()));
            }
            object.dialog.onTimeSelectListener.onSelect(object.dialog, selected.toArray(new String[selected.size()]));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);
            // The array order this, v, point must match the indices SelectTimeConfirmClickClosure.run reads.
            SingleClickAspect.aspectOf().singleClickHook(new SelectTimeConfirmClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // onClick cannot declare checked exceptions, so whatever the hook throws is passed on
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any Throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
