/*
 * Connects TerminalAlterSmsActivity's view fields to views in its layout and routes taps on the
 * send-code view to onViewClicked. The constructor looks up each view by id; ButterKnife's Utils
 * throws if a view is missing or has the wrong type. It installs a DebouncingOnClickListener on
 * the send-code view. unbind reverses this by clearing the activity's fields and that listener,
 * and works only once for each binding.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;

public class TerminalAlterSmsActivity_ViewBinding implements Unbinder {
    private TerminalAlterSmsActivity target;
    /**
     * Kept only so unbind can remove the click listener set here.
     */
    private View sendCodeView;
    
    @UiThread
    public TerminalAlterSmsActivity_ViewBinding(TerminalAlterSmsActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TerminalAlterSmsActivity_ViewBinding(final TerminalAlterSmsActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
        target.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);
        // The description names both the field and the click method, so an error message covers
        // both uses of this view.
        view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
        sendCodeView = view;
        // Rapid repeat taps are dropped by the debouncing listener before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", VerificationCodeEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TerminalAlterSmsActivity target = this.target;
        // A second unbind fails here, since the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any repeated call meets the null check.
        this.target = null;

        target.titleBar = null;
        target.tvTargetTip = null;
        target.tvSendCode = null;
        target.etSmsCode = null;

        // Removes the listener so the view no longer holds a reference to the activity through the
        // anonymous class.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
    }
}
