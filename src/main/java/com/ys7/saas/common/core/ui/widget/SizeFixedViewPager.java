/*
 * In portrait, the pager uses a fixed size computed at construction from the display width: the
 * width is widthPixels and the height follows a 16:9 ratio. Each child is forced to that size. In
 * landscape, the width follows the incoming spec and the height is landscapeHeight. That height
 * starts at the display width and is overwritten by resetHorizontalHeight. setRatio changes only
 * the portrait height and requests a new layout.
 */
package com.ys7.saas.common.core.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 设置16：9的布局
 */

public class SizeFixedViewPager extends ViewPager {

    /**
     * Read only by setRatio; init uses the literal 9/16, which matches these defaults.
     */
    int wRatio = 16;// wRatio:hRatio
    int hRatio = 9;
    private int portraitWidth;
    private int portraitHeight;
    private int landscapeHeight;
    private Context context;

    public SizeFixedViewPager(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SizeFixedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The sizes are computed from the display width: 1080px gives a portrait height of 607 at 16:9.
     * The landscape height starts equal to the display width.
     */
    private void init() {
        portraitWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        portraitHeight = portraitWidth * 9 / 16;
        landscapeHeight = portraitWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Measures each child directly, GONE ones included, instead of using measureChildren.
            for (int i = 0; i < getChildCount(); i++) {
                int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(portraitWidth, MeasureSpec.EXACTLY);
                int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(portraitHeight, MeasureSpec.EXACTLY);
                getChildAt(i).measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
            setMeasuredDimension(portraitWidth, portraitHeight);
        } else {
            // Uses the spec's size whatever its mode, so an UNSPECIFIED spec can give 0.
            final int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            this.measureChildren(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(landscapeHeight, MeasureSpec.EXACTLY));
            // The parent's height spec is ignored; landscape height is always the stored value.
            setMeasuredDimension(maxWidth, landscapeHeight);
        }
    }

    /**
     * Only stores the height. The value takes effect at the next measure pass, which this method
     * does not request.
     */
    public void resetHorizontalHeight(int height, boolean isNeedAnim) {
        this.landscapeHeight = height;
    }

    public void setRatio(int widthRatio, int heightRatio) {
        this.wRatio = widthRatio;
        this.hRatio = heightRatio;
        // For example, setRatio(4, 3) on a 1080 width gives 3240 / 4 = 810. A zero widthRatio
        // throws ArithmeticException.
        portraitHeight = portraitWidth * hRatio / wRatio;
        requestLayout();
    }

}
