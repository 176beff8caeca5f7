package com.ys7.sdk.devops.floating.view;

import android.view.MotionEvent;

/**
 * Receives gestures from FloatingMagnetView. onLayoutChanged arrives only through
 * notifyLayoutChanged.
 */
public interface MagnetViewListener {
  /**
   * 长按回调
   *
   * @param motionEvent MotionEvent
   */
  void onLongPress(MotionEvent motionEvent);

  /**
   * 此处为数据变化之后的回调处理
   *
   * @param magnetView FloatingMagnetView
   */
  void onLayoutChanged(FloatingMagnetView magnetView);

  /**
   * 点击事件的回调
   *
   * @param motionEvent MotionEvent
   */
  void onClick(MotionEvent motionEvent);
}
