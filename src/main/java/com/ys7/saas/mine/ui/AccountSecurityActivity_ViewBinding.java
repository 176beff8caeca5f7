/*
 * Connects AccountSecurityActivity's nine bound fields and its click handler to the views of its
 * layout, and undoes this in unbind. The constructor looks up each view by id under the source
 * view and casts it to the field's type. Seven of the views also get a debouncing listener that
 * calls onViewClicked, and the two text views are only stored. unbind clears all nine fields and
 * removes the seven listeners.
 */
package com.ys7.saas.mine.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.mine.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View llModifyPasswordView;

  private View llPhoneView;

  private View llEmailView;

  private View llDeviceView;

  private View llAccountCancelView;

  private View tvLogoutView;

  private View flNavBackView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the type is wrong; each
    // message names the field so a broken layout is easy to trace.
    view = Utils.findRequiredView(source, R.id.ll_modify_password, "field 'llModifyPassword' and method 'onViewClicked'");
    target.llModifyPassword = Utils.castView(view, R.id.ll_modify_password, "field 'llModifyPassword'", LinearLayout.class);
    llModifyPasswordView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not navigate
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPhone gets no listener; it is only stored for showPhone to write to.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onViewClicked'");
    target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvEmail is likewise only stored, for showEmail.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_device, "field 'llDevice' and method 'onViewClicked'");
    target.llDevice = Utils.castView(view, R.id.ll_device, "field 'llDevice'", LinearLayout.class);
    llDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_cancellation, "field 'llAccountCancel' and method 'onViewClicked'");
    target.llAccountCancel = Utils.castView(view, R.id.ll_account_cancellation, "field 'llAccountCancel'", LinearLayout.class);
    llAccountCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flNavBack, "field 'flNavBack' and method 'onViewClicked'");
    // Unlike the rows, the back control must be a FrameLayout in the layout.
    target.flNavBack = Utils.castView(view, R.id.flNavBack, "field 'flNavBack'", FrameLayout.class);
    flNavBackView = view;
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
    AccountSecurityActivity target = this.target;
    // A second unbind fails here and touches no fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine view fields are cleared, including the two text views that never had listeners.
    target.llModifyPassword = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.llEmail = null;
    target.tvEmail = null;
    target.llDevice = null;
    target.llAccountCancel = null;
    target.tvLogout = null;
    target.flNavBack = null;

    // Only the seven clickable views hold a listener, so only they are cleared here, which drops
    // their references back to the activity.
    llModifyPasswordView.setOnClickListener(null);
    llModifyPasswordView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
    llDeviceView.setOnClickListener(null);
    llDeviceView = null;
    llAccountCancelView.setOnClickListener(null);
    llAccountCancelView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    flNavBackView.setOnClickListener(null);
    flNavBackView = null;
  }
}
