/*
 * AroundClosure whose run unpacks the state array built in CardPreviewPage$3.onClick (listener,
 * view, join point, in that order) and calls its onClickBody. The args given to run are ignored,
 * and it returns null.
 */
package com.videogo.ysmp.eib.card;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the double-column click body when the single-click aspect proceeds.
 */
public class DoubleColumnClickClosure extends AroundClosure {
    public DoubleColumnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CardPreviewPage$3.onClickBody((CardPreviewPage$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
