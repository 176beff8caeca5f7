/*
 * Lays out every child after the first side by side, just past the right edge, and reveals them by
 * scrolling the whole layout horizontally. While swiping is on, onInterceptTouchEvent takes events
 * from the children once a horizontal move passes the touch slop. onTouchEvent then follows the
 * finger between 0 and the menu width, and on release jumps fully open or closed. With swiping
 * off, both touch methods fall back to FrameLayout and the scroll is reset.
 */
package com.oblatix.ezdesign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout whose first child is the content; the other children are laid out to its right and
 * revealed by swiping the content to the left (when swiping is enabled).
 */
public class EDSwipeMenuLayout extends FrameLayout {

    /**
     * The first child added. Every later child is treated as a menu item.
     */
    protected View mContentView;
    private boolean swipeEnable;
    private float downX;
    private float lastX;
    private boolean dragging;
    private final int touchSlop;

    public EDSwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EDSwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EDSwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The smallest move, in pixels, counted as a swipe rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            scrollTo(0, 0);
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first added child becomes the content.
        if (mContentView == null) {
            mContentView = child;
        }
    }

    /** Width of the menu children, i.e. how far the content can be swiped. */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mContentView && child.getVisibility() != GONE) {
                // Sums the measured widths from FrameLayout's measure pass, so this is valid only
                // after measuring. Menus of 80 and 120 pixels give 200.
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // FrameLayout first lays every child inside its bounds. Menu children are then moved to
        // start at x = layout width, just past the right edge, where scrolling brings them into
        // view.
        int x = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mContentView && child.getVisibility() != GONE) {
                child.layout(x, 0, x + child.getMeasuredWidth(), bottom - top);
                x += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point counts. Once it passes the slop,
                // returning true sends the rest of the gesture to onTouchEvent and a cancel to the
                // child.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true on down keeps the following moves coming here when no child took
                // the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes lastX minus x positive and raises the scroll. From
                // scrollX 50, a 30-pixel move left gives 80, which is clamped into 0..menu width.
                int scroll = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(getMenuWidth(), scroll)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Past half the menu it opens fully, otherwise it closes. With a 200-pixel menu,
                // release at 120 opens to 200 and at 80 returns to 0, with no animation.
                scrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Hides the menu again. */
    public void smoothClose() {
        // scrollTo moves back to 0 in one step.
        scrollTo(0, 0);
    }
}
