/*
 * Binds TerminalAddSmsActivity's view fields by id and wires the send-code view to onViewClicked
 * through a DebouncingOnClickListener. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one searches the given root. unbind nulls every bound field and
 * removes the click listener, and it may run only once.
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

public class TerminalAddSmsActivity_ViewBinding implements Unbinder {
  private TerminalAddSmsActivity activity;

  private View sendCodeView;

  @UiThread
  public TerminalAddSmsActivity_ViewBinding(TerminalAddSmsActivity activity) {
    // Looks views up from the whole window, so the layout must be set before binding.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TerminalAddSmsActivity_ViewBinding(final TerminalAddSmsActivity activity, View source) {
    this.activity = activity;

    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    activity.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);
    View view;
    // Looked up as a plain View first so the same object can be cast into the field and kept for
    // its listener.
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    activity.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    // Kept so unbind can remove the listener it attaches.
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing drops clicks that arrive too close together before they reach the activity's
        // handler.
        activity.onViewClicked(p0);
      }
    });
    activity.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", VerificationCodeEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalAddSmsActivity activity = this.activity;
    // A second unbind throws, because the first one cleared the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titleBar = null;
    activity.tvTargetTip = null;
    activity.tvSendCode = null;
    activity.etSmsCode = null;

    // Removing the listener drops the last link from the view back to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
