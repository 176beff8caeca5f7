package com.ys7.saas.hybird.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ys7.saas.hybird.R;
import com.ys7.sass.main.hook.HookCrash;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YsHybridFragment$DownloadCompleteReceiver extends BroadcastReceiver {

    final YsHybridFragment hybridFragment;

    YsHybridFragment$DownloadCompleteReceiver(YsHybridFragment fragment) {
        this.hybridFragment = fragment;
    }

    static {
        // The static part must exist before any onReceive builds a join point from it.
        initJoinPoint();
    }

    private static JoinPoint.StaticPart onReceiveJoinPoint;

    private static void initJoinPoint() {
        Factory factory = new Factory("YsHybridFragment.java", YsHybridFragment$DownloadCompleteReceiver.class);
        onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ys7.saas.hybird.ui.YsHybridFragment$DownloadCompleteReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 2737);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        JoinPoint jp = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent);
        HookCrash aspect = HookCrash.getInstance();
        Object[] args = new Object[]{this, context, intent, jp};
        // The body runs through HookCrash's around advice. The args order must match the closure's
        // casts.
        aspect.aroundOnReceive(new YsHybridFragment$DownloadCompleteReceiver$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    // Body of onReceive, run through the AspectJ around advice
    static final void onReceiveBody(final YsHybridFragment$DownloadCompleteReceiver receiver, Context context, Intent intent, JoinPoint jp) {
        // A null intent is ignored before getAction is read.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // Dismisses the waiting dialog and confirms the save. getActivity() must be non-null when
        // this arrives.
        if ("android.intent.action.DOWNLOAD_COMPLETE".equals(action)) {
            receiver.hybridFragment.dismissWaitingDialog();
            receiver.hybridFragment.showToast(receiver.hybridFragment.getActivity().getString(R.string.ys_save_succeed));
        }
    }
}
