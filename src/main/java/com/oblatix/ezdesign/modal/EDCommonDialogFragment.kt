/*
 * Hosts an EDCommonDialog inside a bottom sheet fragment. It saves the model under
 * "common_dialog_param", so a fragment rebuilt through the no-argument constructor can show the
 * same dialog again. With no model, from the start or after restore, it falls back to the plain
 * bottom sheet dialog. onStart and onStop are forwarded to the model's lifecycle callbacks.
 */
package com.oblatix.ezdesign.modal

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.modal.model.EDCommonDialogModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EDCommonDialogFragment : BottomSheetDialogFragment, IEZDesignWidget {

    constructor()

    constructor(dialogContext: Context, model: EDCommonDialogModel) : this() {
        dialogModel = model
    }

    constructor(model: EDCommonDialogModel) : this() {
        dialogModel = model
    }

    private var dialogModel: EDCommonDialogModel? = null
    private var commonDialog: EDCommonDialog? = null

    override fun initWidget(context: Context) {
        super<IEZDesignWidget>.initWidget(context)
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        super<IEZDesignWidget>.readAttr(context, attrs)
    }

    override fun isRtl(view: View): Boolean {
        return super<IEZDesignWidget>.isRtl(view)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A model passed through a constructor takes precedence over the saved one.
        if (savedInstanceState != null && dialogModel == null && savedInstanceState.containsKey("common_dialog_param")) {
            dialogModel = savedInstanceState.getParcelable("common_dialog_param")
        }
        return if (dialogModel == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            // The dialog is created with the model, and its own onCreate renders it when the
            // fragment shows it.
            val dialog = EDCommonDialog(requireContext(), dialogModel!!)
            commonDialog = dialog
            dialog
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (dialogModel != null) {
            // Requires EDCommonDialogModel to be Parcelable; no key is written when there is no
            // model.
            outState.putParcelable("common_dialog_param", dialogModel!!)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        dialogModel?.dialogLifecycle?.onStart()
    }

    override fun onStop() {
        // A dismissed EDCommonDialog has already delivered onStop itself.
        val showing = dialog?.isShowing == true
        super.onStop()
        if (showing) dialogModel?.dialogLifecycle?.onStop()
    }
}
