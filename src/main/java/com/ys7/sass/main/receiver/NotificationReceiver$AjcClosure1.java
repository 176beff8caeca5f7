/*
 * AspectJ around closure that, when run, calls NotificationReceiver.onReceiveBody with the
 * receiver, context, intent and join point held in its state array.
 */
package com.ys7.sass.main.receiver;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationReceiver$AjcClosure1 extends AroundClosure {

  public NotificationReceiver$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The casts rely on onReceive filling state in this order; the run arguments are ignored and
    // null is returned because the body is void.
    NotificationReceiver.onReceiveBody((NotificationReceiver) state[0], (Context) state[1], (Intent) state[2], (JoinPoint) state[3]);
    return null;
  }
}
