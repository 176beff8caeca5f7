/*
 * Pairs the account cancellation screen with its presenter. cancelAccount takes the password, and
 * the view offers showCancelling and showCancelled for the in-progress and done states.
 */
package com.ys7.saas.mine.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * 账户注销 contract
 */
public interface AccountCancellationContract {
    interface View extends YsBaseView<Presenter>{
        /**
         * 注销成功
         */
        void showCancelled();

        /**
         * 注销中
         */
        void showCancelling();

        /**
         * 获取Activity
         */
        Activity getActivity();
    }

    interface Presenter extends YsBasePresenter{
        /**
         * 注销账号
         */
        void cancelAccount(String password);
    }
}
