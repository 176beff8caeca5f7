/*
 * Closure that lets HookCrash's around advice run the device-added receiver's onReceive body; run
 * ignores the args it is given and unpacks the state array captured when onReceive built it.
 */
package com.ys7.saas.hybird.ui;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YsHybridFragment$DeviceAddedReceiver$AjcClosure1 extends AroundClosure
{
    public YsHybridFragment$DeviceAddedReceiver$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indices follow the array built in onReceive: receiver, context, intent, join point.
        final Object[] state = this.state;
        YsHybridFragment$DeviceAddedReceiver.onReceiveBody((YsHybridFragment$DeviceAddedReceiver)state[0], (Context)state[1], (Intent)state[2], (JoinPoint)state[3]);
        // The body is void, so null is the only result.
        return null;
    }
}
