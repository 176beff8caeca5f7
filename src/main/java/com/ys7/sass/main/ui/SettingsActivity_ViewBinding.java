/*
 * Connects SettingsActivity to its layout: it finds each needed view under a source view, casts it
 * into the activity's field, and attaches a click listener that forwards to onViewClicked for
 * thirteen clickable ids. Clickable views are also kept in this object's own fields so unbind can
 * detach their listeners, including ids that have no field in the activity. Construction runs on
 * the UI thread once the layout is in place, and unbind reverses it exactly once.
 */
package com.ys7.sass.main.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.sass.main.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private SettingsActivity target;

  /**
   * Clicked views kept only so unbind can remove their listeners; each is assigned in the
   * constructor.
   */
  private View smartServerItem;

  private View smartPrivateItem;

  private View appPermissionItem;

  private View historyPolicyItem;

  private View passItem;

  private View accountSecurityItem;

  private View userFeedbackItem;

  private View equipmentItem;

  private View accountInfoItem;

  private View shengmingItem;

  private View privateSettingsItem;

  private View personInfoMapItem;

  private View thirdShareItem;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, then cast into a field where one exists,
    // then given a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tv_feed_back = Utils.findRequiredViewAsType(source, R.id.tv_feed_back, "field 'tv_feed_back'", TextView.class);
    // findRequiredView returns a plain View, so the notice dots need no cast.
    target.viewNotice = Utils.findRequiredView(source, R.id.viewNotice, "field 'viewNotice'");
    // The description names both the field and the method, so a failed lookup points at both users
    // of this id.
    view = Utils.findRequiredView(source, R.id.rl_smart_server, "field 'rl_smart_server' and method 'onViewClicked'");
    target.rl_smart_server = Utils.castView(view, R.id.rl_smart_server, "field 'rl_smart_server'", RelativeLayout.class);
    smartServerItem = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, guarding
    // onViewClicked against a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, and onViewClicked tells the items apart by its id.
        target.onViewClicked(p0);
      }
    });
    // Title and notice views are plain lookups with no listener, so unbind only has to null their
    // fields.
    target.title_server = Utils.findRequiredViewAsType(source, R.id.title_server, "field 'title_server'", TextView.class);
    target.viewNoticeSmartServer = Utils.findRequiredView(source, R.id.viewNoticeSmartServer, "field 'viewNoticeSmartServer'");
    view = Utils.findRequiredView(source, R.id.rl_smart_private, "field 'rl_smart_private' and method 'onViewClicked'");
    target.rl_smart_private = Utils.castView(view, R.id.rl_smart_private, "field 'rl_smart_private'", RelativeLayout.class);
    smartPrivateItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_private = Utils.findRequiredViewAsType(source, R.id.title_private, "field 'title_private'", TextView.class);
    target.viewNoticeSmartPrivate = Utils.findRequiredView(source, R.id.viewNoticeSmartPrivate, "field 'viewNoticeSmartPrivate'");
    view = Utils.findRequiredView(source, R.id.rl_app_permission_menu, "field 'rl_app_permission_menu' and method 'onViewClicked'");
    target.rl_app_permission_menu = Utils.castView(view, R.id.rl_app_permission_menu, "field 'rl_app_permission_menu'", RelativeLayout.class);
    appPermissionItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_app_permission_menu = Utils.findRequiredViewAsType(source, R.id.title_app_permission_menu, "field 'title_app_permission_menu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_history_policy, "field 'rl_history_policy' and method 'onViewClicked'");
    target.rl_history_policy = Utils.castView(view, R.id.rl_history_policy, "field 'rl_history_policy'", RelativeLayout.class);
    historyPolicyItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_history_policy = Utils.findRequiredViewAsType(source, R.id.title_history_policy, "field 'title_history_policy'", TextView.class);
    target.shengming_tv = Utils.findRequiredViewAsType(source, R.id.shengming_tv, "field 'shengming_tv'", TextView.class);
    // passll is both a field and a click target, so it is cast like the layout items above.
    view = Utils.findRequiredView(source, R.id.passll, "field 'passll' and method 'onViewClicked'");
    target.passll = Utils.castView(view, R.id.passll, "field 'passll'", LinearLayout.class);
    passItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the ids have no field in the activity; their views exist here only to route taps
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.llAccountSecurity, "method 'onViewClicked'");
    accountSecurityItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserFeedback, "method 'onViewClicked'");
    userFeedbackItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEquipment, "method 'onViewClicked'");
    equipmentItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_info, "method 'onViewClicked'");
    accountInfoItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shengming_layout, "method 'onViewClicked'");
    shengmingItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_settings, "method 'onViewClicked'");
    privateSettingsItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_info_map, "method 'onViewClicked'");
    personInfoMapItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_third_share, "method 'onViewClicked'");
    thirdShareItem = view;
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
    // Copied to a local before the field is nulled so the activity's fields can still be cleared
    // below.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released with it; any later use of them in
    // the activity sees null.
    target.tv_feed_back = null;
    target.viewNotice = null;
    target.rl_smart_server = null;
    target.title_server = null;
    target.viewNoticeSmartServer = null;
    target.rl_smart_private = null;
    target.title_private = null;
    target.viewNoticeSmartPrivate = null;
    target.rl_app_permission_menu = null;
    target.title_app_permission_menu = null;
    target.rl_history_policy = null;
    target.title_history_policy = null;
    target.shengming_tv = null;
    target.passll = null;

    // Listeners are removed before each reference is dropped, so the views no longer hold a
    // listener that points back to the activity.
    smartServerItem.setOnClickListener(null);
    smartServerItem = null;
    smartPrivateItem.setOnClickListener(null);
    smartPrivateItem = null;
    appPermissionItem.setOnClickListener(null);
    appPermissionItem = null;
    historyPolicyItem.setOnClickListener(null);
    historyPolicyItem = null;
    passItem.setOnClickListener(null);
    passItem = null;
    accountSecurityItem.setOnClickListener(null);
    accountSecurityItem = null;
    userFeedbackItem.setOnClickListener(null);
    userFeedbackItem = null;
    equipmentItem.setOnClickListener(null);
    equipmentItem = null;
    accountInfoItem.setOnClickListener(null);
    accountInfoItem = null;
    shengmingItem.setOnClickListener(null);
    shengmingItem = null;
    privateSettingsItem.setOnClickListener(null);
    privateSettingsItem = null;
    personInfoMapItem.setOnClickListener(null);
    personInfoMapItem = null;
    thirdShareItem.setOnClickListener(null);
    thirdShareItem = null;
  }
}
