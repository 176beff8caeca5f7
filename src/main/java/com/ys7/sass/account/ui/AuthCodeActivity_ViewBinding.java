/*
 * Connects AuthCodeActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id in source, which defaults to the window's decor view, and
 * fails if a view is missing or of the wrong type. tvReset and btnOk both route to onViewClicked
 * through debouncing listeners. Their views are kept so unbind can detach the listeners after
 * nulling every field.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;

public class AuthCodeActivity_ViewBinding implements Unbinder {
  private AuthCodeActivity target;

  private View tvResetView;

  private View btnOkView;

  @UiThread
  public AuthCodeActivity_ViewBinding(AuthCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCodeActivity_ViewBinding(final AuthCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap starts one reload or one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tvCause, "field 'tvCause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCodeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerifyCode = null;
    target.ivCode = null;
    target.progressBar = null;
    target.tvReset = null;
    target.tvCause = null;
    target.btnOk = null;
    target.layoutContent = null;

    // The listeners are detached through the kept views, because the target fields were nulled
    // just above.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
