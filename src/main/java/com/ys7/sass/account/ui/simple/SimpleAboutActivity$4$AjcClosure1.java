/*
 * Feeds the around advice in SimpleAboutActivity$4.onClick a closure whose run calls
 * handlePassClick with the captured click arguments.
 */
package com.ys7.sass.account.ui.simple;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleAboutActivity$4$AjcClosure1 extends AroundClosure {
  public SimpleAboutActivity$4$AjcClosure1(Object[] args) {
  	super(args);
  }
  
  @Override
  public Object run(Object[] args) {
     Object[] state = this.state;
     // The run argument is ignored; state slots follow the order onClick packs them (listener,
     // view, join point), and null is returned because the body is void.
     SimpleAboutActivity$4.handlePassClick((SimpleAboutActivity$4) state[0],(View)state[1],(JoinPoint)state[2]);    return null;
  }
}
