/*
 * Wraps one click on the private-settings permission row as an AspectJ around-closure, so the
 * single-click aspect's advice decides whether the real click body runs.
 */
package com.ys7.saas.mine.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivateSettingsActivity$1$AjcClosure1 extends AroundClosure {
    public PrivateSettingsActivity$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] ajcArgs) {
        // The state slots hold the listener, the clicked view and the join point, in that order,
        // matching what the listener packs.
        PrivateSettingsActivity$1.openSystemPermission((PrivateSettingsActivity$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
