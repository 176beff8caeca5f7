/*
 * First registration step. sendRegisterCode rejects an empty phone with a toast; otherwise it
 * keeps the number, hides the keyboard and opens the set-password screen with the number as an
 * extra. This class makes no network call.
 */
package com.ys7.sass.account.ui.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.sass.account.ui.contract.NewRegisterContract;

/**
 * 注册页面
 */
public class NewRegisterPresenter implements NewRegisterContract.Presenter {

    private final NewRegisterContract.View view;
    private       String                   phone;

    public NewRegisterPresenter(NewRegisterContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void sendRegisterCode(String phone) {
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(phone)) {
            view.showToast(R.string.ez_saas_account_register_account);
            return;
        }
        this.phone = phone;
        view.hideKeyboard();
        ARouter.getInstance().build("/account/SetPasswordActivity")
                .withString("EXTRA_PHONE_NUMBER", phone)
                .navigation();
    }
}
