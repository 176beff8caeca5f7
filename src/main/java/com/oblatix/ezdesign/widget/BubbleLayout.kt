/*
 * Places a popup bubble below an anchor rectangle and shifts its arrow child so it keeps pointing
 * at the anchor. refreshTrianglePosition stores the anchor Rect and the PopupWindow. Each later
 * onLayout then centers the bubble on the anchor, clamps it inside the screen margins, moves the
 * arrow by the clamped amount and updates the popup. onLayout then vertically centers the close
 * icon when the message fits on one line.
 */
package com.oblatix.ezdesign.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.oblatix.ezdesign.R

class BubbleLayout : LinearLayout{
    @JvmField
    var mPadding = 0
    @JvmField
    var mBubblePop : PopupWindow ?= null
    @JvmField
    var mAnchorRect : Rect ?= null

    constructor(context: Context): this(context , null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs , 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mPadding = context.resources.getDimensionPixelSize(R.dimen.dp_2)
        setWillNotDraw(false)
    }

    /**
     * 刷新小气泡 左侧弹出 的布局
     */
    private fun refreshArrowPosition() {
        // Until refreshTrianglePosition has supplied both values, layout passes leave the popup
        // and the arrow where they are.
        if (mBubblePop == null) return
        if (mAnchorRect == null) return
        val triangleViewUp = findViewById<TriangleView>(R.id.triangle_view_up)
        triangleViewUp.visibility = View.VISIBLE

        val anchorWidth = mAnchorRect?.width() ?: 0
        val anchorLeft = mAnchorRect?.left ?: 0
        val screenWidth = resources.displayMetrics.widthPixels

        //popLeft到屏幕左侧的距离
        var left = if (anchorWidth >= width) anchorLeft + (anchorWidth - width) / 2 else anchorLeft - (width - anchorWidth) / 2
        when {
            // PopLeft 位置 小于 边距
            left < mPadding -> {
                // Left overflow: with mPadding 4 and a centered left of -70, the arrow shifts by
                // -74 so it still points at the anchor, and the bubble starts at 4.
                triangleViewUp.layout(triangleViewUp.left + left - mPadding,triangleViewUp.top,
                        triangleViewUp.right + left - mPadding, triangleViewUp.bottom)
                left = mPadding
            }
            // 气泡的宽度 + PopLeft 位置 大于 屏幕宽度
            left + width >= screenWidth - mPadding -> {
                // Right overflow: with screen width 1080, mPadding 4, bubble width 200 and anchor
                // left 1000 with width 40, left becomes 876. The anchor center is 1020 and the
                // bubble center is 976, so the arrow moves 44 pixels right.
                var outOffsetX = anchorLeft + anchorWidth / 2
                left = screenWidth - mPadding - width
                val arrowLeft = screenWidth- mPadding - width / 2
                triangleViewUp.layout(triangleViewUp.left + Math.abs(outOffsetX - arrowLeft) ,triangleViewUp.top,
                        triangleViewUp.right + Math.abs(outOffsetX - arrowLeft), triangleViewUp.bottom)
            }
        }
        val top = mAnchorRect?.bottom ?: 0
        // The popup's top edge sits on the anchor's bottom edge; the last argument forces the
        // reposition.
        mBubblePop?.update(left, top, width, height, true)
    }

    /**
     * 刷新小气泡 右侧弹出 的布局
     */
    private fun refreshArrowPositionRTL() {
        if (mBubblePop == null) return
        if (mAnchorRect == null) return
        val triangleViewUp = findViewById<TriangleView>(R.id.triangle_view_up)
        triangleViewUp.visibility = View.VISIBLE

        val anchorWidth = mAnchorRect?.width() ?: 0
        val anchorLeft = mAnchorRect?.left ?: 0
        val screenWidth = resources.displayMetrics.widthPixels

        //popLeft到屏幕左侧的距离
        var left = if (anchorWidth >= width) anchorLeft + (anchorWidth - width) / 2 else anchorLeft - (width - anchorWidth) / 2
        // Same centering and clamping as refreshArrowPosition, still worked out in left-based
        // screen coordinates.
        when {
            left < mPadding -> { // PopLeft 位置 小于 边距
                triangleViewUp.layout(triangleViewUp.left + left - mPadding,triangleViewUp.top, triangleViewUp.right + left - mPadding, triangleViewUp.bottom)
                left = mPadding
            }
            left + width >= screenWidth - mPadding -> {// 气泡的宽度 + PopLeft 位置 大于 屏幕宽度
                var outOffsetX = anchorLeft + anchorWidth / 2
                left = screenWidth - mPadding - width
                val arrowLeft = screenWidth- mPadding - width / 2
                triangleViewUp.layout(triangleViewUp.left + Math.abs(outOffsetX - arrowLeft) , triangleViewUp.top, triangleViewUp.right + Math.abs(outOffsetX - arrowLeft), triangleViewUp.bottom)
            }
        }

        val top = mAnchorRect?.bottom ?: 0
        mBubblePop?.update(left, top, width, height, true)
    }

    /**
     * 若只有单行文本，则关闭图标垂直居中；否则保持常规模式
     */
    private fun resetCloseIcon(){
        val closeIcon : ImageView = findViewById(R.id.iv_btn_tip_close)
        if (closeIcon.visibility!= View.VISIBLE) return
        val tvTipMessage =   findViewById<TextView>(R.id.tv_tip_message) ?: return
        // Runs from onLayout, after the text has been measured; a message that wraps to more lines
        // is left unchanged.
        if(tvTipMessage.lineCount == 1) {
            val params = closeIcon.layoutParams as LinearLayout.LayoutParams
            params.gravity = Gravity.CENTER_VERTICAL
            val padding = context.resources.getDimensionPixelSize(R.dimen.dp_16)
            val vPadding = padding / 2
            closeIcon.setPaddingRelative(0, vPadding, padding, vPadding)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The arrow is shifted after super.onLayout, which would otherwise place the arrow child
        // again and undo the shift.
        super.onLayout(changed, l, t, r, b)
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) { // 适配 RTL
            refreshArrowPositionRTL()
        } else {
            refreshArrowPosition()
        }
        resetCloseIcon()
    }

    /**
     * 记录锚点区域与气泡弹窗，供布局时刷新小气泡位置
     */
    fun refreshTrianglePosition(anchorRect: Rect, bubblePop: PopupWindow) {
        // Only stores the values; they take effect on the next layout pass.
        this.mBubblePop = bubblePop
        this.mAnchorRect = anchorRect
    }
}
