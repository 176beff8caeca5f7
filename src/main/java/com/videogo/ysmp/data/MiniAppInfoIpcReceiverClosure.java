package com.videogo.ysmp.data;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the receiver, context, intent and join point so the around advice can run the real
 * receive body through run().
 */
public class MiniAppInfoIpcReceiverClosure extends AroundClosure {
    /**
     * Construct a closure with the correct arguments.  All closure instances must provide for the
     * ability to execute the joinpoint through the use of an around advice.
     */
    public MiniAppInfoIpcReceiverClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The indexes must match the state array built in MiniAppInfoIpcReceiver.onReceive:
        // receiver, context, intent, join point.
        Object[] state = this.state;
        MiniAppInfoIpcReceiver.onReceiveBody((MiniAppInfoIpcReceiver) state[0], (Context) state[1], (Intent) state[2], (JoinPoint) state[3]);
        return null;
    }
}
