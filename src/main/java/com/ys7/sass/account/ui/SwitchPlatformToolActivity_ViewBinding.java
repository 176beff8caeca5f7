/*
 * Binds the activity's four view fields to views in its layout and clears them again on unbind.
 * Each lookup is required, so a missing view, or one of the wrong type, fails with an error naming
 * the field.
 */
package com.ys7.sass.account.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;

public class SwitchPlatformToolActivity_ViewBinding implements Unbinder {
    private SwitchPlatformToolActivity target;

    @UiThread
    public SwitchPlatformToolActivity_ViewBinding(SwitchPlatformToolActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwitchPlatformToolActivity_ViewBinding(SwitchPlatformToolActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
        target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", ListView.class);
        target.swTerminal = Utils.findRequiredViewAsType(source, R.id.swTerminal, "field 'swTerminal'", SwitchView.class);
        target.tv_rn_hotreload = Utils.findRequiredViewAsType(source, R.id.tv_rn_hotreload, "field 'tv_rn_hotreload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchPlatformToolActivity target = this.target;
        // Clearing target before the fields means a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity no longer refers to the views.
        target.titleBar = null;
        target.messageList = null;
        target.swTerminal = null;
        target.tv_rn_hotreload = null;
    }
}
