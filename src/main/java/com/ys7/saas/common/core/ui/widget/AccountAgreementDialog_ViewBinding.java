/*
 * Binds an AccountAgreementDialog's web view, title, OK button and close view to its fields, and
 * sends clicks on OK and close to its onClick. The one-argument constructor searches the dialog
 * window's decor view, and the two-argument constructor does the lookups. The clickable views are
 * also kept here, so unbind can detach their listeners after the dialog's fields are cleared.
 * unbind may run only once.
 */
package com.ys7.saas.common.core.ui.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.R;

public class AccountAgreementDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private AccountAgreementDialog target;

  /**
   * Kept apart from target.btnOk because unbind nulls that field but still has to remove this
   * view's listener.
   */
  private View btnOkView;

  private View closeView;

  @UiThread
  public AccountAgreementDialog_ViewBinding(AccountAgreementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAgreementDialog_ViewBinding(final AccountAgreementDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a WebView; the quoted
    // text names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    // The close view must be a YsTextView in the layout, or this cast fails.
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", YsTextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above.
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.btnOk = null;
    target.ivClose = null;

    // Removing the listeners stops the views from keeping a reference to the dialog.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
