/*
 * Shows a bottom sheet whose content and behavior come from an EDCommonDialogModel. onCreate sets
 * the layout, wires the close button and fills the views from the model. It then stores itself in
 * model.dialogHolder and calls the model's onCreate callback. show, dismiss and onStop each run
 * the superclass step first and then call the model's optional lifecycle callback. The title
 * button and the content button both pass the click to the model's clickListener and then dismiss.
 * Each button's tag holds its key, so one shared listener can tell them apart.
 */
package com.oblatix.ezdesign.modal

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.basic.EDButton
import com.oblatix.ezdesign.modal.model.EDCommonDialogModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class EDCommonDialog(context: Context, private val model: EDCommonDialogModel) : BottomSheetDialog(context, model.dialogStyle), IEZDesignWidget {

    override fun initWidget(context: Context) {
        super<IEZDesignWidget>.initWidget(context)

        findViewById<AppCompatImageView>(R.id.iv_btn_close)?.setOnClickListener {
            dismiss()
        }
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        super<IEZDesignWidget>.readAttr(context, attrs)
    }

    override fun isRtl(view: View): Boolean {
        return super<IEZDesignWidget>.isRtl(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ed_common_dialog_layout)
        initWidget(context)
        // Must follow setContentView; before it, every findViewById returns null and each step
        // below is skipped.
        renderDialog(model)

        model.dialogHolder = this

        model.dialogLifecycle?.onCreate()
    }

    /**
     * Can be called again with another model. The content frame is emptied first, so views do not
     * pile up. Later lifecycle callbacks still go to the constructor's model.
     */
    fun renderDialog(model: EDCommonDialogModel) {
        setCancelable(model.dialogCancelable)

        findViewById<AppCompatTextView>(R.id.tv_title)?.let {
            it.text = model.title
        }

        findViewById<AppCompatTextView>(R.id.tv_subtitle)?.let {
            // A null or blank subtitle hides the view and frees its space.
            it.visibility = if (model.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
            it.text = model.subtitle
        }

        findViewById<TextView>(R.id.tv_btn_title)?.let {
            // A blank title button becomes INVISIBLE rather than GONE, so it keeps its space in
            // the header.
            it.visibility = if (model.titleBtnText.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
            it.text = model.titleBtnText
            it.isEnabled = model.titleBtnEnable
            it.tag = model.titleBtnKey
            it.setOnClickListener { view ->
                model.clickListener?.onClick(view)
                dismiss()
            }
        }

        findViewById<View>(R.id.v_divider)?.let {
            it.visibility = if (model.showDivider) View.VISIBLE else View.GONE
        }

        findViewById<FrameLayout>(R.id.fl_dialog_content)?.let { frameLayout ->
            frameLayout.removeAllViews()
            if (model.contentView != null) {
                // A view can have only one parent, so it is detached before being added again.
                // Only the content view is removed from that old parent; its siblings stay.
                if (model.contentView?.parent != null) {
                    (model.contentView?.parent as ViewGroup).removeView(model.contentView)
                }
                frameLayout.addView(model.contentView)
            }

            // Only a positive height is applied; zero or a negative value keeps the layout's own
            // height.
            if (model.height > 0) {
                frameLayout.layoutParams.height = model.height
            }
        }

        findViewById<EDButton>(R.id.ed_btn_content)?.let { button ->
            button.visibility = if (model.contentBtnText.isNullOrBlank()) View.GONE else View.VISIBLE
            button.mButtonText = model.contentBtnText
            button.mButtonState = model.contentBtnState
            button.tag = model.contentBtnKey
            button.setOnClickListener { view ->
                model.clickListener?.onClick(view)
                dismiss()
            }
        }

        // Applied on every render, so the model's dragging and collapse rules also replace any set
        // earlier.
        behavior.apply {
            skipCollapsed = model.skipCollapsed
            state = model.dialogState
            isDraggable = model.dialogDraggable
        }
    }

    override fun show() {
        super.show()
        // Set after super.show so the window already exists; the sheet then spans the full screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        model.dialogLifecycle?.onShow()
    }

    override fun dismiss() {
        super.dismiss()
        // Runs for every dismissal path: the close button, either action button or any direct
        // call.
        model.dialogLifecycle?.onDismiss()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()
        model.dialogLifecycle?.onStop()
    }

    /**
     * Changes only the view; a later renderDialog restores model.titleBtnEnable.
     */
    fun changeTitleBtnEnable(btnEnable: Boolean) {
        findViewById<TextView>(R.id.tv_btn_title)?.let {
            it.isEnabled = btnEnable
        }
    }

}
