/*
 * Binds the delete-device screen's views into DeleteDeviceActivity's fields, looking each up by id
 * under a source view and failing if one is missing or of the wrong type. The back text, edit
 * button and delete button all send clicks to the single onViewClicked handler, which tells them
 * apart by the view passed in. The three clickable views are also kept here so that unbind can
 * detach their listeners after it clears the activity's fields. Each binding can be unbound once.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class DeleteDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DeleteDeviceActivity target;

  private View viewBackView;

  private View btnEditView;

  private View btnDeleteView;

  @UiThread
  public DeleteDeviceActivity_ViewBinding(DeleteDeviceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteDeviceActivity_ViewBinding(final DeleteDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewBack, "field 'viewBack' and method 'onViewClicked'");
    target.viewBack = Utils.castView(view, R.id.viewBack, "field 'viewBack'", YsTextView.class);
    viewBackView = view;
    // A debounced click listener that forwards the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tetDeviceNum = Utils.findRequiredViewAsType(source, R.id.tet_device_num, "field 'tetDeviceNum'", TextView.class);
    target.recyDevice = Utils.findRequiredViewAsType(source, R.id.recy_device, "field 'recyDevice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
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
    // The fields are cleared first, then the listeners are detached, so the views no longer hold
    // references back to the activity.
    DeleteDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBack = null;
    target.btnEdit = null;
    target.tetDeviceNum = null;
    target.recyDevice = null;
    target.btnDelete = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
