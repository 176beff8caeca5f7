/*
 * AspectJ closure whose run unpacks the listener, view and join point, in the order onClick stored
 * them, and calls EzDialog$4.onClickBody.
 */
package com.videogo.ysmp.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EzDialog$4$AjcClosure1 extends AroundClosure {

  public EzDialog$4$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    EzDialog$4.onClickBody((EzDialog$4) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
