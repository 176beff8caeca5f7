/*
 * Binds the hot-reload activity's title bar and list fields to views in its layout and clears them
 * on unbind. Each lookup is required and fails, naming the field, if the view is missing or of the
 * wrong type.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;

public class SwitchRnHotReloadActivity_ViewBinding implements Unbinder {
    private SwitchRnHotReloadActivity target;

    @UiThread
    public SwitchRnHotReloadActivity_ViewBinding(SwitchRnHotReloadActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwitchRnHotReloadActivity_ViewBinding(SwitchRnHotReloadActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
        target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchRnHotReloadActivity target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls both fields so the activity drops its references to the views.
        target.titleBar = null;
        target.messageList = null;
    }
}
