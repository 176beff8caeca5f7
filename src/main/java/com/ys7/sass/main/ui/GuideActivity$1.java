/*
 * Click listener for the last guide page. onClick does not act directly: it wraps the click in a
 * join point and a closure and passes it to SingleClickAspect.singleClickHook, which decides
 * whether the closure runs. When it does run, handleClick marks the first load as done, routes to
 * login or to the main tab depending on login state, and finishes the guide.
 */
package com.ys7.sass.main.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideActivity$1 implements android.view.View.OnClickListener {
  /**
   * Built once in the static initializer and shared by every instance to create per-click join
   * points.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  final GuideActivity guideActivity;

  GuideActivity$1(final GuideActivity guideActivity) {
    this.guideActivity = guideActivity;
  }

  @Override
  public void onClick(final View v) {
    try {
      final JoinPoint jPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
      final SingleClickAspect aspect = SingleClickAspect.aspectOf();
      // The order listener, view, join point is the one AjcClosure1.run reads by index.
      final Object[] state = new Object[]{GuideActivity$1.this, v, jPoint};
      aspect.singleClickHook(new GuideActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (final Throwable e) {
      // Passes any throwable from the hook through unchanged, checked ones included.
      throw rethrow(e);
    }
  }

  final static void handleClick(final GuideActivity$1 listener, final View v,
    final JoinPoint aspectJpoint) {
                           // Done before routing, on either path.
                           AppManager.setFirstLoadDone();
                           if (!AppManager.isLogin()) {
                               ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();

                           } else {
                               ARouter.getInstance().build("/mclient/MainTabActivity").navigation();
                           }
                           // Finishing after navigation removes the guide from the back stack.
                           listener.guideActivity.finish();
  }

  static {
    // Guarantees that ajc$tjp_0 is set before any onClick can use it.
    setUpJoinPoints0();
  }

  private static void setUpJoinPoints0() {
    final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GuideActivity.java",
        GuideActivity$1.class);
    ajc$tjp_0 =
      factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "1",
          "onClick",
          "com.ys7.sass.main.ui.GuideActivity$1",
          "android.view.View",
          "v",
          "",
          "void"
        ),
        69
      );
  }


  /**
   * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
   * RuntimeException return type lets callers write throw rethrow(e) to end the path.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
    throw (T) t;
  }
}
