package com.ys7.saas.qrcode.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of the bind-by-hand click once SingleClickAspect lets it through.
 */
public class NewScanCodeActivity$BindByHumanClickListener$AjcClosure1 extends AroundClosure{
  public NewScanCodeActivity$BindByHumanClickListener$AjcClosure1(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args) {
    // The state holds the listener, the view and the join point in this order, matching the array
    // built in onClick.
    Object[] state = this.state;
    NewScanCodeActivity$BindByHumanClickListener.invokeBindCarByHuman((NewScanCodeActivity$BindByHumanClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
