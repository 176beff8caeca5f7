/*
 * Click listener that BasicsActivity puts on its callme view. onClick does not open the page
 * directly: it builds an AspectJ join point, packs the listener, view and join point into a
 * BasicsActivity$1$AjcClosure1 and hands that to SingleClickAspect.singleClickHook. The browser is
 * opened only when the closure's run reaches openIotPage.
 */
package com.ys7.sass.account.ui.simple;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.core.util.AppUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BasicsActivity$1 implements View.OnClickListener {
  /**
   * Built once in the static block, before any click, so makeJP in onClick always gets a non-null
   * static part.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final BasicsActivity this$0;

  static {
    initStaticParts();
  }

  BasicsActivity$1(BasicsActivity paramBasicsActivity) {
    this$0 = paramBasicsActivity;
  }

  private static void initStaticParts() {
    Factory factory;
    ajc$tjp_0 = (factory = new Factory("BasicsActivity.java", BasicsActivity$1.class))
        .makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.simple.BasicsActivity$1",
        "android.view.View", "v", "", "void"), 28);
  }
  
  // Click handling is routed through the single-click aspect, which calls openIotPage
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
      singleClickAspect.singleClickHook((new BasicsActivity$1$AjcClosure1(arrayOfObject)).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared$) {
      // rethrow$ throws the caught throwable unchanged, even a checked one, which onClick cannot
      // declare; its return value is never produced.
      throw rethrow$(undeclared$);
    }
  }

  static final void openIotPage(BasicsActivity$1 listener, View view, JoinPoint point) {
    // The enclosing activity serves as the context for opening the browser.
    AppUtil.openBrowser(listener.this$0, "https://cloud-portal.example/iot");
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
