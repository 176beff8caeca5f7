/*
 * AspectJ around-closure. When the advice proceeds, it unpacks its state array as listener, view
 * and join point and runs the clear-debug-bundle click body.
 */
package com.ys7.saas.iot_program.ezrn;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RnBundleActivity$1$AjcClosure1 extends AroundClosure {
    public RnBundleActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        RnBundleActivity$1.onClick_aroundBody0((RnBundleActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
