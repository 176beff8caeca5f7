/*
 * Renders a list row with an optional picture, a title, optional start and end icons, and a
 * progress bar with its text. The constructor inflates the layout into this item. bindItem passes
 * each part of an EDProgressItemModel to a private binder, then sets the root padding from the
 * model's start and end values and the dp_15 dimension. Views are looked up by id on every bind,
 * and nothing is cached between binds.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible

import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.basic.EDProgressBar

/**
 * 进度条列表条目
 */
class EDProgressItem : EDListItem {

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
        LayoutInflater.from(context).inflate(R.layout.ed_progress_item, this, true)
    }

    /**
     * 绑定starIcon和endIcon
     */
    private fun bindIcons(startIcon: View?, endIcon: View?) {
        // A present icon shows its whole group and replaces the container's content. When the icon
        // is null, only the group is hidden and the container keeps views from the earlier bind.
        if (startIcon != null) {
            findViewById<Group>(R.id.start_icon_group)?.isVisible = true
            findViewById<FrameLayout>(R.id.fl_start_icon_container)?.removeAllViews()
            findViewById<FrameLayout>(R.id.fl_start_icon_container)
                ?.addView(startIcon)
        } else {
            findViewById<Group>(R.id.start_icon_group)?.isVisible = false
        }

        val endIconGroup = findViewById<Group>(R.id.end_icon_group)
        if (endIcon != null) {
            endIconGroup?.isVisible = true
            findViewById<FrameLayout>(R.id.fl_end_icon_container)?.removeAllViews()
            findViewById<FrameLayout>(R.id.fl_end_icon_container)
                ?.addView(endIcon)
        } else {
            endIconGroup?.isVisible = false
        }
    }

    /**
     * 绑定item图片区域
     */
    private fun bindItemPic(picView: View?) {
        // Cleared before the null check, so a rebind with null leaves nothing behind in the
        // container.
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
    private fun bindItemTitle(titleStr: String, enable: Boolean) {
        // Unlike the other row, no line limit or ellipsizing is set, so the layout's own settings
        // apply.
        findViewById<TextView>(R.id.tv_title)?.also {
            it.isEnabled = enable
            it.text = titleStr
        }
    }

    /**
     * 绑定进度值
     * @param progressStr 进度文字，为空白时不更新
     * @param currentProgress 当前进度值
     * @param totalProgress  总进度值
     */
    private fun bindProgress(progressStr: String, currentProgress: Int, totalProgress: Int) {
        // A blank string leaves the previous progress text in place rather than clearing it.
        if (progressStr.isNotBlank()) {
            findViewById<TextView>(R.id.tv_progress)?.text = progressStr
        }


        val progressBar = findViewById<EDProgressBar>(R.id.ed_progress_bar_line)
        // Current progress is capped at the total: current 120 with total 100 reports (100, 100),
        // while current 40 reports (100, 40). The bar always receives the total first, then the
        // current value.
        if (currentProgress>=totalProgress){
            progressBar?.onProgressUpdate(totalProgress, totalProgress)
        } else {
            progressBar?.onProgressUpdate(totalProgress,currentProgress)
        }
    }

    /**
     * 绑定item
     */
    fun bindItem(model: EDProgressItemModel) {
        super.bindItem(model)
        bindItemPic(model.picView)
        bindIcons(model.startIcon, model.endIcon)
        bindItemTitle(model.title, model.enable)
        bindProgress(model.progressStr, model.currentProgress, model.totalProgress)

        // The model is the innermost receiver here, so paddingStart and paddingEnd are the model's
        // values, not the view's own padding.
        model.run {
            val topBottomPadding = resources.getDimensionPixelSize(R.dimen.dp_15)
            findViewById<ConstraintLayout>(R.id.cl_item_root)?.setPaddingRelative(
                paddingStart, topBottomPadding, paddingEnd, topBottomPadding)
        }
    }
}
