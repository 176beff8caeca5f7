/*
 * Defines what callers can do with a floating view: show, hide, refresh its position, set layout
 * parameters and listeners, and receive show and dismiss callbacks.
 */
package com.ys7.sdk.devops.floating.view;

import android.view.View;
import android.view.ViewGroup;

public interface IFloatingView {
  DkFloatingView getFloatingView();

  void setLayoutParams(ViewGroup.LayoutParams layoutParams);

  void setOnClickListener(DkFloatingView.ViewClickListener listener);

  void setLongClickListener(DkFloatingView.ViewLongClickListener listener);

  void setLifeCallback(FloatingLifeCallback callback);

  void refresh();

  View getView();

  void hide();

  boolean isShowing();

  void show();

  interface FloatingLifeCallback {
    void onShow();

    void onDismiss();
  }
}
