/*
 * Binds ForgetAuthCodeActivity's nine view fields by id from a source view. Binding fails at once,
 * naming the field in the message, when a view is missing or has the wrong type. Four of these
 * views (the back view, the clear button, the get-code text and the next button) each get a
 * debounced listener that calls onViewClicked, which branches on the view's id. Those four views
 * are also kept here so that unbind can remove their listeners. The back and ibClearCode fields
 * are plain View, so they are assigned without a cast.
 */
package com.ys7.sass.account.ui;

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

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class ForgetAuthCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target makes a repeat unbind throw.
   */
  private ForgetAuthCodeActivity target;

  private View backView;

  private View clearCodeView;

  private View getCodeView;

  private View nextButtonView;

  @UiThread
  public ForgetAuthCodeActivity_ViewBinding(ForgetAuthCodeActivity target) {
    // Looks views up under the decor view, so the layout must be in place before binding. The
    // activity's initView binds this way through ButterKnife.bind(this).
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetAuthCodeActivity_ViewBinding(final ForgetAuthCodeActivity target, View source) {
    this.target = target;

    View view;
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", LinearLayout.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.ys_back, "field 'back' and method 'onViewClicked'");
    target.back = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTetAccount = Utils.findRequiredViewAsType(source, R.id.tet_bind_account, "field 'mTetAccount'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibClearCode, "field 'ibClearCode' and method 'onViewClicked'");
    target.ibClearCode = view;
    clearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tet_bind_account_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call. Otherwise it nulls every bound field and removes the four click
    // listeners, so the views no longer keep the activity reachable.
    ForgetAuthCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.back = null;
    target.mTetAccount = null;
    target.etCode = null;
    target.ibClearCode = null;
    target.tvGetCode = null;
    target.btnNext = null;
    target.ysArrow1 = null;
    target.tvTips = null;

    backView.setOnClickListener(null);
    backView = null;
    clearCodeView.setOnClickListener(null);
    clearCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
