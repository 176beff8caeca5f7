/*
 * Connects a ModifyPhoneActivity to its layout. The constructor looks up each required view by id
 * under a root view, assigns it to the activity's fields, and attaches debounced listeners to the
 * three clickable views, all of which call onViewClicked. The one-argument form uses the window's
 * decor view as that root. unbind clears the fields and listeners, and it succeeds only once.
 */
package com.ys7.saas.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.mine.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View backView;

  private View ibClearUsernameView;

  private View btnNextView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if a required id is missing under source. The quoted description names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ys_back, "field 'back' and method 'onViewClicked'");
    target.back = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibClearUsername, "field 'ibClearUsername' and method 'onViewClicked'");
    target.ibClearUsername = view;
    ibClearUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    // Only btnNext is cast to a concrete widget type. back and ibClearUsername are stored as plain
    // View.
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // One-shot guard: target is nulled on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etUsername = null;
    target.ibClearUsername = null;
    target.btnNext = null;
    target.ysArrow1 = null;

    // Listeners are removed through the views kept in this binding, since the activity's fields
    // are already null here.
    backView.setOnClickListener(null);
    backView = null;
    ibClearUsernameView.setOnClickListener(null);
    ibClearUsernameView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
