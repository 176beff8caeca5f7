/*
 * AspectJ around-closure whose run unpacks listener, view and join point from its state array and
 * passes them to TabGroupView$1.handleClick, returning null.
 */
package com.ys7.sass.main.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabGroupView$1$AjcClosure1 extends AroundClosure {
  public TabGroupView$1$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    TabGroupView$1.handleClick((TabGroupView$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
