/*
 * Closure handed to the single-click hook for the confirm control: run reads listener, view and
 * join point from state indexes 0 to 2, calls ConfirmClickListener.onClickAroundBody and returns
 * null.
 */
package com.videogo.ysmp.widget.selector;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] state){
        super(state);
    }
    @Override
    public Object run(Object[] paramVarArgs) {
        Object[] state = this.state;
        JoinPoint joinPoint = (JoinPoint) state[2];
        ConfirmClickListener.onClickAroundBody((ConfirmClickListener) state[0], (View) state[1], joinPoint);
        return null;
    }
}
