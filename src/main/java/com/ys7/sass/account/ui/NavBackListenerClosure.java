/*
 * Carries one back-button tap through SingleClickAspect: state holds the listener, view and join
 * point as NavBackListener.onClick packed them, and run passes them to goBack.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavBackListenerClosure extends AroundClosure {
    public NavBackListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The indexes must match the array order built in NavBackListener.onClick.
        NavBackListener.goBack((NavBackListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
