/*
 * A multi-selection row that inflates its own layout into itself and, in bindItem, copies an
 * EDMultiSelectionItemModel onto it. The base bindItem runs first; then the icon view is moved
 * into its container, the title and description are shown only when not blank, and the check box
 * mirrors the model's enable and checked flags.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.oblatix.ezdesign.R

/**
 * 描    述: 可多选的列表Item
 */
class EDMultiSelectionItem : EDSelectionItem {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.ed_multi_selection_item, this, true)
    }

    fun bindItem(model: EDMultiSelectionItemModel) {
        super.bindItem(model)
        val flIconContainer = findViewById<FrameLayout>(R.id.fl_item_icon_container)
        flIconContainer?.apply {
            // A recycled item still holds the icon of the model it showed before.
            removeAllViews()
            if (model.icon != null) {
                visibility = View.VISIBLE
                // A View can have only one parent, so an icon still attached elsewhere, such as in
                // a row bound earlier, is detached first; addView would otherwise throw.
                if (model.icon?.parent != null) {
                    (model.icon?.parent as ViewGroup).removeView(model.icon)
                }
                addView(model.icon)
            } else {
                visibility = View.GONE
            }
        }

        val tvTitle = findViewById<TextView?>(R.id.tv_title)
        tvTitle?.apply {
            text = model.title
            visibility = if (model.title.isNotBlank()) View.VISIBLE else View.GONE
        }

        val tvDes = findViewById<TextView?>(R.id.tv_describe)
        tvDes?.apply {
            text = model.describe
            maxLines = model.describeMaxLine
            ellipsize = TextUtils.TruncateAt.END
            visibility = if (model.describe.isNotBlank()) View.VISIBLE else View.GONE
            // A null color leaves whatever text color the view already had, including one set by
            // an earlier bind.
            if (model.describeColor != null) {
                model.describeColor?.apply { setTextColor(this) }
            }
        }

        val ivCheckBox = findViewById<ImageView?>(R.id.iv_check_box)
        ivCheckBox?.apply {
            isEnabled = model.enable
            isSelected = model.checked
        }
    }
}
