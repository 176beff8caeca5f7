/*
 * Measures itself at a 4:3 shape in portrait: the width comes from the incoming width spec, and
 * the height is three quarters of it. Children are measured exactly at that size, and the result
 * is logged. In any other orientation, measuring is left entirely to FrameLayout.
 */
package com.ys7.saas.common.core.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ys7.saas.common.core.util.ScreenUtils;
import com.ys7.sdk.devops.log.YLog;

/**
 * 设置4：3的布局
 */

public class SizeFixed4_3FrameLayout extends FrameLayout {

    /**
     * Kept so onMeasure can read the current orientation on each pass.
     */
    private Context context;
    private int maxW;
    private int maxH;

    public SizeFixed4_3FrameLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        maxW = ScreenUtils.getScreenHeight(context);
        maxH = ScreenUtils.getScreenWidth(context);
    }

    public SizeFixed4_3FrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        maxW = ScreenUtils.getScreenHeight(context);
        maxH = ScreenUtils.getScreenWidth(context);
    }

    public SizeFixed4_3FrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        maxW = ScreenUtils.getScreenHeight(context);
        maxH = ScreenUtils.getScreenHeight(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
            // Integer division truncates. A width of 1080 gives 810, and 1001 gives 3003 / 4 =
            // 750.
            int mHeightSize = mWidthSize * 3 / 4;

            // measureChildren goes through measureChild, so each child's layout params and this
            // view's padding still shape its final size.
            this.measureChildren(MeasureSpec.makeMeasureSpec(mWidthSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeightSize, MeasureSpec.EXACTLY));
            // The parent's height spec is ignored; the height always follows the width.
            setMeasuredDimension(mWidthSize, mHeightSize);
            YLog.info("orientation", "SizeFixed4_3FrameLayout",
                    "ORIENTATION_PORTRAIT" + "-" + "measuredWidth:" + mWidthSize + " measuredHeight:" + mHeightSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
