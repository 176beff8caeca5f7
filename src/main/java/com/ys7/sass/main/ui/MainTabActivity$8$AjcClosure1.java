/*
 * AspectJ around closure for the device-added receiver. run unpacks the state array built in
 * MainTabActivity$8.onReceive (receiver, context, intent, join point), calls handleReceive and
 * returns null.
 */
package com.ys7.sass.main.ui;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainTabActivity$8$AjcClosure1 extends AroundClosure{
	public MainTabActivity$8$AjcClosure1(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MainTabActivity$8.handleReceive((MainTabActivity$8) state[0], (Context) state[1], (Intent) state[2], (JoinPoint) state[3]);
		return null;
	}
}
