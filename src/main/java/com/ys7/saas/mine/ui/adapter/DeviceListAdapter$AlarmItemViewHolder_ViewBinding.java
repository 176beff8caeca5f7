/*
 * Connects an AlarmItemViewHolder's fields to the views in its row layout and sends clicks on the
 * row root and on the check box to the holder's onClick. The constructor finds each view by id and
 * stores it on the holder, and unbind undoes every step. The description strings passed to Utils
 * only go into the error raised when an id is missing or a view has the wrong type.
 */
package com.ys7.saas.mine.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.mine.R;

public class DeviceListAdapter$AlarmItemViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.AlarmItemViewHolder target;

  /**
   * The row root and the check box are kept here so that unbind can remove their click listeners
   * later.
   */
  private View viewRoot;

  private View viewCheckBox;

  @UiThread
  public DeviceListAdapter$AlarmItemViewHolder_ViewBinding(
      final DeviceListAdapter.AlarmItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llRoot, "field 'root' and method 'onClick'");
    target.root = view;
    viewRoot = view;
    // A DebouncingOnClickListener ignores a second click that comes in quick succession, so a
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessageCheckBox, "field 'ivMessageCheckBox' and method 'onClick'");
    // castView fails if the check box view is not a YsTextView, instead of leaving a wrong type in
    // the field.
    target.ivMessageCheckBox = Utils.castView(view, R.id.ivMessageCheckBox, "field 'ivMessageCheckBox'", YsTextView.class);
    viewCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tvMessageType, "field 'tvMessageType'", TextView.class);
    target.tvPhoneNmae = Utils.findRequiredViewAsType(source, R.id.tet_phone_name, "field 'tvPhoneNmae'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
    target.tvMessageTime1 = Utils.findRequiredViewAsType(source, R.id.tvMessageTime1, "field 'tvMessageTime1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.AlarmItemViewHolder target = this.target;
    // Clearing target first marks the binding as used, so a second unbind call throws here instead
    // of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.ivMessageCheckBox = null;
    target.tvMessageType = null;
    target.tvPhoneNmae = null;
    target.tvMessageTime = null;
    target.tvMessageTime1 = null;

    // Removing the listeners drops the views' references to the holder, which the anonymous
    // listeners captured.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
  }
}
