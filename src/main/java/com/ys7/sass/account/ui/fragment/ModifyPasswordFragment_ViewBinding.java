/*
 * Binds eight fields of ModifyPasswordFragment to the inflated layout. Debounced click listeners
 * go on five of them (Next, both eye toggles and both clear buttons), and all five call
 * onViewClicked. unbind nulls the fields and removes those five listeners.
 */
package com.ys7.sass.account.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class ModifyPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. It is nulled on the first unbind, which marks
   * the binding as used up.
   */
  private ModifyPasswordFragment target;

  /**
   * One reference is kept per clickable view, only so unbind can remove its listener. The two
   * password fields and tvTip get none because they have no click handler.
   */
  private View btnNextView;

  private View ibVisibility1View;

  private View ibClearPassword1View;

  private View ibVisibility2View;

  private View ibClearPassword2View;

  @UiThread
  public ModifyPasswordFragment_ViewBinding(final ModifyPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etPasswordNew1 = Utils.findRequiredViewAsType(source, R.id.etPasswordNew1, "field 'etPasswordNew1'", EditText.class);
    target.etPasswordNew2 = Utils.findRequiredViewAsType(source, R.id.etPasswordNew2, "field 'etPasswordNew2'", EditText.class);
    // The view is looked up once and used both as the typed field and as the click target. The
    // message names the field and method for the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    // castView requires the view to be a Button, so a layout mismatch fails here during binding.
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibVisibility1, "field 'ibVisibility1' and method 'onViewClicked'");
    // The eye toggles are cast to YsTextView because onViewClicked calls setText and setSelected
    // on them.
    target.ibVisibility1 = Utils.castView(view, R.id.ibVisibility1, "field 'ibVisibility1'", YsTextView.class);
    ibVisibility1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearPassword1, "field 'ibClearPassword1' and method 'onViewClicked'");
    // The clear buttons stay plain View references, because only their visibility and clicks are
    // used.
    target.ibClearPassword1 = view;
    ibClearPassword1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibVisibility2, "field 'ibVisibility2' and method 'onViewClicked'");
    target.ibVisibility2 = Utils.castView(view, R.id.ibVisibility2, "field 'ibVisibility2'", YsTextView.class);
    ibVisibility2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearPassword2, "field 'ibClearPassword2' and method 'onViewClicked'");
    target.ibClearPassword2 = view;
    ibClearPassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTip is bound without a listener because it is not part of onViewClicked.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordFragment target = this.target;
    // Guards against unbinding twice, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPasswordNew1 = null;
    target.etPasswordNew2 = null;
    target.btnNext = null;
    target.ibVisibility1 = null;
    target.ibClearPassword1 = null;
    target.ibVisibility2 = null;
    target.ibClearPassword2 = null;
    target.tvTip = null;

    // Removing the listeners stops later clicks from reaching onViewClicked on a fragment whose
    // view fields are now null.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ibVisibility1View.setOnClickListener(null);
    ibVisibility1View = null;
    ibClearPassword1View.setOnClickListener(null);
    ibClearPassword1View = null;
    ibVisibility2View.setOnClickListener(null);
    ibVisibility2View = null;
    ibClearPassword2View.setOnClickListener(null);
    ibClearPassword2View = null;
  }
}
