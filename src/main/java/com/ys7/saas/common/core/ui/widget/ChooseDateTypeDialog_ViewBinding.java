/*
 * Binds ChooseDateTypeDialog's three format TextViews to its fields and sends clicks on them and
 * on the cancel view to its onClick. Each clickable view is kept here so unbind can remove its
 * debouncing listener. unbind nulls the dialog's fields and this binding's references, and it
 * throws if called twice.
 */
package com.ys7.saas.common.core.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.R;

public class ChooseDateTypeDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null is what marks the bindings as cleared.
   */
  private ChooseDateTypeDialog target;

  /**
   * Kept so unbind can detach the listener after target.tvYYYY is set to null.
   */
  private View yyyyView;

  private View mmddView;

  private View ddmmView;

  private View cancelView;

  @UiThread
  public ChooseDateTypeDialog_ViewBinding(ChooseDateTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDateTypeDialog_ViewBinding(final ChooseDateTypeDialog target, View source) {
    this.target = target;

    // Throws if the id is missing; the text names the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.tvYYYY, "field 'tvYYYY' and method 'onClick'");
    target.tvYYYY = Utils.castView(view, R.id.tvYYYY, "field 'tvYYYY'", TextView.class);
    yyyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMMDD, "field 'tvMMDD' and method 'onClick'");
    target.tvMMDD = Utils.castView(view, R.id.tvMMDD, "field 'tvMMDD'", TextView.class);
    mmddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDDMM, "field 'tvDDMM' and method 'onClick'");
    target.tvDDMM = Utils.castView(view, R.id.tvDDMM, "field 'tvDDMM'", TextView.class);
    ddmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel has no field in the dialog, so it is only kept here for its listener.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    cancelView = view;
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
    ChooseDateTypeDialog target = this.target;
    // A second call reaches here with a null target and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYYYY = null;
    target.tvMMDD = null;
    target.tvDDMM = null;

    // Detaching each listener drops the views' references to the dialog.
    yyyyView.setOnClickListener(null);
    yyyyView = null;
    mmddView.setOnClickListener(null);
    mmddView = null;
    ddmmView.setOnClickListener(null);
    ddmmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
