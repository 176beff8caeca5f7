/*
 * Shows a small tip bubble anchored under a view, in one of the styles listed by PopTipType. The
 * constructor inflates the layout, and then initWidget runs two steps in order: initPopTip fills
 * in the text, the close button or customView, and initBackground applies colours and elevation.
 * Every show path first checks for a non-null anchor, and the anchored overloads go through
 * showWithAnchor. A main-looper Handler holds at most one pending auto-dismiss, which
 * dismissByDelay replaces and dismiss cancels.
 */
package com.oblatix.ezdesign.basic

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.utils.EDUtils
import com.oblatix.ezdesign.widget.BubbleLayout
import com.oblatix.ezdesign.widget.TriangleView

/**
 * The message is used only by the NORMAL, CLOSABLE, BLACK and BLACK_CLOSABLE types, and customView
 * is used only by CUSTOM, where it must be non-null.
 */
class EDPopTip constructor(val context: Context,
                           val type: PopTipType = PopTipType.NORMAL, val message: String = "",
                           val customView:View? = null) :
    PopupWindow(), IEZDesignWidget {
    /**
     * Because it is bound to the main looper, the delayed dismiss runs on the UI thread whichever
     * thread calls dismissByDelay.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mDelayMillis : Long = 0L

    /**
     * This is a single shared instance, so removeCallbacks can cancel exactly the pending delayed
     * dismiss.
     */
    private val mDismissRunnable = Runnable {
        dismiss()
    }

    /**
     * These pixel values and the background below must be declared above init, since Kotlin runs
     * initializers in order and initWidget reads them.
     */
    private val mPadding = context.resources.getDimensionPixelSize(R.dimen.dp_15)
    private val mPaddingVertical = context.resources.getDimensionPixelSize(R.dimen.dp_12)

    private val mTipBackground = GradientDrawable().also {
        it.shape = GradientDrawable.RECTANGLE
        it.cornerRadius = context.resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()
    }

    init {
        // contentView must be set before initWidget, because every init step looks up its views by
        // id inside it.
        contentView = LayoutInflater.from(context).inflate(R.layout.ed_pop_tip_layout, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        initWidget(context)
    }

    override fun initWidget(context: Context) {
        super.initWidget(context)
        initPopTip(message)
        initBackground()
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        super.readAttr(context, attrs)
    }

    override fun isRtl(view: View): Boolean {
        return super.isRtl(view)
    }

    /**
     * A null anchor shows a toast and makes the caller return without showing anything.
     */
    private fun checkAnchor(anchor: View?):Boolean {
        if (anchor == null) {
            EDToast.show(context,"Parent view can not be none")
            return false
        }
        return true
    }

    /**
     * All three anchored overloads place the tip through showWithAnchor.
     */
    override fun showAsDropDown(anchor: View?) {
        if (!checkAnchor(anchor)) return

        showWithAnchor(anchor!!)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        if (!checkAnchor(anchor)) return

        showWithAnchor(anchor!!)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        if (!checkAnchor(anchor)) return

        showWithAnchor(anchor!!)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        if (!checkAnchor(parent)) return

        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * Removing the pending runnable first means an earlier dismissByDelay cannot fire later
     * against this popup.
     */
    override fun dismiss() {
        mHandler.removeCallbacks(mDismissRunnable)
        super.dismiss()
    }

    /**
     * Each call replaces the previous timer. A delay of zero or less only cancels any pending
     * auto-dismiss, so dismissByDelay(0) keeps the tip open.
     */
    fun dismissByDelay(delayMillis:Long) {
        mHandler.removeCallbacks(mDismissRunnable)
        mDelayMillis = delayMillis
        if (mDelayMillis > 0) {
            mHandler.postDelayed(mDismissRunnable, mDelayMillis)
        }
    }

    private fun initPopTip(message:String) {
        // For the closable and custom types, outside touches are switched off below, so those tips
        // close through the close button, dismiss() or a delayed dismiss.
        isOutsideTouchable = true
        isTouchable = true

        when(type) {
            PopTipType.NORMAL,
            PopTipType.BLACK -> {
                contentView.findViewById<TextView>(R.id.tv_tip_message).text = message
                // The close button is hidden and the end padding equals the start padding.
                contentView.findViewById<AppCompatImageView>(R.id.iv_btn_tip_close).visibility = View.GONE

                contentView.findViewById<RelativeLayout>(R.id.rl_tip_content).setPaddingRelative(mPadding, mPaddingVertical, mPadding, mPaddingVertical)
            }
            PopTipType.CLOSABLE,
            PopTipType.BLACK_CLOSABLE -> {
                contentView.findViewById<TextView>(R.id.tv_tip_message).text = message
                val closeBtn = contentView.findViewById<AppCompatImageView>(R.id.iv_btn_tip_close)
                closeBtn.visibility = View.VISIBLE
                closeBtn.setOnClickListener {
                    dismiss()
                }

                val configuration = closeBtn.resources.configuration
                if (EDUtils.isDarkMode(configuration)) {
                    closeBtn.setImageResource(R.drawable.ed_icon_bubble_close_dark)
                }

                // The end padding is one third of mPadding to leave room for the close button; for
                // example, an mPadding of 45 px gives 15 px.
                contentView.findViewById<RelativeLayout>(R.id.rl_tip_content).setPaddingRelative(mPadding, mPaddingVertical, mPadding / 3, mPaddingVertical)
                isOutsideTouchable = false
            }
            PopTipType.CUSTOM -> {
                // A CUSTOM tip built without customView fails here, while it is being constructed.
                val target = customView?:throw IllegalStateException("Custom View Can Not Be Null.")
                // Whatever the layout placed in the content area is removed, so the message text
                // is not shown for CUSTOM.
                contentView.findViewById<RelativeLayout>(R.id.rl_tip_content).removeAllViews()
                contentView.findViewById<RelativeLayout>(R.id.rl_tip_content).addView(target)

                val closeBtn: ImageView = contentView.findViewById<AppCompatImageView>(R.id.iv_btn_tip_close)
                closeBtn.visibility = View.VISIBLE
                closeBtn.setOnClickListener {
                    dismiss()
                }
                contentView.findViewById<RelativeLayout>(R.id.rl_tip_content).setPaddingRelative(mPadding, mPaddingVertical, mPadding / 3, mPaddingVertical)
                isOutsideTouchable = false
            }
        }
    }

    /**
     * This reads type again, so it must run after initPopTip. CUSTOM keeps the default tertiary
     * colour and elevation and leaves the text and triangle colours unchanged.
     */
    private fun initBackground() {
        var backgroundColor = ContextCompat.getColor(context,R.color.ed_system_backgrounds_tertiary)
        var elevation = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        when(type) {
            PopTipType.NORMAL,
            PopTipType.CLOSABLE -> {
                contentView.findViewById<TextView>(R.id.tv_tip_message).setTextColor(
                    ContextCompat.getColor(context,R.color.ed_label_colors_primary))
                contentView.findViewById<TriangleView>(R.id.triangle_view_up).setTriangleColor(R.color.ed_system_backgrounds_tertiary)
            }
            PopTipType.BLACK,
            PopTipType.BLACK_CLOSABLE -> {
                // Black tips use no elevation, so neither the body nor the triangle casts a
                // shadow.
                elevation = 0
                backgroundColor = ContextCompat.getColor(context,R.color.ed_toast_color)
                contentView.findViewById<TriangleView>(R.id.triangle_view_up).setTriangleColor(R.color.ed_toast_color)
                val configuration = context.resources.configuration
                // In dark mode, black tips keep the normal label colour; otherwise they use the
                // inverse label colour.
                if (EDUtils.isDarkMode(configuration)) {
                    contentView.findViewById<TextView>(R.id.tv_tip_message).setTextColor(
                        ContextCompat.getColor(context,R.color.ed_label_colors_primary))
                } else {
                    contentView.findViewById<TextView>(R.id.tv_tip_message).setTextColor(
                        ContextCompat.getColor(context,R.color.ed_label_colors_primary_inverse))
                }
            }
            PopTipType.CUSTOM -> {

            }
        }
        mTipBackground.setColor(backgroundColor)

        contentView.findViewById<TriangleView>(R.id.triangle_view_up).elevation = elevation.toFloat()
        contentView.findViewById<LinearLayout>(R.id.ll_pop_tip_container).elevation = elevation.toFloat()
        // The shared GradientDrawable becomes the container background, which gives every type the
        // rounded rectangle.
        contentView.findViewById<LinearLayout>(R.id.ll_pop_tip_container).background = mTipBackground
    }

    /**
     * The popup's top-left corner is placed at the anchor's visible left edge and bottom edge, in
     * screen coordinates with no gravity. It goes through the overridden showAtLocation, so the
     * anchor check runs again.
     */
    fun showWithAnchor(anchor: View) {
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        showAtLocation(anchor, Gravity.NO_GRAVITY, rect.left, rect.bottom)
        // The triangle is repositioned only when the root view is a BubbleLayout, using the anchor
        // rect to line it up.
        if (contentView is BubbleLayout) {
            (contentView as BubbleLayout).refreshTrianglePosition(rect, this)
        }
    }

    /**
     * Each type has an int code and a text label, and getType maps a code back to its type.
     */
    enum class PopTipType(val type:Int, val text:String) {
        NORMAL(0,"普通气泡"),
        CLOSABLE(1, "带关闭气泡"),
        BLACK(2,"黑色气泡"),
        BLACK_CLOSABLE(3, "黑色带关闭气泡"),
        CUSTOM(4, "自定义气泡");

        companion object {
            fun getType(type:Int):PopTipType {
                for (it in values()) {
                    if (it.type == type) return it
                }
                // Any unknown code falls back to NORMAL; for example, getType(9) returns NORMAL.
                return NORMAL
            }
        }
    }
}
