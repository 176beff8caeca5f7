/*
 * An AspectJ around-closure that ignores the arguments passed to run and calls the click
 * listener's static body with the listener, view and join point held in its state.
 */
package com.videogo.ysmp.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state must hold the listener, the view and the join point in that order, or these
        // casts throw ClassCastException.
        YsPermissionTipsViewClickListener.onClickBody((YsPermissionTipsViewClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
