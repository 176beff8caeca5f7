/*
 * List row that inflates a title, a describe text and an expand icon, then fills them from an
 * EDTextItemModel. bindItem hands the model to the base class first, then looks up each view by id
 * and sets its text, visibility and color. The icon's click handler flips the describe text
 * between visible and gone and spins the icon half a turn, so the row folds and unfolds without a
 * rebind.
 */
package com.oblatix.ezdesign.widget.list

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.oblatix.ezdesign.R

/*
 * description: 文本展示列表item 文本支持折叠显示
 */
class EDTextItem : EDListItem {

    companion object {
        const val ROTATION_180 = 180f
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.ed_text_item, this, true)
    }


    fun bindItem(model: EDTextItemModel) {
        super.bindItem(model)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title?.apply {
            text = model.title
            this.isGone = model.title.isBlank()
        }
        val tv_describe = findViewById<TextView>(R.id.tv_describe)
        tv_describe?.apply {
            text = model.describe
            maxLines = model.describeMaxLine
            // 切记切记 必须设为省略
            ellipsize = TextUtils.TruncateAt.END
            // Shown only when describe has non-blank text and model.expand is true; for example,
            // expand = false makes the row start folded.
            this.isGone = !(!model.describe.isBlank() && model.expand)
            model.describeColor?.let {
                this.setTextColor(it)
            }
        }
        val iv_describe_expand = findViewById<ImageView>(R.id.iv_describe_expand)
        iv_describe_expand?.apply {
            isGone = !model.expandable
            // Cancels any running spin and resets the angle, so a second bindItem call doesn't
            // keep the previous item's arrow rotation.
            animate().cancel()
            rotation = 0f
            setOnClickListener {
                it.animate().rotationBy(ROTATION_180).start()
                if (this@EDTextItem.findViewById<TextView>(R.id.tv_describe)?.isVisible == true) {
                    this@EDTextItem.findViewById<TextView>(R.id.tv_describe)?.visibility = GONE
                } else {
                    this@EDTextItem.findViewById<TextView>(R.id.tv_describe)?.visibility = VISIBLE
                }
            }
        }
    }
}
