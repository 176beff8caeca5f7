/*
 * Looks up each view AlterPhoneSmsActivity needs under a root view, stores them in the activity's
 * fields and sends taps on the send-code text to its onViewClicked. unbind later nulls those
 * fields and detaches the listener. The one-argument constructor uses the window's decor view as
 * the root, and unbind may run only once per binding.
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

public class AlterPhoneSmsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private AlterPhoneSmsActivity activity;

  /**
   * Held only so unbind can remove the click listener from the send-code view.
   */
  private View sendCodeView;

  @UiThread
  public AlterPhoneSmsActivity_ViewBinding(AlterPhoneSmsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AlterPhoneSmsActivity_ViewBinding(AlterPhoneSmsActivity activity, View source) {
    this.activity = activity;

    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    activity.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);
    View view;
    // Fetched once as a plain View so the same instance both fills tvSendCode and carries the
    // listener; a missing id throws, with this text naming what was expected.
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    activity.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });

    activity.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", VerificationCodeEditText.class);
    activity.tvSendCodeTip = Utils.findRequiredViewAsType(source, R.id.tvSendCodeTip, "field 'tvSendCodeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPhoneSmsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleBar = null;
    activity.tvTargetTip = null;
    activity.tvSendCode = null;
    activity.etSmsCode = null;
    activity.tvSendCodeTip = null;

    // Detaching the listener drops its reference to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
