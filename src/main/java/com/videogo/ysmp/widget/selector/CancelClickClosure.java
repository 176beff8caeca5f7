/*
 * Closure handed to the single-click hook: run reads listener, view and join point from state
 * indexes 0 to 2, calls CancelClickListener.onClickAroundBody, ignores its own argument and
 * returns null.
 */
package com.videogo.ysmp.widget.selector;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] state){
        super(state);
    }
    @Override
    public Object run(Object[] paramVarArgs) {
        Object[] state = this.state;
        JoinPoint joinPoint = (JoinPoint) state[2];
        CancelClickListener.onClickAroundBody((CancelClickListener) state[0], (View) state[1], joinPoint);
        return null;
    }
}
