/*
 * Wraps the body of SelectMenuCancelClickListener's click handling as an AspectJ around-advice
 * closure; run unpacks the listener, clicked view and join point from the state array and invokes
 * onClickBody.
 */
package com.videogo.ysmp.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object args[]) {
        super(args);
    }

    /**
     * State slots are fixed by position: 0 is the listener, 1 the View, 2 the JoinPoint; the
     * handler's result is discarded and null returned.
     */
    public Object run(Object args[]) {
        Object state[] = ((Object [])this.state);
        SelectMenuCancelClickListener.onClickBody((SelectMenuCancelClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
