package com.ys7.saas.hybird.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ys7.saas.common.core.util.LG;
import com.ys7.sass.main.hook.HookCrash;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YsHybridFragment$DeviceAddedReceiver extends BroadcastReceiver {

    final YsHybridFragment hybridFragment;

    YsHybridFragment$DeviceAddedReceiver(YsHybridFragment fragment) {
        this.hybridFragment = fragment;
    }

    static {
        // The static part must exist before any onReceive builds a join point from it.
        initJoinPoint();
    }

    private static JoinPoint.StaticPart onReceiveJoinPoint;

    private static void initJoinPoint() {
        Factory factory = new Factory("YsHybridFragment.java", YsHybridFragment$DeviceAddedReceiver.class);
        onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ys7.saas.hybird.ui.YsHybridFragment$DeviceAddedReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 2725);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The body does not run directly. It runs through HookCrash's around advice via the
        // closure.
        JoinPoint jp = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent);
        HookCrash aspect = HookCrash.getInstance();
        // This order must match the casts in YsHybridFragment$DeviceAddedReceiver$AjcClosure1.run.
        Object[] args = new Object[]{this, context, intent, jp};
        aspect.aroundOnReceive(new YsHybridFragment$DeviceAddedReceiver$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    // Body of onReceive, run through the AspectJ around advice
    static final void onReceiveBody(final YsHybridFragment$DeviceAddedReceiver receiver, Context context, Intent intent, JoinPoint jp) {
        LG.e("onReceive===" + intent.getAction());
        // Only the device-added action reaches the presenter. Other actions are just logged.
        if (TextUtils.equals(intent.getAction(), "com.ys7.saas.common.core.DEVICE_ADDED")) {
            receiver.hybridFragment.presenter.handleScanResult(intent);
        }
    }
}
