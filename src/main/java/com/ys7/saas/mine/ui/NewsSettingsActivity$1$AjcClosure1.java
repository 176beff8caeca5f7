/*
 * Closure handed to SingleClickAspect for the news switch. run unpacks the listener, the clicked
 * view and the join point from the state array built in NewsSettingsActivity$1.onClick, then calls
 * toggleSwitch with them.
 */
package com.ys7.saas.mine.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewsSettingsActivity$1$AjcClosure1 extends AroundClosure { 
	public NewsSettingsActivity$1$AjcClosure1(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		Object[] state = this.state; 
		NewsSettingsActivity$1.toggleSwitch((NewsSettingsActivity$1) state[0], (View) state[1], (JoinPoint) state[2]); 
		return null;
	}
}
