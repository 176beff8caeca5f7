/*
 * A multi-selection row with a picture. bindItem moves the model's picture view into its
 * container, fills the title, title description, and primary and secondary descriptions while
 * hiding each blank one, then mirrors enable and checked on the check box. onMeasure afterwards
 * caps the title description's width at a share of the screen width left after a fixed inset and
 * any shown picture.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.oblatix.ezdesign.R

/**
 * 描    述: 可多选的带图片的列表Item
 */
class EDMultiSelectionPicItem : EDSelectionItem {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.ed_multi_selection_pic_item, this, true)
    }

    fun bindItem(model: EDMultiSelectionPicItemModel) {
        super.bindItem(model)

        val flPicContainer = findViewById<FrameLayout>(R.id.fl_item_pic_container)
        flPicContainer?.apply {
            // A recycled item still holds the picture of the model it showed before.
            removeAllViews()
            if (model.picView != null) {
                visibility = View.VISIBLE
                // The picture view may still belong to another row; it is detached first because a
                // View can have only one parent.
                if (model.picView?.parent != null) {
                    (model.picView?.parent as ViewGroup).removeView(model.picView)
                }
                addView(model.picView)
            } else {
                visibility = View.GONE
            }
        }

        val tvTitle = findViewById<TextView?>(R.id.tv_title)
        tvTitle?.apply {
            text = model.title
            visibility = if (model.title.isNotBlank()) View.VISIBLE else View.GONE
        }

        val tvTitleDescribe = findViewById<TextView?>(R.id.tv_describe)
        tvTitleDescribe?.apply {
            text = model.titleDescribe
            visibility = if (model.titleDescribe.isNotBlank()) View.VISIBLE else View.GONE
            // describeColor applies only to the title description, and a null color keeps the
            // view's current color.
            if (model.describeColor != null) {
                model.describeColor?.apply { setTextColor(this) }
            }
        }

        val tvPrimaryDescribe = findViewById<TextView?>(R.id.tv_primary_describe)
        tvPrimaryDescribe?.apply {
            text = model.primaryDescribe
            visibility = if (model.primaryDescribe.isNotBlank()) View.VISIBLE else View.GONE
        }

        val tvSecondaryDescribe = findViewById<TextView?>(R.id.tv_secondary_describe)
        tvSecondaryDescribe?.apply {
            text = model.secondaryDescribe
            visibility = if (model.secondaryDescribe.isNotBlank()) View.VISIBLE else View.GONE
        }

        val ivCheckBox = findViewById<ImageView?>(R.id.iv_check_box)
        ivCheckBox?.apply {
            isEnabled = model.enable
            isSelected = model.checked
        }
    }

    /**
     * 根据文本最大宽度 设置文本适配
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Starts from the full display width, not the width this view was measured at, minus the
        // dp_52 dimension.
        var itemWidth = resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.dp_52)
        var tvDescribe = findViewById<TextView>(R.id.tv_describe)
        tvDescribe?.apply {
            val isHasPic = this@EDMultiSelectionPicItem.findViewById<FrameLayout>(R.id.fl_item_pic_container)?.visibility == VISIBLE
            if (isHasPic) {
                // Uses the container's width from its last layout, so 0 is subtracted before the
                // container has been laid out.
                itemWidth -= this@EDMultiSelectionPicItem.findViewById<FrameLayout>(R.id.fl_item_pic_container)?.width ?: 0
            }
            // Example: on a 1080 px display, with dp_52 at 156 px and a 200 px picture, itemWidth
            // = 1080 − 156 − 200 = 724 and the cap is 0.35 × 724 = 253.4, truncated to 253 px.
            val maxWidth = EDListItem.DES_PERCENT * itemWidth
            setMaxWidth(maxWidth.toInt())
        }
    }
}
