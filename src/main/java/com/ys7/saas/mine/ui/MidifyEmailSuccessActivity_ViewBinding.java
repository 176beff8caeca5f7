/*
 * Looks up the two views of MidifyEmailSuccessActivity under a root view and stores them in its
 * fields, then nulls them again on unbind.
 */
package com.ys7.saas.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.saas.mine.R;

public class MidifyEmailSuccessActivity_ViewBinding implements Unbinder {
  private MidifyEmailSuccessActivity target;

  @UiThread
  public MidifyEmailSuccessActivity_ViewBinding(MidifyEmailSuccessActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set for the lookups
    // to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MidifyEmailSuccessActivity_ViewBinding(MidifyEmailSuccessActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type fails here instead of
    // leaving a null field.
    target.tvBindAccount = Utils.findRequiredViewAsType(source, R.id.tet_bind_account, "field 'tvBindAccount'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MidifyEmailSuccessActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindAccount = null;
    target.btnNext = null;
  }
}
