/*
 * Binds an EDNavigationPicItemModel onto an inflated row with a picture slot, a title line
 * (optional label, red dot and description), three body texts, and an end area (description, red
 * dot and navigation arrow). bindItem runs the base binding first. It then calls the private
 * helpers for picture, title, body and end content, and sets padding on the root. Each helper
 * shows or hides its views by blank-string or flag checks, so each bind resets their visibility.
 * onMeasure then caps the end description's width from the widths of the other views, and measures
 * again when that cap changes.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.oblatix.ezdesign.R

/**
 * <p>
 * 带图片的导航Item
 */
class EDNavigationPicItem : EDListItem {

    /**
     * Gap subtracted once per visible end element, and four more times, when onMeasure derives the
     * end description's width cap.
     */
    private val mInnerMargin = resources.getDimensionPixelSize(R.dimen.dp_5)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 布局实现
     */
    init {
        // Inflated with attachToRoot true, so the layout's views become children of this item and
        // every findViewById below searches them.
        LayoutInflater.from(context).inflate(R.layout.ed_navigation_pic_item, this, true)
    }

    /**
     * 绑定标题，及标题二级属性
     */
    private fun bindItemTitle(titleLabel: String, isTitleShowRedDot: Boolean, title: String, titleDes: String, enable: Boolean) {
        // 标题标签
        findViewById<TextView>(R.id.tv_title_label)?.let {
            // A blank label hides the view; its text, enabled state and background are set only
            // when it is shown.
            if (titleLabel.isNotBlank()) {
                it.visibility = View.VISIBLE
                it.text = titleLabel
                it.isEnabled = enable
                // A new drawable is built on each bind, not shared between rows.
                it.background = createLabelBackground()
            } else {
                it.visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.tv_title)?.text = title
        // 标题红点
        findViewById<View>(R.id.v_title_red_dot)?.let {
            // The dot has no text; its whole look comes from the drawable built by createRedDot.
            if (isTitleShowRedDot) {
                it.visibility = View.VISIBLE
                findViewById<View>(R.id.v_title_red_dot)?.background = createRedDot()
            } else {
                it.visibility = View.GONE
            }
        }
        // 标题描述
        findViewById<TextView>(R.id.tv_title_des)?.let {
            if (titleDes.isNotBlank()) {
                it.isEnabled = enable
                it.visibility = View.VISIBLE
                it.text = titleDes
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定图标
     */
    private fun bindItemPic(picView: View?) {
        findViewById<FrameLayout>(R.id.fl_pic_container)?.let {
            it.removeAllViews()
            // Old children are removed first so a recycled row never keeps the previous model's
            // picture; a null picView collapses the slot to GONE.
            if (null == picView) {
                it.visibility = View.GONE
            } else {
                it.addView(picView)
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 绑定主体部分
     */
    private fun bindItemBody(primaryBody: String, primaryBodyMaxLine: Int, secondaryBody: String, secondaryBodyMaxLine: Int, warningDes:String, warningDesMaxLine: Int, enable: Boolean) {
        findViewById<TextView>(R.id.tv_primary_body)?.let {
            // Text, enabled state, line limit and END ellipsis are set even when the view is
            // hidden; with a max of 1 line, overlong text ends in an ellipsis.
            it.visibility = if (primaryBody.isBlank()) View.GONE else View.VISIBLE
            it.isEnabled = enable
            it.text = primaryBody
            it.maxLines = primaryBodyMaxLine
            it.ellipsize = TextUtils.TruncateAt.END
        }
        findViewById<TextView>(R.id.tv_secondary_body)?.let {
            it.visibility = if (secondaryBody.isBlank()) View.GONE else View.VISIBLE
            it.isEnabled = enable
            it.text = secondaryBody
            it.maxLines = secondaryBodyMaxLine
            it.ellipsize = TextUtils.TruncateAt.END
        }
        findViewById<TextView>(R.id.tv_warning_body)?.let {
            it.visibility = if (warningDes.isNotBlank()) View.VISIBLE else View.GONE
            it.isEnabled = enable
            it.text = warningDes
            it.maxLines = warningDesMaxLine
            it.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * 绑定红点图片背景
     */
    private fun createRedDot():Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val itemSize = resources.getDimensionPixelSize(R.dimen.dp_2).toFloat()
        // The side is twice the dimension and the corner radius equals it, i.e. half the side, so
        // the square draws as a circle; a 4px dimension gives an 8x8 drawable with radius 4.
        val intSize = itemSize.toInt() * 2
        drawable.setSize(intSize,intSize)
        drawable.setColor(ContextCompat.getColor(context, R.color.ed_incorrect_color))
        /**
         * radius=0都表示正方形，等于anchor.length/2就是圆形
         */
        drawable.cornerRadius = itemSize
        return drawable
    }

    /**
     * 标签背景
     */
    private fun createLabelBackground():Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(ContextCompat.getColor(context, R.color.ed_popup_color))
        // The eight values are x,y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so zeroing the last pair leaves only the bottom-left corner square.
        val itemSize = resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()
        /**
         * 按照四个圆角顺时针顺序
         */
        drawable.cornerRadii = floatArrayOf(
            itemSize,itemSize,
            itemSize,itemSize,
            itemSize,itemSize,
            0f,0f
        )
        return drawable
    }

    /**
     * 绑定内容部分
     */
    private fun bindItemEndContent(itemDes: String, isItemShowRedDot: Boolean, isNavigateIconVisible: Boolean, enable: Boolean, titleDesColor:Int?) {
        // A null color leaves the description's current text color in place, including one set by
        // an earlier bind.
        if (null != titleDesColor) {
            findViewById<TextView>(R.id.tv_item_des).setTextColor(titleDesColor)
        }
        // 内容的导航图标
        findViewById<ImageView>(R.id.iv_navigation_arrow)?.let {
            // space_01 follows the arrow's visibility, so hiding the arrow also removes the gap
            // beside it.
            val spaceView = findViewById<Space>(R.id.space_01)
            if (isNavigateIconVisible) {
                spaceView?.visibility = View.VISIBLE
                it.visibility = View.VISIBLE
            } else {
                spaceView?.visibility = View.GONE
                it.visibility = View.GONE
            }
        }
        // 内容的红点
        val spaceView = findViewById<Space>(R.id.space_02)
        // space_02 is shown and hidden together with the content red dot.
        if (isItemShowRedDot) {
            spaceView?.visibility = View.VISIBLE
            findViewById<View>(R.id.v_red_dot)?.let {
                it.visibility = View.VISIBLE
                findViewById<View>(R.id.v_red_dot)?.background = createRedDot()
            }
        } else {
            spaceView?.visibility = View.GONE
            findViewById<View>(R.id.v_red_dot)?.visibility = View.GONE
        }
        // 内容的描述
        if (itemDes.isNotBlank()) {
            findViewById<TextView>(R.id.tv_item_des)?.let {
                it.visibility = View.VISIBLE
                it.text = itemDes
                it.isEnabled = enable
            }
        } else {
            findViewById<TextView>(R.id.tv_item_des)?.visibility = View.GONE
        }
        findViewById<Space>(R.id.space_end)?.let {
            // The trailing space is dropped only when the description is blank and both the red
            // dot and the arrow are off.
            if (itemDes.isBlank() && !isItemShowRedDot && !isNavigateIconVisible) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 控件绑定数据
     */
    fun bindItem(model: EDNavigationPicItemModel) {
        // The base model binding runs before the subviews here are filled in.
        super.bindItem(model)

        // 绑定图片
        bindItemPic(model.picView)

        // 绑定标题
        bindItemTitle(model.titleLabel, model.titleRedDot, model.title, model.titleDes, model.enable)

        // 绑定主体部分
        bindItemBody(model.primaryBody, model.primaryBodyMaxLine,
            model.secondaryBody, model.secondaryBodyMaxLine,model.warningDes,model.warningDesMaxLine, model.enable)

        // 绑定描述和下一级图标、红点
        bindItemEndContent(model.itemDes, model.itemRedDot, model.itemNavigateIcon, model.enable,model.titleDesColor)

        // 绑定Padding
        val paddingY = resources.getDimensionPixelSize(R.dimen.dp_15)
        // Top and bottom padding are both fixed from the dp_15 dimension; only start and end come
        // from the model and follow layout direction.
        findViewById<ConstraintLayout>(R.id.cl_item_root)?.setPaddingRelative(model.paddingStart, paddingY,  model.paddingEnd, paddingY)
    }

    /**
     * 获取之后的测量，绑定最大条目宽度
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass measures normally; the cap below is computed only when the end
        // description is visible.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        this.findViewById<TextView>(R.id.tv_item_des)?.let {
            if (it.visibility == View.VISIBLE){
                // Widths here come from each view's last layout, not this measure pass, so before
                // the first layout they count as 0. Example with a 10px gap: 1080 wide minus 45
                // padding on each side gives 990; the 120 picture leaves 870; the 36 arrow plus
                // gap leaves 824; the 200 title description plus gap leaves 614; minus 40 leaves
                // 574, and 35% truncates to 200.
                var maxWith = measuredWidth - (findViewById<ConstraintLayout>(R.id.cl_item_root)?.paddingStart?:0) // 总宽度
                maxWith -= findViewById<ConstraintLayout>(R.id.cl_item_root)?.paddingEnd?:0 // 可用宽度
                maxWith -= findViewById<FrameLayout>(R.id.fl_pic_container)?.width?:0 // 减去图片部分
                if (findViewById<ImageView>(R.id.iv_navigation_arrow)?.visibility == View.VISIBLE) {
                    maxWith -= findViewById<ImageView>(R.id.iv_navigation_arrow)?.width?:0 // 减去导航
                    maxWith -= mInnerMargin // 减去间隔
                }
                if (findViewById<View>(R.id.v_red_dot)?.visibility == View.VISIBLE) {
                    maxWith -= findViewById<View>(R.id.v_red_dot)?.width?:0 // 减去红点
                    maxWith -= mInnerMargin // 减去间隔
                }
                if (findViewById<TextView>(R.id.tv_title_des)?.visibility == View.VISIBLE) {
                    maxWith -= findViewById<TextView>(R.id.tv_title_des)?.width?:0 // 减去标题描述
                    maxWith -= mInnerMargin // 减去间隔
                }
                maxWith -= mInnerMargin * 4
                maxWith = (maxWith * 0.35).toInt()
                Log.e("ednav", "onMeasure() called with: endMaxWidth = $maxWith")
                // Measuring again only when the cap changes applies the new cap within this same
                // call, while a steady layout skips the second pass.
                if (it.maxWidth != maxWith) {
                    it.maxWidth = maxWith
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                }
            }
        }
    }
}
