/*
 * Holds routes, extra keys, request codes and provider contracts for the personal centre: profile,
 * security, email and phone changes, language and account cancellation screens. Its Extras and
 * IntentCode repeat AccountNavigator's values and add keys for a new password, auth type and
 * cancellation failure. UserService and LoginService repeat AccountNavigator's method sets but are
 * separate nested types.
 */
package com.ys7.saas.common.core.router;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.response.EzAccessTokenResponse;
import com.ys7.saas.common.http.response.LoginResponse;

/**
 * 个人中心子系统的路由
 */

public interface MieNavigator {
    /**
     * ARouter 的路由分组定义
     */
    String GROUP = "/mie";

    /**
     * Keys shared with AccountNavigator.Extras have identical strings, so a Bundle filled through
     * either interface reads the same through the other.
     */
    interface Extras {
        String EXTRA_SIGN = "EXTRA_SIGN";
        String EXTRA_IS_LOGIN = "EXTRA_IS_LOGIN";

        String EXTRA_VALIDATE_CODE = "EXTRA_VALIDATE_CODE";
        String EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER";

        String EXTRA_USERNAME = "EXTRA_USERNAME";
        String EXTRA_PASSWORD = "EXTRA_PASSWORD";
        String EXTRA_PASSWORD_MD5 = "EXTRA_PASSWORD_MD5";

        String EXTRA_LOGIN_RECORD = "EXTRA_LOGIN_RECORD";

        String EXTRA_STATUS = "EXTRA_STATUS";
        String EXTRA_AUTH_CODE_MSG = "EXTRA_AUTH_CODE_MSG";
        String EXTRA_CNAME = "EXTRA_CNAME";
        String EXTRA_SMSCODE = "EXTRA_SMSCODE";
        String EXTRA_DISSOLUTION_COMPANY = "EXTRA_DISSOLUTION_COMPANY";
        String EXTRA_NEW_PASSWORD = "EXTRA_NEW_PASSWORD";
        //注销账号时需要的参数
        String EXTRA_ACCOUNT_AUTH_TYPE = "EXTRA_ACCOUNT_AUTH_TYPE";
        /**
         * A separate key from EXTRA_ACCOUNT_AUTH_TYPE; values under the two never mix.
         */
        String EXTRA_AUTH_TYPE = "EXTRA_AUTH_TYPE";// 修改邮箱用到
        // 注销失败时返回提示信息
        String CANCELLATION_FAIL_MESSAGE = "CANCELLATION_FAIL_MESSAGE";
        String CANCELLATION_FAIL_CODE = "CANCELLATION_FAIL_CODE";
    }


    /**
     * Same values as AccountNavigator.IntentCode; collisions matter only among requests issued
     * from one Activity.
     */
    interface IntentCode {
        int REQUEST_USER_NAME = 1;
        // 解散企业原账号冻结,等待异地登录返回
        int REQUEST_TERMINAL = 2;
    }

    /**
     * Paths are "/mie/" plus an Activity name, so PRIVATE_SETTING and MODIFY_PASSWORD are
     * different routes from AccountNavigator's PRIVATE_SETTINGS and MODIFY_PASSWORD even though
     * the Activity names match.
     */
    interface Mie {

        /**
         * 个人信息
         */
        String PERSONAL = GROUP + "/AlertPersonalActivity";
        /**
         * 设备管理
         */
        String DEVICE_MANAGER = GROUP + "/DevicesManagerActivity";
        /**
         * 账号安全
         */
        String ACCOUNT_SECURITY = GROUP + "/AccountSecurityActivity";
        /**
         * 隐私设置
         */
        String PRIVATE_SETTING = GROUP + "/PrivateSettingsActivity";
        /**
         * 消息通知设置
         */
        String NEWS_SETTINGS = GROUP + "/NewsSettingsActivity";
        /**
         * 修改手机号
         */
        String MODIFY_PHONE = GROUP + "/ModifyPhoneActivity";
        /**
         * 修改昵称
         */
        String MODIFY_NICKNAME = GROUP + "/ModifyNicknameActivity";
        /**
         * 修改密码
         */
        String MODIFY_PASSWORD = GROUP + "/ModifyPasswordActivity";
        /**
         * 修改邮箱
         */
        String MODIFY_EMAIL = GROUP + "/ModifyEmailActivity";
        /**
         * 认证邮箱 验证码界面
         */
        String AUTH_EMAIL_CODE = GROUP + "/AuthEmailCodeActivity";
        /**
         * 修改邮箱成功
         */
        String MODIFY_EMAIL_SUCCESS = GROUP + "/MidifyEmailSuccessActivity";
        /**
         *认证手机 验证码界面
         */
        String AUTH_PHONE_CODE = GROUP + "/AutnPhoneCodeActivity";

        /**
         * 修改登陆密码 验证码界面
         */
        String MODIFY_PASSWORD_CODE = GROUP + "/ModifyPasswordCodeActivity";
        /**
         *切换语言
         */
        String SEETING_LANGUAGE = GROUP + "/LanguageSettingActivity";
        /**
         * 账号注销
         **/
        String ACCOUNT_CANCELLATION = GROUP + "/AccountCancellationActivity";
        /**
         * 账号注销验证
         **/
        String ACCOUNT_CANCELLATION_AUTH_CODE = GROUP + "/CancellationAuthCodeActivity";

        /**
         * 账号注销失败
         */
        String CANCELLATION_FAIL = GROUP + "/CancellationFailActivity";
        /**
         * 认证账号 验证码界面
         */
        String AUTH_ACCOUNT_CODE = GROUP + "/AccountAuthCodeActivity";
    }

    /**
     * A type distinct from AccountNavigator.UserService: an implementation of one is not an
     * instance of the other, so the interface asked for must be the one the provider implements.
     */
    interface UserService extends IProvider {

        UserBean getUser();

        void clearUserData();

        EzAccessTokenResponse getEZAccessToken();

        LoginResponse refreshTokenSync(String loginRecord);
    }

    /**
     * 登入业务接口
     */
    interface LoginService extends IProvider {

        /**
         * 跳转登入
         */
        void toLogin();

        /**
         * Same shape as AccountNavigator.LoginService.toLogin(String, Parcelable), but the two
         * interfaces are not interchangeable.
         */
        void toLogin(String usrName, Parcelable lgRecord);
    }
}
