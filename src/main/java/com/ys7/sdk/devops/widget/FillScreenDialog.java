/*
 * An AlertDialog that fills the window with a view supplied through setContentRoot. That call must
 * come before the dialog is first shown, since onCreate installs contentView then and clears the
 * window background, padding and size limits. Input views inside it get focus and the soft
 * keyboard.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ys7.sdk.devops.R;

public class FillScreenDialog extends AlertDialog {
    private View contentView;

    public FillScreenDialog(@NonNull Context context) {
        super(context, R.style.Mdp_fill_screen_dialog);
    }

    public void setContentRoot(View view) {
        this.contentView = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no window background, only the content view draws, edge to edge.
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().getRootView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        // Setting the layout after the attributes makes the window match its parent on both axes.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // allow the soft keyboard to show for input views inside the dialog
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the soft keyboard when the dialog's window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(contentView);
    }
}
