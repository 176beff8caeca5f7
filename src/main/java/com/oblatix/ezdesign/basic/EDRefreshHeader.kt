/*
 * Shows one centered loading image inside a FrameLayout, in one of two styles: a small looping
 * Lottie animation (NORMAL) or a larger image whose background may be a frame animation (HOME).
 * The style comes from the headerStyle XML attribute and is read before initWidget builds the
 * child. setHeaderStyle can change it later by rebuilding the child. loading and stopLoading find
 * the child by its shared id and branch on the stored style to start or stop the matching kind of
 * animation.
 */
package com.oblatix.ezdesign.basic

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R

class EDRefreshHeader : FrameLayout, IEZDesignWidget {
    /**
     * readAttr may change this before initWidget builds the first child. loading and stopLoading
     * rely on it matching the child currently shown.
     */
    private var mHeaderStyle = HeaderStyle.NORMAL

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

        // childCount is still 0 here, so setHeaderStyle builds the child even though the style has
        // not changed.
        this.setHeaderStyle(mHeaderStyle)
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.EDRefreshHeader)

        try {
            val headerStyleN =
                typeArray.getInt(R.styleable.EDRefreshHeader_headerStyle, HeaderStyle.NORMAL.value)

            // Unknown numbers fall back to NORMAL through getStyle.
            mHeaderStyle = HeaderStyle.getStyle(headerStyleN)
        } finally {
            typeArray.recycle()
        }
    }

    fun setHeaderStyle(style: HeaderStyle) {
        // Rebuilding is skipped only when the style is unchanged and a child already exists. The
        // childCount check lets the first call from initWidget through.
        if (style == mHeaderStyle && childCount > 0) {
            return
        }

        mHeaderStyle = style

        // Changing style discards the previous view, so a running animation does not carry over,
        // and loading has to be called again to animate the new one.
        removeAllViews()

        val layoutParamsImage = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        val margin = resources.getDimensionPixelSize(R.dimen.dp_10)
        layoutParamsImage.setMargins(margin, margin, margin, margin)
        layoutParamsImage.gravity = Gravity.CENTER

        val headerView: ImageView =
            when (style) {
                HeaderStyle.NORMAL -> {
                    layoutParamsImage.width = resources.getDimensionPixelSize(R.dimen.dp_20)
                    layoutParamsImage.height = resources.getDimensionPixelSize(R.dimen.dp_20)

                    LottieAnimationView(context).apply {
                        setLayoutParams(layoutParamsImage)
                        setAnimation(R.raw.ed_refresh_loading)
                        setRepeatCount(ValueAnimator.INFINITE)
                        setRepeatMode(ValueAnimator.RESTART)
                    }
                }

                HeaderStyle.HOME -> {
                    layoutParamsImage.width = resources.getDimensionPixelSize(R.dimen.dp_50)
                    layoutParamsImage.height = resources.getDimensionPixelSize(R.dimen.dp_60)

                    AppCompatImageView(context).apply {
                        layoutParams = layoutParamsImage
                        // The drawable goes in as the background, not the image source, because
                        // loading and stopLoading look for an AnimationDrawable in the background.
                        background = ContextCompat.getDrawable(context, R.drawable.ed_pull_refresh)
                    }
                }
            }

        // Both styles share this id, so lookups find whichever child is current.
        headerView.id = R.id.ed_refresh_loading_view
        addView(headerView)
    }

    fun loading() {
        val loadingImageView = findViewById<ImageView>(R.id.ed_refresh_loading_view)
        when (mHeaderStyle) {
            HeaderStyle.NORMAL -> {
                when (loadingImageView) {
                    is LottieAnimationView -> {
                        loadingImageView.playAnimation()
                    }
                }
            }
            HeaderStyle.HOME -> {
                // If the drawable resource is not an AnimationDrawable, HOME loading and stopping
                // do nothing.
                if (loadingImageView.background is AnimationDrawable) {
                    (loadingImageView.background as AnimationDrawable).start()
                }
            }
        }
    }

    fun stopLoading() {
        val loadingImageView = findViewById<ImageView>(R.id.ed_refresh_loading_view)
        when (mHeaderStyle) {
            HeaderStyle.NORMAL -> {
                when (loadingImageView) {
                    is LottieAnimationView -> {
                        loadingImageView.cancelAnimation()
                    }
                }
            }
            HeaderStyle.HOME -> {
                if (loadingImageView.background is AnimationDrawable) {
                    (loadingImageView.background as AnimationDrawable).stop()
                }
            }
        }
    }

    override fun isRtl(view: View): Boolean = super.isRtl(view)

    enum class HeaderStyle(val value: Int) {
        NORMAL(0), HOME(1);

        companion object {
            /**
             * value is the headerStyle XML integer, and any unmatched value returns NORMAL.
             */
            fun getStyle(value: Int): HeaderStyle {
                HeaderStyle.values().forEach {
                    if (value == it.value) {
                        return it
                    }
                }

                return NORMAL
            }
        }
    }
}
