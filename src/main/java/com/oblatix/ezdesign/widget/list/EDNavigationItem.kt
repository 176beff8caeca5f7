/*
 * A navigation row that inflates its layout into itself. In bindItem it runs the base swipe
 * binding, then fills the icon, title, description and body in turn before setting padding. The
 * helpers clear the icon and description-icon containers before adding new content, so views from
 * a previous model are removed. The model's enable flag is copied onto the title, description and
 * body views.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblatix.ezdesign.R
import kotlin.text.isBlank

/**
 * 描    述: 导航Item
 */
class EDNavigationItem : EDListItem {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.ed_navigation_item, this, true)
    }

    /**
     * Clears the icon container first; a null icon hides the container instead of leaving it empty
     * but visible.
     */
    private fun bindItemIcon(iconView: View?) {
        val flIconContainer = findViewById<FrameLayout>(R.id.fl_icon_container)
        flIconContainer?.apply {
            removeAllViews()
        }
        if (iconView != null) {
            findViewById<FrameLayout>(R.id.fl_icon_container)?.addView(iconView)
            findViewById<FrameLayout>(R.id.fl_icon_container)?.visibility = VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.fl_icon_container)?.visibility = GONE
        }
    }

    private fun bindItemTitle(titleStr: String, titleLineCount: Int, enable: Boolean) {
        val tvTitle = findViewById<TextView?>(R.id.tv_title)
        tvTitle?.apply {
            isEnabled = enable
            text = titleStr
            // The title stays visible even when blank, unlike the body; up to titleLineCount lines
            // fit before the ellipsis.
            maxLines = titleLineCount
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun bindItemDescribe(describe: String, describeMaxLine: Int, describeIcon: View?, enable: Boolean, color: Int?) {
        val flDesIconContainer = findViewById<FrameLayout?>(R.id.fl_describe_icon_container)
        flDesIconContainer?.apply {
            removeAllViews()
        }

        // The description color is only applied on API 23 and above, and a null color keeps
        // whatever color the view already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (color != null) {
                val tvDescribe = findViewById<TextView>(R.id.tv_describe)
                tvDescribe.apply {
                    setTextColor(color)
                }
            }
        }

        // A description icon replaces the text: the text view is hidden and left unchanged, and
        // the icon goes into the container cleared above.
        if (describeIcon != null) {
            findViewById<TextView?>(R.id.tv_describe)?.visibility = GONE
            findViewById<FrameLayout?>(R.id.fl_describe_icon_container)?.apply {
                addView(describeIcon)
            }
        } else {
            val tvDescribe = findViewById<TextView?>(R.id.tv_describe)
            tvDescribe?.visibility = VISIBLE

            val textDescribe = findViewById<TextView?>(R.id.tv_describe)
            textDescribe?.apply {
                isEnabled = enable
                text = describe
                maxLines = describeMaxLine
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    /**
     * A blank body hides its view, so a row without body text takes up no space for it.
     */
    private fun bindItemBody(body: String, bodyMaxLine: Int, enable: Boolean) {
        val tvBody = findViewById<TextView?>(R.id.tv_body)
        tvBody?.apply {
            isEnabled = enable
            visibility = if (body.isBlank()) GONE else VISIBLE
            text = body
            maxLines = bodyMaxLine
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun bindItem(model: EDNavigationItemModel) {
        super.bindItem(model)

        // 1. 设置图标
        bindItemIcon(model.icon)

        // 2. 设置标题
        bindItemTitle(model.title, model.titleMaxLine, model.enable)

        // 3. 设置描述
        bindItemDescribe(model.describe, model.describeMaxLine, model.describeIcon, model.enable, model.describeColor)

        // 4. 设置内容
        bindItemBody(model.body, model.bodyMaxLine, model.enable)

        // 5. 设置item间距
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp_15)
        findViewById<ConstraintLayout?>(R.id.cl_item_root)?.apply {
            // Relative padding puts paddingStart on the right in a right-to-left layout; the top
            // and bottom here always use the dp_15 dimension.
            setPaddingRelative(model.paddingStart, verticalPadding, model.paddingEnd, verticalPadding)
        }
    }
}
