/*
 * Collects the account module's Intent extra keys, request codes, Activity paths and service
 * paths, plus two provider contracts. Activity paths are built from GROUP, so ARouter files them
 * under the account group by their first path segment; paths that start elsewhere land in other
 * groups. Screens open by path, and data passes between them under the Extras keys.
 */
package com.ys7.saas.common.core.router;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.response.EzAccessTokenResponse;
import com.ys7.saas.common.http.response.LoginResponse;

/**
 * 用户管理子系统的路由
 *
 * 用户模块
 */
public interface AccountNavigator {

    /**
     * ARouter 的路由分组定义
     */
    String GROUP = "/account";

    /**
     * Each key's string equals its constant name. MieNavigator.Extras repeats these values, so an
     * extra written with a constant here can be read with the matching constant there.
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

        // 待删除
        String EXTRA_DEVICE_LIST = "EXTRA_DEVICE_LIST";

    }

    /**
     * Request codes only need to differ among the requests one Activity issues, since
     * onActivityResult receives them per Activity; MieNavigator.IntentCode reuses the same values
     * 1 and 2.
     */
    interface IntentCode {
        int REQUEST_USER_NAME = 1;
        // 解散企业原账号冻结,等待异地登录返回
        int REQUEST_TERMINAL = 2;
    }

    /**
     * Each path is GROUP plus an Activity's simple name, for example LOGIN becomes
     * "/account/LoginActivity"; it must match the path the target Activity is registered under, or
     * navigation finds no route.
     */
    interface Account {

        /**
         * 登入Activity
         */
        String LOGIN = GROUP + "/LoginActivity";

        //绑定账号
        String BINDACCOUNT = GROUP + "/BindAccountActivity";

        /**
         * 忘记密码
         */
        String FORGET_PASSWORD = GROUP + "/ForgetPasswordActivity";

        /**
         * 忘记密码
         */
        String NEW_FORGET_PASSWORD = GROUP + "/NewForgetPasswordActivity";
        String NEW_FORGET_PASSWORD_AUTH = GROUP + "/ForgetAuthCodeActivity";

        /**
         * 登入倒计时Activity
         */
        String AUTH_CODE = GROUP + "/AuthCodeActivity";
        String AOUTH_ACCOUNT = GROUP + "/AouthAccountActivity";

        /**
         * 注册Activity
         */
        String REGISTER = GROUP + "/RegisterActivity";
        /**
         * Holds the same string as ALTER_PHONE_CHECK_SMS, so both constants resolve to one route
         * and open the same screen.
         */
        String REGISTER_SMS = GROUP + "/AlterPhoneCheckSmsActivity";

        //注册新版本
        String NEWREGISTER = GROUP + "/NewRegisterActivity";
        //设置密码
        String SETPASSWORD = GROUP + "/SetPasswordActivity";
        // 密码安全
        String MODIFY_PASSWORD = GROUP + "/ModifyPasswordActivity";
        // 设置新密码
        String SET_NEW_PASSWORD = GROUP + "/SetNewPasswordActivity";

        /**
         * 隐私设置
         */
        String PRIVATE_SETTINGS = GROUP + "/PrivateSettingsActivity";

        /**
         * 身份验证
         */
        String IDENTITY_AUTH = GROUP + "/IdentityAuthActivity";

        /**
         * 异地登录
         */
        String SWITCH_PLATFORM_TOOL = GROUP + "/SwitchPlatformToolActivity";
        /**
         * 账号降级成个人用户的短信验证页面
         */
        String COMPANY_DELETE = GROUP + "/CompanyDeleteSmsActivity";
        /**
         * 账号权限转移时的短信验证
         */
        String COMPANY_TRANSFER = GROUP + "/CompanyTransferSmsActivity";
        // 更换手机号
        String ALTER_PHONE = GROUP + "/AlterPhoneActivity";
        String ALTER_PHONE_SMS = GROUP + "/AlterPhoneSmsActivity";
        String ALTER_PHONE_CHECK_SMS = GROUP + "/AlterPhoneCheckSmsActivity";
        // 账号删除设备
        String DELETE_DEVICE = GROUP + "/DeleteDeviceActivity";
        // 登录引导
        String LOGIN_GUIDE = "/LoginGuide/GuideMainActivity";

        //新增短信验证 终端删除
        String TERMINAL_DELETE = GROUP + "/TerminalDeleteSmsActivity";
        //新增短信验证 终端修改
        String TERMINAL_ALTER = GROUP + "/TerminalAlterSmsActivity";
        //新增短信验证 终端添加
        String TERMINAL_ADD = GROUP + "/TerminalAddSmsActivity";

        /**
         * 账号升级至企业版
         */
        String ACCOUNT_UPGRADE = GROUP + "/AccountUpgradeActivity";
    }


    /**
     * These paths are not under GROUP; ARouter takes the group from each path's first segment,
     * here UserService and LoginService, so they load with those groups rather than with the
     * account screens.
     */
    interface AccountService {
        /**
         * 获取用户属性服务
         */
        String USER = "/UserService/GetUser";
        /**
         * 获取用户属性服务
         */
        String PR = "/UserService/GetPR";
        /**
         * 登入服务
         */
        String LOGIN = "/LoginService/Login";
    }

    /**
     * 用户管理业务接口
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
         * Overload taking a user name and a login record; because the record is Parcelable, it can
         * be put into an Intent or Bundle as it is.
         */
        void toLogin(String usrName, Parcelable lgRecord);
    }

}
