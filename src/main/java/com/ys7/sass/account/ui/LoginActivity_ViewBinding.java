/*
 * Connects a LoginActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also attaches debounced click listeners that all forward
 * to the activity's single onViewClicked, which must tell the views apart by id. Eleven clickable
 * views are held in this object's own fields so unbind can detach their listeners, including
 * forget password, register and back, which have no activity field. unbind works once; after it,
 * the activity's view fields are null and these views no longer call back into it.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; each of the other *View fields
   * below serves the same purpose for one clickable view.
   */
  private View ibClearUsernameView;

  private View ibClearPasswordView;

  private View btnLoginView;

  private View ivCheckBoxView;

  private View ivPasswordVisibleView;

  private View tvServiceProtocolView;

  private View tvPrivacyProtocolView;

  private View tvCompanyNoView;

  private View tvForgetPasswordView;

  private View tvRegisterView;

  private View ysBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every id lookup below fails.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws IllegalStateException, quoting its description string, when the id is
   * absent from source. A layout missing any of these ids therefore fails here rather than later
   * with a null field.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    // The same view backs both a field and a click handler, which is why the description names
    // both. It is assigned without a cast, so the activity field's type is plain View.
    view = Utils.findRequiredView(source, R.id.ibClearUsername, "field 'ibClearUsername' and method 'onViewClicked'");
    target.ibClearUsername = view;
    ibClearUsernameView = view;
    // The debouncing listener ignores further clicks on any debounced view until a task it posts
    // re-enables them. A quick double tap on, say, the login button therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibClearPassword, "field 'ibClearPassword' and method 'onViewClicked'");
    target.ibClearPassword = view;
    ibClearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view with id btnLogin is not a Button. The
    // uncast view is still kept for listener removal.
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resizeLinearLayout id feeds a RelativeLayout field, so the layout element with that id
    // must be a RelativeLayout for the cast to succeed.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", RelativeLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_box, "field 'iv_check_box' and method 'onViewClicked'");
    target.iv_check_box = Utils.castView(view, R.id.iv_check_box, "field 'iv_check_box'", ImageView.class);
    ivCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'iv_password_visible' and method 'onViewClicked'");
    target.iv_password_visible = Utils.castView(view, R.id.iv_password_visible, "field 'iv_password_visible'", ImageView.class);
    ivPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_service_protocol, "field 'tv_bottom_service_protocol' and method 'onViewClicked'");
    target.tv_bottom_service_protocol = Utils.castView(view, R.id.tv_bottom_service_protocol, "field 'tv_bottom_service_protocol'", TextView.class);
    tvServiceProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_privacy_protocol, "field 'tv_bottom_privacy_protocol' and method 'onViewClicked'");
    target.tv_bottom_privacy_protocol = Utils.castView(view, R.id.tv_bottom_privacy_protocol, "field 'tv_bottom_privacy_protocol'", TextView.class);
    tvPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_company_no, "field 'tv_bottom_company_no' and method 'onViewClicked'");
    target.tv_bottom_company_no = Utils.castView(view, R.id.tv_bottom_company_no, "field 'tv_bottom_company_no'", TextView.class);
    tvCompanyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_bottom_tips = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tips, "field 'll_bottom_tips'", LinearLayout.class);
    target.tv_login_bottom_tips = Utils.findRequiredViewAsType(source, R.id.tv_login_bottom_tips, "field 'tv_login_bottom_tips'", TextView.class);
    // Bound only for clicks: the activity has no field for this view or for register and back, so
    // the reference kept here is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ys_back, "method 'onViewClicked'");
    ysBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears this.target before anything else, so a repeated call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbind; any activity
    // code that reads them afterwards sees null.
    target.etUsername = null;
    target.ibClearUsername = null;
    target.etPassword = null;
    target.ibClearPassword = null;
    target.btnLogin = null;
    target.layoutContent = null;
    target.ivLogo = null;
    target.tvAgreement = null;
    target.iv_check_box = null;
    target.iv_password_visible = null;
    target.ysArrow1 = null;
    target.tv_bottom_service_protocol = null;
    target.tv_bottom_privacy_protocol = null;
    target.tv_bottom_company_no = null;
    target.ll_bottom_tips = null;
    target.tv_login_bottom_tips = null;

    // Each anonymous listener captures target, so removing the listeners breaks the
    // view-to-activity link before the references are dropped.
    ibClearUsernameView.setOnClickListener(null);
    ibClearUsernameView = null;
    ibClearPasswordView.setOnClickListener(null);
    ibClearPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivCheckBoxView.setOnClickListener(null);
    ivCheckBoxView = null;
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    tvServiceProtocolView.setOnClickListener(null);
    tvServiceProtocolView = null;
    tvPrivacyProtocolView.setOnClickListener(null);
    tvPrivacyProtocolView = null;
    tvCompanyNoView.setOnClickListener(null);
    tvCompanyNoView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ysBackView.setOnClickListener(null);
    ysBackView = null;
  }
}
