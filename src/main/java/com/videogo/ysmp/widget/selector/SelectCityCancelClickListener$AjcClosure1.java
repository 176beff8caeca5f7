package com.videogo.ysmp.widget.selector;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectCityCancelClickListener$AjcClosure1 extends AroundClosure {
    public SelectCityCancelClickListener$AjcClosure1(Object[] objects) {
        super(objects);
    }
    
    /**
     * Runs the click body with the listener, view and join point that onClick stored in that
     * order.
     */
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        SelectCityCancelClickListener.onClick_aroundBody0((SelectCityCancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
