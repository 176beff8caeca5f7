/*
 * Closure handed to the single-click aspect; run casts the state back to listener, view and join
 * point, in that order, and calls handleNavBack.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlterPhoneCheckSmsActivity$2$AjcClosure1 extends AroundClosure {
    public AlterPhoneCheckSmsActivity$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        AlterPhoneCheckSmsActivity$2.handleNavBack((AlterPhoneCheckSmsActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
