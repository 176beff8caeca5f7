/*
 * String constants for navigating the workbench module: screen route paths, the path of a service
 * provider, storage key names, intent extra keys and request codes. Every route in Home and the
 * SERVICE path is built by prefixing MCLIENT, so all of them share the "/workbench" first segment
 * and move together if MCLIENT changes. Keys are compared as exact strings, so renaming a value
 * changes what it refers to, while renaming only the constant does not.
 */
package com.ys7.saas.common.core.router.workbench;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ys7.saas.common.http.response.DeviceEntity;
import com.ys7.saas.common.http.response.workbench.AppDataBean;

/**
 * Fields declared in an interface are implicitly public static final, so every value here is a
 * compile-time constant shared by all callers.
 */
public interface WorkbenchNavigator {
    /**
     * ARouter takes the first path segment as the route group, so each path built from this prefix
     * falls into the "workbench" group.
     */
    String MCLIENT = "/workbench";
    /**
     * Resolves to "/workbench/service", the path under which the WorkbenchService provider is
     * addressed.
     */
    String SERVICE = MCLIENT + "/service";

    /**
     * Extending IProvider lets this service be fetched through ARouter by path instead of started
     * as a screen; both methods need a Context to start from.
     */
    interface WorkbenchService extends IProvider {
        void toVideo(AppDataBean dataBean, Context context);
        /**
         * Same inputs as toVideo plus a DeviceEntity, for callers that already hold a specific
         * device.
         */
        void toVideoEntity(AppDataBean dataBean, DeviceEntity entity, Context context);
    }

    /**
     * Screen paths, each formed as MCLIENT plus "/" plus a screen name; for example
     * _CameraActivity resolves to "/workbench/CameraActivity".
     */
    interface Home {
        String _CameraActivity = MCLIENT + "/CameraActivity";

        String _EnterDeviceSerialActivity = MCLIENT + "/EnterDeviceSerialActivity";

        String _DeviceCategoryActivity =  MCLIENT + "/DeviceCategoryActivity";

        String _AppManagerActivity = MCLIENT + "/AppManagerActivity";

        String _AppManagerSettingActivity = MCLIENT + "/AppManagerSettingActivity";

        String _TerminalBindActivity = MCLIENT + "/TerminalBindActivity";

        String _FeedBackActivity = MCLIENT + "/FeedBackActivity";

        String _MessageEntryActivity = MCLIENT + "/MessageEntryActivity";

        //其它消息
        String _OtherMessageEntryActivity = MCLIENT + "/OtherMessageEntryActivity";

        //应用消息
        String _ApplicationMsgListActivity = MCLIENT + "/ApplicationMsgListActivity";

        //应用消息
        String _ApplicationMsgSettingActivity = MCLIENT + "/ApplicationMsgSettingActivity";

        //==================myCompany start==============================
        //我的企业
        String MY_COMPANY = MCLIENT + "/MyCompanyInfoActivity";
        /**
         * Differs from MY_COMPANY only by the trailing "1", so it is a separate route and the two
         * cannot be used interchangeably.
         */
        String MY_COMPANY1 = MCLIENT + "/MyCompanyInfoActivity1";

        //审核列表
        String _AuditListActivity = MCLIENT + "/AuditListActivity";

        String ALERT_COMPANY_INFO = MCLIENT + "/AlertCompanyInfoActivity";

        //创建企业填写信息页
        String CREATE_COMPANY = MCLIENT + "/CreateCompanyActivity";

        //申请企业
        String APPLY_COMPANY = MCLIENT + "/ApplyCompanyActivity";

        //解散企业审核界面
        String DISSOLUTION_COMPANY = MCLIENT + "/DissolutionCompanyActivity";

        String COMPANY_INTRODUCTION = MCLIENT + "/CompanyIntroductionActivity";

        String JOIN_COMPANY = MCLIENT + "/JoinCompanyActivity";

        //创建企业成功页面
        String _CREATE_COMPANY_SUCCESS = MCLIENT + "/CreateCompanySuccessActivity";
        //企业设置页面
        String _CompanySettingActivity = MCLIENT + "/CompanySettingActivity";

        //申请加入企业页面
        String _InviteListActivity = MCLIENT + "/InviteListActivity";

        //==================myCompany end==============================
        //====================我的页面 start==================================

        String _AccountSecurityActivity = MCLIENT + "/AccountSecurityActivity";

        String _InputPasswordActivity = MCLIENT + "/InputPasswordActivity";

        String _UnregisterAccountActivity = MCLIENT + "/UnregisterAccountActivity";

        String _LargeVersionActivity = MCLIENT + "/LargeVersionActivity";

        String _DeleteAccountActivity = MCLIENT + "/DeleteAccountActivity";

        //====================认证相关 start==================================
        //人脸重新采集必传页面
        String FACE_COLLECT_AGAIN = MCLIENT + "/FaceCollectAgainActivity";
        //人脸重新采集上传页面
        String FACE_COLLECT_SUBMIT = MCLIENT + "/FaceCollectSubmitActivity";
        //审核标记：驳回资料修改页面
        String COMPANY_AUTH_EDIT = MCLIENT + "/CompanyAuthEditActivity";
        //审核状态列表界面
        String COMPANY_AUTH_STATUS = MCLIENT + "/CompanyAuthStatusActivity";
        //审核状态列表:审核中界面
        String COMPANY_AUTH_LAST_DETAIL = MCLIENT + "/CompanyAuthLastDetailActivity";
        //审核状态列表:通过界面
        String COMPANY_AUTH_PASS_DETAIL = MCLIENT + "/CompanyAuthPassDetailActivity";

        //==================扫码登录==============================
        //手机短信验证页面
        String MESSAGE_AUTHENTICATION = MCLIENT + "/MessageAuthenticationActivity";
        //实名认证页面
        String NAME_AUTHENTICATION = MCLIENT + "/NameAuthenticationActivity";
        //扫码登录的页面
        String QR_LOGIN = MCLIENT + "/QrLoginActivity";
    }

    /**
     * Plain key names without the MCLIENT prefix; they are not route paths.
     */
    interface SpKey{
        //申请企业标记
        String KEY_CREATE_COMPANY = "create_company";

        //关闭工作台企业修改引导标记
        String KEY_COMAPNY_WORKBENCH = "comapny_workbench";

        /**
         * These four keys share the "score" prefix in their stored names and are listed together.
         */
        String KEY_ISSCORE="is_score";
        String KEY_SCORE_START_TIME="score_start_time";
        String KEY_SCORE_CONTINUOUS_COUNT="score_continuous_count";
        String KEY_SCORE_LAST_LOGIN_TIME="score_last_login_time";
    }

    /**
     * Each value equals its constant's name, so a key seen in a bundle can be traced straight back
     * to the constant.
     */
    interface Extras{
        //企业id
        String EXTRA_COMPANY_ID = "EXTRA_COMPANY_ID";
        String EXTRA_USER_TYPE = "EXTRA_USER_TYPE";
        String EXTRA_FEEDBACK = "EXTRA_FEEDBACK";
        String EXTRA_INTRODUCE = "EXTRA_INTRODUCE";

        //部门范围选人
        String EXTRA_SCOPE_ORG = "EXTRA_SCOPE_ORG";

        //部门范围选人
        String EXTRA_SCOPE_USER = "EXTRA_SCOPE_USER";

        String EXTRA_REASON = "EXTRA_REASON";

        //消息的tab
        String EXTRA_TAB_MESSAGE = "EXTRA_TAB_MESSAGE";

        //消息的tab
        String EXTRA_TAB_INDEX = "EXTRA_TAB_INDEX";

        //应用id
        String EXTRA_APPID = "EXTRA_APPID";

        //应用名称
        String EXTRA_APPNAME = "EXTRA_APPNAME";

        String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";
        //选择城市的条码

        String EXTRA_CITY = "EXTRA_CITY";

        //选择城市的名称

        String EXTRA_CITY_INFO = "EXTRA_CITY_INFO";

        String EXTRA_TAB = "EXTRA_TAB";

        String EXTRA_ISFREE = "EXTRA_ISFREE";

    }
    /**
     * Request codes 1 to 5 must stay distinct from each other and from other codes used by the
     * same activity, or a returned result cannot be matched to the request that produced it.
     */
    interface IntentCode{
        int REQUEST_CHOOSE_CITY = 1;
        int REQUEST_INTRODUCE = 2;
        int REQUEST_DELETE_COMPANY = 3;
        int REQUEST_CHANGE_PIC = 4;
        int REQUEST_APP_SCOPE = 5;
    }
}
