/*
 * Shows a full-width confirmation dialog at the bottom of the screen with a confirm row and a
 * cancel row. Confirming calls OnSelectListener.onConfirm and then closes the dialog. The
 * constructor places and sizes the window, and onCreate sets the layout and binds both clicks to
 * onClick.
 */
package com.ys7.sass.account.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.saas.account.R;

public class ModifyPhoneDialog extends Dialog {
    private OnSelectListener listener;

    public ModifyPhoneDialog(@NonNull Context context, OnSelectListener listener) {
        super(context, R.style.ysBottomDialog);
        this.listener = listener;
        // Zero decor padding together with MATCH_PARENT width lets the content reach both screen
        // edges. Tapping outside the dialog cancels it without calling the listener.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tvConfirm, R.id.tvCancel})
    public void onClick(View v) {
        // The listener runs before dismiss, while the dialog is still showing. Cancel only
        // dismisses and sends no callback.
        if (v.getId() == R.id.tvConfirm) {
            listener.onConfirm();
            dismiss();
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_modify_phone_dialog);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
    }

    public interface OnSelectListener {
        void onConfirm();
    }
}
