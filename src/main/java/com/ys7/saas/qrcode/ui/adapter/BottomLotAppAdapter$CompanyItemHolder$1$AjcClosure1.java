/*
 * Carries a tapped row's click listener, its View and the join point as closure state, so
 * SingleClickAspect can resume the click body by calling run.
 */
package com.ys7.saas.qrcode.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class BottomLotAppAdapter$CompanyItemHolder$1$AjcClosure1 extends AroundClosure {
public BottomLotAppAdapter$CompanyItemHolder$1$AjcClosure1(Object[] args) {
        super(args);
        }
@Override
public Object run(Object[] args) {
        // The slot order listener, view, join point is set by the array built in onClick; the
        // casts below depend on it.
        Object[] state = this.state;
        BottomLotAppAdapter$CompanyItemHolder$1 listener = (BottomLotAppAdapter$CompanyItemHolder$1)state[0];
        View v = (View)state[1];
        BottomLotAppAdapter$CompanyItemHolder$1.dispatchItemClick(listener, v, (JoinPoint) state[2]);
        return null;
        }
}
