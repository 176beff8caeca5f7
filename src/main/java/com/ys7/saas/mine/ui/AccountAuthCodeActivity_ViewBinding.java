/*
 * Binds AccountAuthCodeActivity's annotated fields to views found under a root view, and forwards
 * clicks on the back, clear, get-code and Next views to its onViewClicked. The constructor fills
 * the fields and keeps the four clickable views so that unbind can detach their listeners. unbind
 * then nulls every bound field and can succeed only once.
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

public class AccountAuthCodeActivity_ViewBinding implements Unbinder {
  private AccountAuthCodeActivity target;

  private View backView;

  private View ibClearCodeView;

  private View tvGetCodeView;

  private View btnNextView;

  @UiThread
  public AccountAuthCodeActivity_ViewBinding(AccountAuthCodeActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must already
    // be set when binding runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAuthCodeActivity_ViewBinding(final AccountAuthCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the description string names the field in that error message.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ys_back, "field 'back' and method 'onViewClicked'");
    target.back = view;
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap reaches onViewClicked once.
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
    // The raw view is kept in tvGetCodeView for unbind, while the field gets the same view checked
    // and cast to TextView.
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
    AccountAuthCodeActivity target = this.target;
    // A second unbind fails instead of touching views that were already released.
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

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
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
