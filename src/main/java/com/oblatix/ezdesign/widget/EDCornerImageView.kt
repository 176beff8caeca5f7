/*
 * Clips an image view to a rounded rectangle whose rounded corners are chosen by type. XML
 * attributes or setCorner fill an eight-value radius array. onDraw builds a path from that array
 * over the full view bounds and clips the canvas before the image is drawn.
 */
package com.oblatix.ezdesign.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.oblatix.ezdesign.R

/**
 * 对于任意设置圆角，可以根据坐标系定义。
 */
class EDCornerImageView : AppCompatImageView {
    @JvmField
    var mCornerType = 0
    @JvmField
    var mCornerRadius = FloatArray(0)
    @JvmField
    var mRectF: RectF =  RectF()
    @JvmField
    var mPath: Path = Path()

    constructor(context: Context) : this(context , null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs , 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initAttrs(context , attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
                attrs, R.styleable.EDCornerImageView, 0, 0
        )
        // The radius defaults to 0 pixels and the type to 0, which is CORNER_TYPE_NORMAL.
        val radius = array.getDimensionPixelSize(
                R.styleable.EDCornerImageView_civCornerRadius , 0
        )
        mCornerType = array.getInt(R.styleable.EDCornerImageView_civCornerType, 0)
        array.recycle()
        setCorner(mCornerType , radius)
    }

    override fun onDraw(canvas: Canvas) {
        mRectF.right = width.toFloat()
        mRectF.bottom = height.toFloat()
        // Left and top stay 0, so the clip covers the whole view; reset drops the previous outline
        // before it is rebuilt.
        mPath.reset()
        mPath.addRoundRect(mRectF , mCornerRadius , Path.Direction.CCW)
        canvas.clipPath(mPath)
        super.onDraw(canvas)
    }

    fun setCorner(cornerType: Int, cornerRadius: Int){
        mCornerType = cornerType
        val r = cornerRadius.toFloat()
        // Example: CORNER_TYPE_TOP with radius 8 rounds only the top-left and top-right corners.
        // Any other type value keeps the previous radii.
        when(cornerType){
            CORNER_TYPE_NORMAL -> {
                mCornerRadius = floatArrayOf(r, r, r, r, r, r, r, r)
            }
            CORNER_TYPE_TOP -> {
                mCornerRadius = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            }
            CORNER_TYPE_RIGHT -> {
                mCornerRadius = floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
            }
            CORNER_TYPE_BOTTOM -> {
                mCornerRadius = floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            }
            CORNER_TYPE_LEFT -> {
                mCornerRadius = floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
            }
        }
    }

    companion object {
        const val CORNER_TYPE_NORMAL = 0  //普通
        const val CORNER_TYPE_TOP = 1     //上方圆角
        const val CORNER_TYPE_RIGHT = 2   //右侧圆角
        const val CORNER_TYPE_BOTTOM = 3  //下方圆角
        const val CORNER_TYPE_LEFT = 4    //左侧圆角
    }

}
