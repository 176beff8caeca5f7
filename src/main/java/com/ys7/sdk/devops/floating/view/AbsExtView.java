/*
 * Declares the show, hide, update and is-showing operations that a view implementation provides.
 */
package com.ys7.sdk.devops.floating.view;

public interface AbsExtView {
  void update();

  void hide();

  boolean isShowing();

  void show();
}
