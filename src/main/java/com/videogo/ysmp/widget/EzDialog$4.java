/*
 * Handles clicks on the dialog's main buttons through AspectJ, in the same way as the sub-button
 * listener: onClick wraps onClickBody in a closure and passes it to
 * SingleClickAspect.singleClickHook. Each instance is made by createButton and fixes the dialog,
 * the caller's listener, the DialogInterface button constant and whether the click dismisses.
 */
package com.videogo.ysmp.widget;

import android.content.DialogInterface;
import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EzDialog$4 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final EzDialog dialog;
  final DialogInterface.OnClickListener listener;
  /**
   * Handed back to the listener as which, for example -1 for the positive button.
   */
  final int whichButton;
  final boolean autoDismiss;

  static {
    ajc$preClinit();
  }

  EzDialog$4(EzDialog dialog, DialogInterface.OnClickListener listener, int whichButton, boolean autoDismiss) {
    this.dialog = dialog;
    this.listener = listener;
    this.whichButton = whichButton;
    this.autoDismiss = autoDismiss;
  }

  @Override public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect.aspectOf()
          .singleClickHook(new EzDialog$4$AjcClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("EzDialog.java", EzDialog$4.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.widget.EzDialog$4", "android.view.View", "v", "", "void"), 410);
  }

  static final void onClickBody(EzDialog$4 clickListener, View view, JoinPoint joinPoint) {
    // The caller's listener runs before any dismiss, so it can still read the dialog's input or
    // checkbox; a null listener leaves only the dismiss step.
    DialogInterface.OnClickListener listener = clickListener.listener;
    if (listener != null) {
      listener.onClick(clickListener.dialog, clickListener.whichButton);
    }

    // When autoDismiss is false the dialog stays open until the listener dismisses it itself.
    if (clickListener.autoDismiss) {
      clickListener.dialog.dismiss();
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
