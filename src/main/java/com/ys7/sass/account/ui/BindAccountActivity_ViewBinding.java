/*
 * Connects BindAccountActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id and casts it into the activity's field. For the
 * six clickable views it also attaches a debounced listener that forwards every click to
 * onViewClicked. It keeps its own references to those six views so unbind can detach their
 * listeners; unbind then nulls every field it set and may run only once.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class BindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null target marks the bindings as already released.
   */
  private BindAccountActivity target;

  private View skipView;

  private View clearUsernameView;

  private View getCodeView;

  private View clearCodeView;

  private View registerView;

  /**
   * ys_back is bound for clicks only and has no field in the activity, so this is the only
   * reference to it.
   */
  private View backView;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity activity) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before binding.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, quoting
    // the given description in the message.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", RelativeLayout.class);
    // For clickable views the lookup and cast are split, so the untyped View can also take the
    // listener.
    view = Utils.findRequiredView(source, R.id.tet_skip, "field 'tet_skip' and method 'onViewClicked'");
    target.tet_skip = Utils.castView(view, R.id.tet_skip, "field 'tet_skip'", TextView.class);
    skipView = view;
    // DebouncingOnClickListener ignores further taps until a re-enable it posts to the main thread
    // has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tet_bind_account = Utils.findRequiredViewAsType(source, R.id.tet_bind_account, "field 'tet_bind_account'", TextView.class);
    target.tet_bind_account_tips = Utils.findRequiredViewAsType(source, R.id.tet_bind_account_tips, "field 'tet_bind_account_tips'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibClearUsername, "field 'ibClearUsername' and method 'onViewClicked'");
    target.ibClearUsername = Utils.castView(view, R.id.ibClearUsername, "field 'ibClearUsername'", YsTextView.class);
    clearUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tetPhone = Utils.findRequiredViewAsType(source, R.id.tet_phone, "field 'tetPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibClearCode, "field 'ibClearCode' and method 'onViewClicked'");
    target.ibClearCode = Utils.castView(view, R.id.ibClearCode, "field 'ibClearCode'", YsTextView.class);
    clearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
    // Only the method is named in the description because no field receives this view.
    view = Utils.findRequiredView(source, R.id.ys_back, "method 'onViewClicked'");
    backView = view;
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
    BindAccountActivity target = this.target;
    // A second unbind call fails at once instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.tet_skip = null;
    target.tet_bind_account = null;
    target.tet_bind_account_tips = null;
    target.etUsername = null;
    target.ibClearUsername = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tetPhone = null;
    target.ibClearCode = null;
    target.btnRegister = null;
    target.ysArrow1 = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    skipView.setOnClickListener(null);
    skipView = null;
    clearUsernameView.setOnClickListener(null);
    clearUsernameView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    clearCodeView.setOnClickListener(null);
    clearCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
