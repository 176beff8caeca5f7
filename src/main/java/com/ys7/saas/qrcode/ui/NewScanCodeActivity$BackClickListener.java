/*
 * Back-button listener. onClick wraps the real body in a closure and hands it to
 * SingleClickAspect's singleClickHook, which decides whether the body runs for that click. The
 * static join-point record describing onClick is built once when the class loads. Each click pairs
 * it with the clicked view.
 */
package com.ys7.saas.qrcode.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-button listener. Its click closes the screen through SingleClickAspect.
 */
class NewScanCodeActivity$BackClickListener implements View.OnClickListener{
  final NewScanCodeActivity activity;
  private static JoinPoint.StaticPart clickPointcut = null;

  static { initJoinPoints(); }

  /**
   * Built once in the static initializer; every click creates its JoinPoint from this shared
   * record.
   */
  private static void initJoinPoints() { Factory factory = new Factory("NewScanCodeActivity.java",NewScanCodeActivity$BackClickListener.class);clickPointcut = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.ys7.saas.qrcode.ui.NewScanCodeActivity$BackClickListener","android.view.View","v","","void"),215); }

  NewScanCodeActivity$BackClickListener(NewScanCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      // singleClickHook decides whether the wrapped finish call runs for this click.
      JoinPoint join = Factory.makeJP(clickPointcut,this,this,v);SingleClickAspect.aspectOf().singleClickHook(new NewScanCodeActivity$BackClickListener$AjcClosure1(new Object[]{this,v,join}).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // onClick cannot declare checked exceptions, so anything the hook throws is rethrown
      // unchanged rather than wrapped.
      throw rethrow(thrown);
    }
  }

  /**
   * The actual click body. It closes the scanner activity.
   */
  final static void invokeFinish(NewScanCodeActivity$BackClickListener listener, View view, JoinPoint joinPoint) {
    // Closes the scanner activity that created this listener.
    listener.activity.finish();
  }

  // 不经检查地重新抛出任意异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
