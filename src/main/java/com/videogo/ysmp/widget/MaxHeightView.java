/*
 * FrameLayout that caps its own measured height. The cap is set once when the view is built: by
 * default 80% of the default display height, or, when a positive ysmp_mhv_HeightDimen is given,
 * the smaller of that size and ratio times display height. onMeasure lowers the size of the
 * incoming height spec to the cap in every mode and keeps the mode unchanged.
 */
package com.videogo.ysmp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.videogo.ysmp.R;

public class MaxHeightView extends FrameLayout {
    /**
     * Fraction of display height used for the cap; ysmp_mhv_HeightRatio can override it.
     */
    private static final float DEFAULT_MAX_RATIO = 0.80f;
    /**
     * Zero means no fixed size was given, so init derives the cap from the ratio alone.
     */
    private static final float DEFAULT_MAX_HEIGHT = 0;

    private float mMaxRatio = DEFAULT_MAX_RATIO;
    private float mMaxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightView(Context context) {
        super(context);
        init();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init because init combines the parsed ratio and size.
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        init();
    }

    @SuppressWarnings("deprecation")
    private int getScreenHeight(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int height = wm.getDefaultDisplay().getHeight();

            return height;
        } catch (Exception e) {
            e.printStackTrace();
            // A height of 0 here makes the cap 0 in init.
            return 0;
        }
    }

    private void init() {
        if (mMaxHeight <= 0) {
            // Example: a 2000 px display with ratio 0.8 gives a cap of 1600 px.
            mMaxHeight = mMaxRatio * getScreenHeight(getContext());
        } else {
            // Example: on that display an 1800 px size is lowered to 1600, while a 1200 px size is
            // kept.
            mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.YsmpMaxHeightView);
        int n = array.getIndexCount();

        for (int i = 0; i < n; ++i) {
            int index = array.getIndex(i);

            if (index == R.styleable.YsmpMaxHeightView_ysmp_mhv_HeightRatio) {
                mMaxRatio = array.getFloat(index, DEFAULT_MAX_RATIO);
            } else if (index == R.styleable.YsmpMaxHeightView_ysmp_mhv_HeightDimen) {
                mMaxHeight = array.getDimension(index, DEFAULT_MAX_HEIGHT);
            }
        }

        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Any size above the cap is clamped, e.g. EXACTLY 1900 becomes EXACTLY 1600; the int cast
        // drops a fractional part of the cap, and a size of 0 is kept.
        if (mode == MeasureSpec.EXACTLY && !(height <= mMaxHeight)) {
            height = (int) mMaxHeight;
        }

        if (mode == MeasureSpec.UNSPECIFIED && !(height <= mMaxHeight)) {
            height = (int) mMaxHeight;
        }

        if (mode == MeasureSpec.AT_MOST && !(height <= mMaxHeight)) {
            height = (int) mMaxHeight;
        }

        // The mode is kept, so under EXACTLY the FrameLayout takes the clamped size itself.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
