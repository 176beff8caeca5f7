package com.ys7.saas.hybird.util;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the receiver's logging body when HookCrash proceeds with the call.
 */
public class ShortCutUtil$PinCallbackReceiver$AjcClosure1 extends AroundClosure {
    public ShortCutUtil$PinCallbackReceiver$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order is receiver, context, intent, join point. It must match the array built
        // in ShortCutUtil$PinCallbackReceiver.onReceive.
        Object[] state = this.state;
        ShortCutUtil$PinCallbackReceiver.logShortcutCallback((ShortCutUtil$PinCallbackReceiver) state[0], (Context) state[1], (Intent) state[2], (JoinPoint) state[3]);
        return null;
    }
}
