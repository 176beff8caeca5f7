package com.ys7.saas.mine.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ys7.saas.mine.R;

/**
 * Bottom sheet that asks how the current account is verified: by a code sent to the phone
 * (onChoosePhone) or to the e-mail address (onChooseEmail). Either choice closes it.
 */
public class ChooseAuthTypeDialog extends Dialog implements View.OnClickListener {

    private final OnSelectPhotoTypeListener listener;

    public ChooseAuthTypeDialog(@NonNull Activity activity, OnSelectPhotoTypeListener listener) {
        super(activity, R.style.ysBottomDialog);
        this.listener = listener;
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_choose_auth_type);
        findViewById(R.id.tvTypePhone).setOnClickListener(this);
        findViewById(R.id.tvTypeEmail).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tvTypePhone) {
            listener.onChoosePhone();
        } else if (v.getId() == R.id.tvTypeEmail) {
            listener.onChooseEmail();
        }
    }

    public interface OnSelectPhotoTypeListener {
        /** Verify by a code sent to the phone. */
        void onChoosePhone();

        /** Verify by a code sent to the e-mail address. */
        void onChooseEmail();
    }
}
