/*
 * First step of password recovery. sendResetCode hides the keyboard and opens the code screen,
 * passing the phone as EXTRA_PHONE_NUMBER. No request is made here, and start does nothing.
 */
package com.ys7.sass.account.ui.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.sass.account.ui.contract.NewForgetPasswordContract;

public class NewForgetPasswordPresenter implements NewForgetPasswordContract.Presenter {

    private final NewForgetPasswordContract.View view;

    public NewForgetPasswordPresenter(NewForgetPasswordContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void sendResetCode(String phone) {
        view.hideKeyboard();
        ARouter.getInstance().build("/account/ForgetAuthCodeActivity")
                .withString("EXTRA_PHONE_NUMBER", phone)
                .navigation();
    }
}
