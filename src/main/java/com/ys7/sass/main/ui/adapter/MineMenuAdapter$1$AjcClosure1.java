/*
 * Stores the listener, the clicked view and the join point in its state array. When the click
 * aspect proceeds, it calls MineMenuAdapter$1.handleClick with those values and returns null.
 */
package com.ys7.sass.main.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineMenuAdapter$1$AjcClosure1 extends AroundClosure {
    public MineMenuAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MineMenuAdapter$1.handleClick((MineMenuAdapter$1) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
