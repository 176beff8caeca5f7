/*
 * Holds the receiver's onReceive arguments and later runs its body: state carries receiver,
 * context, intent and join point at indexes 0 to 3, cast back in that order.
 */
package com.videogo.ezhybridnativesdk;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PackageMergeServiceReceiverAjcClosure1 extends AroundClosure {
    public PackageMergeServiceReceiverAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PackageMergeServiceReceiver.onReceive_aroundBody0((PackageMergeServiceReceiver) state[0], (Context) state[1], (Intent) state[2], (JoinPoint) state[3]);
        return null;
    }
}
