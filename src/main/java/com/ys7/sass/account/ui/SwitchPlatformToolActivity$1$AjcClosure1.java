/*
 * Closure that carries the click into the around advice. run ignores its parameter and reads the
 * listener, the view and the join point from the inherited state array, in the order they were
 * packed, then calls showAddressDialog.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SwitchPlatformToolActivity$1$AjcClosure1 extends AroundClosure {
    public SwitchPlatformToolActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SwitchPlatformToolActivity$1.showAddressDialog((SwitchPlatformToolActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
