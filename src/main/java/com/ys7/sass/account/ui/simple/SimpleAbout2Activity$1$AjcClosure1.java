/*
 * Holds the listener, view and join point that SimpleAbout2Activity$1.onClick stores, so the click
 * aspect can reach the click body by calling run.
 */
package com.ys7.sass.account.ui.simple;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleAbout2Activity$1$AjcClosure1 extends AroundClosure {
   public SimpleAbout2Activity$1$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] closureState = this.state;
      // Reads this.state rather than args, by position in the order onClick filled it.
      SimpleAbout2Activity$1.onClickBody((SimpleAbout2Activity$1)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
      return null;
   }
}
