/*
 * Runs the back-navigation click body as an AspectJ around closure: run unpacks the listener, view
 * and join point from its state array and calls navigateBack.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TerminalAddSmsActivity$2$AjcClosure1 extends AroundClosure { 
public TerminalAddSmsActivity$2$AjcClosure1(Object[] args) { super(args); } 
public Object run(Object[] args) { Object[] state = (Object[]) this.state; TerminalAddSmsActivity$2.navigateBack((TerminalAddSmsActivity$2) state[0], (View) state[1], (JoinPoint) state[2]); return null; }}
