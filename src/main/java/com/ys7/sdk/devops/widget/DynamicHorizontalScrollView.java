/*
 * A HorizontalScrollView that can keep its first child from being wider than itself. While
 * scrollable is false, its default, the child is measured again after the normal pass at exactly
 * this view's measured width, so it fills the view and nothing scrolls. setScroll asks for a new
 * layout so the change takes effect at the next measure.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 当内容小于滚动范围的时候 滚动试图设置width为Match Parent（False） 反之 WRAP_CONTENT （True）
 */
public class DynamicHorizontalScrollView extends HorizontalScrollView {
    private boolean scrollable;

    public DynamicHorizontalScrollView(Context context) {
        super(context);
    }

    public DynamicHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScroll(boolean scrollable) {
        this.scrollable = scrollable;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!scrollable && getChildCount() > 0) {
            View childView = getChildAt(0);
            // Only the first child is measured again, and it keeps the height spec given to this
            // view.
            childView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
