package com.oblatix.ezdesign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that grows with its content up to a maximum height (half the screen), then scrolls.
 */
public class MaxHeightCompatScrollView extends ScrollView {

    private boolean maxHeight;

    public MaxHeightCompatScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightCompatScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightCompatScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the last measure was cut at the maximum height, i.e. the content does not fit. */
    public boolean isMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int limit = getResources().getDisplayMetrics().heightPixels / 2;
        maxHeight = getMeasuredHeight() >= limit;
        if (getMeasuredHeight() > limit) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST));
        }
    }
}
