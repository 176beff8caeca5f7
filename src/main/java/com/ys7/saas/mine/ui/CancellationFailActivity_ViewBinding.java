/*
 * Attaches CancellationFailActivity's three annotated views and its back-click handler to a
 * layout, and detaches them in unbind. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each id under the given root and throws if a required view
 * is missing. unbind may run only once; a second call throws IllegalStateException.
 */
package com.ys7.saas.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.mine.R;

public class CancellationFailActivity_ViewBinding implements Unbinder {

    private CancellationFailActivity target;
    /**
     * Kept here because unbind nulls the activity's viewBack before clearing this view's listener.
     */
    private View viewBackView;

    @UiThread
    public CancellationFailActivity_ViewBinding(CancellationFailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancellationFailActivity_ViewBinding(final CancellationFailActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.ys_back, "field 'viewBack' and method 'onViewClicked'");
        target.viewBack = view;
        viewBackView = view;
        // Debouncing drops a click that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTetMessage = Utils.findRequiredViewAsType(source, R.id.tet_fail_message, "field 'mTetMessage'", TextView.class);
        target.ysArrow1 = Utils.findRequiredViewAsType(source, R.id.arrow_1, "field 'ysArrow1'", YsTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CancellationFailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewBack = null;
        target.mTetMessage = null;
        target.ysArrow1 = null;

        // Detaching the listener releases its captured reference to the activity.
        viewBackView.setOnClickListener(null);
        viewBackView = null;
    }
}
