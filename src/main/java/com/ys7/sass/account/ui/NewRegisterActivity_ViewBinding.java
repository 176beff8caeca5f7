/*
 * Binds NewRegisterActivity's view fields from a source view and sends clicks on four views
 * (clear, register, check box and back) to onViewClicked through DebouncingOnClickListener. unbind
 * reverses the binding: it clears the activity's fields and detaches those four listeners. A
 * second unbind call throws.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class NewRegisterActivity_ViewBinding implements Unbinder {
  private NewRegisterActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The back view has no
   * field on the activity, so backView is the only reference to it.
   */
  private View clearUsernameView;

  private View registerButtonView;

  private View checkBoxView;

  private View backView;

  @UiThread
  public NewRegisterActivity_ViewBinding(NewRegisterActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRegisterActivity_ViewBinding(final NewRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The ButterKnife Utils helpers fail with an exception if an id is missing or its view has the
    // wrong type; the description string names the field in that error.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibClearUsername, "field 'ibClearUsername' and method 'onViewClicked'");
    // The field is a plain View, so no cast is needed, unlike btnRegister and iv_check_box.
    target.ibClearUsername = view;
    clearUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_box, "field 'iv_check_box' and method 'onViewClicked'");
    target.iv_check_box = Utils.castView(view, R.id.iv_check_box, "field 'iv_check_box'", ImageView.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", RelativeLayout.class);
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
    view = Utils.findRequiredView(source, R.id.ys_back, "method 'onViewClicked'");
    backView = view;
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
    NewRegisterActivity target = this.target;
    // target is set to null on the first call, so a second call throws here instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.ibClearUsername = null;
    target.btnRegister = null;
    target.iv_check_box = null;
    target.tvAgreement = null;
    target.layoutContent = null;
    target.ysArrow1 = null;

    // Detaching the listeners drops their references to the activity through target.
    clearUsernameView.setOnClickListener(null);
    clearUsernameView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
