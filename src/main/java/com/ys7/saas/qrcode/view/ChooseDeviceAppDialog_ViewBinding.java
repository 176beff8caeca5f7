/*
 * Wires the views of ChooseDeviceAppDialog's layout into its fields and routes clicks on the close
 * control and the open button to onViewClicked. The constructor looks up every view by id and
 * fails at once if a view is missing or has the wrong type. unbind later clears the fields and
 * both click listeners, and it may be called only once.
 */
package com.ys7.saas.qrcode.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.qrcode.R;

/**
 * @ClassName: ChooseDeviceAppDialog_ViewBinding
 */
public class ChooseDeviceAppDialog_ViewBinding implements Unbinder {
  private ChooseDeviceAppDialog target;

  /**
   * Kept so unbind can detach the click listener from the view after the dialog's own field has
   * been cleared.
   */
  private View viewIvClose;

  private View viewBtnOpenApp;

  @UiThread
  public ChooseDeviceAppDialog_ViewBinding(ChooseDeviceAppDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDeviceAppDialog_ViewBinding(final ChooseDeviceAppDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", YsTextView.class);
    viewIvClose = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after each accepted click. This keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.ivAppLogo, "field 'ivAppLogo'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
    // The open button is both a field and a click target, so it is found, cast and given a
    // listener in one pass, like the close control.
    view = Utils.findRequiredView(source, R.id.btnOpenApp, "field 'btnOpenApp' and method 'onViewClicked'");
    target.btnOpenApp = Utils.castView(view, R.id.btnOpenApp, "field 'btnOpenApp'", Button.class);
    viewBtnOpenApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDesTitle = Utils.findRequiredViewAsType(source, R.id.tvDesTitle, "field 'tvDesTitle'", TextView.class);
    target.tvDesContent = Utils.findRequiredViewAsType(source, R.id.tvDesContent, "field 'tvDesContent'", TextView.class);
    target.llNoPermission = Utils.findRequiredViewAsType(source, R.id.llNoPermission, "field 'llNoPermission'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDeviceAppDialog target = this.target;
    // A second call to unbind throws, so each binder must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivAppLogo = null;
    target.tvAppName = null;
    target.btnOpenApp = null;
    target.tvDesTitle = null;
    target.tvDesContent = null;
    target.llNoPermission = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnOpenApp.setOnClickListener(null);
    viewBtnOpenApp = null;
  }
}
