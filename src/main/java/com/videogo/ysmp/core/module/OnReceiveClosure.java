/*
 * Carries a BluetoothStateReceiver call's arguments so HookCrash can run onReceiveBody inside its
 * around advice.
 */
package com.videogo.ysmp.core.module;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnReceiveClosure extends AroundClosure {
    public OnReceiveClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run parameter is ignored; arguments come from the state captured at construction, in
        // the order onReceive packed them.
        BluetoothStateReceiver.onReceiveBody((BluetoothStateReceiver)state[0],(Context) state[1],(Intent) state[2],(JoinPoint) state[3]);
        return null;
    }
}
