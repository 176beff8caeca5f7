/*
 * Hosts the first step of password recovery. It reads the account passed as EXTRA_PHONE_NUMBER and
 * shows an InputPhoneFragment in the flContainer of a container layout.
 */
package com.ys7.sass.account.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.sass.account.ui.fragment.InputPhoneFragment;
import com.ys7.sass.account.util.PhoneUtil;

@Route(path = "/account/ForgetPasswordActivity")
public class ForgetPasswordActivity extends YsBaseActivity {

    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String loginName;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_container;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        Fragment fragment = new InputPhoneFragment();
        Bundle arguments = new Bundle();
        // Only a value that passes the phone-format check is forwarded to the fragment. An email
        // or any other value reaches it as an explicit null under the same key; for example, a
        // mail address arrives as null.
        if(PhoneUtil.isValidPhoneFormat(loginName)){
            arguments.putString("EXTRA_PHONE_NUMBER",loginName);
        }else{
            arguments.putString("EXTRA_PHONE_NUMBER",null);
        }
        fragment.setArguments(arguments);
        showFragment(R.id.flContainer,fragment);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }
}
