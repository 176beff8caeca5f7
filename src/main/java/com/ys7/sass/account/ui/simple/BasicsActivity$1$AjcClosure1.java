/*
 * Holds the listener, clicked view and join point packed by BasicsActivity$1.onClick, and when the
 * aspect invokes run it calls openIotPage with them.
 */
package com.ys7.sass.account.ui.simple;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BasicsActivity$1$AjcClosure1 extends AroundClosure {
  public BasicsActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slots 0 to 2 must stay in the order onClick fills them.
    BasicsActivity$1.openIotPage((BasicsActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
