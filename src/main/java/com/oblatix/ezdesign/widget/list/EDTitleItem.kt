/*
 * List row with a title and, at its end, either a text button or an icon view passed in by the
 * caller. bindItem passes the model to the base class, then bindTitle applies the text and an
 * optional color and size from resources, and bindTitleEnd picks which end widget and spacer show.
 * onMeasure caps the text button's width at 35% of the width the parent offers, and sets it again
 * on each measure pass.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.oblatix.ezdesign.R

/*
 * description: 带title和右侧文本按钮或者图标按钮的列表item
 */
class EDTitleItem : EDListItem {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.ed_title_item, this, true)
    }

    private fun bindTitle(title: String, titleTextSize: Int, titleTextColor: Int) {
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title?.apply {
            text = title
            // A resource id of 0 keeps the layout's default; only a positive id is looked up.
            if (titleTextColor > 0) {
                setTextColor(ContextCompat.getColor(context, titleTextColor))
            }
            if (titleTextSize > 0) {
                // The dimension resource becomes whole pixels and is applied as px, so no further
                // scaling happens.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(titleTextSize).toFloat()
                )
            }
        }
    }

    private fun bindTitleEnd(btnText: String, btnIcon: View?) {
        // 按钮文字优先于按钮
        if (btnText.isNotBlank()) {
            findViewById<TextView>(R.id.tv_text_btn)?.apply {
                text = btnText
                visibility = View.VISIBLE
            }
            findViewById<FrameLayout>(R.id.fl_btn_icon_container)?.apply {
                removeAllViews()
                visibility = View.GONE
            }
            findViewById<Space>(R.id.title_space)?.apply {
                visibility = View.VISIBLE
            }
        } else {
            // With no text, the text button is hidden whether or not an icon is given.
            findViewById<TextView>(R.id.tv_text_btn)?.apply {
                if (btnIcon != null) {
                    visibility = View.GONE
                } else {
                    visibility = View.GONE
                }
            }
            findViewById<FrameLayout>(R.id.fl_btn_icon_container)?.apply {
                if (btnIcon == null) {
                    removeAllViews()
                    visibility = View.GONE
                } else {
                    removeAllViews()
                    visibility = View.VISIBLE
                    // A view can have only one parent, and addView throws if btnIcon is still
                    // attached elsewhere, for example to a row it was bound to earlier.
                    if(btnIcon.parent != null) {
                        // 需要解决下其父view的问题
                        (btnIcon.parent as ViewGroup).removeView(btnIcon)
                    }
                    addView(btnIcon)
                }
            }
            // The spacer shows only when some end widget shows.
            findViewById<Space>(R.id.title_space)?.apply {
                if (btnIcon == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    fun bindItem(model: EDTitleItemModel) {
        super.bindItem(model)
        bindTitle(model.title, model.titleTextSizeResId, model.titleTextColorResId)
        bindTitleEnd(model.btnText, model.btnIcon)
    }

    // tv_text_btn 最多占总宽度的35%（过长文字被省略）
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        findViewById<TextView>(R.id.tv_text_btn)?.apply {
            (MeasureSpec.getSize(widthMeasureSpec) * 0.35).toInt().let {
                maxWidth = it
            }
        }
    }
}
