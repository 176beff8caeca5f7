package com.ys7.sass.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original title bar click body once the around advice proceeds.
 */
public class AccountUpgradeActivity$1$AjcClosure1 extends AroundClosure {
    public AccountUpgradeActivity$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the listener, the clicked view and the join point, in the order onClick
        // stores them.
        AccountUpgradeActivity$1.finishActivity((AccountUpgradeActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
