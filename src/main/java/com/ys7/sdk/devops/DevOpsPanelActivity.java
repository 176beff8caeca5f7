/*
 * Full-screen tool panel opened by DevOps.openPanel. In non-debug configs it first creates the
 * floating windows, which DevOps.init sets up only in debug mode. It then shows a DevOpsPanelView
 * and tip dialogs through TipsDialog.showOnce.
 */
package com.ys7.sdk.devops;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ys7.sdk.devops.util.TipsDialog;
import com.ys7.sdk.devops.widget.DevOpsPanelView;

public class DevOpsPanelActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back closes the panel directly with finish.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DevOps.getConfig().isDebug()) {
            DevOps.initFloatingWindows();
        }
        setContentView(new DevOpsPanelView(DevOpsPanelActivity.this));

        TipsDialog.showOnce("MDP Tips",
                "长按工具可查看功能描述");
        TipsDialog.showOnce("搜索功能提示",
                "可以点击页面上方搜索按钮可进行插件搜索");
        TipsDialog.showOnce("开关配置提示",
                "进入开关配置插件可以配置MDP桌面入口的显示与隐藏，配置崩溃检测弹窗等各种开关配置功能");
    }
}
