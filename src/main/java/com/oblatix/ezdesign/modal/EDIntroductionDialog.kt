/*
 * Shows an introduction dialog whose title, body, button and corner picture all come from one
 * EDIntroductionDialogModel. onCreate sets the layout, then initWidget wires the close icon and
 * paints the content background, then renderDialog fills each part and hides the parts the model
 * leaves empty. The close icon and the main button both pass the clicked view to the model's
 * clickListener and then dismiss. The two views carry different tags, "close" or the model's
 * buttonKey, so one listener can tell which was pressed.
 */
package com.oblatix.ezdesign.modal

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.basic.EDButton
import com.oblatix.ezdesign.modal.model.EDIntroductionDialogModel

/**
 * 介绍型弹框，有标题、正文内容、按钮和角图，点击关闭按钮或按钮后关闭弹框
 */
class EDIntroductionDialog(context: Context, private val model: EDIntroductionDialogModel) :
    Dialog(context, model.dialogStyle), IEZDesignWidget {

    /**
     * Radius in pixels, used only for the bottom corners of the content background.
     */
    val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.dp_16).toFloat()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initWidget and renderDialog: they find views by id, and without a
        // content view every lookup is null and the safe calls quietly do nothing.
        setContentView(R.layout.ed_introduction_dialog_layout)
        initWidget(context)
        renderDialog(model)
    }

    override fun readAttr(context: Context, attr: AttributeSet) {
        super.readAttr(context, attr)
    }

    override fun initWidget(context: Context) {
        super.initWidget(context)
        findViewById<AppCompatImageView>(R.id.iv_btn_close)?.setOnClickListener {
            // Gives the close icon a fixed tag so the shared listener can tell it from the main
            // button, which is tagged with buttonKey.
            it.tag = "close"
            model.clickListener?.onClick(it)
            dismiss()
        }
        //上方无圆角，下方圆角
        val corner = floatArrayOf(
            0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )

        findViewById<LinearLayout>(R.id.ll_dialog_content)?.background =
            GradientDrawable().also {
                it.shape = GradientDrawable.RECTANGLE
                it.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ed_system_backgrounds_primary
                    )
                )
                // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. The four leading zeros keep the top square and the last four values
                // round the bottom.
                it.cornerRadii = corner
            }
    }

    override fun isRtl(view: View): Boolean {
        return super.isRtl(view)
    }

    fun renderDialog(model: EDIntroductionDialogModel) {
        //标题部分
        findViewById<AppCompatTextView>(R.id.tv_title)?.let {
            it.text = model.title
            // A blank title, whether empty or only whitespace, is hidden with GONE so it takes no
            // space.
            it.visibility = if (model.title.isBlank()) View.GONE else View.VISIBLE
        }
        //内容部分
        findViewById<AppCompatTextView>(R.id.tv_body)?.let {
            it.text = model.body
            it.visibility = if (model.body.isBlank()) View.GONE else View.VISIBLE
        }
        //按钮部分
        findViewById<EDButton>(R.id.ed_button)?.let {
            it.mButtonText = model.buttonStr
            // Text colour is set only for IMPORTANT and GHOST; any other type keeps the colour the
            // EDButton already has.
            if (model.buttonType == EDButton.ButtonType.IMPORTANT) {
                it.mButtonTextColorResId = R.color.ed_label_colors_inverse
            } else if (model.buttonType == EDButton.ButtonType.GHOST) {
                it.mButtonTextColorResId = R.color.ed_link_color
            }
            it.mButtonType = model.buttonType
            it.mButtonState = EDButton.ButtonState.NORMAL
            it.visibility = if (model.buttonStr.isBlank()) View.GONE else View.VISIBLE
            // The listener reads this tag from the view it receives.
            it.tag = model.buttonKey
            it.setOnClickListener {
                model.clickListener?.onClick(it)
                dismiss()
            }
        }
        //图片部分
        if (model.cornerPic == null) {
            findViewById<FrameLayout>(R.id.fl_pic_container)?.visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.fl_pic_container)?.visibility = View.VISIBLE
            // Clears any picture left from an earlier render before the new one is added.
            findViewById<FrameLayout>(R.id.fl_pic_container)?.removeAllViews()
            // A View can have only one parent, and addView throws if the picture still sits in
            // another container, as happens when the same model is rendered twice.
            if (model.cornerPic?.parent != null) {
                (model.cornerPic?.parent as ViewGroup).removeView(model.cornerPic)
            }
            findViewById<FrameLayout>(R.id.fl_pic_container)?.addView(model.cornerPic)
        }
    }
}
