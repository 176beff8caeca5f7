/*
 * Connects the layout of ScanCodeActivity to its fields and click handling. Two linear layouts, a
 * YsTextView and a ViewfinderView are stored, and the flash light, serial input and photo album
 * rows each call onViewClicked with the tapped view. The photo album row gets a listener but no
 * field. unbind undoes this once and throws if called again.
 */
package com.ys7.saas.qrcode.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.qrcode.R;
import com.ys7.saas.qrcode.scan.main.ViewfinderView;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  /**
   * Kept so unbind can remove the flash light row's listener.
   */
  private View viewFlashLight;

  /**
   * Kept so unbind can remove the serial input row's listener.
   */
  private View viewInputDeviceSerial;

  /**
   * The only reference to the photo album row, since the activity has no field for it; unbind
   * needs it to remove the listener.
   */
  private View viewPhotoAlbum;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llFlashLight, "field 'llFlashLight' and method 'onViewClicked'");
    target.llFlashLight = Utils.castView(view, R.id.llFlashLight, "field 'llFlashLight'", LinearLayout.class);
    viewFlashLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInputDeviceSerial, "field 'llInputDeviceSerial' and method 'onViewClicked'");
    target.llInputDeviceSerial = Utils.castView(view, R.id.llInputDeviceSerial, "field 'llInputDeviceSerial'", LinearLayout.class);
    viewInputDeviceSerial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are stored as fields only, with no click handling.
    target.ysTvFlashLight = Utils.findRequiredViewAsType(source, R.id.ysTvFlashLight, "field 'ysTvFlashLight'", YsTextView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    // The description names only the method, because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.llPhotoAlbum, "method 'onViewClicked'");
    viewPhotoAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the target first so a second call throws. It then clears the four fields and detaches
   * all three listeners, including the photo album's, which can be reached only through
   * viewPhotoAlbum.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFlashLight = null;
    target.llInputDeviceSerial = null;
    target.ysTvFlashLight = null;
    target.viewfinderView = null;

    viewFlashLight.setOnClickListener(null);
    viewFlashLight = null;
    viewInputDeviceSerial.setOnClickListener(null);
    viewInputDeviceSerial = null;
    viewPhotoAlbum.setOnClickListener(null);
    viewPhotoAlbum = null;
  }
}
