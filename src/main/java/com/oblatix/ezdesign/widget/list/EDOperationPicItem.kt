/*
 * Renders one list row with an optional picture, a title, an optional description and an optional
 * operation view. The constructor inflates the layout once, and bindItem fills it from an
 * EDOperationPicItemModel. Each part goes to a private binder that looks up its child by id, then
 * bindItem sets the root padding. Every binder resets its target before writing, so the same row
 * can be rebound with another model.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.oblatix.ezdesign.R

/**
 * 图片+操作图标+文字的列表条目
 */
class EDOperationPicItem : EDListItem {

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
        // attachToRoot is true, so the inflated views become children of this item and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.ed_operation_pic_item, this, true)
    }

    /**
     * 绑定item正文描述
     */
    private fun bindItemDescribe(
        describe: String, describeMaxLine: Int, enable: Boolean,
        describeColor: Int?
    ) {
        findViewById<TextView>(R.id.tv_describe)?.also {
            // A blank description hides the text view. A null color keeps whatever color the view
            // already had, even one from an earlier bind.
            it.isVisible = describe.isNotBlank()
            it.isEnabled = enable
            it.text = describe
            it.maxLines = describeMaxLine
            it.ellipsize = TextUtils.TruncateAt.END
            describeColor?.also { color ->
                it.setTextColor(color)
            }
        }
    }

    /**
     * 绑定item icon操作区域
     */
    private fun bindItemOperationIcon(operationIconView: View?) {
        // Clearing first lets a rebind replace the old view instead of stacking. It also frees a
        // view added here before, since addView rejects a child that still has a parent.
        findViewById<FrameLayout>(R.id.fl_operation_icon_container)?.removeAllViews()
        if (operationIconView == null) {
            // Hiding the Space together with the container removes the gap it reserves as well.
            findViewById<FrameLayout>(R.id.fl_operation_icon_container)?.isVisible = false
            findViewById<Space>(R.id.operation_icon_container_space)?.isVisible = false
        } else {
            findViewById<FrameLayout>(R.id.fl_operation_icon_container)
                ?.addView(operationIconView)
            findViewById<Space>(R.id.operation_icon_container_space)?.isVisible = true
            findViewById<FrameLayout>(R.id.fl_operation_icon_container)?.isVisible = true
        }
    }

    /**
     * 绑定item图片区域
     */
    private fun bindItemPic(picView: View?) {
        // Same pattern as the operation icon: clear, then either hide the container and its Space
        // or add the view and show both.
        findViewById<FrameLayout>(R.id.fl_pic_container)?.removeAllViews()
        if (picView == null) {

            findViewById<FrameLayout>(R.id.fl_pic_container)?.isVisible = false
            findViewById<Space>(R.id.pic_container_space)?.isVisible = false
        } else {
            findViewById<FrameLayout>(R.id.fl_pic_container)?.addView(picView)
            findViewById<Space>(R.id.pic_container_space)?.isVisible = true
            findViewById<FrameLayout>(R.id.fl_pic_container)?.isVisible = true
        }
    }

    /**
     * 绑定item标题
     */
    private fun bindItemTitle(titleStr: String, maxLines: Int, enable: Boolean) {
        // Title visibility is never changed here, so a blank title still occupies its view.
        findViewById<TextView>(R.id.tv_title)?.also {
            it.isEnabled = enable
            it.text = titleStr
            it.maxLines = maxLines
            it.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * 绑定item
     */
    fun bindItem(model: EDOperationPicItemModel) {
        super.bindItem(model)
        bindItemPic(model.picView)
        bindItemTitle(model.title, model.titleMaxLine, model.enable)
        bindItemDescribe(model.describe, model.describeMaxLine, model.enable, model.describeColor)
        bindItemOperationIcon(model.operationIcon)

        // Inside run the model is the innermost receiver, so paddingStart and paddingEnd are the
        // model's fields, not the view's padding. Top and bottom both use the dp_15 dimension; for
        // example, model values 16 and 0 give padding (16, d, 0, d) on the root.
        model.run {
            val topBottomPadding = resources.getDimensionPixelSize(R.dimen.dp_15)
            findViewById<ConstraintLayout>(R.id.cl_item_root)?.setPaddingRelative(
                paddingStart, topBottomPadding, paddingEnd, topBottomPadding)
        }
    }
}
