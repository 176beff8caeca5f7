/*
 * Binds AlterPhoneCheckSmsActivity's title bar, tip texts, resend link and code-entry field from a
 * source view, and sends clicks on the resend link to onViewClicked. Each lookup throws if the id
 * is missing or of the wrong type, naming the field in its message. Only the resend link gets a
 * listener, so unbind detaches just that one after nulling the target's fields. A second unbind
 * throws IllegalStateException because the first clears the target.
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

public class AlterPhoneCheckSmsActivity_ViewBinding implements Unbinder {
  private AlterPhoneCheckSmsActivity target;

  private View tvSendCodeView;

  @UiThread
  public AlterPhoneCheckSmsActivity_ViewBinding(AlterPhoneCheckSmsActivity target) {
    // Searches the window's decor view, so ids resolve anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPhoneCheckSmsActivity_ViewBinding(final AlterPhoneCheckSmsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    target.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener drops a second click that arrives before its pending re-enable runs,
    // so a double tap starts one resend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", VerificationCodeEditText.class);
    target.tvSendCodeTip = Utils.findRequiredViewAsType(source, R.id.tvSendCodeTip, "field 'tvSendCodeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPhoneCheckSmsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.tvTargetTip = null;
    target.tvSendCode = null;
    target.etSmsCode = null;
    target.tvSendCodeTip = null;

    // Clears the listener before dropping the view, so the view stops holding the target through
    // the handler.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
  }
}
