/*
 * Shows a full-width dialog at the bottom of the screen with two options and a cancel row. It
 * reports the chosen option to an OnSelectPhotoTypeListener and then closes. The constructor
 * places and sizes the window, and onCreate sets the layout and binds the clicks, all of which
 * land in onClick.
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

public class ChoosePhotoTypeDialog extends Dialog {
    private OnSelectPhotoTypeListener listener;

    public ChoosePhotoTypeDialog(@NonNull Context context, OnSelectPhotoTypeListener listener) {
        super(context, R.style.ysBottomDialog);
        this.listener = listener;
        // Zero decor padding together with MATCH_PARENT width lets the content reach both screen
        // edges. WRAP_CONTENT height sizes the window to its rows.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tvTypeTake, R.id.tvTypeSelect, R.id.tvCancel})
    public void onClick(View v) {
        // The listener runs before dismiss, while the dialog is still showing. A null listener
        // would throw here.
        if (v.getId() == R.id.tvTypeTake) {
            listener.onTakePhoto();
            dismiss();
        } else if (v.getId() == R.id.tvTypeSelect) {
            listener.onSelectPhoto();
            dismiss();
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_choose_photo_type);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
    }

    public interface OnSelectPhotoTypeListener {
        void onTakePhoto();

        void onSelectPhoto();
    }
}
