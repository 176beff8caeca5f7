/*
 * Connects a NewForgetPasswordActivity to its layout. Required views are looked up by id into the
 * activity's fields. The clear, register and back views get debounced click listeners that forward
 * to onViewClicked, and are held here so unbind can detach those listeners; back has no activity
 * field. unbind works once and throws on any later call.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class NewForgetPasswordActivity_ViewBinding implements Unbinder {
  private NewForgetPasswordActivity target;

  private View ibClearUsernameView;

  private View btnRegisterView;

  private View ysBackView;

  @UiThread
  public NewForgetPasswordActivity_ViewBinding(NewForgetPasswordActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForgetPasswordActivity_ViewBinding(final NewForgetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying the quoted description.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibClearUsername, "field 'ibClearUsername' and method 'onViewClicked'");
    // Assigned uncast because the activity field is declared as a plain View.
    target.ibClearUsername = view;
    ibClearUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    // Throws if the view with id btnRegister is not a Button.
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The element with id resizeLinearLayout must be a RelativeLayout; it is the view whose top
    // margin the activity's keyboard code adjusts.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", RelativeLayout.class);
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
    view = Utils.findRequiredView(source, R.id.ys_back, "method 'onViewClicked'");
    ysBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForgetPasswordActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.ibClearUsername = null;
    target.btnRegister = null;
    target.layoutContent = null;
    target.ysArrow1 = null;

    // Each listener captures the activity, so detaching them drops the views' references to it.
    ibClearUsernameView.setOnClickListener(null);
    ibClearUsernameView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    ysBackView.setOnClickListener(null);
    ysBackView = null;
  }
}
