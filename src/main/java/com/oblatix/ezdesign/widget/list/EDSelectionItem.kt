/*
 * Provides a base frame measured wider than the screen by the selector width. It slides sideways
 * to reveal or hide that extra area when the edit state changes. The width is fixed in onMeasure,
 * the starting offset is set in the constructor, and bindItem animates to the new offset.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R

/**
 * 可编辑时展示选择器的复合布局，编辑状态切换时主体横向移动
 */
open class EDSelectionItem : FrameLayout, IEZDesignWidget {

    /**
     * 构造
     */
    constructor(context: Context) : this(context, null)

    /**
     * 构造
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * 构造
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Property initializers run before this body, so mExpandWidth is ready and mEditable is
        // still false, which gives the non-editing offset.
        resetTranslationX()
    }

    /**
     * 选择器展开的宽度
     */
    private val mExpandWidth: Int = resources.getDimensionPixelSize(R.dimen.dp_40)

    /**
     * 条目宽度：屏幕宽度+选择器展开宽度
     */
    private val mItemWidth: Int = resources.displayMetrics.widthPixels + mExpandWidth

    /**
     * 按编辑状态重置主体view的横向偏移
     */
    private fun resetTranslationX() {
        // With a 121 px expand width, half is 60 by integer division: +60 px when editable, -60 px
        // otherwise.
        translationX = if (mEditable) (mExpandWidth / 2).toFloat() else -(mExpandWidth / 2).toFloat()
    }

    /**
     * 以条目宽度（屏幕宽度+选择器展开宽度）测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width becomes screen width plus expand width, for example 1080 + 120 = 1200 px, while
        // keeping the parent's measure mode.
        val expandWidthMeasureSpec =
            MeasureSpec.makeMeasureSpec(mItemWidth, MeasureSpec.getMode(widthMeasureSpec))
        super.onMeasure(expandWidthMeasureSpec, heightMeasureSpec)
    }


    private var mEditable = false

    /**
     * 控制编辑控制区的显示（选择器的显示和隐藏）
     * 绑定编辑状态,带移动动画
     */
    fun bindItem(model: EDSelectionItemModel) {
        mEditable = model.editable
        if (model.editable) {
            // Animates from the current offset over 200 ms, then the end action pins translationX
            // to the exact target.
            animate().withEndAction {
                postInvalidate()
            }.translationX((mExpandWidth / 2).toFloat()).setDuration(200).withEndAction {
                translationX = (mExpandWidth / 2).toFloat()
            }.start()
        } else {
            animate().withEndAction {
                postInvalidate()
            }.translationX(-(mExpandWidth / 2).toFloat()).setDuration(200).withEndAction {
                translationX = -(mExpandWidth / 2).toFloat()
            }.start()
        }
    }

}
