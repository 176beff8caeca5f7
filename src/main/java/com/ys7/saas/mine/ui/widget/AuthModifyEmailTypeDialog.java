package com.ys7.saas.mine.ui.widget;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * The same choice of verification as ChooseAuthTypeDialog, shown before a bound account is
 * changed.
 */
public class AuthModifyEmailTypeDialog extends ChooseAuthTypeDialog {

    public AuthModifyEmailTypeDialog(@NonNull Activity activity, OnSelectPhotoTypeListener listener) {
        super(activity, listener);
    }
}
