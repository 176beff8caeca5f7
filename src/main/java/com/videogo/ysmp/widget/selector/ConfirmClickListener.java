/*
 * Click listener for the picker's confirm control. onClick passes a join point and a
 * ConfirmClickClosure to SingleClickAspect.singleClickHook. The closure calls onClickAroundBody,
 * which builds the selection from the picker's package-private lists, wheels and column count. It
 * does not dismiss the dialog; the listener receives the dialog so it can do that.
 */
package com.videogo.ysmp.widget.selector;

import android.view.View;

import com.videogo.ysmp.api.YsmpConfig;
import com.ys7.saas.common.core.aop.SingleClickAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
    final EZBottomPickerView picker;
    ConfirmClickListener(EZBottomPickerView picker){
        this.picker = picker;
    }

    /**
     * Created once when the class loads and shared by all instances.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void preClinit() {
        Factory factory = new Factory("EZBottomPickerView.java", ConfirmClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.widget.selector.EZBottomPickerView$3", "android.view.View", "v", "", "void"), 165);
    }

    static {
        preClinit();
    }

    public void onClick(View view) {
        JoinPoint join = null;
        try {
            join = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // Indexes 0, 1 and 2 are the ones ConfirmClickClosure.run reads.
            Object[] args = {this, view, join};
            Object[] state = args;
            // the click body runs through the single-click aspect
            AroundClosure closure = new ConfirmClickClosure(state);
            singleClickAspect.singleClickHook(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }

    }
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }


    static final void onClickAroundBody(ConfirmClickListener confirmClickListener, View view, JoinPoint joinPoint) {
        try {
            // Without a listener nothing is read. One text is added per visible column, taken from
            // the list each wheel shows. For example, with column 2, firstList [A,B] at item 1 and
            // secondList [b1] at item 0 give [B, b1].
            if(confirmClickListener.picker.onItemSelectListener != null) {
                List<String> result = new ArrayList<>();
                result.add(confirmClickListener.picker.firstList.get(confirmClickListener.picker.wheel1.getCurrentItem()));
                if(confirmClickListener.picker.column > 1) {
                    result.add(confirmClickListener.picker.secondList.get(confirmClickListener.picker.wheel2.getCurrentItem()));
                }
                if(confirmClickListener.picker.column > 2) {
                    result.add(confirmClickListener.picker.thirdList.get(confirmClickListener.picker.wheel3.getCurrentItem()));
                }
                confirmClickListener.picker.onItemSelectListener.onSelect(confirmClickListener.picker, result.toArray(new String[result.size()]));
            }
        }catch (Exception e){
            if(YsmpConfig.getInstance().isDebug()) {
                throw new RuntimeException(e);
            }
        }
    }


}
