/*
 * Keeps one floating view on top of whichever activity is in front. It adds the view to that
 * activity's decor view on resume and removes it on pause, using lifecycle callbacks registered at
 * construction. The activity and decor view are held weakly, and the showing flag decides whether
 * a resume or show actually adds the view; excluded activities never get it. While the view is
 * attached, a global layout listener keeps its bounds current.
 */
package com.ys7.sdk.devops.floating.view;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.ys7.sdk.devops.floating.MdpLifecycle;
import com.ys7.sdk.devops.log.YLog;

import java.lang.ref.WeakReference;

public class FloatingView implements IFloatingView, MdpLifecycle.Callback {
  private static final String TAG = "FloatingView";

  private WeakReference<FrameLayout> parentRef;

  private WeakReference<Activity> activityRef;
  private final DkFloatingView floatingView;
  private final Class<? extends Activity>[] excludedActivities;
  private Application application;

  /**
   * Set by show and hide; updateAttachment adds the view only while this is true.
   */
  private boolean showing;
  private String tag;
  FloatingLifeCallback lifeCallback;

  FloatingView(FloatWindow.Builder builder) {
    this.activityRef = new WeakReference<>(null);
    showing = false;
    this.application = builder.application;
    this.excludedActivities = builder.excludedActivities;
    this.tag = builder.tag;
    if (TextUtils.isEmpty(this.tag)) {
      this.tag = FloatingView.class.getSimpleName();
    }
    floatingView = new DkFloatingView(application, builder.layoutId, builder.layoutParams);

    MdpLifecycle.getInstance().addCallback(this);
  }

  private boolean isExcluded(Activity activity) {
    if (excludedActivities == null) {
      return false;
    }
    Class<? extends Activity>[] arr = excludedActivities;
    for (Class<? extends Activity> clazz : arr) {
      // Exact class-name match, so subclasses of an excluded activity are not excluded.
      if (clazz.getName().equals(activity.getClass().getName())) {
        return true;
      }
    }
    return false;
  }

  private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          if (floatingView != null) {
            // Keeps maxX and maxY in step with the decor view size on every layout pass.
            floatingView.updateBounds();
          }
        }
      };

  private void attachToLayout() {
    updateAttachment();
    FrameLayout layout = getParentLayout();
    if (layout != null) {
      layout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
  }

  private FrameLayout getParentLayout() {
    if (parentRef == null) return null;
    return parentRef.get();
  }

  @Override
  public void refresh() {
    // Posted so bounds come from the view's size after pending layout; the view then snaps to the
    // nearer edge.
    floatingView.post(
        new Runnable() {
          @Override
          public void run() {
            floatingView.updateBounds();
            floatingView.snapToEdge();
          }
        });
  }

  public boolean isCurrentExcluded() {
    if (activityRef != null && activityRef.get() != null) {
      return isExcluded(activityRef.get());
    }
    return false;
  }

  @Override
  public View getView() {
    return floatingView.getView();
  }

  @Override
  public void hide() {
    showing = false;
    removeFromLayout(getParentLayout());
  }

  @Override
  public boolean isShowing() {
    return showing;
  }

  @Override
  public void show() {
    showing = true;
    // With no current parent layout, such as before any activity has resumed, show only sets the
    // flag, and the next resume adds the view.
    if (!isCurrentExcluded()) {
      updateAttachment();
    }
  }

  @Override
  public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
    floatingView.setLayoutParams(layoutParams);
    // New params can change child positions, so hit regions are rescanned.
    floatingView.refreshHitRegions();
  }

  @Override
  public void onPaused(Activity activity) {
    if (!isExcluded(activity)) {
      removeFromLayout(getRootLayout(activity));
    }

    // References are dropped only if they point at this activity's decor view, so one that already
    // points at another activity's layout is kept.
    if (getParentLayout() != null && getParentLayout() == getRootLayout(activity)) {
      parentRef.clear();
      parentRef = null;
    }
    activityRef.clear();
  }

  private FrameLayout getRootLayout(Activity activity) {
    if (activity == null) {
      return null;
    }

    try {
      // A missing window, or a decor view that is not a FrameLayout, ends in the catch and gives a
      // null result.
      return (FrameLayout) activity.getWindow().getDecorView().getRootView();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private void updateAttachment() {
    if (getParentLayout() == null) return;
    // The view is always detached first, reporting a dismiss, so the add below starts from a
    // detached state even if it was already in this layout.
    if (floatingView.getParent() != null) {
      if (this.lifeCallback != null) {
        this.lifeCallback.onDismiss();
      }
      ((ViewGroup) floatingView.getParent()).removeView(floatingView);
    }

    boolean hasAdded = ViewCompat.isAttachedToWindow(floatingView);
    Activity activity = activityRef.get();

    if (showing && !hasAdded) {
      try {
        if (floatingView.statusBarHeight == 0) {
          floatingView.statusBarHeight = FloatingMagnetView.getStatusBarHeight();
        }
        // A view above the status bar is moved to 50 px below it before being added.
        if (floatingView.getY() < floatingView.statusBarHeight) {
          floatingView.setY(floatingView.statusBarHeight + 50);
        }

        getParentLayout().addView(floatingView);

        if (this.lifeCallback != null) {
          this.lifeCallback.onShow();
        }
        try {
          // activity can be null here; in that case the exception is caught and only the log line
          // is skipped.
          YLog.info(TAG, tag, activity.getClass().getSimpleName() + " addView");
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (Exception e) {
        YLog.error("YLOG", FloatingView.class.getSimpleName(), e);
      }
    }
  }

  @Override
  public DkFloatingView getFloatingView() {
    return floatingView;
  }

  @Override
  public void setLifeCallback(FloatingLifeCallback callback) {
    this.lifeCallback = callback;
  }

  @Override
  public void setOnClickListener(DkFloatingView.ViewClickListener listener) {
    floatingView.setOnClickListener(listener);
  }

  @Override
  public void setLongClickListener(DkFloatingView.ViewLongClickListener listener) {
    floatingView.setLongClickListener(listener);
  }

  @Override
  public void onResumed(Activity activity) {
    this.activityRef = new WeakReference<>(activity);
    if (getParentLayout() != null) {
      // The old weak reference is cleared before being replaced.
      parentRef.clear();
    }
    parentRef = new WeakReference<>(getRootLayout(activity));

    if (!isExcluded(activity)) {
      attachToLayout();
    }
  }

  private void removeFromLayout(FrameLayout parent) {
    if (parent != null) {
      // The layout listener is removed from the given parent even when that parent does not hold
      // the view.
      parent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
    // The view is only removed when this parent currently holds it.
    if (parent == null || floatingView.getParent() != parent) {
      return;
    }
    FrameLayout parentLayout = getParentLayout();
    if (parentLayout != null) {
      parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
    if (this.lifeCallback != null) {
      this.lifeCallback.onDismiss();
    }
    parent.removeView(floatingView);
    try {
      Activity activity = activityRef.get();
      YLog.info(TAG, tag, activity.getClass().getSimpleName() + " detach");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
