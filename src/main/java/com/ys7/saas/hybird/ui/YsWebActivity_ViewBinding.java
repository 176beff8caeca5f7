/*
 * Binds YsWebActivity's flContainer field by id and clears it again on unbind.
 */
package com.ys7.saas.hybird.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.saas.hybird.R;

public class YsWebActivity_ViewBinding implements Unbinder {
    private YsWebActivity target;

    @UiThread
    public YsWebActivity_ViewBinding(YsWebActivity target) {
        // With no explicit source, the lookup searches the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YsWebActivity_ViewBinding(YsWebActivity target, View source) {
        this.target = target;
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        YsWebActivity target = this.target;
        // Calling unbind a second time throws rather than clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.flContainer = null;
    }
}
