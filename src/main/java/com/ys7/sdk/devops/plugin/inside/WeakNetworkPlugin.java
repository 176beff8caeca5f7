/*
 * Debug-tools entry that opens WeakNetworkSettingActivity. Its group, name and icon are fixed
 * here, while the enabled state, description and init come from PluginDefaults.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.Intent;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkSettingActivity;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

public class WeakNetworkPlugin implements Plugin {
    @Override
    public boolean isEnabled() {
        return PluginDefaults.isEnabled(this);
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_network_check_24;
    }

    @Override
    public String group() {
        return "常用工具";
    }

    @Override
    public String name() {
        return "弱网模拟";
    }

    @Override
    public String getDescription() {
        return PluginDefaults.getDescription(this);
    }

    @Override
    public void init(Application application) {
        PluginDefaults.init(this, application);
    }

    @Override
    public void launch(Application application) {
        Intent intent = new Intent(application, WeakNetworkSettingActivity.class);
        // NEW_TASK is needed because the activity is started from the Application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
