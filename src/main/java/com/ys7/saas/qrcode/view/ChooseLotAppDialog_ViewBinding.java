/*
 * Binds the RecyclerView field of ChooseLotAppDialog and routes clicks on the cancel text to its
 * onClick method through a debouncing listener. unbind clears the field and the listener and
 * throws if it is called a second time.
 */
package com.ys7.saas.qrcode.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.qrcode.R;

/**
 * @ClassName: ChooseLotAppDialog_ViewBinding
 */
public class ChooseLotAppDialog_ViewBinding implements Unbinder {
  private ChooseLotAppDialog target;

  /**
   * The cancel view has no field on the dialog, so unbind uses this reference to detach its
   * listener.
   */
  private View viewTvCancel;

  @UiThread
  public ChooseLotAppDialog_ViewBinding(ChooseLotAppDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLotAppDialog_ViewBinding(final ChooseLotAppDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The cancel view is needed only for its click, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLotAppDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.recyclerView = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
