/*
 * Binds four view fields of ReceiveSmsCodeFragment and routes debounced clicks on tvSendCode to
 * onViewClicked. unbind nulls those fields and detaches the single listener.
 */
package com.ys7.sass.account.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.ys7.saas.account.R;

public class ReceiveSmsCodeFragment_ViewBinding implements Unbinder {
  private ReceiveSmsCodeFragment target;

  /**
   * Only the resend view gets a listener, so it is the only view reference kept for unbind.
   */
  private View sendCodeView;

  @UiThread
  public ReceiveSmsCodeFragment_ViewBinding(final ReceiveSmsCodeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field must be a VerificationCodeEditText, because the fragment registers its completion
    // listener on it.
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", VerificationCodeEditText.class);
    target.tvSendCodeTip = Utils.findRequiredViewAsType(source, R.id.tvSendCodeTip, "field 'tvSendCodeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveSmsCodeFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTargetTip = null;
    target.tvSendCode = null;
    target.etSmsCode = null;
    target.tvSendCodeTip = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
