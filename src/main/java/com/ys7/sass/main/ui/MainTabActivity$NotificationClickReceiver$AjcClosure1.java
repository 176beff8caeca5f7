/*
 * AspectJ around closure for NotificationClickReceiver. run unpacks the state array that onReceive
 * built (receiver, context, intent, join point), passes it to handleReceive and returns null.
 */
package com.ys7.sass.main.ui;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainTabActivity$NotificationClickReceiver$AjcClosure1 extends AroundClosure{
	public MainTabActivity$NotificationClickReceiver$AjcClosure1(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MainTabActivity.NotificationClickReceiver.handleReceive((MainTabActivity.NotificationClickReceiver) state[0], (Context) state[1], (Intent) state[2], (JoinPoint) state[3]);
		return null;
	}
}
