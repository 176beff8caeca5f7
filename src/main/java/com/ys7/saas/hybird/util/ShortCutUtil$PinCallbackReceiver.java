package com.ys7.saas.hybird.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ys7.sass.main.hook.HookCrash;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Receives the pin-shortcut callback and logs the APP_DATA_ID, or 0 when the extra is absent.
 */
class ShortCutUtil$PinCallbackReceiver extends BroadcastReceiver {
    private static JoinPoint.StaticPart onReceiveJoinPoint;

    static {
        // The static part must exist before any onReceive builds a join point from it.
        initJoinPoint();
    }

    ShortCutUtil$PinCallbackReceiver() {
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ShortCutUtil.java", ShortCutUtil$PinCallbackReceiver.class);
        onReceiveJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onReceive", "com.ys7.saas.hybird.util.ShortCutUtil$PinCallbackReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 73);
    }

    static final void logShortcutCallback(ShortCutUtil$PinCallbackReceiver receiver, Context context, Intent intent, JoinPoint joinPoint) {
        String tag = ShortCutUtil.getTag();
        Log.i(tag, "onReceive: 固定快捷方式的回调" + intent.getLongExtra("APP_DATA_ID", 0));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 回调经 HookCrash 包裹后执行
        JoinPoint joinPoint = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent);
        // This array order must match the casts in ShortCutUtil$PinCallbackReceiver$AjcClosure1.run.
        ShortCutUtil$PinCallbackReceiver$AjcClosure1 closure = new ShortCutUtil$PinCallbackReceiver$AjcClosure1(new Object[]{this, context, intent, joinPoint});
        HookCrash.getInstance().aroundOnReceive(closure.linkClosureAndJoinPoint(69648));
    }
}
