/*
 * Builds a horizontal, centered row that holds a looping Lottie loading animation and a "load
 * more" hint text. Both children get fixed ids at construction, and the control methods look them
 * up by those ids. onPullUp and loading show the hint and start the animation. onFinish and
 * stopLoading only cancel the animation and leave the hint visible.
 */
package com.oblatix.ezdesign.basic

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R

class EDRefreshFooter : LinearLayout, IEZDesignWidget {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (attrs != null) {
            this.readAttr(
                context,
                attrs
            )
        }

        this.initWidget(context)
    }

    override fun initWidget(context: Context) {
        super.initWidget(context)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        val margin = resources.getDimensionPixelSize(R.dimen.dp_10)
        val layoutParamsImage = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )

        // The same margin resource is set on every side. Width and height are then changed from
        // WRAP_CONTENT to a fixed square.
        layoutParamsImage.setMargins(margin, margin, margin, margin)
        layoutParamsImage.gravity = Gravity.CENTER
        layoutParamsImage.width = resources.getDimensionPixelSize(R.dimen.dp_20)
        layoutParamsImage.height = resources.getDimensionPixelSize(R.dimen.dp_20)

        val view = LottieAnimationView(context)
        view.id = R.id.ed_refresh_loading_view
        view.layoutParams = layoutParamsImage
        view.setAnimation(R.raw.ed_refresh_loading)
        // The animation is only configured here and does not play until loading is called.
        view.setRepeatCount(ValueAnimator.INFINITE)
        view.setRepeatMode(ValueAnimator.RESTART)
        addView(view)


        val textView = TextView(context)
        textView.id = R.id.ed_refresh_footer_load_more
        textView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = Gravity.CENTER
        }

        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textView.resources.getDimensionPixelSize(R.dimen.ed_font_size_12).toFloat()
        )
        textView.setTextColor(ContextCompat.getColor(context, R.color.ed_label_colors_tertiary))
        textView.text = textView.resources.getString(R.string.ed_refresh_footer_load_more_tip)
        addView(textView)
    }

    override fun readAttr(context: Context, set: AttributeSet) {
        super.readAttr(context, set)
    }

    override fun isRtl(view: View): Boolean = super.isRtl(view)

    fun onPullUp() {
        // Nothing in this class hides the hint again, so once shown it stays visible.
        findViewById<TextView>(R.id.ed_refresh_footer_load_more).visibility = View.VISIBLE

        this.loading()
    }

    fun onPullUpRelease() {

    }

    fun onFinish() {
        stopLoading()
    }

    fun loading() {
        findViewById<TextView>(R.id.ed_refresh_footer_load_more).visibility = View.VISIBLE

        val loadingImageView = findViewById<ImageView>(R.id.ed_refresh_loading_view)
        // The view is looked up as an ImageView and only driven when it is a Lottie view. A
        // missing view gives null, which matches no branch, so nothing plays and nothing throws.
        when (loadingImageView) {
            is LottieAnimationView -> {
                loadingImageView.playAnimation()
            }
        }
    }

    fun stopLoading() {
        val loadingImageView = findViewById<ImageView>(R.id.ed_refresh_loading_view)
        when (loadingImageView) {
            is LottieAnimationView -> {
                // cancelAnimation stops the loop at its current frame, and the hint text stays
                // visible.
                loadingImageView.cancelAnimation()
            }
        }
    }
}
