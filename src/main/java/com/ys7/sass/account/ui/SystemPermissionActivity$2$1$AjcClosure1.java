/*
 * Runs the settings-opening click body as an AspectJ around closure: run unpacks the listener,
 * clicked view and join point from its state array and calls openAppSettings.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemPermissionActivity$2$1$AjcClosure1 extends AroundClosure { 
public SystemPermissionActivity$2$1$AjcClosure1(Object[] args) { super(args); } 
public Object run(Object[] args) { Object[] state = (Object[]) this.state; SystemPermissionActivity$2$1.openAppSettings((SystemPermissionActivity$2$1) state[0], (View) state[1], (JoinPoint) state[2]); return null; }}
