/*
 * Handles clicks on the dialog's sub-button through AspectJ. onClick does not call onClickBody
 * directly. It builds a join point and wraps this listener, the view and that join point in a
 * closure, which it passes to SingleClickAspect.singleClickHook. onClickBody forwards the click,
 * when a listener is set, to the builder's sub-button listener with the dialog and the clicked
 * view's id.
 */
package com.videogo.ysmp.widget;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EzDialog$3 implements View.OnClickListener {
  /**
   * Static description of onClick, filled in once by ajc$preClinit when the class loads and reused
   * for every click.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final EzDialog dialog;

  static {
    ajc$preClinit();
  }

  EzDialog$3(EzDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect.aspectOf()
          .singleClickHook(new EzDialog$3$AjcClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("EzDialog.java", EzDialog$3.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.widget.EzDialog$3", "android.view.View", "v", "", "void"), 280);
  }

  static final void onClickBody(EzDialog$3 clickListener, View view, JoinPoint joinPoint) {
    // With no listener set the click does nothing, and this path never dismisses the dialog.
    if (clickListener.dialog.mBuilder.mSubButtonClickListener != null) {
      clickListener.dialog.mBuilder.mSubButtonClickListener.onClick(clickListener.dialog, view.getId());
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The declared RuntimeException return type exists only so callers can write throw rethrow(t);
    // the method always throws.
    throw (T) thrown;
  }
}
