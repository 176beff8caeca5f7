/*
 * Provides a view that can be dragged within its parent and, when released, glides to the left or
 * right edge. Touch events are sorted into a tap, a long press (a 300 ms timer, or holding still
 * for 3 s while moves arrive) or a drag; taps and long presses go to one listener. updateBounds
 * reads the parent size into maxX and maxY, which the drag clamp, the edge choice and the snap
 * target depend on. A saved Y lets the view return to its portrait height after rotation.
 */
package com.ys7.sdk.devops.floating.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ys7.sdk.devops.DevOps;

public class FloatingMagnetView extends FrameLayout {

  // distance kept from the left or right edge
  public static final int margin = 13;

  protected MoveAnimator animator;
  public int statusBarHeight;
  protected int maxX;
  /**
   * Upper bound, in milliseconds, for a press to count as a tap.
   */
  private static final int clickDuration = 200;
  private int maxY;

  private boolean isLeft = true;

  // for click and drag
  private float downX;
  private float downY;
  private float downRawX;
  private float downRawY;
  private long downTime;

  /**
   * Copy of the down event for the long-press timer; the timer does nothing once a move or release
   * has set it to null.
   */
  private volatile MotionEvent pendingDownEvent;

  private boolean longPressed = false;

  private void recordDownPosition(MotionEvent event) {
    downX = getX();
    downY = getY();
    downRawX = event.getRawX();
    downRawY = event.getRawY();
    downTime = System.currentTimeMillis();
  }

  // for relative position in screen orientation change
  private float savedY;

  /**
   * Fires 300 ms after a down unless removed first, then flags the gesture so later moves no
   * longer drag the view.
   */
  Runnable longPressRunnable =
      new Runnable() {
        @Override
        public void run() {
          if (pendingDownEvent != null) {
            longPressed = true;
            notifyLongPress(pendingDownEvent);
            pendingDownEvent = null;
          }
        }
      };

  private MagnetViewListener listener;
  private MoveLocationListener moveLocationListener;

  public FloatingMagnetView(Context context) {
    this(context, null);
  }

  public FloatingMagnetView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FloatingMagnetView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    animator = new MoveAnimator();
    setClickable(true);
    statusBarHeight = getStatusBarHeight();
  }

  public static int getStatusBarHeight() {
    Context context = DevOps.getContext();
    Resources resources = context.getResources();
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    return resources.getDimensionPixelSize(resourceId);
  }

  protected void notifyLongPress(MotionEvent motionEvent) {
    if (listener != null) {
      listener.onLongPress(motionEvent);
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (getParent() == null) return;
    final boolean isHorizontal = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    saveYPosition(isHorizontal);
    ((ViewGroup) getParent())
        .post(
            new Runnable() {
              @Override
              public void run() {
                updateBounds();
                moveToEdge(isLeft, isHorizontal);
              }
            });
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return super.onInterceptTouchEvent(ev);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event == null) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        { // 手指按下,并延迟触发长点击
          // save the X,Y coordinates
          recordDownPosition(event);
          // stop animation before an overlay view is dragged again
          updateBounds();
          animator.cancel();
          pendingDownEvent = MotionEvent.obtain(event);
          postDelayed(longPressRunnable, 300);
          break;
        }
      case MotionEvent.ACTION_MOVE:
        {
          // Any move cancels the timed long press; from here on, a long press is only recognised
          // by the stay-still test below.
          pendingDownEvent = null;
          removeCallbacks(longPressRunnable);
          if (!longPressed) { // 未长点击就移动则响应拖动
            // Example: down at (100, 200), then a move at (105, 203) arriving 3100 ms later gives
            // offsets 5 and 3, within 10 px, after at least 3000 ms. That reports a long press
            // with the move event, and later moves do nothing until release.
            longPressed =
                isLongPress(
                    downRawX,
                    downRawY,
                    event.getRawX(),
                    event.getRawY(),
                    downTime,
                    System.currentTimeMillis(),
                    3000L);
            if (longPressed) {
              notifyLongPress(event);
            } else {
              moveWithTouch(event);
            }
          }
          break;
        }
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        {
          longPressed = false;
          pendingDownEvent = null;
          removeCallbacks(longPressRunnable);
          // Clearing savedY here stops a later portrait snap from jumping back to a Y saved before
          // a rotation.
          resetSavedY();
          // snap to the nearest side
          snapToEdge();
          // also allow click
          if (event.getAction() == MotionEvent.ACTION_UP
              && isClick(downRawX, downRawY, event.getRawX(), event.getRawY())) {
            // Example: down at (100, 100), then up 150 ms later at (106, 98). Both offsets are
            // within 10 px and the time is under 200 ms, so this counts as a tap; a cancel never
            // does.
            notifyClick(event);
          }
          break;
        }
    }
    return true;
  }

  public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
    this.listener = magnetViewListener;
  }

  public void setMoveLocationListener(MoveLocationListener moveLocationListener) {
    this.moveLocationListener = moveLocationListener;
  }

  /** 总是将View放置在边界 */
  public void snapToEdge() {
    boolean isOnLeft = checkOnLeftSide();
    moveToEdge(isOnLeft, false);
  }

  protected void notifyClick(MotionEvent event) {
    if (listener != null) {
      listener.onClick(event);
    }
  }

  public void updateBounds() {
    final ViewGroup container = (ViewGroup) getParent();
    if (container != null) {
      maxX = container.getWidth() - getWidth();
      maxY = container.getHeight();
    }
  }

  /**
   * 根据移动的距离计算的
   *
   * @param event MotionEvent
   */
  private void moveWithTouch(MotionEvent event) {
    // absolute position
    float deltaX = event.getRawX() - downRawX;
    float deltaY = event.getRawY() - downRawY;

    // X is not clamped; only Y is kept between the status bar height and the bottom of the parent.
    setX(downX + deltaX);

    float targetY = downY + deltaY;
    if (targetY < statusBarHeight) {
      targetY = statusBarHeight;
    }
    if (targetY > (maxY - getHeight())) {
      targetY = maxY - getHeight();
    }

    setY(targetY);
  }

  protected boolean isClick(float downRawX, float downRawY, float curX, float curY) {
    float offsetX = Math.abs(curX - downRawX);
    float offsetY = Math.abs(curY - downRawY);
    return offsetX <= 10
        && offsetY <= 10
        && System.currentTimeMillis() - downTime < clickDuration;
  }

  public void notifyLayoutChanged() {
    if (listener != null) {
      listener.onLayoutChanged(this);
    }
  }

  private void resetSavedY() {
    savedY = 0f;
  }

  private boolean isLongPress(
      float downRawX,
      float downRawY,
      float curRawX,
      float curRawY,
      long downTime,
      long upTime,
      long duration) {
    float offsetX = Math.abs(curRawX - downRawX);
    float offsetY = Math.abs(curRawY - downRawY);
    return offsetX <= 10 && offsetY <= 10 && (upTime - downTime) >= duration;
  }

  public void moveToEdge(boolean isLeftEdge, boolean isLandscape) {
    // Example: with maxX 880, the right-edge target X is 867 and the left-edge target is 13.
    final float moveDistance = isLeftEdge ? margin : maxX - margin;
    final float currentY = getY();
    final float nearestY;
    if (!isLandscape && savedY != 0) {
      nearestY = savedY;
      resetSavedY();
    } else {
      nearestY = currentY;
    }

    if (moveLocationListener != null) {
      moveLocationListener.onLocationChanged(
          moveDistance, Math.min(Math.max(0, nearestY), maxY - getHeight()));
    }

    // Y is clamped to the range 0 to maxY minus height. If the view is taller than the parent, the
    // upper bound is negative and wins.
    animator.animateTo(moveDistance, Math.min(Math.max(0, nearestY), maxY - getHeight()));
  }

  protected boolean checkOnLeftSide() {
    // Integer halving: with maxX 881 the middle is 440, so X 439.9 counts as left and 440 as
    // right. The result is remembered for orientation changes.
    final int middle = maxX / 2;
    isLeft = getX() < middle;
    return isLeft;
  }

  private void translateBy(float deltaX, float deltaY) {
    setX(getX() + deltaX);
    setY(getY() + deltaY);
  }

  private void saveYPosition(boolean isHorizontal) {
    if (isHorizontal) {
      savedY = getY();
    }
  }

  public interface MoveLocationListener {
    void onLocationChanged(float x, float y);
  }

  /**
   * Eases toward a target by repeatedly posting itself on the main looper.
   */
  protected class MoveAnimator implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private float destinationX;
    private float destinationY;
    private long startingTime;

    @Override
    public void run() {
      if (getRootView() == null || getRootView().getParent() == null) {
        return;
      }
      // Each step moves the fraction progress of the remaining distance, with progress growing
      // from 0 to 1 over 400 ms. So motion slows near the target, and the final step at progress 1
      // lands exactly on it.
      float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
      float deltaX = (destinationX - getX()) * progress;
      float deltaY = (destinationY - getY()) * progress;
      translateBy(deltaX, deltaY);
      if (progress < 1) {
        handler.post(this);
      }
    }

    void animateTo(float x, float y) {
      destinationX = x;
      destinationY = y;
      startingTime = System.currentTimeMillis();
      handler.post(this);
    }

    private void cancel() {
      handler.removeCallbacks(this);
    }
  }
}
