/*
 * Connects the views of a SoftwareInfoActivity layout to the activity's fields and sends clicks on
 * eleven views to the activity's one onViewClicked method. The constructor looks up each view by
 * id under the given root. Where a field has a narrower type, it casts the view. For each
 * clickable view it also keeps its own reference. unbind undoes all of this: it clears the
 * activity's fields, removes every listener and drops the kept references. It can succeed only
 * once per binding.
 */
package com.ys7.sass.main.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.sass.main.R;

public class SoftwareInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which also marks this binding as
   * cleared.
   */
  private SoftwareInfoActivity target;

  /**
   * Each view that gets a click listener is also held in a field of this class, so unbind can
   * remove the listener later.
   */
  private View telView;

  private View functionIntroduceView;

  private View ysServiceProtocolView;

  private View ysPrivatePolicyView;

  private View personMenuView;

  private View historyView;

  private View shengmingView;

  private View ysPassPolicyView;

  /**
   * welcomeView, thirdMenuView and appPermissionMenuView have no matching field on the activity,
   * so these references are the only way unbind can reach them.
   */
  private View welcomeView;

  private View thirdMenuView;

  private View appPermissionMenuView;

  @UiThread
  public SoftwareInfoActivity_ViewBinding(SoftwareInfoActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    // The content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoftwareInfoActivity_ViewBinding(final SoftwareInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing under
    // source or the view is not of the given class. A layout that drops an id therefore fails
    // here, at binding time, rather than later.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.viewUpgradeEnable = Utils.findRequiredView(source, R.id.viewUpgradeEnable, "field 'viewUpgradeEnable'");
    target.llYsProtocol = Utils.findRequiredView(source, R.id.llYsProtocol, "field 'llYsProtocol'");
    // Reused for each clickable view in turn: it is looked up once, cast into the activity's
    // field, kept in a field here for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvTel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tvTel, "field 'tvTel'", TextView.class);
    telView = view;
    // The debouncing listener passes on only the first of several rapid clicks, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share one handler. The activity tells them apart by the view it
        // receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tvCopyright, "field 'tvCopyright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFunctionIntroduce, "field 'llFunctionIntroduce' and method 'onViewClicked'");
    target.llFunctionIntroduce = Utils.castView(view, R.id.llFunctionIntroduce, "field 'llFunctionIntroduce'", LinearLayout.class);
    functionIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineFunctionIntroduce = Utils.findRequiredView(source, R.id.lineFunctionIntroduce, "field 'lineFunctionIntroduce'");
    view = Utils.findRequiredView(source, R.id.tvYsServiceProtocol, "field 'tvYsServiceProtocol' and method 'onViewClicked'");
    target.tvYsServiceProtocol = Utils.castView(view, R.id.tvYsServiceProtocol, "field 'tvYsServiceProtocol'", TextView.class);
    ysServiceProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYsPrivatePolicy, "field 'tvYsPrivatePolicy' and method 'onViewClicked'");
    target.tvYsPrivatePolicy = Utils.castView(view, R.id.tvYsPrivatePolicy, "field 'tvYsPrivatePolicy'", TextView.class);
    ysPrivatePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPersonMenu, "field 'tvPersonMenu' and method 'onViewClicked'");
    target.tvPersonMenu = Utils.castView(view, R.id.tvPersonMenu, "field 'tvPersonMenu'", TextView.class);
    personMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shengming, "field 'shengming' and method 'onViewClicked'");
    target.shengming = Utils.castView(view, R.id.shengming, "field 'shengming'", TextView.class);
    shengmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIcp = Utils.findRequiredViewAsType(source, R.id.tvIcp, "field 'tvIcp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvYsPassPolicy, "field 'tvYsPassPolicy' and method 'onViewClicked'");
    target.tvYsPassPolicy = Utils.castView(view, R.id.tvYsPassPolicy, "field 'tvYsPassPolicy'", TextView.class);
    ysPassPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id arrow_1 fills a field with a different name, ysArrow1. The quoted string is
    // used only in the error message.
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
    // llWelcome, tvThirdMenu and tvAppPermissionMenu are bound for clicks only. The activity gets
    // no field for them.
    view = Utils.findRequiredView(source, R.id.llWelcome, "method 'onViewClicked'");
    welcomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvThirdMenu, "method 'onViewClicked'");
    thirdMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAppPermissionMenu, "method 'onViewClicked'");
    appPermissionMenuView = view;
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
    SoftwareInfoActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity object is
    // still referenced.
    target.tvVersion = null;
    target.viewUpgradeEnable = null;
    target.llYsProtocol = null;
    target.tvTel = null;
    target.tvCopyright = null;
    target.llFunctionIntroduce = null;
    target.lineFunctionIntroduce = null;
    target.tvYsServiceProtocol = null;
    target.tvYsPrivatePolicy = null;
    target.tvPersonMenu = null;
    target.tvHistory = null;
    target.shengming = null;
    target.tvIcp = null;
    target.tvYsPassPolicy = null;
    target.ysArrow1 = null;

    // Each listener reaches the activity through target, so removing the listeners also cuts the
    // link from the views back to the activity.
    telView.setOnClickListener(null);
    telView = null;
    functionIntroduceView.setOnClickListener(null);
    functionIntroduceView = null;
    ysServiceProtocolView.setOnClickListener(null);
    ysServiceProtocolView = null;
    ysPrivatePolicyView.setOnClickListener(null);
    ysPrivatePolicyView = null;
    personMenuView.setOnClickListener(null);
    personMenuView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    shengmingView.setOnClickListener(null);
    shengmingView = null;
    ysPassPolicyView.setOnClickListener(null);
    ysPassPolicyView = null;
    welcomeView.setOnClickListener(null);
    welcomeView = null;
    thirdMenuView.setOnClickListener(null);
    thirdMenuView = null;
    appPermissionMenuView.setOnClickListener(null);
    appPermissionMenuView = null;
  }
}
