/*
 * Carries the click listener, clicked view and join point so that SingleClickAspect can run the
 * click body later. run unpacks them from state in that order and calls dismissUpdateDialog,
 * always returning null.
 */
package com.ys7.sass.main.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SoftwareInfoActivity$4$1$AjcClosure1 extends AroundClosure {
    public SoftwareInfoActivity$4$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        final SoftwareInfoActivity$4$1 listener = (SoftwareInfoActivity$4$1) state[0];
        final View v = (View) state[1];
        final JoinPoint point = (JoinPoint) state[2];
        SoftwareInfoActivity$4$1.dismissUpdateDialog(listener, v, point);
        return null;
    }
}
