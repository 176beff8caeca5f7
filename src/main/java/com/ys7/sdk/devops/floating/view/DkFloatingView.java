/*
 * Routes gestures from the magnet view to the views of an inflated layout: a tap or long press is
 * matched against the hit rectangle of each visible leaf view, and only that leaf's id is passed
 * to a listener. Setting a click listener posts a task that rescans the layout, caches each
 * visible leaf's hit rectangle in a shared map, and registers this object as the magnet listener.
 * That registration is what connects touch handling to the dispatch methods. Scans make the
 * layout's views non-clickable so they do not take the touches themselves.
 */
package com.ys7.sdk.devops.floating.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class DkFloatingView extends FloatingMagnetView implements MagnetViewListener {

  /** 缓存控件的可触摸区域 */
  private static final HashMap<Integer, Region> regionCache = new HashMap<>();

  private final View contentView;
  private ViewClickListener clickListener;
  private ViewLongClickListener longClickListener;

  public DkFloatingView(
      @NonNull Context context, @LayoutRes int layoutId, ViewGroup.LayoutParams layoutParams) {
    super(context, null);
    // Because a root is supplied, inflate attaches the layout to this view and returns the root.
    // So contentView is this view itself, and the scans start here.
    contentView = FrameLayout.inflate(context, layoutId, this);
    setLayoutParams(layoutParams == null ? getParams() : layoutParams);
  }

  private FrameLayout.LayoutParams getParams() {
    final FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.TOP | Gravity.START;
    // Left, top and bottom margins become 100 px, while the right margin keeps its existing value.
    params.setMargins(100, 100, params.rightMargin, 100);
    return params;
  }

  /**
   * 遍历视图，根据点击位置找到命中的子View并分发点击事件
   *
   * @param motionEvent MotionEvent
   */
  @Override
  public void onClick(MotionEvent motionEvent) {
    dispatchClick(contentView, motionEvent);
  }

  /**
   * Posting defers the scan until queued layout work has run, so the hit rectangles reflect
   * measured sizes. Clicks reach no one until this task has installed the listener.
   */
  public void refreshHitRegions() {
    contentView.post(
        new Runnable() {
          @Override
          public void run() {
            regionCache.clear();
            cacheHitRegions(contentView);
            setMagnetViewListener(DkFloatingView.this);
          }
        });
  }

  public View getView() {
    return contentView;
  }

  public void setLongClickListener(ViewLongClickListener longClickListener) {
    this.longClickListener = longClickListener;
  }

  @Override
  public void onLongPress(MotionEvent motionEvent) {
    dispatchLongClick(contentView, motionEvent);
  }

  public void setOnClickListener(ViewClickListener clickListener) {
    this.clickListener = clickListener;
    contentView.post(
        new Runnable() {
          @Override
          public void run() {
            regionCache.clear();
            cacheHitRegions(contentView);
            setMagnetViewListener(DkFloatingView.this);
          }
        });
  }

  /**
   * Sets only the platform long-click listener; gestures routed through onLongPress go to the
   * listener from setLongClickListener instead.
   */
  @Override
  public void setOnLongClickListener(@Nullable OnLongClickListener l) {
    super.setOnLongClickListener(l);
  }

  /**
   * 分发长按事件
   *
   * @param view View
   * @param event MotionEvent
   */
  private void dispatchLongClick(View view, MotionEvent event) {
    if (view instanceof ViewGroup) { // 是否为ViewGroup
      if (view.getVisibility() == VISIBLE) {
        view.setClickable(false);
        ViewGroup vp = (ViewGroup) view;
        int size = vp.getChildCount();
        for (int i = 0; i < size; i++) {
          dispatchLongClick(vp.getChildAt(i), event);
        }
      }
    } else { // 否则为 子View
      if (view.getVisibility() == VISIBLE) {
        final Rect rect = new Rect();
        view.getHitRect(rect);
        Region region = new Region(rect);
        // The point is taken relative to this view and compared with the leaf's hit rectangle in
        // its parent's coordinates. The int casts drop fractional pixels.
        if (region.contains((int) event.getX(), (int) event.getY()) && longClickListener != null) {
          longClickListener.onViewLongClick(view.getId());
        }
      }
    }
  }

  /**
   * 散列控件的可触摸区域
   *
   * @param view View
   */
  private void cacheHitRegions(View view) {
    if (view == null) {
      return;
    }
    if (view instanceof ViewGroup) { // 是否为ViewGroup
      if (view.getVisibility() == VISIBLE) {
        // 扫描全部控件,锁定最小触摸单位
        view.setClickable(false);
        ViewGroup vp = (ViewGroup) view;
        int size = vp.getChildCount();
        for (int i = 0; i < size; i++) {
          cacheHitRegions(vp.getChildAt(i));
        }
      }
    } else { // 否则为 子View
      // Leaves are made non-clickable even when hidden, but only visible ones get a cached region.
      view.setClickable(false);
      if (view.getVisibility() == VISIBLE) {
        final Rect rect = new Rect();
        view.getHitRect(rect);
        Region region = new Region(rect);
        regionCache.put(view.getId(), region);
      }
    }
  }

  @Override
  public void onLayoutChanged(FloatingMagnetView view) {
    regionCache.clear();
  }

  /**
   * 分发点击事件
   *
   * @param view View
   * @param event MotionEvent
   * @return boolean
   */
  private boolean dispatchClick(View view, MotionEvent event) {
    if (view instanceof ViewGroup) { // 是否为ViewGroup
      if (view.getVisibility() == VISIBLE) {
        view.setClickable(false);
        ViewGroup vp = (ViewGroup) view;
        int size = vp.getChildCount();
        for (int i = 0; i < size; i++) {
          // Children are searched depth first in index order, and the first hit ends the search,
          // so among overlapping leaves the lower index wins.
          boolean isHandled = dispatchClick(vp.getChildAt(i), event);
          if (isHandled) {
            return true;
          }
        }
      }
    } else { // 否则为 子View
      if (view.getVisibility() == VISIBLE) {
        final Rect rect = new Rect();
        view.getHitRect(rect);
        Region region = new Region(rect);
        if (region.contains((int) event.getX(), (int) event.getY()) && clickListener != null) {
          // 命中子View后消费事件，不再继续分发
          clickListener.onViewClick(view.getId());
          return true;
        }
      }
    }
    return false;
  }

  public interface ViewClickListener {
    /**
     * 点击事件
     *
     * @param viewId 所传递控件的ID
     */
    void onViewClick(int viewId);
  }

  public interface ViewLongClickListener {
    /**
     * 长点击的回调
     *
     * @param viewId View的resID
     */
    void onViewLongClick(int viewId);
  }
}
