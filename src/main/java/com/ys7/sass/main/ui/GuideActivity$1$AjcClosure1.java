/*
 * Closure that holds the guide click listener, the clicked view and the join point in its state
 * array. run unpacks them by position into handleClick and returns null because that handler
 * returns nothing.
 */
package com.ys7.sass.main.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideActivity$1$AjcClosure1 extends AroundClosure {
  public GuideActivity$1$AjcClosure1(Object[] closureState) {
    super(closureState);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Indices 0 to 2 must match the order in which GuideActivity$1.onClick fills the array.
    GuideActivity$1.handleClick((GuideActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
