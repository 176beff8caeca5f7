/*
 * An AspectJ around-closure: when the aspect proceeds, it unpacks the listener, the clicked view
 * and the join point from its state array and runs toggleInviteConfirm. It returns null because
 * the click handler is void.
 */
package com.ys7.saas.mine.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlertPersonalActivity$1$AjcClosure1 extends AroundClosure {
    public AlertPersonalActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the order of the args array built in
        // AlertPersonalActivity$1.onClick.
        AlertPersonalActivity$1.toggleInviteConfirm((AlertPersonalActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
