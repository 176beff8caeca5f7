/*
 * ButterKnife binding for CancellationAuthCodeActivity. It looks up every @BindView target under a
 * root view, stores each view in the activity's field, and routes clicks on the back, clear,
 * get-code and next views to onViewClicked. Each click goes through a debouncing listener. The
 * four clickable views are also held here so unbind can detach their listeners. After unbind, the
 * activity's bound fields are null and a further unbind throws.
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

public class CancellationAuthCodeActivity_ViewBinding implements Unbinder {
  private CancellationAuthCodeActivity target;

  private View viewYsBack;

  private View viewIbClearCode;

  private View viewTvGetCode;

  private View viewBtnNext;

  @UiThread
  public CancellationAuthCodeActivity_ViewBinding(CancellationAuthCodeActivity target) {
    // Uses the window's decor view as the search root, so the bound IDs must be present in this
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAuthCodeActivity_ViewBinding(final CancellationAuthCodeActivity target,
      View source) {
    // Reference kept for unbind; clearing it there is what makes a repeat unbind detectable.
    this.target = target;

    View view;
    // Fails immediately with an exception if the layout lacks this ID or holds a view of another
    // type.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ys_back, "field 'back' and method 'onViewClicked'");
    target.back = view;
    viewYsBack = view;
    // The debounced listener drops extra clicks, on any debounced view, until the current one is
    // processed, which keeps a fast double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // Found once and cast afterwards, so the same view is both the typed field and the holder of
    // the click listener.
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
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationAuthCodeActivity target = this.target;
    // Repeat calls throw, because target was nulled on the first one.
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

    // Listeners are detached through these saved views, since the activity's fields were already
    // cleared above.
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
