/*
 * Holds a 16:9 shape in both orientations. In portrait, the width comes from the incoming spec and
 * the height is derived from it. Otherwise, the height comes from the spec and the width is
 * derived. Children are measured exactly at the derived size, and the spec modes are never
 * consulted.
 */
package com.ys7.saas.common.core.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 设置16：9的布局
 */

public class SizeFixedFrameLayout extends FrameLayout {

    /**
     * Kept so onMeasure can check the orientation at measure time.
     */
    private Context context;

    public SizeFixedFrameLayout(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SizeFixedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SizeFixedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
            // Truncating division: 1080 × 9 = 9720, and 9720 / 16 = 607.
            int mHeightSize= mWidthSize * 9 / 16;

            this.measureChildren(MeasureSpec.makeMeasureSpec(mWidthSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeightSize, MeasureSpec.EXACTLY));
            setMeasuredDimension(mWidthSize, mHeightSize);
        } else {
            int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
            // A height of 1080 gives 1920. That width is set even if it exceeds the width the
            // parent offered.
            int mWidthSize = mHeightSize * 16 / 9;

            this.measureChildren(MeasureSpec.makeMeasureSpec(mWidthSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeightSize, MeasureSpec.EXACTLY));
            setMeasuredDimension(mWidthSize, mHeightSize);
        }
    }
}
