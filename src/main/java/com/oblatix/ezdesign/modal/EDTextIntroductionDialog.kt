/*
 * Shows a modal dialog with a title, a scrollable block of text and a close button. It uses the
 * layout inflated in onCreate. Two listeners on the scroll view toggle the v_cover view. On every
 * layout pass, v_cover is shown if the scroll view is at its maximum height. On every scroll, it
 * is shown only while more content remains below.
 */
package com.oblatix.ezdesign.modal

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.widget.MaxHeightCompatScrollView

class EDTextIntroductionDialog(
    context: Context,
    private val title: String,
    private val content: String
) :
    Dialog(context, R.style.EDCommonDialog),
    IEZDesignWidget {
    val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.dp_16).toFloat()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ed_text_introduction_dialog_layout)
        initWidget(context)
    }

    override fun initWidget(context: Context) {
        super.initWidget(context)
        // Tags the clicked view with "close" before dismissing the dialog.
        findViewById<AppCompatImageView>(R.id.iv_btn_close)?.setOnClickListener { v ->
            v.tag = "close"
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tv_title)?.text = title
        findViewById<TextView>(R.id.tv_content)?.text = content
        val scroll = findViewById<MaxHeightCompatScrollView>(R.id.scrollView)
        scroll.viewTreeObserver.addOnScrollChangedListener {
            // A positive direction asks whether the view can still scroll down. The cover
            // disappears once the bottom is reached.
            var canScroll = findViewById<MaxHeightCompatScrollView>(R.id.scrollView).canScrollVertically(2)
            findViewById<View>(R.id.v_cover).visibility = if (canScroll) View.VISIBLE else View.INVISIBLE
        }
        scroll.viewTreeObserver.addOnGlobalLayoutListener {
            // When the content is short enough that the scroll view stays below its maximum
            // height, the cover is hidden.
            val mxH = scroll.isMaxHeight
            findViewById<View>(R.id.v_cover).visibility = if (mxH) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun readAttr(context: Context, set: AttributeSet) {
        super.readAttr(context, set)
    }

    override fun isRtl(view: View): Boolean {
        return super.isRtl(view)
    }
}
