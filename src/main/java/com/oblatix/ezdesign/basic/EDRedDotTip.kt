/*
 * Draws a small badge text view whose rounded background, size and text rules depend on a DotType:
 * a plain dot, a capped number or a free label. The constructor reads XML attributes first and
 * then applies fixed styling in initWidget. Setting the type redraws the background, filters the
 * current text again and requests layout. onMeasure replaces the measured size with type-based
 * sizes and, inside a RelativeLayout, shifts the badge up and toward the start by half its height.
 * Overrides of setBackground, setGravity, setTextColor and setTextSize ignore their arguments, so
 * the badge look stays fixed.
 */
package com.oblatix.ezdesign.basic

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R

class EDRedDotTip : AppCompatTextView, IEZDesignWidget {
    //点状样式
    var mDotType = DotType.DOT
        set(value) {
            field = value
            // renderByDot runs before setDotText so the corners and margins follow the new height.
            // setDotText then filters the stored text again and keeps the filtered result: a label
            // "new" becomes empty under NUMBER and stays empty if the type is switched back to
            // LABEL.
            renderByDot(value)
            setDotText(mDotText)
            requestLayout()
        }

    //显示小红点的文本信息
    private var mDotText = ""

    //最大值  不小于该值时显示(该值-1)+
    var mMaxNum = 100

    //点背景颜色
    @ColorRes
    var mDotColor: Int = 0
        set(value) {
            field = value
            // Takes a color resource id, not a color int. It is resolved against the current
            // context and painted straight onto the shared background drawable.
            mDotBg.setColor(ContextCompat.getColor(context, value))
        }

    //小红点背景
    private val mDotBg = GradientDrawable()

    //为true时底部一角不加圆角(随布局方向)  圆角半径为高度的一半
    var mLeftConner: Boolean = false
        set(value) {
            field = value
            // Corner shape depends on both this flag and the current type, so toggling the flag
            // rebuilds the background for the type already set.
            renderByDot(mDotType)
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setWillNotDraw(false)

        // Attributes are read before initWidget, so initWidget sees an XML dotColor and only falls
        // back to the default when the color is still 0.
        if (attrs != null) {
            this.readAttr(
                context,
                attrs
            )
        }

        this.initWidget(context)
    }

    private fun renderByDot(dotType: DotType) {
        if (mLeftConner) {
            // The radius is half the type's height resource, so the short sides of the badge
            // become full semicircles.
            val cornerRadius = resources.getDimensionPixelSize(dotType.heightResId) / 2f
            if (isRtl(this)) {
                // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and
                // bottom-left. In RTL the third pair is 0, which leaves the bottom-right corner
                // square.
                mDotBg.cornerRadii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    0f,
                    0f,
                    cornerRadius,
                    cornerRadius
                )
            } else {
                // In LTR the fourth pair is 0, which leaves the bottom-left corner square.
                mDotBg.cornerRadii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    0f,
                    0f
                )
            }
        } else {
            mDotBg.cornerRadius = resources.getDimensionPixelSize(dotType.heightResId) / 2f
        }

        background = mDotBg

        //负边距偏移半个高度
        val margin = resources.getDimensionPixelSize(mDotType.heightResId) / 2

        // Margins are applied only with RelativeLayout params. A view inflated from XML usually
        // has no params yet during construction, so onMeasure repeats this step.
        if (layoutParams is RelativeLayout.LayoutParams) {
            if (isRtl(this)) {
                (layoutParams as RelativeLayout.LayoutParams).setMargins(0, -margin, -margin, 0)
            } else {
                (layoutParams as RelativeLayout.LayoutParams).setMargins(-margin, -margin, 0, 0)
            }
        }
    }

    override fun initWidget(context: Context) {
        super.initWidget(context)

        setSingleLine(true)
        maxLines = 1

        // This goes through the overridden setTextSize, which drops these arguments and applies
        // the same fixed size.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.ed_font_size_10).toFloat()
        )

        mDotBg.shape = GradientDrawable.RECTANGLE
        // readAttr always sets a color when attributes exist, so only a badge created in code
        // without attributes gets the default here.
        if (mDotColor == 0) {
            mDotColor = R.color.ed_incorrect_primary
        }
        mDotBg.setColor(ContextCompat.getColor(context, mDotColor))

        background = mDotBg

        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_CENTER
        // Forcing LTR text direction keeps a capped value such as "99+" in the same character
        // order in RTL layouts.
        textDirection = TEXT_DIRECTION_LTR

        setPaddingRelative(0, 0, 0, 0)

        setTextColor(ContextCompat.getColor(context, R.color.ed_label_colors_inverse))
    }

    override fun isRtl(view: View): Boolean = super.isRtl(view)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        when (mDotType) {
            // A DOT always takes its fixed square size, whatever text it holds.
            DotType.DOT -> {
                setMeasuredDimension(
                    resources.getDimensionPixelSize(mDotType.widthResId),
                    resources.getDimensionPixelSize(mDotType.heightResId)
                )
            }
            DotType.NUMBER, DotType.LABEL -> {
                // The padding is added once to the text width, so a text measuring 20px gets a
                // width of 20px plus this dimension. Centered gravity then splits the extra space
                // between both sides.
                val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.dp_10)

                // Empty text falls back to the type's width resource. Width and height resources
                // are equal for every type, so an empty badge is a square made round by its
                // corners.
                if (mDotText.isEmpty()) {
                    setMeasuredDimension(
                        resources.getDimensionPixelSize(mDotType.widthResId),
                        resources.getDimensionPixelSize(mDotType.heightResId)
                    )
                } else {
                    setMeasuredDimension(
                        paint.measureText(mDotText).toInt() + paddingHorizontal,
                        resources.getDimensionPixelSize(mDotType.heightResId)
                    )
                }
            }
        }

        // Margins are reapplied on every measure, so params attached after construction, or a
        // changed type, still get the half-height offset.
        val margin = resources.getDimensionPixelSize(mDotType.heightResId) / 2
        if (layoutParams is RelativeLayout.LayoutParams) {
            if (isRtl(this)) {
                (layoutParams as RelativeLayout.LayoutParams).setMargins(0, -margin, -margin, 0)
            } else {
                (layoutParams as RelativeLayout.LayoutParams).setMargins(-margin, -margin, 0, 0)
            }
        }
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        super.readAttr(context, attrs)

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.EDRedDotTip)

        try {
            // Order matters: maxNum, leftConner and dotText are read before dotType, because the
            // dotType setter draws corners from leftConner and filters the stored dotText.
            mMaxNum = typeArray.getInt(R.styleable.EDRedDotTip_maxNum, 100)
            mLeftConner = typeArray.getBoolean(R.styleable.EDRedDotTip_leftConner, false)
            if (typeArray.hasValue(R.styleable.EDRedDotTip_dotText)) {
                mDotText = typeArray.getText(R.styleable.EDRedDotTip_dotText).toString()
            }

            val dotTypeN =
                typeArray.getInt(
                    R.styleable.EDRedDotTip_dotType,
                    0
                )
            // An unknown number falls back to DOT through getType, and that setter then clears any
            // dotText.
            mDotType = DotType.getType(dotTypeN)
            mDotColor = typeArray.getResourceId(
                R.styleable.EDRedDotTip_dotColor,
                R.color.ed_incorrect_primary
            )
        } finally {
            typeArray.recycle()
        }
    }

    //背景固定为小红点背景
    override fun setBackground(background: Drawable?) {
        // Any drawable passed in, including an XML background, is replaced with mDotBg.
        super.setBackground(mDotBg)
    }

    fun setDotText(dotText: String) {
        this.mDotText = when (this.mDotType) {
            DotType.DOT -> ""
            DotType.NUMBER -> {
                // NUMBER accepts only non-blank, all-digit strings, so "-3", "1.5" or " " clear
                // the badge.
                if (dotText.isBlank() || !TextUtils.isDigitsOnly(dotText)) {
                    ""
                } else {
                    // Digit strings too long for Int, such as "99999999999", parse as null and are
                    // treated as Int.MAX_VALUE, so they still cap.
                    val num = dotText.toIntOrNull() ?: Int.MAX_VALUE
                    when {
                        num in 0 until mMaxNum -> dotText
                        // With mMaxNum 100, "150" shows "99+" and "42" shows as is. The cap uses
                        // mMaxNum at call time, so changing mMaxNum later leaves the shown text
                        // unchanged.
                        num >= mMaxNum -> (mMaxNum - 1).toString() + "+"
                        else -> ""
                    }
                }
            }
            DotType.LABEL -> dotText
        }

        setGravity(Gravity.CENTER)
        setText(mDotText)
    }

    //固定居中
    override fun setGravity(gravity: Int) {
        super.setGravity(Gravity.CENTER)
    }

    //固定文字颜色
    override fun setTextColor(color: Int) {
        super.setTextColor(ContextCompat.getColor(context, R.color.ed_label_colors_inverse))
    }

    //固定文字大小
    override fun setTextSize(unit: Int, size: Float) {
        // The unit argument is dropped as well, so no unit can change the size.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.ed_font_size_10).toFloat())
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(resources.getDimensionPixelSize(R.dimen.ed_font_size_10).toFloat())
    }

    /**
     * value is the integer stored in the dotType XML attribute. Each type uses the same resource
     * for its width and its height.
     */
    enum class DotType(
        val value: Int,
        val widthResId: Int,
        @DimenRes
        val heightResId: Int,
        val des: String
    ) {
        DOT(0, R.dimen.dp_5, R.dimen.dp_5, "红点"),
        NUMBER(1, R.dimen.dp_15, R.dimen.dp_15, "数字"),
        LABEL(2, R.dimen.dp_18, R.dimen.dp_18, "文本");

        companion object {
            /**
             * The search is linear, and any unmatched value, such as a negative number, returns
             * DOT.
             */
            fun getType(value: Int): DotType {
                values().forEach {
                    if (it.value == value) {
                        return it
                    }
                }

                return DOT
            }
        }
    }

}
