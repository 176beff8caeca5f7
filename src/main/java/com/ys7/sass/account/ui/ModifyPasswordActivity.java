/*
 * Screen for changing the password: it shows a ModifyPasswordFragment in the flContainer slot of a
 * generic container layout. The signed-in user's mobile number is passed to the fragment as the
 * EXTRA_PHONE_NUMBER argument.
 */
package com.ys7.sass.account.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.sass.account.ui.fragment.ModifyPasswordFragment;
import com.ys7.sass.account.util.UserData;

@Route(path = "/account/ModifyPasswordActivity")
public class ModifyPasswordActivity extends YsBaseActivity {
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        Fragment fragment = new ModifyPasswordFragment();
        Bundle bundle = new Bundle();
        // getUserBean() is dereferenced directly, so a user bean must be present when this screen
        // opens.
        bundle.putString("EXTRA_PHONE_NUMBER", UserData.getUserBean().mobile);
        fragment.setArguments(bundle);
        showFragment(R.id.flContainer, fragment);

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_container;
    }
}
