/*
 * Broadcast receiver that brings the app's UI to the front. onReceive wraps each broadcast in a
 * NotificationReceiver$AjcClosure1 and hands it to HookCrash.aroundOnReceive. The closure is what
 * reaches onReceiveBody, which picks the activity to start from AndroidUtil.isRunBackground.
 */
package com.ys7.sass.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.sass.main.hook.HookCrash;
import com.ys7.sass.main.ui.MainTabActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描述:广播接收者
 */
public class NotificationReceiver extends BroadcastReceiver {

  /**
   * Static description of the onReceive execution, built once in the static initializer and shared
   * by every join point made in onReceive.
   */
  private static JoinPoint.StaticPart onReceiveJoinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("NotificationReceiver.java", NotificationReceiver.class);
    onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ys7.sass.main.receiver.NotificationReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 18);
  }

  // onReceive 的实际逻辑交由 HookCrash 环绕执行
  @Override
  public void onReceive(Context context, Intent intent) {
    JoinPoint joinPoint = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent);
    HookCrash crash = HookCrash.getInstance();
    // The order must match the indices NotificationReceiver$AjcClosure1.run reads back: receiver,
    // context, intent, join point.
    Object[] state = new Object[]{this, context, intent, joinPoint};
    crash.aroundOnReceive(new NotificationReceiver$AjcClosure1(state).linkClosureAndJoinPoint(69648));
  }

  static final void onReceiveBody(NotificationReceiver receiver, Context context, Intent intent, JoinPoint joinPoint) {
    // When isRunBackground is true, MainTabActivity is started directly; otherwise the package's
    // launch intent is started. NEW_TASK is needed because a receiver's context is not an
    // activity, and CLEAR_TOP with SINGLE_TOP reuses an existing instance instead of stacking a
    // new one.
    if (AndroidUtil.isRunBackground(context)) {
      Intent i = new Intent(context, MainTabActivity.class);
      i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(i);
    } else {
      Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(launchIntent);
    }
  }
}
