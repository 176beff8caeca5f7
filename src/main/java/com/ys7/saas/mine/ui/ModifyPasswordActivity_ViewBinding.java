/*
 * Connects ModifyPasswordActivity's annotated fields to the views found under a root view, and
 * routes clicks on eight of those views to the activity's onViewClicked. The constructor looks up
 * each required view, checks its type where the field is more specific than View, and keeps the
 * clickable views so their listeners can be removed later. unbind reverses all of this once: it
 * nulls the activity's fields, detaches every click listener and then refuses a second call.
 */
package com.ys7.saas.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.mine.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; setting it to null is how a repeated unbind is detected.
   */
  private ModifyPasswordActivity target;

  /**
   * The eight fields ending in View keep the clickable views only so unbind can clear their
   * listeners, even after the activity's own fields are nulled.
   */
  private View ysBackView;

  private View ibVisibilityView;

  private View ibClearPasswordView;

  private View ibVisibilityView1;

  private View ibClearPasswordView1;

  private View ibVisibilityView2;

  private View ibClearPasswordView2;

  private View btnNextView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Searches the activity's whole window from its decor view, so every id must exist somewhere
    // in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, so a layout change that
    // drops a view shows up at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.ys_back, "field 'ysBack' and method 'onViewClicked'");
    target.ysBack = view;
    ysBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks after the current one, so a double tap can't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields are bound without listeners; their changes reach the activity through the
    // watchers added in initView.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibVisibility, "field 'ibVisibility' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and fails with the description
    // otherwise; the isSelected toggling in onViewClicked relies on that.
    target.ibVisibility = Utils.castView(view, R.id.ibVisibility, "field 'ibVisibility'", ImageView.class);
    ibVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearPassword, "field 'ibClearPassword' and method 'onViewClicked'");
    target.ibClearPassword = view;
    ibClearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordNew1 = Utils.findRequiredViewAsType(source, R.id.etPasswordNew1, "field 'etPasswordNew1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibVisibility1, "field 'ibVisibility1' and method 'onViewClicked'");
    target.ibVisibility1 = Utils.castView(view, R.id.ibVisibility1, "field 'ibVisibility1'", ImageView.class);
    ibVisibilityView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearPassword1, "field 'ibClearPassword1' and method 'onViewClicked'");
    target.ibClearPassword1 = view;
    ibClearPasswordView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordNew2 = Utils.findRequiredViewAsType(source, R.id.etPasswordNew2, "field 'etPasswordNew2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibVisibility2, "field 'ibVisibility2' and method 'onViewClicked'");
    target.ibVisibility2 = Utils.castView(view, R.id.ibVisibility2, "field 'ibVisibility2'", ImageView.class);
    ibVisibilityView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearPassword2, "field 'ibClearPassword2' and method 'onViewClicked'");
    target.ibClearPassword2 = view;
    ibClearPasswordView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    // Next needs the Button type because the activity toggles setEnabled on it from its text
    // watchers.
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The level label and the arrow are bound without click handlers.
    target.tvPasswordLevel = Utils.findRequiredViewAsType(source, R.id.tet_password_level, "field 'tvPasswordLevel'", TextView.class);
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws instead of silently running on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirteen bound fields so the activity keeps no views after unbinding; any activity
    // code that runs later would see nulls.
    target.ysBack = null;
    target.etPassword = null;
    target.ibVisibility = null;
    target.ibClearPassword = null;
    target.etPasswordNew1 = null;
    target.ibVisibility1 = null;
    target.ibClearPassword1 = null;
    target.etPasswordNew2 = null;
    target.ibVisibility2 = null;
    target.ibClearPassword2 = null;
    target.btnNext = null;
    target.tvPasswordLevel = null;
    target.ysArrow1 = null;

    // Detaching each listener also drops its captured reference to the activity, so a view that
    // outlives the binding no longer holds on to the activity.
    ysBackView.setOnClickListener(null);
    ysBackView = null;
    ibVisibilityView.setOnClickListener(null);
    ibVisibilityView = null;
    ibClearPasswordView.setOnClickListener(null);
    ibClearPasswordView = null;
    ibVisibilityView1.setOnClickListener(null);
    ibVisibilityView1 = null;
    ibClearPasswordView1.setOnClickListener(null);
    ibClearPasswordView1 = null;
    ibVisibilityView2.setOnClickListener(null);
    ibVisibilityView2 = null;
    ibClearPasswordView2.setOnClickListener(null);
    ibClearPasswordView2 = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
