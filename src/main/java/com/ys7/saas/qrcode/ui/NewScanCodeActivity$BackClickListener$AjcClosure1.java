/*
 * Holds the listener, view and join point captured at click time. When the aspect runs it, it
 * passes them to invokeFinish, which closes the scanner.
 */
package com.ys7.saas.qrcode.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the back-button body once SingleClickAspect lets it through.
 */
public class NewScanCodeActivity$BackClickListener$AjcClosure1 extends AroundClosure{
  public NewScanCodeActivity$BackClickListener$AjcClosure1(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args) {
    // Read in the order onClick built the array: listener, view, join point.
    Object[] state = this.state;
    NewScanCodeActivity$BackClickListener.invokeFinish((NewScanCodeActivity$BackClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
