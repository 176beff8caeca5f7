/*
 * Looks up four views by id under a source view, stores them in the activity's fields, and clears
 * them again on unbind. Each lookup fails if the id is missing or the view has the wrong type, and
 * unbind may run only once.
 */
package com.ys7.sass.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.sass.main.R;
import com.ys7.sass.main.ui.widget.TabGroupView;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    // The one-argument form uses the window's decor view as the search root, so the activity's
    // content must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.tabGroupView = Utils.findRequiredViewAsType(source, R.id.tabGroupView, "field 'tabGroupView'", TabGroupView.class);
    target.cvBottom = Utils.findRequiredViewAsType(source, R.id.cvBottom, "field 'cvBottom'", CardView.class);
    target.btn_test = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btn_test'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabActivity target = this.target;
    // A second unbind finds target already null and throws here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.tabGroupView = null;
    target.cvBottom = null;
    target.btn_test = null;
  }
}
