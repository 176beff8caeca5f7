/*
 * Binds the email-code screen's views into AuthEmailCodeActivity fields and sends taps on the back
 * control, clear button, resend label and next button to its onViewClicked handler. The
 * constructor fills the fields, installs the listeners and remembers each clicked view privately.
 * unbind clears the fields, detaches those listeners and may be called only once.
 */
package com.ys7.saas.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.mine.R;

public class AuthEmailCodeActivity_ViewBinding implements Unbinder {
  private AuthEmailCodeActivity target;

  private View viewYsBack;

  private View viewIbClearCode;

  private View viewTvGetCode;

  private View viewBtnNext;

  @UiThread
  public AuthEmailCodeActivity_ViewBinding(AuthEmailCodeActivity target) {
    // Looks views up from the decor view, so the activity's layout must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthEmailCodeActivity_ViewBinding(final AuthEmailCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, so a
    // mismatch between layout and fields fails at bind time.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ys_back, "field 'back' and method 'onViewClicked'");
    // back and ibClearCode are plain View fields and need no cast, while tvGetCode and btnNext are
    // cast after lookup so the listener and the field share one instance.
    target.back = view;
    viewYsBack = view;
    // All four listeners forward to the same onViewClicked, which dispatches on the view id;
    // debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
    target.mTetAccount = Utils.findRequiredViewAsType(source, R.id.tet_bind_account, "field 'mTetAccount'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibClearCode, "field 'ibClearCode' and method 'onViewClicked'");
    target.ibClearCode = view;
    viewIbClearCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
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
    AuthEmailCodeActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.back = null;
    target.ysArrow1 = null;
    target.mTetAccount = null;
    target.etCode = null;
    target.ibClearCode = null;
    target.tvGetCode = null;
    target.btnNext = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so views that
    // outlive the binding do not keep it alive.
    viewYsBack.setOnClickListener(null);
    viewYsBack = null;
    viewIbClearCode.setOnClickListener(null);
    viewIbClearCode = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
