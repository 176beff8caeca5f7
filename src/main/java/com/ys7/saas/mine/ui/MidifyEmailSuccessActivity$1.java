/*
 * Click listener for the success screen's Next button. onClick does not act directly: it packs
 * itself, the view and a join point into a closure and hands that to SingleClickAspect, which is
 * meant to filter repeated clicks. When the closure runs, closeFlowAndFinish calls
 * LifecycleList.remove for the three screens of the email-change flow and then finishes the
 * activity. The static initializer builds the join-point part before any click can use it.
 */
package com.ys7.saas.mine.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.core.application.LifecycleList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MidifyEmailSuccessActivity$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final MidifyEmailSuccessActivity activity;

  static {
    ajc$preClinit();
  }

  MidifyEmailSuccessActivity$1(MidifyEmailSuccessActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("MidifyEmailSuccessActivity.java", MidifyEmailSuccessActivity$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.ys7.saas.mine.ui.MidifyEmailSuccessActivity$1",
            "android.view.View", "v", "", "void"), 51);
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = {this, view, joinPoint};
      // 通过单击切面防止重复点击
      aspect.singleClickHook(new MidifyEmailSuccessActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Rethrows the original throwable unchanged, even a checked one, because onClick cannot
      // declare checked exceptions.
      throw rethrow(thrown);
    }
  }

  static final void closeFlowAndFinish(MidifyEmailSuccessActivity$1 listener, View view, JoinPoint joinPoint) {
    LifecycleList.remove("MidifyEmailSuccessActivity");
    LifecycleList.remove("AuthEmailCodeActivity");
    LifecycleList.remove("ModifyEmailActivity");
    listener.activity.finish();
  }

  /**
   * The unchecked cast to T lets any Throwable leave without a throws clause; the method never
   * returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
