/*
 * Connects IdentityAuthActivity to its layout: it finds each required view under the source view,
 * casts it into the matching activity field, and attaches debounced click listeners that forward
 * to onViewClicked. The views that receive listeners are also kept in this object's own fields.
 * unbind uses those kept references to detach the listeners and null every activity field. A
 * binding can be unbound only once; a second unbind throws.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;

public class IdentityAuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and the null later signals that the bindings are
   * already cleared.
   */
  private IdentityAuthActivity target;

  /**
   * Views holding click listeners are kept so unbind can remove those listeners.
   */
  private View faceView;

  private View realNameAuthView;

  private View realNameLayoutView;

  private View faceLayoutView;

  @UiThread
  public IdentityAuthActivity_ViewBinding(IdentityAuthActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthActivity_ViewBinding(final IdentityAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, naming the field
    // and method that needed the view.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    faceView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the first click has been
    // handled, which limits duplicate onViewClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRealNameAuth, "field 'tvRealNameAuth' and method 'onViewClicked'");
    target.tvRealNameAuth = Utils.castView(view, R.id.tvRealNameAuth, "field 'tvRealNameAuth'", TextView.class);
    realNameAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRealNameAuth, "field 'llRealNameAuth' and method 'onViewClicked'");
    target.llRealNameAuth = Utils.castView(view, R.id.llRealNameAuth, "field 'llRealNameAuth'", LinearLayout.class);
    realNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ysRealNameAuth = Utils.findRequiredViewAsType(source, R.id.ysRealNameAuth, "field 'ysRealNameAuth'", YsTextView.class);
    target.tvFaceFlag = Utils.findRequiredViewAsType(source, R.id.tvFaceFlag, "field 'tvFaceFlag'", TextView.class);
    target.tvFaceArrow = Utils.findRequiredViewAsType(source, R.id.tvFaceArrow, "field 'tvFaceArrow'", YsTextView.class);
    target.tvRealNameFlag = Utils.findRequiredViewAsType(source, R.id.tvRealNameFlag, "field 'tvRealNameFlag'", TextView.class);
    // llFace gets only a listener, with no activity field, so its view is kept here alone.
    view = Utils.findRequiredView(source, R.id.llFace, "method 'onViewClicked'");
    faceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityAuthActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once instead of touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.titleBar = null;
    target.tvFace = null;
    target.tvRealNameAuth = null;
    target.llRealNameAuth = null;
    target.ysRealNameAuth = null;
    target.tvFaceFlag = null;
    target.tvFaceArrow = null;
    target.tvRealNameFlag = null;

    // Removing the listeners drops each view's reference to the activity through the forwarding
    // lambdas.
    faceView.setOnClickListener(null);
    faceView = null;
    realNameAuthView.setOnClickListener(null);
    realNameAuthView = null;
    realNameLayoutView.setOnClickListener(null);
    realNameLayoutView = null;
    faceLayoutView.setOnClickListener(null);
    faceLayoutView = null;
  }
}
