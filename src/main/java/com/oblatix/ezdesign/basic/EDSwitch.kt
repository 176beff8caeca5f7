/*
 * Wraps an inner CustomSwitch in a FrameLayout and adds two layers on top of it. SwitchState
 * decides whether the switch is clickable, dimmed by a translucent cover, or showing one of two
 * Lottie loading animations. SwitchStatus holds on or off. The setters of both properties push
 * changes into the child views. Because the constructor reads the XML values before the layout is
 * inflated, the view lookups are nullable. Taps on the inner switch flow back through
 * mSwitchStatus, which notifies mStatusChangeListener and resets the state to NORMAL.
 */
package com.oblatix.ezdesign.basic

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.widget.CustomSwitch

class EDSwitch : FrameLayout, IEZDesignWidget {

    /**
     * Background of the v_cover view shown in DISABLE. Alpha 127 of 255 makes the white overlay
     * about half opaque, and onMeasure replaces this corner radius with half the measured height.
     */
    private val mSwitchForeground = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()
        setColor(ContextCompat.getColor(context, android.R.color.white))
        alpha = 127
    }

    /**
     * Every assignment, even of the same value, reapplies the view setup for that state.
     */
    var mSwitchState: SwitchState = SwitchState.NORMAL
        set(value) {
            field = value
            onSwitchStateChange(value)
        }

    /**
     * Changes are dropped while the state is DISABLE. The field is assigned only after
     * onSwitchStatusChange returns, so that method's equality check still compares against the old
     * value.
     */
    var mSwitchStatus: SwitchStatus =
        SwitchStatus.OFF
        set(value) {
            if (field != value) {
                if (mSwitchState != SwitchState.DISABLE) {
                    onSwitchStatusChange(value)
                    field = value
                }
            }
        }

    private var mLoadingPadding = context.resources.getDimensionPixelSize(R.dimen.dp_6)

    var mStatusChangeListener: SwitchStatusChangeListener? = null

    // True while onSwitchStatusChange updates the inner switch, so its callback is ignored.
    private var mSyncingSwitch = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * readAttr runs before initWidget, so the setters triggered by XML values find no child views
     * yet. initWidget then reapplies the state once the layout exists.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setWillNotDraw(false)
        attrs?.let {
            readAttr(context, it)
        }
        initWidget(context)
    }


    override fun initWidget(context: Context) {
        super<IEZDesignWidget>.initWidget(context)
        LayoutInflater.from(context).inflate(R.layout.ed_swtich_layout, this, true)
        findViewById<View>(R.id.v_cover).background = mSwitchForeground
        // The checked value is set before the listener is attached, so this initial sync does not
        // call back into mSwitchStatus.
        findViewById<CustomSwitch>(R.id.sc_switch).isChecked = mSwitchStatus == SwitchStatus.ON
        // Routes user toggles into mSwitchStatus so that the listener and the state reset run. The
        // guard skips the echo caused when onSwitchStatusChange sets isChecked.
        findViewById<CustomSwitch>(R.id.sc_switch).setOnCheckedChangeListener { _, isChecked ->
            if (mSyncingSwitch) return@setOnCheckedChangeListener
            mSwitchStatus = if (isChecked) SwitchStatus.ON else SwitchStatus.OFF
        }
        onSwitchStateChange(mSwitchState)
    }

    override fun isRtl(view: View): Boolean {
        return super<IEZDesignWidget>.isRtl(view)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Half the height gives a pill-shaped cover; a measured height of 41 px gives 20 by
        // integer division and a radius of 20f.
        mSwitchForeground.cornerRadius = (measuredHeight / 2).toFloat()
    }


    /**
     * Each branch sets clickability, the cover and both animations explicitly, so any state can
     * follow any other. In LOADING, only the animation that matches the current status plays.
     */
    private fun onSwitchStateChange(state: SwitchState) {
        when (state) {
            SwitchState.NORMAL -> {
                findViewById<CustomSwitch>(R.id.sc_switch)?.isClickable = true
                findViewById<View>(R.id.v_cover)?.visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.lav_loading_off)?.cancelAnimation()
                findViewById<LottieAnimationView>(R.id.lav_loading_off)?.visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.lav_loading_on)?.cancelAnimation()
                findViewById<LottieAnimationView>(R.id.lav_loading_on)?.visibility = View.GONE
            }

            SwitchState.DISABLE -> {
                findViewById<CustomSwitch>(R.id.sc_switch)?.isClickable = false
                findViewById<View>(R.id.v_cover)?.visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.lav_loading_off)?.cancelAnimation()
                findViewById<LottieAnimationView>(R.id.lav_loading_off)?.visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.lav_loading_on)?.cancelAnimation()
                findViewById<LottieAnimationView>(R.id.lav_loading_on)?.visibility = View.GONE
            }

            SwitchState.LOADING -> {
                findViewById<CustomSwitch>(R.id.sc_switch)?.isClickable = false
                findViewById<View>(R.id.v_cover)?.visibility = View.GONE
                when (mSwitchStatus) {
                    SwitchStatus.ON -> {
                        findViewById<LottieAnimationView>(R.id.lav_loading_off)?.cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.lav_loading_off)?.visibility = View.GONE
                        findViewById<LottieAnimationView>(R.id.lav_loading_on)?.visibility =
                            View.VISIBLE
                        findViewById<LottieAnimationView>(R.id.lav_loading_on)?.playAnimation()
                    }

                    SwitchStatus.OFF -> {
                        findViewById<LottieAnimationView>(R.id.lav_loading_on)?.cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.lav_loading_on)?.visibility = View.GONE
                        findViewById<LottieAnimationView>(R.id.lav_loading_off)?.visibility =
                            View.VISIBLE
                        findViewById<LottieAnimationView>(R.id.lav_loading_off)?.playAnimation()
                    }
                }
            }
        }
    }

    private fun onSwitchStatusChange(status: SwitchStatus) {
        // 当前状态和要设置的状态一致，直接return
        if (mSwitchStatus == status) {
            return
        }

        // The inner switch's callback fires inside the isChecked assignment, so the flag is true
        // just for that span and the callback does not re-enter the setter.
        mSyncingSwitch = true
        when (status) {
            SwitchStatus.ON -> {
                findViewById<CustomSwitch>(R.id.sc_switch)?.isChecked = true
            }

            SwitchStatus.OFF -> {
                findViewById<CustomSwitch>(R.id.sc_switch)?.isChecked = false
            }
        }
        mSyncingSwitch = false
        // A committed status change ends LOADING by returning to NORMAL, which also stops and
        // hides both animations.
        mSwitchState = SwitchState.NORMAL

        mStatusChangeListener?.onSwitchStatusChange(this, status)
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        super<IEZDesignWidget>.readAttr(context, attrs)

        // The state is applied before the status, so a DISABLE state from XML blocks the status:
        // switchState 1 with switchStatus 1 leaves the status OFF. A LOADING state with status ON
        // is reset to NORMAL by the status change.
        context.obtainStyledAttributes(attrs, R.styleable.EDSwitch).apply {
            try {
                mSwitchState = SwitchState.getState(
                    getInt(R.styleable.EDSwitch_switchState, SwitchState.NORMAL.value)
                )
                mSwitchStatus = SwitchStatus.getStatus(
                    getInt(R.styleable.EDSwitch_switchStatus, SwitchStatus.OFF.status)
                )
            } finally {
                // recycle in finally releases the TypedArray even if reading throws.
                recycle()
            }
        }
    }


    enum class SwitchState(val value: Int, val text: String) {
        NORMAL(0, "normal"),
        DISABLE(1, "disable"),
        LOADING(2, "loading");

        companion object {
            /**
             * Linear search over the values; unknown codes such as 5 fall back to NORMAL.
             */
            fun getState(value: Int): SwitchState {
                for (state in SwitchState.values()) {
                    if (state.value == value) {
                        return state
                    }
                }
                return NORMAL
            }
        }
    }

    enum class SwitchStatus(val status: Int) {
        ON(1),
        OFF(0);

        companion object {
            /**
             * Unknown codes such as 2 or -1 map to OFF.
             */
            fun getStatus(status: Int): SwitchStatus {
                for (swStatus in SwitchStatus.values()) {
                    if (swStatus.status == status) {
                        return swStatus
                    }
                }
                return OFF
            }
        }
    }


    interface SwitchStatusChangeListener {
        /*
        * Switch: 当前切换发生对象
        * SwitchStatus: 当前切换到的状态
        * */
        fun onSwitchStatusChange(view: EDSwitch, status: SwitchStatus)
    }
}
