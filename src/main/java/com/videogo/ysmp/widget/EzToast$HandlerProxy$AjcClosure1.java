/*
 * AspectJ around-closure whose run unpacks its state array as the proxy, the message and the join
 * point, passes them to dispatchMessage_aroundBody0, and returns null.
 */
package com.videogo.ysmp.widget;

import android.os.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EzToast$HandlerProxy$AjcClosure1 extends AroundClosure {

    public EzToast$HandlerProxy$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EzToast.HandlerProxy.dispatchMessage_aroundBody0((EzToast.HandlerProxy) state[0], (Message) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
