/*
 * Connects the confirm and cancel rows of a ModifyPhoneDialog to its onClick handler and detaches
 * them again on unbind. The one-argument constructor searches the dialog window's decor view, so
 * it must run after the content is set. Only click wiring is done here.
 */
package com.ys7.sass.account.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;

public class ModifyPhoneDialog_ViewBinding implements Unbinder {
    private ModifyPhoneDialog target;

    /**
     * These references exist only so unbind can remove the listeners.
     */
    private View tvConfirmView;
    private View tvCancelView;

    @UiThread
    public ModifyPhoneDialog_ViewBinding(ModifyPhoneDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPhoneDialog_ViewBinding(final ModifyPhoneDialog target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing from the layout. The quoted text names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
        tvConfirmView = view;
        // Both rows share the same target.onClick, which branches on view id. The debouncing
        // wrapper drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPhoneDialog target = this.target;
        // A second call finds the target already nulled and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops the anonymous callbacks, which hold the dialog as their
        // captured target.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
