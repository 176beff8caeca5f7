package com.videogo.ysmp.widget.selector;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickListener$AjcClosure1 extends AroundClosure {
    public ConfirmClickListener$AjcClosure1(Object[] objects) {
        super(objects);
    }
    
    /**
     * Runs the click body with the listener, view and join point that onClick stored in that
     * order.
     */
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ConfirmClickListener.onClick_aroundBody0((ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
