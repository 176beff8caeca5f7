/*
 * Shows one row of a single-choice list. bindItem writes an EDSingleSelectionItemModel's title,
 * description and checked state into the views of the layout inflated in the constructor.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R

/**
 * 单选列表的条目，选中时展示select icon
 */
class EDSingleSelectionItem : FrameLayout , IEZDesignWidget {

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
        LayoutInflater.from(context).inflate(R.layout.ed_single_selection_item, this, true)
    }

    fun bindItem(model: EDSingleSelectionItemModel) {
        // A blank title hides its text view, but the text is still written.
        findViewById<TextView>(R.id.tv_title)?.also {
            it.text = model.title
            it.isVisible = model.title.isNotBlank()
        }

        findViewById<TextView>(R.id.tv_describe)?.also {
            it.text = model.describe
            it.maxLines = model.describeMaxLine
            it.ellipsize = TextUtils.TruncateAt.END
            // A blank description is hidden the same way.
            it.isVisible = model.describe.isNotBlank()
            // A null color keeps the current text color rather than restoring a default.
            model.describeColor?.also { color ->
                it.setTextColor(color)
            }
        }

        // The selection icon shows only while checked; enable and editable are not read by this
        // item.
        findViewById<ImageView>(R.id.iv_item_selection)?.also { selectionIcon ->
            selectionIcon.isVisible = model.checked
        }
    }
}
