/*
 * Connects a ModifyPasswordCodeActivity to its layout. The constructor finds each required view by
 * id under a root view and stores it in the activity's fields. It also attaches debounced click
 * listeners, and every one of them forwards to the activity's single onViewClicked handler. The
 * binding keeps its own references to the four clickable views so that unbind can detach their
 * listeners after nulling every field it set. unbind can succeed only once per binding.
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

public class ModifyPasswordCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private ModifyPasswordCodeActivity target;

  private View backView;

  private View ibClearCodeView;

  private View tvGetCodeView;

  private View btnNextView;

  @UiThread
  public ModifyPasswordCodeActivity_ViewBinding(ModifyPasswordCodeActivity target) {
    // The decor view spans the whole window, so the lookups cover all of the activity's content.
    // The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordCodeActivity_ViewBinding(final ModifyPasswordCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent under source. The quoted text names the
    // field, and the method where there is one, in that error message.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", LinearLayout.class);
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
    ibClearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    // tvGetCode and btnNext are cast to concrete widget types, while back and ibClearCode are
    // stored as plain View.
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordCodeActivity target = this.target;
    // This check makes unbind one-shot: the first call nulls target, so any later call throws
    // instead of touching fields that are already cleared.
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

    // Listeners are detached through the views kept in this binding, because the activity's own
    // fields were nulled just above.
    backView.setOnClickListener(null);
    backView = null;
    ibClearCodeView.setOnClickListener(null);
    ibClearCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
