/*
 * AspectJ around-closure whose run passes its stored state to ReloadClickListener.handleClick and
 * returns null.
 */
package com.videogo.ysmp.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReloadClickListener$AjcClosure1 extends AroundClosure {
    public ReloadClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on onClick storing the state as listener, view, join point, in that
        // order.
        ReloadClickListener.handleClick((ReloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
