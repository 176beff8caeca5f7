/*
 * Receives the mini app list broadcast by MiniAppInfoDataRepository and adopts it in this process.
 * onReceive does not do the work itself. It packs the receiver, context, intent and an AspectJ
 * join point into a state array, wraps that in MiniAppInfoIpcReceiverClosure and passes it to
 * HookCrash.aroundOnReceive. The closure's run then calls onReceiveBody with those four values.
 */
package com.videogo.ysmp.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.videogo.ysmp.data.model.MiniAppInfo;
import com.ys7.sass.main.hook.HookCrash;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MiniAppInfoIpcReceiver extends BroadcastReceiver {
    /**
     * Replaces the shared cache and notifies listeners only when the received list differs, so a
     * process that set its cache to the same list before sending does not notify twice.
     */
    static final void onReceiveBody(MiniAppInfoIpcReceiver receiver, Context context, Intent intent, JoinPoint joinPoint) {
        ArrayList<MiniAppInfo> newMiniAppInfoList = (ArrayList<MiniAppInfo>) intent.getSerializableExtra(MiniAppInfoDataRepository.INTENT_KEY_DATA_LIST);
        if (!newMiniAppInfoList.equals(MiniAppInfoDataRepository.memoryCachedList)) {
            MiniAppInfoDataRepository.memoryCachedList = newMiniAppInfoList;
            MiniAppInfoDataRepository.notifyListeners();
        }
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * Built once at class load, so every onReceive reuses the same static description of the
     * onReceive signature.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MiniAppInfoDataRepository.java", MiniAppInfoIpcReceiver.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.videogo.ysmp.data.MiniAppInfoDataRepository$2", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 90);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs the receiver body through the crash-guarding around advice
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, context, intent);
        HookCrash hookCrash = HookCrash.getInstance();
        Object[] state = new Object[]{this, context, intent, joinPoint};
        hookCrash.aroundOnReceive((new MiniAppInfoIpcReceiverClosure(state)).linkClosureAndJoinPoint(69648));
    }
}
