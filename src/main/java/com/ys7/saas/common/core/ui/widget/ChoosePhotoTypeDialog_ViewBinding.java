/*
 * Attaches debouncing click listeners that forward taps on the take, select and cancel views to
 * ChoosePhotoTypeDialog.onClick. No dialog fields are assigned, so the views are held only here so
 * unbind can remove their listeners.
 */
package com.ys7.saas.common.core.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.R;

public class ChoosePhotoTypeDialog_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as cleared.
   */
  private ChoosePhotoTypeDialog target;

  private View takePhotoView;

  private View selectPhotoView;

  private View cancelView;

  @UiThread
  public ChoosePhotoTypeDialog_ViewBinding(ChoosePhotoTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePhotoTypeDialog_ViewBinding(final ChoosePhotoTypeDialog target, View source) {
    this.target = target;

    // Fails if the layout lacks this id; the text names the method in the error.
    View view = Utils.findRequiredView(source, R.id.tvTypeTake, "method 'onClick'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTypeSelect, "method 'onClick'");
    selectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // Repeat calls throw, because the field was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' references to the dialog.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
