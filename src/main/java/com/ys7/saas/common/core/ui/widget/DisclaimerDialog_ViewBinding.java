/*
 * Binds DisclaimerDialog's checkbox icon, confirm button and close view to its fields, and sends
 * clicks on confirm, close and the checkbox row to onViewClicked. The clickable views are also
 * kept here so unbind can remove their debouncing listeners. unbind clears both the dialog's
 * fields and these references, and it may run only once.
 */
package com.ys7.saas.common.core.ui.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.R;

public class DisclaimerDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DisclaimerDialog target;

  /**
   * Kept because unbind nulls target.tvComfirm but must still detach this view's listener.
   */
  private View confirmView;

  private View closeView;

  private View checkBoxView;

  @UiThread
  public DisclaimerDialog_ViewBinding(DisclaimerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisclaimerDialog_ViewBinding(final DisclaimerDialog target, View source) {
    this.target = target;

    // Has no click handler; its tick state is changed through the row view bound below.
    target.cbDisclaimer = Utils.findRequiredViewAsType(source, R.id.cbDisclaimer, "field 'cbDisclaimer'", YsTextView.class);
    View view = Utils.findRequiredView(source, R.id.tvComfirm, "field 'tvComfirm' and method 'onViewClicked'");
    target.tvComfirm = Utils.castView(view, R.id.tvComfirm, "field 'tvComfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", YsTextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the row is clickable for ticking, and it has no field in the dialog.
    view = Utils.findRequiredView(source, R.id.llCbDisclaimer, "method 'onViewClicked'");
    checkBoxView = view;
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
    DisclaimerDialog target = this.target;
    // Throws on the second call, because the field was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDisclaimer = null;
    target.tvComfirm = null;
    target.ivClose = null;

    // Removing the listeners stops the views from holding the dialog through the click callbacks.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
  }
}
