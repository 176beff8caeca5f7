/*
 * Settings screen with two controls: a row that opens SystemPermissionActivity and a switch bound
 * to a flag kept by MMKVUtil. initView looks up the views, sets the switch from the stored flag,
 * installs the two click listeners and calls arrowLeftRight on the arrow view. The listeners reach
 * back into this activity: one uses it to start the next screen, the other writes terminalSwitch,
 * which is why that field is package-visible.
 */
package com.ys7.saas.mine.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.RelativeLayout;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.mine.R;
import com.ys7.saas.tools.MMKVUtil;

/**
 * Registers this activity with ARouter under this path so it can be opened by route.
 */
@Route(path = "/mie/PrivateSettingsActivity")
public class PrivateSettingsActivity extends YsBaseActivity {
    private RelativeLayout systemPermissionLayout;
    private RelativeLayout appManageLayout;
    /**
     * Package-visible so the switch's click listener can set its state after a toggle.
     */
    SwitchView terminalSwitch;
    private YsTextView arrowView;

    private ClipboardManager clipboardManager;
    private boolean hasPrimaryClip;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_private_settings;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Lets ARouter fill any injected fields before the views are set up.
        ARouter.getInstance().inject(this);

        systemPermissionLayout = (RelativeLayout) findViewById(R.id.rl_system_permission);
        appManageLayout = (RelativeLayout) findViewById(R.id.rl_app_manage);
        terminalSwitch = (SwitchView) findViewById(R.id.swTerminal);
        arrowView = (YsTextView) findViewById(R.id.arrow_1);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        hasPrimaryClip = clipboardManager.hasPrimaryClip();
        // The switch starts from the stored flag rather than its layout default, so it shows the
        // value saved earlier.
        if (MMKVUtil.hasPrimaryClip()) {
            terminalSwitch.setOpened(true);
        } else {
            terminalSwitch.setOpened(false);
        }
        // Listeners are installed after the views are found, since both listeners use fields set
        // above.
        setListeners();
        arrowLeftRight(arrowView);
    }

    private void setListeners() {
        systemPermissionLayout.setOnClickListener(new PrivateSettingsActivity$1(this));
        terminalSwitch.setOnClickListener(new PrivateSettingsActivity$2(this));
    }
}
