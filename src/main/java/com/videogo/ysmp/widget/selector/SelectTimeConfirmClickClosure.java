package com.videogo.ysmp.widget.selector;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectTimeConfirmClickClosure extends AroundClosure {
    public SelectTimeConfirmClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and uses the state captured at construction: indices 0, 1, 2 are the listener,
     * view and join point. Returns null because onClick is void.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectTimeConfirmClickListener.onClickBody((SelectTimeConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
