package com.ys7.saas.hybird.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YsHybridFragment$RetryClickListener$AjcClosure1 extends AroundClosure
{
    public YsHybridFragment$RetryClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State holds listener, view and join point, in the order onClick packed them.
        final Object[] state = this.state;
        YsHybridFragment$RetryClickListener.onClickBody((YsHybridFragment$RetryClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
