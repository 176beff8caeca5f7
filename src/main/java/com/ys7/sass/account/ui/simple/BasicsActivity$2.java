/*
 * Click listener that BasicsActivity puts on its about view. It carries the two strings the
 * activity read from its own intent. Each click is wrapped the same way as in BasicsActivity$1: a
 * join point and a BasicsActivity$2$AjcClosure1 are passed to SingleClickAspect.singleClickHook.
 * The closure's run then calls openAboutActivity, which starts SimpleAboutActivity with both
 * strings.
 */
package com.ys7.sass.account.ui.simple;

import android.content.Intent;
import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BasicsActivity$2 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final BasicsActivity this$0;
  /**
   * Set once in the constructor and may be null when the activity's intent lacked the extra.
   */
  final String serviceProtocol;
  final String privatePolicy;

  static {
    initStaticParts();
  }

  BasicsActivity$2(BasicsActivity paramBasicsActivity, String paramString1, String paramString2) {
    this$0 = paramBasicsActivity;
    serviceProtocol = paramString1;
    privatePolicy = paramString2;
  }

  private static void initStaticParts() {
    Factory factory;
    // Runs once in the static block, so ajc$tjp_0 is ready before the first onClick.
    ajc$tjp_0 = (factory = new Factory("BasicsActivity.java", BasicsActivity$2.class))
        .makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.simple.BasicsActivity$2",
        "android.view.View", "v", "", "void"), 35);
  }
  
  // Click handling is routed through the single-click aspect, which calls openAboutActivity
  @Override
  public void onClick(View paramView) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
      SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
      // The order (listener, view, join point) is the order the closure's run casts them back in.
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramView;
      arrayOfObject[2] = joinPoint;
      singleClickAspect.singleClickHook((new BasicsActivity$2$AjcClosure1(arrayOfObject)).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared$) {
      // rethrow$ throws the caught throwable unchanged, even a checked one, which onClick cannot
      // declare.
      throw rethrow$(undeclared$);
    }
  }

  static final void openAboutActivity(BasicsActivity$2 listener, View view, JoinPoint point) {
    Intent intent = new Intent(listener.this$0, SimpleAboutActivity.class);
    // The extra keys match the ones BasicsActivity read, so the strings pass through unchanged,
    // including null.
    intent.putExtra("service_protocol", listener.serviceProtocol);
    intent.putExtra("private_policy", listener.privatePolicy);
    // Started from the enclosing activity, which must still be alive when the closure runs.
    listener.this$0.startActivity(intent);
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
