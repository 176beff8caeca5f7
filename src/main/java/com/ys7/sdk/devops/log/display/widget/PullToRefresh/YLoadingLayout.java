/*
 * Abstract header or footer for pull-to-refresh that holds one inflated content view, pinned to
 * the near or far edge. Subclasses draw the pull, loading, no-more and hint states.
 * getContentSize, hideContent and showContent use contentView, so setContentView must run first. A
 * pending Runnable runs once, at the first layout with a positive size along the orientation.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * This is the abstract Layout that YPullToRefreshBase uses as the Header and/or Footer Layouts.
 */
@SuppressLint("ViewConstructor")
public abstract class YLoadingLayout extends FrameLayout {

  /**
   * Decides the content gravity in setContentView: far edge when true, near edge when false.
   */
  protected final boolean footer;
  protected final YPullToRefreshBase.Orientation orientation;
  /**
   * Null until setContentView runs; the size and visibility methods use it directly.
   */
  private View contentView;
  /**
   * Holds a single slot, so setting a new action replaces any earlier one that has not run yet.
   */
  private Runnable pendingAction;

  public YLoadingLayout(Context context, boolean footer, YPullToRefreshBase.Orientation orientation) {
    super(context);
    this.footer = footer;
    this.orientation = orientation;
  }

  public abstract void onPull(float progress);

  public abstract void resetState();

  public abstract void showLoading();

  public abstract void showNoMore();

  public abstract void showPullHint();

  public abstract void showReleaseHint();

  /**
   * Width for horizontal, height otherwise; this is 0 until the content view has been laid out.
   */
  public int getContentSize(YPullToRefreshBase.Orientation orientation) {
    int size;

    switch (orientation) {
      case HORIZONTAL:
        size = this.contentView.getWidth();
        break;
      case VERTICAL:
      default:
        size = this.contentView.getHeight();
    }

    return size;
  }

  /**
   * Changes only VISIBLE to INVISIBLE; content that is GONE stays GONE.
   */
  public final void hideContent() {
    if (this.contentView.getVisibility() == View.VISIBLE) {
      this.contentView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Changes only INVISIBLE to VISIBLE, so content that is GONE is not brought back.
   */
  public final void showContent() {
    if (View.INVISIBLE == this.contentView.getVisibility()) {
      this.contentView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    boolean hasSize;
    int size;

    // Size is taken along the layout's own orientation: vertical with t = 0 and b = 120 gives 120.
    if (this.orientation == YPullToRefreshBase.Orientation.VERTICAL)
        size = b - t;
    else
        size = r - l;

    hasSize = (size > 0);

    // Run the pending action once the layout has a real size
    if (hasSize) {
      // Cleared after running so it fires once; while the size stays 0 the action waits for a
      // later layout.
      if (this.pendingAction != null) {
        this.pendingAction.run();
        this.pendingAction = null;
      }
    }
  }

  protected void onRefreshStart() {
  }

  protected void onScrollChanged(float scrollPos, float pullDistance, float pullMax, IYPullToRefresh.Mode mode, IYPullToRefresh.State state) {
  }

  protected void setContentView(int id) {
    // Inflating with this parent but without attaching yields FrameLayout.LayoutParams, which
    // makes the cast below valid.
    this.contentView = LayoutInflater.from(this.getContext()).inflate(id, this, false);

    LayoutParams layoutParams = (LayoutParams) this.contentView.getLayoutParams();

    if (this.footer) {
      // A footer sticks to the far edge and a header to the near edge.
      layoutParams.gravity = ((this.orientation == YPullToRefreshBase.Orientation.VERTICAL) ? Gravity.BOTTOM : Gravity.RIGHT);
    } else {
      layoutParams.gravity = ((this.orientation == YPullToRefreshBase.Orientation.VERTICAL) ? Gravity.TOP : Gravity.LEFT);
    }

    this.addView(this.contentView, layoutParams);
  }

  public final void setHeight(int height) {
    // Needs existing layout params, so this layout must already have a parent.
    this.getLayoutParams().height = height;
    this.requestLayout();
  }

  public final void setWidth(int width) {
    this.getLayoutParams().width = width;
    this.requestLayout();
  }

  public void setPendingAction(Runnable action) {
    pendingAction = action;
  }


}
