/*
 * Connects the three clickable rows of a ChooseGenderDialog to its onClick handler and detaches
 * them again on unbind. The one-argument constructor searches the dialog window's decor view, so
 * it must run after the content is set. No view fields are assigned on the dialog; only click
 * wiring is done here.
 */
package com.ys7.sass.account.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;

public class ChooseGenderDialog_ViewBinding implements Unbinder {
    private ChooseGenderDialog target;

    /**
     * These references exist only so unbind can remove the listeners.
     */
    private View tvTypeTakeView;
    private View tvTypeSelectView;
    private View tvCancelView;

    @UiThread
    public ChooseGenderDialog_ViewBinding(ChooseGenderDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseGenderDialog_ViewBinding(final ChooseGenderDialog target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing from the layout. The quoted text names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tvTypeTake, "method 'onClick'");
        tvTypeTakeView = view;
        // All three rows share the same target.onClick, which branches on view id. The debouncing
        // wrapper drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTypeSelect, "method 'onClick'");
        tvTypeSelectView = view;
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
        ChooseGenderDialog target = this.target;
        // A second call finds the target already nulled and throws. Because of this, each binding
        // can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops the anonymous callbacks, which hold the dialog as their
        // captured target.
        tvTypeTakeView.setOnClickListener(null);
        tvTypeTakeView = null;
        tvTypeSelectView.setOnClickListener(null);
        tvTypeSelectView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
