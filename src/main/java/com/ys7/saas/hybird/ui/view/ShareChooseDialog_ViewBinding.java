/*
 * Connects the dialog's four clickable views to ShareChooseDialog.onClick, and unbind removes
 * those connections. ButterKnife.bind(dialog) creates this binding from the dialog's decor view,
 * so the layout must already be set.
 */
package com.ys7.saas.hybird.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.hybird.R;

public class ShareChooseDialog_ViewBinding implements Unbinder {
    private ShareChooseDialog target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View viewWechat;
    private View viewCancel;
    private View viewWechatCircle;
    private View viewQq;

    @UiThread
    public ShareChooseDialog_ViewBinding(ShareChooseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareChooseDialog_ViewBinding(final ShareChooseDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the 'onClick' binding if the layout lacks
        // the id, so each of the four ids must exist in the dialog layout.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
        viewWechat = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat_circle, "method 'onClick'");
        viewWechatCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws. Clearing target first marks the binding as spent before the
        // listeners are detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Detaching listeners and dropping the view references keeps the views from holding the
        // dialog alive after unbind.
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewWechatCircle.setOnClickListener(null);
        viewWechatCircle = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
    }
}
