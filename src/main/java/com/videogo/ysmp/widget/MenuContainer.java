/*
 * Arranges visible children in a grid of three equal-width columns. onMeasure gives each visible
 * child an exact width of one third of the padded width and an unspecified height, and sets its
 * own height from the row count; onLayout then places each visible child by its position among the
 * visible children, using the sizes that onMeasure stored. GONE children take no cell and don't
 * count toward the rows.
 */
package com.videogo.ysmp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MenuContainer extends ViewGroup {

    /**
     * Set in onMeasure and read in onLayout, so layout relies on a measure pass having run first.
     */
    private int childWidth;
    private int childHeight;

    public MenuContainer(Context context) {
        super(context);
    }

    public MenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MenuContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int tag = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int mW = childWidth;
                int mH = childHeight;
                int width = childWidth;
                int height = childHeight;

                // Lay out visible children in a grid of three columns.
                int left = (tag % 3) * mW;

                // Example: with childHeight 100 and top padding 10, the fifth visible child (tag
                // 4) lands in column 1 of row 1 at top 110.
                int top = getPaddingTop() + (tag / 3) * mH;
                int right = width + left;
                int bottom = height + top;

                child.layout(left, top, right, bottom);

                tag++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = 0;
        // Integer division drops the remainder, e.g. a padded width of 1000 gives cells of 333.
        childWidth = (width - getPaddingLeft() - getPaddingRight()) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                count++;
                child.measure(MeasureSpec.makeMeasureSpec(childWidth,
                        (MeasureSpec.EXACTLY)), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // Overwritten by each visible child, so every row uses the height of the last
                // visible child.
                childHeight = child.getMeasuredHeight();
            }
        }

        // Row count is 1 + (count - 1) / 3, e.g. 7 visible children give 3 rows; with none, (count
        // - 1) / 3 is 0 and the earlier childHeight plus padding is used.
        int height = childHeight + (count - 1) / 3 * childHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }
}
