/*
 * Holds the AspectJ around-closure state for the first platform button: run casts the stored
 * listener, view and join point back and calls SelectPlatformActivity$1.handleClick, always
 * returning null.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectPlatformActivity$1$AjcClosure1 extends AroundClosure {

    public SelectPlatformActivity$1$AjcClosure1(Object arguments[])
    {
        super(arguments);
    }

    public Object run(Object arguments[])
    {
        Object closureState[] = state;
        SelectPlatformActivity$1.handleClick((SelectPlatformActivity$1)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
