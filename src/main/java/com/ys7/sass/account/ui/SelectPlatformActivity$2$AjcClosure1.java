/*
 * Holds the AspectJ around-closure state for the second platform button: run casts the stored
 * listener, view and join point back and calls SelectPlatformActivity$2.handleClick, always
 * returning null.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectPlatformActivity$2$AjcClosure1 extends AroundClosure {

    public SelectPlatformActivity$2$AjcClosure1(Object arguments[])
    {
        super(arguments);
    }

    public Object run(Object arguments[])
    {
        Object closureState[] = state;
        SelectPlatformActivity$2.handleClick((SelectPlatformActivity$2)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
