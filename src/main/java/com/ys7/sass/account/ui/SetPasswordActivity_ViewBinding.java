/*
 * Links SetPasswordActivity's view fields to the views with matching ids under a source view, and
 * makes the clear, visibility, get-code, register, clear-code and back views call the activity's
 * onViewClicked when clicked. The constructor fills the fields and attaches listeners. unbind
 * later nulls those fields, removes the listeners and detaches the activity, and it may run once
 * only.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity, and set to null to mark the bindings as cleared.
     */
    private SetPasswordActivity target;

    /**
     * Each clickable view is kept in its own field so unbind can remove its listener after the
     * activity's fields have been nulled; ys_back has only this field and no activity field.
     */
    private View ibClearPasswordView;
    private View ivPasswordVisibleView;
    private View tvGetCodeView;
    private View btnRegisterView;
    private View ibClearCodeView;
    private View ysBackView;

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        // Without an explicit source, lookups search the activity window's decor view, so the
        // content view must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view is not of the
        // stated class, so a layout without these views fails here rather than later.
        target.tet_set_password = Utils.findRequiredViewAsType(source, R.id.tet_set_password, "field 'tet_set_password'", TextView.class);
        target.tet_setpassword_tips = Utils.findRequiredViewAsType(source, R.id.tet_setpassword_tips, "field 'tet_setpassword_tips'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ibClearPassword, "field 'ibClearPassword' and method 'onViewClicked'");
        target.ibClearPassword = view;
        ibClearPasswordView = view;
        // The debouncing listener suppresses clicks that follow each other very quickly, so a
        // double tap on a bound view reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
        // Only this view is cast to ImageView; ibClearPassword and ibClearCode are stored as plain
        // View.
        target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
        ivPasswordVisibleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibClearCode, "field 'ibClearCode' and method 'onViewClicked'");
        target.ibClearCode = view;
        ibClearCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.resizeLinearLayout, "field 'layoutContent'", RelativeLayout.class);
        // The back view is looked up only to get a click listener, and no activity field receives
        // it.
        view = Utils.findRequiredView(source, R.id.ys_back, "method 'onViewClicked'");
        ysBackView = view;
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
        // this.target is nulled before any other clearing, so a second unbind throws
        // IllegalStateException instead of clearing twice.
        SetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tet_set_password = null;
        target.tet_setpassword_tips = null;
        target.etPassword = null;
        target.ibClearPassword = null;
        target.ivPasswordVisible = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.btnRegister = null;
        target.ibClearCode = null;
        target.ysArrow1 = null;
        target.layoutContent = null;

        // Removing each listener drops the view's reference back to the activity through the
        // anonymous click listener.
        ibClearPasswordView.setOnClickListener(null);
        ibClearPasswordView = null;
        ivPasswordVisibleView.setOnClickListener(null);
        ivPasswordVisibleView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        ibClearCodeView.setOnClickListener(null);
        ibClearCodeView = null;
        ysBackView.setOnClickListener(null);
        ysBackView = null;
    }
}
