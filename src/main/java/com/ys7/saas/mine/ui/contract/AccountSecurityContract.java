/*
 * Declares the account and security screen contract. The presenter loads the security info and
 * handles item clicks by an int id. The view shows the email, the phone and the password.
 */
package com.ys7.saas.mine.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * 帐号与安全 contract.
 */
public interface AccountSecurityContract {
    /**
     * Email and phone each have a method for the value and a separate pair for the bound and
     * unbound states, so the text and the state are set in separate calls.
     */
    interface View extends YsBaseView<Presenter> {

        /**
         * 显示邮箱
         */
        void showEmail(String email);

        /**
         * 显示邮箱未验证
         */
        void showEmailUnbound();

        /**
         * 显示邮箱已验证
         */
        void showEmailBound();


        /**
         * 显示手机
         */
        void showPhone(String phone);

        /**
         * 显示手机未验证
         */
        void showPhoneUnbound();

        /**
         * 显示手机已验证
         */
        void showPhoneBound();

        /**
         * 显示密码
         */
        void showPassword(String password);

        /**
         * 获取activity
         */
        Activity getActivity();
    }

    interface Presenter extends YsBasePresenter {
        /**
         * 加载安全信息
         */
        void loadSecurityInfo();

        /**
         * 处理点击
         */
        void handleItemClick(int itemId);
    }
}
