/*
 * A rounded-rectangle button that inflates its own layout of a text view, start and end icons, a
 * loading animation and a cover view, then restyles them from four properties: type, state, size
 * and icon position. Attributes are read in the constructor before inflation, so the setters fired
 * then only store values and edit the background drawable; initWidget then inflates the children
 * and replays type and state on them. Each type change renders text colour, background, child
 * visibility and size in that order. Each non-special state change applies its dimming and then
 * reruns that type rendering. Touches on a normal button switch the look to PRESS and back without
 * changing mButtonState.
 */
package com.oblatix.ezdesign.basic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R

/**
 * 按钮
 */
class EDButton : FrameLayout, IEZDesignWidget {

    /**
     *  按钮文字
     */
    var mButtonText: String = ""
        set(value) {
            // Blank input is ignored and the previous text stays, including the empty string
            // readAttr passes when the attribute is missing. Before inflation findViewById returns
            // null, so only the field is kept; initWidget later copies it into the text view.
            if (value.isNotBlank()) {
                field = value
                findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                    it.text = value
                }
            }
        }

    /**
     * 按钮icon
     */
    var mButtonIconResId: Int = -1
        @DrawableRes
        get
        set(value) {
            // Any value is stored, but images are applied only for positive IDs. Icon visibility
            // is not refreshed here; elsewhere it is decided by comparing the ID against -1.
            field = value
            if (field > 0) {
                findViewById<AppCompatImageView>(R.id.iv_btn_icon_start)?.let {
                    it.setImageResource(mButtonIconResId)
                }
                findViewById<AppCompatImageView>(R.id.iv_btn_icon_end)?.let {
                    it.setImageResource(mButtonIconResId)
                }
            }
        }

    /**
     * 按钮字体颜色
     */
    var mButtonTextColorResId: Int = -1
        @ColorRes
        get
        set(value) {
            // Non-positive IDs are dropped and the old value stays. The colour goes straight onto
            // the text view, but a later type render can replace it; for example, GHOST recolours
            // the text from the border ID.
            if (value > 0) {
                field = value
                findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                    it.setTextColor(ContextCompat.getColor(context, value))
                }
            }
        }

    /**
     * 按钮背景颜色
     */
    var mButtonBackgroundColorResId: Int = -1
        @ColorRes
        get
        set(value) {
            // Fills the shared background at once whatever the type, so on a GHOST or TEXT button
            // the fill shows until the type is rendered again, which resets it to 0 (transparent).
            // For TEXT this ID also drives the text colour, but only on that later render.
            if (value > 0) {
                field = value
                mButtonBackground.setColor(ContextCompat.getColor(context, field))
            }
        }

    /**
     * 按钮边框颜色
     */
    var mButtonBorderColorResId: Int = -1
        @ColorRes
        get
        set(value) {
            if (value > 0) {
                // Applies a stroke immediately regardless of type; the GHOST text colour derived
                // from this ID follows only on the next type render.
                field = value
                mButtonBackground.setStroke(1, ContextCompat.getColor(context, field))
            }
        }

    /**
     * 按钮类型
     * @see ButtonType
     */
    var mButtonType: ButtonType = ButtonType.IMPORTANT
        set(value) {
            // Renders text colour, background, icon visibility and size for the new type. It
            // leaves the cover and text alpha of the current state untouched. While LOADING it
            // shows the text and hides the animation again.
            field = value
            onButtonTypeChange(field)
        }

    /**
     * 按钮状态
     * @see ButtonState
     */
    var mButtonState: ButtonState = ButtonState.NORMAL
        set(value) {
            // NORMAL, DISABLE and PRESS also rerun the type rendering, so the children hidden by
            // LOADING come back. Setting the same state twice just repeats the work.
            field = value
            onButtonStateChange(field)
        }

    /**
     * 按钮icon位置
     * @see ButtonIconPosition
     */
    var mButtonIconPosition: ButtonIconPosition = ButtonIconPosition.START
        set(value) {
            // Only toggles the two icon views. Before inflation both lookups return null, and
            // initWidget's type render shows the right icon later.
            field = value
            onButtonIconPositionChange(field)
        }

    /**
     * 按钮尺寸
     * @see ButtonSize
     */
    var mButtonSize: ButtonSize = ButtonSize.LARGE
        set(value) {
            // Ignored for SPECIAL buttons, which size themselves in renderButtonSize.
            field = value
            onButtonSizeChange(field)
        }

    /**
     * 背景
     */
    private val mButtonBackground: GradientDrawable =
        GradientDrawable().also {
            // One drawable shared by every renderer: its fill, stroke and corner radius are
            // mutated in place, and initWidget makes it the view's background. The radius starts
            // at 8dp and SPECIAL switches it to 12dp.
            it.shape = GradientDrawable.RECTANGLE
            it.cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()
        }

    /**
     * 前景
     */
    private val mButtonForeground: GradientDrawable =
        GradientDrawable().also {
            it.shape = GradientDrawable.RECTANGLE
            it.cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()
            // White overlay placed on the cover view for DISABLE and PRESS. Its alpha is
            // overwritten per state: 127 for DISABLE and 76 for PRESS.
            it.setColor(ContextCompat.getColor(context, android.R.color.white))
        }

    /**
     * 边框宽度
     */
    private val mBorderWidth = context.resources.getDimensionPixelSize(R.dimen.dp_1)

    /**
     * 特殊按钮边框宽度
     */
    private val mSpecialBorderWidth = context.resources.getDimensionPixelSize(R.dimen.ed_dp_half)

    // 上一次状态
    private var mLastState: ButtonState = ButtonState.NORMAL

    // 上一次宽度
    private var mLastWidth = 0


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // mButtonState still holds its NORMAL default here, since attributes are read afterwards.
        mLastState = mButtonState
        // Clears the ViewGroup default that skips this view's own drawing pass.
        setWillNotDraw(false)
        // Without attributes every colour ID stays -1, so all colour steps guarded by a positive
        // ID are skipped. Type, state, size and position keep their defaults.
        attrs?.let { readAttr(context, it) }
        // Must follow readAttr: it inflates the children and replays the stored values onto them.
        initWidget(context)
    }

    /**
     * Same rule as the position branch in renderChildVisibility: only the icon on the chosen side
     * can show, and only when the ID is not -1.
     */
    private fun onButtonIconPositionChange(iconPosition: ButtonIconPosition) {
        when (iconPosition) {
            ButtonIconPosition.START -> {
                findViewById<AppCompatImageView>(R.id.iv_btn_icon_end)?.let {
                    it.visibility = GONE
                }
                findViewById<AppCompatImageView>(R.id.iv_btn_icon_start)?.let {
                    it.visibility = if (mButtonIconResId != -1) {
                        VISIBLE
                    } else {
                        GONE
                    }
                }
            }
            ButtonIconPosition.END -> {
                findViewById<AppCompatImageView>(R.id.iv_btn_icon_end)?.let {
                    it.visibility = if (mButtonIconResId != -1) {
                        VISIBLE
                    } else {
                        GONE
                    }
                }
                findViewById<AppCompatImageView>(R.id.iv_btn_icon_start)?.let {
                    it.visibility = GONE
                }
            }
        }
    }

    /**
     * Writes the size into this view's own layout params and sets the text size in pixels. For
     * example, SMALL resolves dp_120 wide by dp_40 high with the ed_font_size_14 dimen.
     */
    private fun onButtonSizeChange(size: ButtonSize) {
        // 特殊按钮不处理尺寸
        if (mButtonType == ButtonType.SPECIAL) {
            return
        }

        // Gives width and height somewhere to be stored before the view has a parent. Params a
        // parent assigns later get the size again in setLayoutParams.
        if (null == layoutParams) {
            // Assigning here goes through the setLayoutParams override, which calls
            // renderButtonSize and re-enters this method. The re-entry sees non-null params, so
            // the recursion stops after one level.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        when (size) {
            ButtonSize.LARGE -> {
                // size.width is not resolved here because for LARGE it holds MATCH_PARENT (-1),
                // not a dimen ID, and getDimensionPixelSize would throw
                // Resources.NotFoundException on it.
                layoutParams?.width = LayoutParams.MATCH_PARENT
                layoutParams?.height = resources.getDimensionPixelSize(size.height)
            }
            ButtonSize.MIDDLE, ButtonSize.SMALL, ButtonSize.MINI -> {
                layoutParams?.width = resources.getDimensionPixelSize(size.width)
                layoutParams?.height = resources.getDimensionPixelSize(size.height)
            }
        }

        // 字体大小
        findViewById<AppCompatTextView>(R.id.tv_btn_text)?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(size.fontSize).toFloat()
        )

        // Params are mutated in place, so the new size takes effect only after this layout
        // request.
        requestLayout()

    }

    /**
     * SPECIAL buttons only switch the enabled flag and text colour. Other types apply their
     * dimming and then rerun the type rendering, except LOADING, which swaps the children for the
     * animation.
     */
    private fun onButtonStateChange(state: ButtonState) {
        // 特殊按钮单独处理
        if (mButtonType == ButtonType.SPECIAL) {
            findViewById<AppCompatTextView>(R.id.tv_btn_text)?.alpha = 1.0f
            // DISABLE stops taps here too; the other states leave the button enabled.
            isEnabled = state != ButtonState.DISABLE
            isClickable = isEnabled

            // PRESS and LOADING change nothing visible for SPECIAL beyond the enabled flag and
            // full text alpha.
            when (state) {
                ButtonState.NORMAL -> findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                    it.setTextColor(ContextCompat.getColor(context, R.color.ed_label_colors_secondary))
                }
                ButtonState.DISABLE -> findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                    it.setTextColor(ContextCompat.getColor(context, R.color.ed_label_colors_quarternary))
                }
                else -> {}
            }
            return
        }

        when (state) {
            ButtonState.NORMAL -> {
                isEnabled = true
                isClickable = true
                // 重置透明度
                findViewById<AppCompatTextView>(R.id.tv_btn_text)?.alpha = 1.0f
                // Removes the white overlay that a previous DISABLE or PRESS put on the cover
                // view.
                findViewById<View>(R.id.v_cover)?.background = null

                // Restores colours and child visibility, undoing LOADING's hidden text and icons.
                onButtonTypeChange(mButtonType)
            }
            ButtonState.DISABLE -> {
                isEnabled = false
                isClickable = false
                when (mButtonType) {
                    // Text-only types have no filled surface to cover, so they fade the label
                    // instead.
                    ButtonType.TEXT, ButtonType.WARN_TEXT -> findViewById<AppCompatTextView>(R.id.tv_btn_text)?.alpha = 0.5f
                    else -> {
                        // 255 * 0.5 = 127.5, truncated to 127: a half-opaque white layer that
                        // lightens the button.
                        mButtonForeground.alpha = (255 * 0.5f).toInt()
                        findViewById<View>(R.id.v_cover)?.background = mButtonForeground
                    }
                }
                onButtonTypeChange(mButtonType)
            }
            ButtonState.PRESS -> {
                isEnabled = true
                isClickable = true
                when (mButtonType) {
                    ButtonType.TEXT, ButtonType.WARN_TEXT -> findViewById<AppCompatTextView>(R.id.tv_btn_text)?.alpha = 0.3f
                    else -> {
                        // 255 * 0.3 = 76.5, truncated to 76: a lighter wash than DISABLE's 127.
                        mButtonForeground.alpha = (255 * 0.3f).toInt()
                        findViewById<View>(R.id.v_cover)?.background = mButtonForeground
                    }
                }
                onButtonTypeChange(mButtonType)
            }
            // LOADING does not call onButtonTypeChange; that call's visibility pass would show the
            // text again and hide the animation.
            ButtonState.LOADING -> {
                isEnabled = false
                isClickable = false
                findViewById<AppCompatTextView>(R.id.tv_btn_text)?.alpha = 1.0f
                findViewById<View>(R.id.v_cover)?.background = null

                findViewById<AppCompatImageView>(R.id.iv_btn_icon_start)?.visibility = GONE
                findViewById<AppCompatImageView>(R.id.iv_btn_icon_end)?.visibility = GONE
                findViewById<AppCompatTextView>(R.id.tv_btn_text)?.visibility = GONE
                findViewById<LottieAnimationView>(R.id.lav_loading)?.visibility = VISIBLE
            }
        }
        // Requests a redraw for the cover and alpha changes. The SPECIAL branch returns before
        // reaching this line.
        postInvalidate()
    }

    /**
     * Colours come first, then visibility; size runs last and, for non-special types, also
     * reapplies mButtonSize.
     */
    private fun onButtonTypeChange(type: ButtonType) {
        renderButtonTextColor(type)
        renderButtonBackgroundColor(type)
        renderChildVisibility(type)
        renderButtonSize(type)
    }

    /**
     * GHOST, WARN_GHOST, TEXT and SPECIAL clear the fill to 0 (transparent). IMPORTANT and ICON
     * keep the previous fill when no positive background ID exists, and GHOST keeps the previous
     * stroke when no positive border ID exists.
     */
    private fun renderButtonBackgroundColor(type: ButtonType) {
        when (type) {
            ButtonType.IMPORTANT, ButtonType.ICON -> {
                if (mButtonBackgroundColorResId > 0) {
                    mButtonBackground.setColor(
                            ContextCompat.getColor(context, mButtonBackgroundColorResId)
                    )
                }
                // A width of 0 removes the outline that initWidget drew in the background colour.
                mButtonBackground.setStroke(
                        0, ContextCompat.getColor(context, android.R.color.transparent)
                )
            }
            ButtonType.GHOST -> {
                mButtonBackground.setColor(0)
                if (mButtonBorderColorResId > 0) {
                    mButtonBackground.setStroke(
                            mBorderWidth, ContextCompat.getColor(context, mButtonBorderColorResId)
                    )
                }
            }
            ButtonType.WARN_GHOST -> {
                mButtonBackground.setColor(0)
                mButtonBackground.setStroke(
                        mBorderWidth, ContextCompat.getColor(context, R.color.ed_incorrect_color)
                )
            }
            ButtonType.TEXT, ButtonType.WARN_TEXT -> {
                mButtonBackground.setColor(0)
                mButtonBackground.setStroke(
                        0, ContextCompat.getColor(context, android.R.color.transparent)
                )
            }
            ButtonType.SPECIAL -> {
                mButtonBackground.setColor(0)
                mButtonBackground.setStroke(
                        mSpecialBorderWidth,
                        ContextCompat.getColor(context, R.color.ed_label_colors_quarternary)
                )
            }
        }
    }

    private fun renderButtonSize(type: ButtonType) {
        // 特殊按钮单独处理
        if (type == ButtonType.SPECIAL) {
            // Wrap-content width with a fixed 24dp height. This is mutated in place and does
            // nothing if the view has no params yet.
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.height = resources.getDimensionPixelSize(R.dimen.dp_24)
            findViewById<LinearLayout>(R.id.ll_btn_container)?.layoutParams?.width = LayoutParams.WRAP_CONTENT
            findViewById<LinearLayout>(R.id.ll_btn_container)?.layoutParams?.height = LayoutParams.MATCH_PARENT
            // The cover is a fixed 24dp wide rather than matching the button.
            findViewById<View>(R.id.v_cover)?.layoutParams?.width = resources.getDimensionPixelSize(R.dimen.dp_24)
            findViewById<View>(R.id.v_cover)?.layoutParams?.height = LayoutParams.WRAP_CONTENT
            findViewById<AppCompatTextView>(R.id.tv_btn_text)?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.dp_12).toFloat()
            )
            // 12dp is half the 24dp height, so the ends are fully round.
            mButtonBackground.cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_12).toFloat()
        } else {
            // 特殊按钮 还原size
            findViewById<LinearLayout>(R.id.ll_btn_container)?.layoutParams?.width  = LayoutParams.MATCH_PARENT
            // Undoes the SPECIAL container and cover sizes in case the type was SPECIAL before.
            findViewById<LinearLayout>(R.id.ll_btn_container)?.layoutParams?.height = LayoutParams.MATCH_PARENT

            findViewById<View>(R.id.v_cover)?.layoutParams?.width = LayoutParams.MATCH_PARENT
            findViewById<View>(R.id.v_cover)?.layoutParams?.height = LayoutParams.MATCH_PARENT

            mButtonBackground.cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()

            // Reapplies this view's own size, which SPECIAL had overwritten with wrap content and
            // 24dp.
            onButtonSizeChange(mButtonSize)
        }

        // maxline
        if (mButtonSize == ButtonSize.MINI || mButtonType == ButtonType.SPECIAL) {
            // MINI and SPECIAL keep one line, ellipsized at the end.
            findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                it.maxLines = 1
                it.isSingleLine = true
                it.ellipsize = TextUtils.TruncateAt.END
            }
        } else {
            findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                it.maxLines = 2
                it.isSingleLine = false
                it.ellipsize = TextUtils.TruncateAt.END
                // setLines(2) fixes the height at two lines even for one-line text, unlike
                // maxLines alone.
                it.setLines(2)
            }
        }

        // padding
        val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.dp_15)
        // Relative padding of 15dp on start and end, which swap sides in RTL layouts.
        findViewById<LinearLayout>(R.id.ll_btn_container)?.setPaddingRelative(paddingHorizontal, 0, paddingHorizontal, 0)
    }

    /**
     * Each branch returns from the function once the text view exists. IMPORTANT and ICON take
     * their text colour from the text colour, GHOST from the border colour and TEXT from the
     * background colour, and each is skipped when that ID is not positive.
     */
    private fun renderButtonTextColor(type: ButtonType) {
        when (type) {
            ButtonType.IMPORTANT, ButtonType.ICON -> {
                if (mButtonTextColorResId > 0) {
                    findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                        it.setTextColor(ContextCompat.getColor(context, mButtonTextColorResId))
                        return
                    }
                }
            }
            ButtonType.GHOST -> {
                if (mButtonBorderColorResId > 0) {
                    findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                        it.setTextColor(ContextCompat.getColor(context, mButtonBorderColorResId))
                        return
                    }
                }
            }
            // Warning types ignore the configured IDs and always use ed_incorrect_primary.
            ButtonType.WARN_GHOST, ButtonType.WARN_TEXT -> {
                findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                    it.setTextColor(ContextCompat.getColor(context, R.color.ed_incorrect_primary))
                    return
                }
            }
            ButtonType.TEXT -> {
                if (mButtonBackgroundColorResId > 0) {
                    findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                        it.setTextColor(ContextCompat.getColor(context, mButtonBackgroundColorResId))
                        return
                    }
                }
            }
            // SPECIAL uses the secondary label colour, the same one its NORMAL state sets.
            ButtonType.SPECIAL -> {
                findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                    it.setTextColor(ContextCompat.getColor(context, R.color.ed_label_colors_secondary))
                    return
                }
            }
        }
    }

    /**
     * Every type takes the same branch: text visible, icons and animation hidden, then the icon on
     * the mButtonIconPosition side shown if the ID is not -1. This is what undoes LOADING.
     */
    private fun renderChildVisibility(type: ButtonType) {
        when (type) {
            ButtonType.IMPORTANT,
            ButtonType.GHOST,
            ButtonType.ICON,
            ButtonType.TEXT,
            ButtonType.WARN_GHOST,
            ButtonType.WARN_TEXT,
            ButtonType.SPECIAL -> {
                findViewById<AppCompatImageView>(R.id.iv_btn_icon_start)?.let {
                    it.visibility = GONE
                }
                findViewById<AppCompatImageView>(R.id.iv_btn_icon_end)?.let {
                    it.visibility = GONE
                }
                findViewById<AppCompatTextView>(R.id.tv_btn_text)?.let {
                    it.visibility = VISIBLE
                }
                findViewById<LottieAnimationView>(R.id.lav_loading)?.let {
                    it.visibility = GONE
                }

                when (mButtonIconPosition) {
                    ButtonIconPosition.START -> {
                        findViewById<AppCompatImageView>(R.id.iv_btn_icon_end)?.let {
                            it.visibility = GONE
                        }
                        findViewById<AppCompatImageView>(R.id.iv_btn_icon_start)?.let {
                            it.visibility = if (mButtonIconResId != -1) {
                                VISIBLE
                            } else {
                                GONE
                            }
                        }
                    }
                    ButtonIconPosition.END -> {
                        findViewById<AppCompatImageView>(R.id.iv_btn_icon_end)?.let {
                            it.visibility = if (mButtonIconResId != -1) {
                                VISIBLE
                            } else {
                                GONE
                            }
                        }
                        findViewById<AppCompatImageView>(R.id.iv_btn_icon_start)?.let {
                            it.visibility = GONE
                        }
                    }
                }
            }
        }
    }

    /**
     *  动态修改按钮背景
     */
    fun changeBackground(@DrawableRes bgResId: Int) {
        // Replaces the view background, so mButtonBackground is no longer shown. Later fill,
        // stroke and radius changes still edit that drawable but have no visible effect.
        this.setBackgroundResource(bgResId)
    }

    /**
     * Called from the constructor after readAttr. The setters fired during readAttr found no
     * children, so this copies icon, text and text colour onto them and replays type and state.
     */
    override fun initWidget(context: Context) {
        super.initWidget(context)
        // inflate
        LayoutInflater.from(context).inflate(R.layout.ed_button_layout, this, true)

        // icon
        if (mButtonIconResId > 0) {
            // Non-null lookups: an ID missing from ed_button_layout would throw here.
            findViewById<AppCompatImageView>(R.id.iv_btn_icon_start).setImageResource(mButtonIconResId)
            findViewById<AppCompatImageView>(R.id.iv_btn_icon_end).setImageResource(mButtonIconResId)
        }

        // text
        findViewById<AppCompatTextView>(R.id.tv_btn_text).setText(mButtonText)

        // 初始化text颜色
        if (mButtonTextColorResId > 0) {
            findViewById<AppCompatTextView>(R.id.tv_btn_text).setTextColor(
                    ContextCompat.getColor(
                            context, mButtonTextColorResId
                    )
            )
        }

        // 初始化背景色，此处默认背景色为主背景色
        if (mButtonBackgroundColorResId > 0) {
            mButtonBackground.setColor(ContextCompat.getColor(context, mButtonBackgroundColorResId))
        }

        // Initial stroke uses the fill colour at mBorderWidth. onButtonTypeChange below then sets
        // the stroke per type, except that GHOST without a positive border ID keeps this one.
        if (mButtonBackgroundColorResId > 0) {
            mButtonBackground.setStroke(
                    mBorderWidth, ContextCompat.getColor(context, mButtonBackgroundColorResId)
            )
        }
        // 默认背景色
        background = mButtonBackground

        onButtonTypeChange(mButtonType)
        // A state read from the attributes found no children to show it on.
        onButtonStateChange(mButtonState)

        // The empty listener makes the view clickable, so super.onTouchEvent consumes ACTION_DOWN.
        // The rest of the gesture, including the UP that ends the PRESS look, then reaches
        // onTouchEvent.
        setOnClickListener {  }
    }

    /**
     * 判断方向
     * @param view 视图
     * @return 是否是RTL
     */
    override fun isRtl(view: View): Boolean {
        return super.isRtl(view)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        // The parent's params (the layout XML's when inflated) replace those the size was set on.
        renderButtonSize(mButtonType)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (mButtonSize == ButtonSize.LARGE && mLastWidth <= 0) {
            mLastWidth = measuredWidth
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event is passed straight through.
        event ?: return super.onTouchEvent(event)
        // 非正常状态或特殊按钮不切换按压状态
        if (mButtonState != ButtonState.NORMAL || mButtonType == ButtonType.SPECIAL) {
            // Disabled, pressed, loading and SPECIAL buttons get default handling with no change
            // of look.
            return super.onTouchEvent(event)
        }

        // Applies the look without assigning mButtonState, which stays NORMAL, so later events in
        // the same gesture still pass the check above.
        onButtonStateChange(
            when (event.action and MotionEvent.ACTION_MASK) {
                // MOVE reapplies PRESS on every event, even after the finger leaves the bounds.
                // UP, CANCEL and pointer events fall to the else branch and restore mLastState,
                // which the guard keeps at NORMAL.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    mLastState = mButtonState
                    ButtonState.PRESS
                }
                else -> mLastState
            }
        )
        return super.onTouchEvent(event)
    }


    /**
     * Each assignment goes through its setter in this order. mButtonType is set while mButtonSize
     * is still LARGE, and mButtonSize's setter follows it. Default IDs are the inverse label
     * colour for text, the brand colour for background and border, and -1 for the icon.
     */
    override fun readAttr(context: Context, attrs: AttributeSet) {
        super.readAttr(context, attrs)
        context.obtainStyledAttributes(attrs, R.styleable.EDButton).apply {
            try {
                mButtonIconResId = getResourceId(R.styleable.EDButton_buttonIcon, -1)
                mButtonText = getString(R.styleable.EDButton_buttonText) ?: ""
                mButtonTextColorResId = getResourceId(
                        R.styleable.EDButton_buttonTextColor, R.color.ed_label_colors_inverse
                )
                // 默认主色
                mButtonBackgroundColorResId = getResourceId(
                        R.styleable.EDButton_buttonBackgroundColor, R.color.ed_brand_color
                )
                mButtonBorderColorResId =
                        getResourceId(
                                R.styleable.EDButton_buttonBorderColor, R.color.ed_brand_color
                        )
                // Unknown integers fall back to IMPORTANT. For non-special types, this setter's
                // size render already creates MATCH_PARENT params on the parentless view.
                mButtonType = ButtonType.getType(
                        getInt(
                                R.styleable.EDButton_buttonType, ButtonType.IMPORTANT.value
                        )
                )
                mButtonState = ButtonState.getState(
                        getInt(
                                R.styleable.EDButton_buttonState, ButtonState.NORMAL.value
                        )
                )
                mButtonSize = ButtonSize.getSize(
                        getInt(
                                R.styleable.EDButton_edButtonSize, ButtonSize.LARGE.value
                        )
                )
                mButtonIconPosition = ButtonIconPosition.getPosition(
                        getInt(
                                R.styleable.EDButton_buttonIconPosition, ButtonIconPosition.START.value
                        )
                )
            } finally {
                // Recycles the TypedArray even if a read throws.
                recycle()
            }
        }
    }

    /**
     * 按钮类型
     */
    enum class ButtonType(val value: Int, val text: String) {
        IMPORTANT(0, "important"), GHOST(1, "ghost"), ICON(2, "icon"), TEXT(3, "text"), WARN_GHOST(4, "warn ghost"), WARN_TEXT(5, "warn text"), SPECIAL(6, "special");

        companion object {
            fun getType(value: Int): ButtonType {
                // Maps the attribute integer back to a constant; an unmatched value falls back to
                // IMPORTANT rather than failing.
                return values().find { it.value == value } ?: IMPORTANT
            }
        }
    }

    /**
     * 按钮状态
     */
    enum class ButtonState(val value: Int, val text: String) {
        NORMAL(0, "normal"), DISABLE(1, "disable"), PRESS(2, "press"), LOADING(3, "loading");

        companion object {
            fun getState(value: Int): ButtonState {
                return values().find { it.value == value } ?: NORMAL
            }
        }
    }

    /**
     * 按钮icon位置
     */
    enum class ButtonIconPosition(val value: Int, val text: String) {
        START(0, "start"), END(1, "end");

        companion object {
            fun getPosition(value: Int): ButtonIconPosition {
                return values().find { it.value == value } ?: START
            }
        }
    }

    /**
     * 按钮size
     */
    enum class ButtonSize(val value: Int, val text: String, val width: Int, val height: Int, val fontSize: Int) {
        /**
         * width holds MATCH_PARENT for LARGE but dimen IDs for the others, so it must not be
         * resolved as a dimension for LARGE. height and fontSize are always dimen IDs.
         */
        LARGE(0, "large", ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.dp_48, R.dimen.ed_font_size_16),
        MIDDLE(1, "middle", R.dimen.dp_165, R.dimen.dp_48, R.dimen.ed_font_size_16),
        SMALL(2, "small", R.dimen.dp_120, R.dimen.dp_40, R.dimen.ed_font_size_14),
        MINI(3, "mini", R.dimen.dp_105, R.dimen.dp_36, R.dimen.ed_font_size_14);

        companion object {
            fun getSize(value: Int): ButtonSize {
                // Unmatched attribute integers fall back to LARGE.
                return values().find { it.value == value } ?: LARGE
            }
        }
    }
}
