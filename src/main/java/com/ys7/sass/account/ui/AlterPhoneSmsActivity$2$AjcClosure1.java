/*
 * Closure handed to the single-click aspect for the AlterPhoneSmsActivity back arrow; run casts
 * state to listener, view and join point, calls handleNavBack, and returns null.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlterPhoneSmsActivity$2$AjcClosure1 extends AroundClosure {
    public AlterPhoneSmsActivity$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        AlterPhoneSmsActivity$2.handleNavBack((AlterPhoneSmsActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
