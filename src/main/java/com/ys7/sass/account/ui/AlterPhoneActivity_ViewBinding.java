/*
 * Binds AlterPhoneActivity's phone field, next-step button and clear-phone view to its fields, and
 * sends clicks on the two clickable views to the activity's onClick. The constructor looks up each
 * id under a source view and keeps the clickable views so that unbind can detach their listeners.
 * Unbind works once per binding: it clears the target first and throws on any later call.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class AlterPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private AlterPhoneActivity target;

  private View btnNextStepView;

  private View ibClearPhoneView;

  @UiThread
  public AlterPhoneActivity_ViewBinding(AlterPhoneActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be found somewhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPhoneActivity_ViewBinding(final AlterPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    // The debouncing listener ignores a second click that arrives before its pending re-enable
    // runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearPhone, "field 'ibClearPhone' and method 'onClick'");
    target.ibClearPhone = Utils.castView(view, R.id.ibClearPhone, "field 'ibClearPhone'", YsTextView.class);
    ibClearPhoneView = view;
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
    AlterPhoneActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etPhone = null;
    target.btnNextStep = null;
    target.ibClearPhone = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    ibClearPhoneView.setOnClickListener(null);
    ibClearPhoneView = null;
  }
}
