/*
 * Carries one HelpActivity$2 click into SingleClickAspect's around advice, and proceeding through
 * it calls openDeviceHostingHelp.
 */
package com.ys7.sass.main.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpActivity$2$AjcClosure1 extends AroundClosure {
    public HelpActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Takes listener, view and join point from the state captured at construction, not from
        // the run arguments.
        Object[] state = this.state;
        HelpActivity$2.openDeviceHostingHelp((HelpActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
