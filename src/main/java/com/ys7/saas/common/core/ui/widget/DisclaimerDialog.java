/*
 * Centred disclaimer dialog: the user must tick a checkbox before the confirm button is enabled.
 * onCreate inflates the layout and binds the views, and onViewClicked handles close, confirm and
 * taps on the checkbox row. The tick state lives in cbDisclaimer's font selection. Each toggle
 * also flips tvComfirm's enabled flag to match. Confirm calls the listener and leaves dismissal to
 * the caller, and resetCheckBox returns to the unticked, disabled state.
 */
package com.ys7.saas.common.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.saas.common.R;

public class DisclaimerDialog extends Dialog {
    @BindView(3468)
    YsTextView cbDisclaimer;
    @BindView(4123)
    Button tvComfirm;
    @BindView(3710)
    YsTextView ivClose;

    /**
     * Must be set through setOnComfirmListener before confirm is tapped, since it is called
     * without a null check.
     */
    OnComfirmListener listener;

    public DisclaimerDialog(@NonNull Context context) {
        super(context, R.style.ysBottomDialog);

        // Centred despite the bottom-dialog style, because the gravity is set here.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // Outside taps do not dismiss; only the close view does.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_disclaimer);
        ButterKnife.bind(this);
    }

    @OnClick({4123, 3710, 3758})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivClose) {
            dismiss();
        } else if (view.getId() == R.id.tvComfirm) {
            // The dialog stays open; the listener decides whether to dismiss.
            listener.OnComfirm();
        } else if (view.getId() == R.id.llCbDisclaimer) {
            // Example: if the box is ticked, a tap shows the empty icon, stores false and disables
            // confirm; the next tap restores the ticked icon and enables it.
            if (cbDisclaimer.isFontSelected()) {
                tvComfirm.setEnabled(false);
                cbDisclaimer.setFontRes(getContext().getResources().getString(R.string.ys_icon_cbx_nor), false);
            } else {
                tvComfirm.setEnabled(true);
                cbDisclaimer.setFontRes(getContext().getResources().getString(R.string.ys_icon_cbx_sel), true);
            }
        }
    }

    /**
     * Uses fields set in onCreate, so call it only after the dialog has been created.
     */
    public void resetCheckBox() {
        tvComfirm.setEnabled(false);
        cbDisclaimer.setFontRes(getContext().getResources().getString(R.string.ys_icon_cbx_nor), false);
    }

    public void setOnComfirmListener(OnComfirmListener listener) {
        this.listener = listener;
    }

    public interface OnComfirmListener {
        void OnComfirm();
    }

}
