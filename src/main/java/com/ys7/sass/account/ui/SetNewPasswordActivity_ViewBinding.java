/*
 * Binds SetNewPasswordActivity's views by id from a root view and routes four of them to
 * onViewClicked through debouncing listeners; unbind reverses this. The four clickable views are
 * also kept in fields here so unbind can detach their listeners after the activity's fields are
 * cleared. Both construction and unbind are marked for the UI thread.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private SetNewPasswordActivity target;

  private View viewYsBack;

  private View viewIbVisibility1;

  private View viewIbClearPassword1;

  private View viewBtnComplete;

  @UiThread
  public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target) {
    // Uses the window's decor view as root, so every id below must be in the activity's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPasswordActivity_ViewBinding(final SetNewPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed form throw if the id is missing, using the description to
    // name the field and method in the message.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ys_back, "field 'back' and method 'onViewClicked'");
    target.back = view;
    viewYsBack = view;
    // DebouncingOnClickListener drops clicks that come in quick succession and passes the clicked
    // view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPasswordNew1 = Utils.findRequiredViewAsType(source, R.id.etPasswordNew1, "field 'etPasswordNew1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibVisibility1, "field 'ibVisibility1' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with this description if it
    // is not.
    target.ibVisibility1 = Utils.castView(view, R.id.ibVisibility1, "field 'ibVisibility1'", ImageView.class);
    viewIbVisibility1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearPassword1, "field 'ibClearPassword1' and method 'onViewClicked'");
    target.ibClearPassword1 = view;
    viewIbClearPassword1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btnComplete, "field 'btnComplete'", Button.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.back = null;
    target.etPasswordNew1 = null;
    target.ibVisibility1 = null;
    target.ibClearPassword1 = null;
    target.btnComplete = null;
    target.ysArrow1 = null;

    // Listeners are detached through the saved views because the activity fields were already set
    // to null above.
    viewYsBack.setOnClickListener(null);
    viewYsBack = null;
    viewIbVisibility1.setOnClickListener(null);
    viewIbVisibility1 = null;
    viewIbClearPassword1.setOnClickListener(null);
    viewIbClearPassword1 = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
