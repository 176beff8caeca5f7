/*
 * Carries the arguments of one Next click so that the single-click aspect can decide whether to
 * run the real handler, closeFlowAndFinish.
 */
package com.ys7.saas.mine.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MidifyEmailSuccessActivity$1$AjcClosure1 extends AroundClosure {
  public MidifyEmailSuccessActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The slots are read in the order onClick packs them: listener, then view, then join point.
    MidifyEmailSuccessActivity$1.closeFlowAndFinish((MidifyEmailSuccessActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
