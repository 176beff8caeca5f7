package com.videogo.ysmp.widget.selector;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectCityConfirmClickListener$AjcClosure1 extends AroundClosure {
    public SelectCityConfirmClickListener$AjcClosure1(Object[] objects) {
        super(objects);
    }
    
    /**
     * Runs the click body with the listener, view and join point that onClick stored in that
     * order.
     */
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        SelectCityConfirmClickListener.onClick_aroundBody0((SelectCityConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
