/*
 * In portrait, the pager takes a fixed size computed once at construction. The width is the
 * display's widthPixels and the height is width × 3 / 4. Every child is measured exactly at that
 * size, regardless of the parent's specs, and the size is logged. Other orientations fall back to
 * ViewPager's own measuring. setRatio recomputes the portrait height from a new ratio and requests
 * a new layout.
 */
package com.ys7.saas.common.core.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ys7.saas.common.core.util.ScreenUtils;
import com.ys7.sdk.devops.log.YLog;

/**
 * 设置4：3的布局
 */

public class SizeFixed4_3ViewPager extends ViewPager {

    /**
     * Read only by setRatio; init uses the literal 3/4, which matches these defaults.
     */
    int wRatio = 4;// wRatio:hRatio
    int hRatio = 3;
    private int portraitWidth;
    private int portraitHeight;
    private int landscapeHeight;
    private Context context;

    public SizeFixed4_3ViewPager(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SizeFixed4_3ViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

        ScreenUtils.getRealMetrics(context);
    }

    private void init() {
        // Captured once; a later change in display width is not picked up by this instance.
        portraitWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        portraitHeight = portraitWidth * 3 / 4;
        landscapeHeight = portraitWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Each child is measured directly, GONE ones included, with the same exact specs.
            for (int i = 0; i < getChildCount(); i++) {
                int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(portraitWidth, MeasureSpec.EXACTLY);
                int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(portraitHeight, MeasureSpec.EXACTLY);
                getChildAt(i).measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
            setMeasuredDimension(portraitWidth, portraitHeight);
            YLog.info("orientation", "SizeFixed4_3ViewPager",
                    "ORIENTATION_PORTRAIT" + "-" + "portraitWidth:" + portraitWidth + " portraitHeight:" + portraitHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setRatio(int widthRatio, int heightRatio) {
        this.wRatio = widthRatio;
        this.hRatio = heightRatio;
        // widthRatio must be nonzero or this division throws ArithmeticException. For example,
        // setRatio(16, 9) on a 1080 width gives 9720 / 16 = 607.
        portraitHeight = portraitWidth * hRatio / wRatio;
        requestLayout();
    }

}
