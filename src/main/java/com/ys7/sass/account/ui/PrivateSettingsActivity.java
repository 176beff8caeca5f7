/*
 * Privacy settings screen with two rows. Only the system permission row gets a listener, which
 * opens SystemPermissionActivity through the single-click aspect.
 */
package com.ys7.sass.account.ui;

import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.YsBaseActivity;

@Route(path = "/account/PrivateSettingsActivity")
public class PrivateSettingsActivity extends YsBaseActivity {

    private RelativeLayout systemPermissionView;
    private RelativeLayout appManageView;

    private void setupClickListeners() {
        systemPermissionView.setOnClickListener(new PrivateSettingsActivity$1(this));
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_private_settings;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        systemPermissionView = findViewById(R.id.rl_system_permission);
        appManageView = findViewById(R.id.rl_app_manage);
        setupClickListeners();
    }
}
