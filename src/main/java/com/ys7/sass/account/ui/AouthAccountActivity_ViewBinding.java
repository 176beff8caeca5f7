/*
 * Binds AouthAccountActivity's views into its fields and attaches one listener each to the
 * get-code, complete and back views, all calling onViewClicked, which branches on the view id. The
 * back view gets a listener but no field. unbind nulls every field, detaches the three listeners,
 * and throws if called a second time.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class AouthAccountActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind and used as the already-cleared marker.
   */
  private AouthAccountActivity target;

  /**
   * The three view fields here exist only so unbind can detach their listeners.
   */
  private View getCodeView;

  private View completeView;

  private View backView;

  @UiThread
  public AouthAccountActivity_ViewBinding(AouthAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AouthAccountActivity_ViewBinding(AouthAccountActivity target, View source) {
    this.target = target;

    target.mTetBack = Utils.findRequiredViewAsType(source, R.id.ys_back_left, "field 'mTetBack'", YsTextView.class);
    target.mTetAccount = Utils.findRequiredViewAsType(source, R.id.tet_account, "field 'mTetAccount'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    View view;
    // Looked up once as a plain View so one instance both fills tvGetCode and carries the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.ibClearCode = Utils.findRequiredView(source, R.id.ibClearCode, "field 'ibClearCode'");
    view = Utils.findRequiredView(source, R.id.btnComeplete, "field 'btnComeplete' and method 'onViewClicked'");
    target.btnComeplete = Utils.castView(view, R.id.btnComeplete, "field 'btnComeplete'", Button.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", RelativeLayout.class);
    // The back view has no field; its description names only the method, used in the error if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.ys_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AouthAccountActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTetBack = null;
    target.mTetAccount = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.ibClearCode = null;
    target.btnComeplete = null;
    target.layoutContent = null;

    // Detaching listeners drops their references to the activity, which would otherwise outlive
    // unbind.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
