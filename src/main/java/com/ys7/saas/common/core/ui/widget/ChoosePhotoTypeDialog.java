/*
 * Bottom sheet offering "take photo" or "select photo", with results reported through
 * OnSelectPhotoTypeListener. The constructor places the window full-width at the bottom, and
 * onCreate inflates the layout and binds the clicks. Each option calls its callback and then
 * dismisses. Cancel calls onCancel only when the listener also implements
 * OnSelectPhotoTypeListener2, then dismisses.
 */
package com.ys7.saas.common.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.saas.common.R;

public class ChoosePhotoTypeDialog extends Dialog {


    /**
     * Must be non-null: the option clicks call it without a check.
     */
    private OnSelectPhotoTypeListener onSelectListener;

    public ChoosePhotoTypeDialog(@NonNull Context context, OnSelectPhotoTypeListener onSelectListener) {
        super(context, R.style.ysBottomDialog);
        this.onSelectListener = onSelectListener;

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // An outside tap closes the sheet without calling onCancel, even on an
        // OnSelectPhotoTypeListener2.
        setCanceledOnTouchOutside(true);
    }

    @OnClick({4140, 4139, 4122})
    public void onClick(View v) {
        if (v.getId() == R.id.tvTypeTake) {
            onSelectListener.onTakePhoto();
            dismiss();
        } else if (v.getId() == R.id.tvTypeSelect) {
            onSelectListener.onSelectPhoto();
            dismiss();
        } else if (v.getId() == R.id.tvCancel) {
            // The optional subinterface lets callers that don't care about cancel implement only
            // the two photo callbacks.
            if (onSelectListener instanceof OnSelectPhotoTypeListener2) {
                ((OnSelectPhotoTypeListener2) onSelectListener).onCancel();
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_choose_photo_type);
        ButterKnife.bind(this);
    }
    public interface OnSelectPhotoTypeListener {
        void onTakePhoto();

        void onSelectPhoto();
    }

    /**
     * Adds onCancel for callers that must react when the user backs out with the cancel view.
     */
    public interface OnSelectPhotoTypeListener2 extends OnSelectPhotoTypeListener {
        void onCancel();
    }
}
