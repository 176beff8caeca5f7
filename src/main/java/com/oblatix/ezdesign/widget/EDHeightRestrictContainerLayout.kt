/*
 * Holds its content at a height fixed on the first measure. The content is first measured freely,
 * its height is clamped between 0.4 and 0.85 of the display height, and the result is cached in
 * mMaxHeight. The second pass of that first measure, and every later measure, feeds the cached
 * height back in with the parent's mode.
 */
package com.oblatix.ezdesign.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class EDHeightRestrictContainerLayout @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 0 until the first measure. Once set it is not recomputed, so later content changes keep the
     * first height.
     */
    private var mMaxHeight: Int = 0

    /**
     * Display height in pixels, read once; it is 0 when resources are unavailable.
     */
    private val mWindowHeight: Int

    private var mMinHeight: Int = 0

    init {
        val metrics = context.resources?.displayMetrics
        mWindowHeight = metrics?.heightPixels ?: 0

        val displayMetrics = context.resources?.displayMetrics
        val density = displayMetrics?.density ?: 1.0f
        // sheet 最小高度240dp
        mMinHeight = (density * BOTTOM_SHEET_MIN_HEIGHT_DP).toInt()
        // For example, density 2.75 gives 240 × 2.75 = 660 px as the floor LinearLayout applies
        // when measuring.
        minimumHeight = mMinHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var currentWidthSpec = widthMeasureSpec

        if (mMaxHeight <= 0) {
            super.onMeasure(currentWidthSpec, heightMeasureSpec)
            mMaxHeight = measuredHeight

            // With a 2000 px display, content of 1900 px is cut to 1700, content of 500 px is
            // raised to 800, and content of 1000 px is kept.
            if (measuredHeight > mWindowHeight * BOTTOM_SHEET_MAX_HEIGHT) {
                mMaxHeight = (mWindowHeight * BOTTOM_SHEET_MAX_HEIGHT).toInt()

            } else if (measuredHeight < mWindowHeight * BOTTOM_SHEET_MIN_HEIGHT) {
                mMaxHeight = (mWindowHeight * BOTTOM_SHEET_MIN_HEIGHT).toInt()
            }
            setMeasuredDimension(measuredWidth, mMaxHeight)
            // The second pass reuses the width found in the first, keeping the parent's width
            // mode.
            currentWidthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.getMode(currentWidthSpec))
        }
        // Keeps the parent's height mode with the cached size, so EXACTLY forces that height and
        // AT_MOST makes it the ceiling.
        val heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.getMode(heightMeasureSpec))
        super.onMeasure(currentWidthSpec, heightSpec)
    }

    companion object {
        const val BOTTOM_SHEET_MAX_HEIGHT = 0.85 // 0.85*窗口高度
        const val BOTTOM_SHEET_MIN_HEIGHT = 0.4 // 0.4*窗口高度
        const val BOTTOM_SHEET_MIN_HEIGHT_DP = 240 // 底部弹窗最小高度
    }
}
