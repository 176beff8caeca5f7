package com.ys7.saas.qrcode.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the bind-by-hand text. It opens the bind-car page through SingleClickAspect.
 */
class NewScanCodeActivity$BindByHumanClickListener implements View.OnClickListener{
  final NewScanCodeActivity activity;
  private static JoinPoint.StaticPart clickPointcut = null;

  static { initJoinPoints(); }

  /**
   * Builds the static join-point record describing onClick, which the aspect receives with each
   * click.
   */
  private static void initJoinPoints() { Factory factory = new Factory("NewScanCodeActivity.java",NewScanCodeActivity$BindByHumanClickListener.class);clickPointcut = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.ys7.saas.qrcode.ui.NewScanCodeActivity$BindByHumanClickListener","android.view.View","v","","void"),208); }

  NewScanCodeActivity$BindByHumanClickListener(NewScanCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      // The real work sits in the closure, and singleClickHook decides whether it runs for this
      // click.
      JoinPoint join = Factory.makeJP(clickPointcut,this,this,v);SingleClickAspect.aspectOf().singleClickHook(new NewScanCodeActivity$BindByHumanClickListener$AjcClosure1(new Object[]{this,v,join}).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The actual click body, invoked only through the closure.
   */
  final static void invokeBindCarByHuman(NewScanCodeActivity$BindByHumanClickListener listener, View view, JoinPoint joinPoint) {
    listener.activity.openBindCarByHuman();
  }

  // 不经检查地重新抛出任意异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Never returns normally. The RuntimeException return type only lets callers write "throw
    // rethrow(...)".
    throw (T) thrown;
  }
}
