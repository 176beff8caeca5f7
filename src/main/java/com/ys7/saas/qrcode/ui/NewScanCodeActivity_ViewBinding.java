/*
 * Connects the layout of NewScanCodeActivity to its fields. Six views are looked up by id and
 * stored, and the flash light and photo images also get click listeners that call the activity's
 * onViewClicked with the tapped view. unbind reverses this once, clearing the fields and
 * listeners; a second call throws.
 */
package com.ys7.saas.qrcode.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.qrcode.R;

public class NewScanCodeActivity_ViewBinding implements Unbinder {
  private NewScanCodeActivity target;

  /**
   * Kept only so unbind can remove the flash light listener after the target has been cleared.
   */
  private View viewFlashLight;

  /**
   * Kept only so unbind can remove the photo image's listener.
   */
  private View viewPhoto;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public NewScanCodeActivity_ViewBinding(NewScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewScanCodeActivity_ViewBinding(final NewScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // another type.
    target.rl_title_new = Utils.findRequiredViewAsType(source, R.id.rl_title_new, "field 'rl_title_new'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_bind_by_human = Utils.findRequiredViewAsType(source, R.id.tv_bind_by_human, "field 'tv_bind_by_human'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_flash_light, "field 'iv_flash_light' and method 'onViewClicked'");
    target.iv_flash_light = Utils.castView(view, R.id.iv_flash_light, "field 'iv_flash_light'", ImageView.class);
    viewFlashLight = view;
    // The debouncing listener ignores taps that arrive right after one it has just handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onViewClicked'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target reference first, so a repeated call hits the IllegalStateException; the
   * listeners are removed so the views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title_new = null;
    target.iv_back = null;
    target.tv_bind_by_human = null;
    target.frameLayout = null;
    target.iv_flash_light = null;
    target.iv_photo = null;

    viewFlashLight.setOnClickListener(null);
    viewFlashLight = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
  }
}
