/*
 * Binds the views of an AlertPersonalActivity layout into the activity's fields and wires nine
 * clickable images or rows to the activity's single onViewClicked(View) handler; unbind later
 * reverses both. The constructor looks up every view under the given source view and assigns typed
 * references onto the target. It also keeps a private copy of each view that got a listener, so
 * unbind can detach it. Construction must come before any use of the fields, and unbind may run
 * only once per binding.
 */
package com.ys7.saas.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.ys7.saas.common.core.ui.widget.TextCircleImageView;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.mine.R;

public class AlertPersonalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AlertPersonalActivity target;

  /**
   * Each viewXxx field below holds a view that received a click listener and exists only so unbind
   * can clear that listener; the gender, birth and identity rows have no matching field on the
   * activity.
   */
  private View viewIvUserHead;

  private View viewLlHead;

  private View viewLlNickName;

  private View viewLlTelePhone;

  private View viewLlFace;

  private View viewLlRealNameAuth;

  private View viewLlGender;

  private View viewLlbirth;

  private View viewLlIdentityAuth;

  @UiThread
  public AlertPersonalActivity_ViewBinding(AlertPersonalActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertPersonalActivity_ViewBinding(final AlertPersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these views fails at bind time rather than later with a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    // Views that are both a field and a click target are fetched once with findRequiredView and
    // then cast, so the listener and the field share the same instance.
    view = Utils.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.ivUserHead, "field 'ivUserHead'", TextCircleImageView.class);
    viewIvUserHead = view;
    // Debouncing drops a rapid repeat tap; every listener here forwards to the same onViewClicked,
    // which has to tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHead, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.llHead, "field 'llHead'", LinearLayout.class);
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llNickName, "field 'llNickName' and method 'onViewClicked'");
    target.llNickName = Utils.castView(view, R.id.llNickName, "field 'llNickName'", LinearLayout.class);
    viewLlNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTelePhone = Utils.findRequiredViewAsType(source, R.id.tvTelePhone, "field 'tvTelePhone'", TextView.class);
    // The llTelePhone id is bound to the field named llphone; renaming either side must keep this
    // pairing.
    view = Utils.findRequiredView(source, R.id.llTelePhone, "field 'llphone' and method 'onViewClicked'");
    target.llphone = Utils.castView(view, R.id.llTelePhone, "field 'llphone'", LinearLayout.class);
    viewLlTelePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvbirth = Utils.findRequiredViewAsType(source, R.id.tvbirth, "field 'tvbirth'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tvFace, "field 'tvFace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFace, "field 'llFace' and method 'onViewClicked'");
    target.llFace = Utils.castView(view, R.id.llFace, "field 'llFace'", LinearLayout.class);
    viewLlFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFaceTip = Utils.findRequiredViewAsType(source, R.id.tvFaceTip, "field 'tvFaceTip'", TextView.class);
    target.tvRealNameAuth = Utils.findRequiredViewAsType(source, R.id.tvRealNameAuth, "field 'tvRealNameAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRealNameAuth, "field 'llRealNameAuth' and method 'onViewClicked'");
    target.llRealNameAuth = Utils.castView(view, R.id.llRealNameAuth, "field 'llRealNameAuth'", LinearLayout.class);
    viewLlRealNameAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ysRealNameAuth = Utils.findRequiredViewAsType(source, R.id.ysRealNameAuth, "field 'ysRealNameAuth'", YsTextView.class);
    target.swTerminal = Utils.findRequiredViewAsType(source, R.id.swTerminal, "field 'swTerminal'", SwitchView.class);
    target.addEnterpriseNeedComfirm = Utils.findRequiredViewAsType(source, R.id.add_enterprise_need_comfirm, "field 'addEnterpriseNeedComfirm'", TextView.class);
    target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
    target.ysArrow2 = Utils.findRequiredViewAsType(source, R.id.arrow_2, "field 'ysArrow2'", YsTextView.class);
    // The gender, birth and identity rows are click targets only: no activity field receives them,
    // so the field block of unbind does not touch them.
    view = Utils.findRequiredView(source, R.id.llGender, "method 'onViewClicked'");
    viewLlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llbirth, "method 'onViewClicked'");
    viewLlbirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llIdentityAuth, "method 'onViewClicked'");
    viewLlIdentityAuth = view;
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
    AlertPersonalActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second one throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected once the activity drops them, and
    // makes any late access fail fast with a null reference.
    target.titleBar = null;
    target.ivUserHead = null;
    target.llHead = null;
    target.tvNickName = null;
    target.llNickName = null;
    target.tvTelePhone = null;
    target.llphone = null;
    target.tvGender = null;
    target.tvbirth = null;
    target.tvFace = null;
    target.llFace = null;
    target.tvFaceTip = null;
    target.tvRealNameAuth = null;
    target.llRealNameAuth = null;
    target.ysRealNameAuth = null;
    target.swTerminal = null;
    target.addEnterpriseNeedComfirm = null;
    target.ysArrow1 = null;
    target.ysArrow2 = null;

    // The listeners are anonymous classes that capture target, so clearing them drops the views'
    // reference back to the activity.
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewLlNickName.setOnClickListener(null);
    viewLlNickName = null;
    viewLlTelePhone.setOnClickListener(null);
    viewLlTelePhone = null;
    viewLlFace.setOnClickListener(null);
    viewLlFace = null;
    viewLlRealNameAuth.setOnClickListener(null);
    viewLlRealNameAuth = null;
    viewLlGender.setOnClickListener(null);
    viewLlGender = null;
    viewLlbirth.setOnClickListener(null);
    viewLlbirth = null;
    viewLlIdentityAuth.setOnClickListener(null);
    viewLlIdentityAuth = null;
  }
}
