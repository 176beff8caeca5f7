/*
 * Wraps the dialog's confirm-click work as an AspectJ around-closure; run unpacks the listener,
 * view and join point from state and calls handleClick.
 */
package com.videogo.ysmp.widget.selector;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectTimeRangeDialog$4$AjcClosure1 extends AroundClosure {
    public SelectTimeRangeDialog$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectTimeRangeDialog$4.handleClick((SelectTimeRangeDialog$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
