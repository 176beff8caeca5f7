/*
 * Connects InputPhoneFragment's three view fields to the inflated layout and routes clicks on Next
 * and the clear button into its onClick. unbind later clears those fields and removes the
 * listeners, so neither side keeps referring to the other.
 */
package com.ys7.sass.account.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;

public class InputPhoneFragment_ViewBinding implements Unbinder {
  private InputPhoneFragment target;

  /**
   * These references are kept only for views that received a click listener, so that unbind can
   * detach the listener.
   */
  private View btnNextView;

  private View ibClearView;

  @UiThread
  public InputPhoneFragment_ViewBinding(final InputPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been processed. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClear, "field 'ibClear' and method 'onClick'");
    target.ibClear = view;
    ibClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPhoneFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnNext = null;
    target.ibClear = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ibClearView.setOnClickListener(null);
    ibClearView = null;
  }
}
