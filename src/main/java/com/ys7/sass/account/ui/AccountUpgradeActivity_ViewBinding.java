/*
 * Wires AccountUpgradeActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, casts it to the declared type and stores it in
 * the activity. For the seven clickable views it also registers a debouncing listener that
 * forwards to onViewClicked, keeping its own reference to each. unbind reverses all of this once:
 * it nulls the activity's fields, detaches every stored listener and marks the binding as cleared.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;

public class AccountUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a non-null value means the bindings are still live.
   */
  private AccountUpgradeActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after those fields are cleared.
   */
  private View ibClearPhoneView;

  private View ibClearPasswordView;

  private View ibVisibilityView;

  private View ibClearCodeView;

  private View tvGetCodeView;

  private View btnRegisterView;

  private View tvGoToLoginView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public AccountUpgradeActivity_ViewBinding(AccountUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountUpgradeActivity_ViewBinding(final AccountUpgradeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // description appears in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // A clickable view is found untyped first, then cast into the field, stored for unbind, and
    // finally given its listener.
    view = Utils.findRequiredView(source, R.id.ibClearPhone, "field 'ibClearPhone' and method 'onViewClicked'");
    target.ibClearPhone = Utils.castView(view, R.id.ibClearPhone, "field 'ibClearPhone'", YsTextView.class);
    ibClearPhoneView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view to
    // onViewClicked, which then dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibClearPassword, "field 'ibClearPassword' and method 'onViewClicked'");
    target.ibClearPassword = Utils.castView(view, R.id.ibClearPassword, "field 'ibClearPassword'", YsTextView.class);
    ibClearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibVisibility, "field 'ibVisibility' and method 'onViewClicked'");
    target.ibVisibility = Utils.castView(view, R.id.ibVisibility, "field 'ibVisibility'", YsTextView.class);
    ibVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibClearCode, "field 'ibClearCode' and method 'onViewClicked'");
    target.ibClearCode = Utils.castView(view, R.id.ibClearCode, "field 'ibClearCode'", YsTextView.class);
    ibClearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCodeWrong = Utils.findRequiredViewAsType(source, R.id.tvCodeWrong, "field 'tvCodeWrong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.llAccountExist = Utils.findRequiredViewAsType(source, R.id.llAccountExist, "field 'llAccountExist'", LinearLayout.class);
    // tvGoToLogin has no field in the activity; only its view is kept here, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tvGoToLogin, "method 'onViewClicked'");
    tvGoToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountUpgradeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails the check above.
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout.
    target.titleBar = null;
    target.etPhone = null;
    target.ibClearPhone = null;
    target.etPassword = null;
    target.ibClearPassword = null;
    target.ibVisibility = null;
    target.tvTip = null;
    target.etCode = null;
    target.ibClearCode = null;
    target.tvGetCode = null;
    target.tvCodeWrong = null;
    target.btnRegister = null;
    target.tvAgreement = null;
    target.llAccountExist = null;

    // The listeners capture target, so they are removed here; otherwise the views would keep the
    // activity reachable.
    ibClearPhoneView.setOnClickListener(null);
    ibClearPhoneView = null;
    ibClearPasswordView.setOnClickListener(null);
    ibClearPasswordView = null;
    ibVisibilityView.setOnClickListener(null);
    ibVisibilityView = null;
    ibClearCodeView.setOnClickListener(null);
    ibClearCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvGoToLoginView.setOnClickListener(null);
    tvGoToLoginView = null;
  }
}
