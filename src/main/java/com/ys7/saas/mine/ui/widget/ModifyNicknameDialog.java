package com.ys7.saas.mine.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.ys7.saas.mine.R;

/**
 * Dialog with one input for the new nickname. Confirm hands the typed text to the listener,
 * which decides whether to close the dialog; cancel only tells the listener.
 */
public class ModifyNicknameDialog extends Dialog {

    private final OnClickModifyNickname listener;

    public ModifyNicknameDialog(@NonNull Activity activity, OnClickModifyNickname listener) {
        super(activity, R.style.ysCommonDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_modify_nickname);
        EditText etName = findViewById(R.id.etName);
        findViewById(R.id.btnNext).setOnClickListener(v -> listener.onConfirm(etName.getText().toString()));
        findViewById(R.id.tvCancel).setOnClickListener(v -> listener.onCancel());
    }

    public interface OnClickModifyNickname {
        void onConfirm(String nickname);

        void onCancel();
    }
}
