/*
 * Connects AccountCancellationActivity's three bound fields and its click handler to the views of
 * its layout, and undoes this in unbind. The constructor looks up each view by id under the source
 * view and stores it in the activity. The back and next views each get a debouncing listener that
 * calls onViewClicked, so both clicks share one handler. unbind clears those fields and removes
 * the two listeners.
 */
package com.ys7.saas.mine.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.mine.R;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
  private AccountCancellationActivity target;

  private View viewBackView;

  private View btnNextView;

  @UiThread
  public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and its message names the field and method;
    // viewBack needs no cast because its field is a plain View.
    view = Utils.findRequiredView(source, R.id.ys_back, "field 'viewBack' and method 'onViewClicked'");
    target.viewBack = view;
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    // castView throws if the view found under btnNext is not a Button.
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
    AccountCancellationActivity target = this.target;
    // A second unbind fails here and touches no fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBack = null;
    target.btnNext = null;
    target.ysArrow1 = null;

    // Clearing the listeners stops the views from holding references back to the activity through
    // the click handlers.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
