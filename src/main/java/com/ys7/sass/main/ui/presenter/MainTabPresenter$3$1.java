/*
 * Listener for the OK button of the download progress dialog. A click ends in handleClick, which
 * dismisses whatever dialog is stored on the presenter at that moment. Each click gets a fresh
 * JoinPoint built from the one static part made at class load.
 */
package com.ys7.sass.main.ui.presenter;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainTabPresenter$3$1 implements View.OnClickListener {
  /**
   * Describes the execution of onClick(View); built once in the static initializer and reused for
   * every click.
   */
  private static JoinPoint.StaticPart staticPart;
  
  final MainTabPresenter$3 owner;
  
  static {
    initPointcut();
  }
  
  MainTabPresenter$3$1(MainTabPresenter$3 owner) {
    this.owner = owner;
  }
  
  private static void initPointcut() {
    Factory factory = new Factory("MainTabPresenter.java", MainTabPresenter$3$1.class);
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.main.ui.presenter.MainTabPresenter$3$1", "android.view.View", "v", "", "void"), 162);
  }
  
  static final void handleClick(MainTabPresenter$3$1 listener, View view, JoinPoint joinPoint) {
    listener.owner.presenter.dialog.dismiss();
  }
  
  // Routes the click through SingleClickAspect, which then runs handleClick.
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
      SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
      // The order here must match the casts in AjcClosure1.run: listener, then view, then join
      // point.
      Object[] state = {this, view, joinPoint};
      aspectOf.singleClickHook(new MainTabPresenter$3$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Throws the given Throwable as is, checked ones included, because the cast to T is erased and
   * goes unchecked.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
