/*
 * Collects the addresses the app opens or calls. Entries starting with "/" are bare paths with no
 * scheme or host, while the others are complete URLs. HTTP_HOST is the only field that is not
 * final, and HttpCache uses it as the host when no valid server config has been saved.
 * HEADER_USER_TYPE is package-private and reaches other code through HttpCache.getUserType.
 */
package com.ys7.saas.common.http.constant;

public class UrlConstants {

    public static final Integer APP_ID_VIDEO = 1;

    /**
     * Package-private; outside this package it is read through HttpCache.getUserType.
     */
    static final String HEADER_USER_TYPE = "enterprise";

    /**
     * HttpCache reads this only when it first loads a host without a valid saved config. Changing
     * it afterwards does not affect a host that is already cached.
     */
    public static String HTTP_HOST = "https://es.vendor.example";

    /*开放SDK 地址*/
    public static final String OPEN_SDK_HTTP_HOST_SDK = "https://test12es.vendor.example/saasproxy"; // TEST 测试环境

    /**
     * Same host as OPEN_SDK_HTTP_HOST_SDK, without the "/saasproxy" path.
     */
    public static final String OPEN_SDK_HTTP_HOST_SDK_ORIGIN = "https://test12es.vendor.example"; // TEST 测试环境

    public static final String OPEN_SDK_HTTP_HOST_TEST12 = ""; // TEST 测试环境

    /**
     * Same as OPEN_SDK_HTTP_HOST_SDK but with a trailing slash.
     */
    public static final String OPEN_SDK_HTTP_HOST_SAAS = "https://test12es.vendor.example/saasproxy/";

    /**
     * Holds the literal name "accessToken", not a token value.
     */
    public static final String OPEN_SDK_ACCESS_TOKEN = "accessToken";


    public static final String URL_FEED_BACK_COMMON_QUESTION = "https://docs.qq.com/doc/DRERZRnFUZFdHdHFk";

    /**
     * From here, paths beginning with "/" carry no host and must be joined to one.
     */
    public static final String URL_HELP = "/h5/help.html";

    public static final String URL_SHARE_QR_CODE = "/h5/web/wx/invite";
    /**
     * Ends with "phone=", so the phone number is appended directly after it.
     */
    public static final String GET_PIC_CODE = "/api/user/account/captcha/register/v2?phone="; //获取图形验证码
    // 功能介绍
    public static final String URL_FUNCTION_INTRODUCE = "/portal/EnterpriseCloud";
    // 身份说明
    public static final String URL_IDENTITY_DES = "/h5/roleintro";
    // 服务协议
    public static final String URL_SAAS_LICENSE = "/h5/saasLicense.html";

    public static final String URL_CERTIFICATION = "/certification";

    public static final String URL_TEMPLATE_PATH = "https://img.vendor.example/group13/M00/0A/DF/CmGCP10_8_qANCinAABAPhfRlYo430.png";

    public static final String URL_IFTTT = "/ifttt";


    public static final String URL_DEVICE = "/device/h5";
    public static final String URL_LIVE = "/h5/live/list";

    /**
     * Ends with "?" so query parameters follow directly. The next constant is its test
     * counterpart.
     */
    public static final String URL_CLOUD_PAY = "https://i.vendor.example/ys_h5/cloud/index.html?";
    public static final String URL_CLOUD_PAY_TEST = "https://test12.vendor.example/ys_h5/cloud/index.html?";
    public static final String URL_APP_MARKET = "/appstore/h5";
    public static final String URL_APP_MARKET_OPEN = "/appstore/h5/open";
    public static final String URL_APP_SCENER = "/appstore/h5/scener";
    // 注销账号
    public static final String URL_DELETE_ACCOUNT = "https://i.vendor.example/statich5/vendorUnregister/view/home/unRegister.html";

    public static final String URL_CLOUD_MARKET = "/algorithmH5";


    /**
     * These four policy pages share one address and differ in the id query value.
     */
    public static final String HISTORY_POLICY_SHANGYEZHIJU = "https://service.vendor.example/policy?id=404&policy=1&v=1&f=app";
    public static final String HISTORY_POLICY_YIZHIJU = "https://service.vendor.example/policy?id=406&policy=1&v=1&f=app";
    public static final String APP_PERMISSION_MENU_SHANGYEZHIJU = "https://service.vendor.example/policy?id=302&policy=1&v=1&f=app";
    public static final String APP_PERMISSION_MENU_YIZHIJU = "https://service.vendor.example/policy?id=304&policy=1&v=1&f=app";
    // 服务协议
    public static final String APP_SERVICE_PROTOCOL = "https://service.vendor-global.example/policy?id=878&f=app&policy=1";
    // 隐私政策
    public static final String APP_PRIVACY_PROTOCOL = "https://service.vendor-global.example/policy?id=880&f=app&policy=1";
    // 第三方信息共享清单
    public static final String APP_THIRD_SHARED_PROTOCOL = "https://service.vendor-global.example/policy?id=882&f=app&policy=1";
    // APP权限使用说明
    public static final String APP_PERMISSION_USED_PROTOCOL = "https://service.vendor-global.example/policy?id=884&f=app&policy=1";
    // 个人信息收集清单
    public static final String APP_PERSONAL_COLLECT_PROTOCOL = "https://service.vendor-global.example/policy?id=888&f=app&policy=1";
    public static final String APP_LOGON_PROTOCOL = "https://service.vendor-global.example/policy?id=886&f=app&policy=1 ";
    /**
     * BUSINESS_LICENSE and APP_COMPANY_NO hold the same image URL.
     */
    public static final String BUSINESS_LICENSE = "https://mfs.vendor.example/mall/c113d651d7d798da7d1b5bf306b4d016.jpg?2091562283r";     // 营业执照
    public static final String APP_COMPANY_NO = "https://mfs.vendor.example/mall/c113d651d7d798da7d1b5bf306b4d016.jpg?2091562283r"; //经营备案证编号
    public static final String URL_YS_CLOUD_POLICY = "https://sports.vendor.example/cloudstatic/serviceTerms.html";
    // 工单系统
    public static final String URL_SMART_GUIDE = "https://service.vendor.example/selfhelp";
    //巡检报告
    public static final String URL_CHECK_REPORT_DETAIL = "/inspection/records";
    //巡检工单详情
    public static final String URL_CHECK_REPORT_ITEM_DETAIL = "/inspection/details?id=XXX&handleState=submitted&from=app";

    // 首页
    public static final String APP_HOME_PAGE = "https://www.vendor-global.example/cn";

    // 工信部备案管理系统
    public static final String APP_IPC = "https://beian.miit.gov.cn/";

    // 安全中心
    public static final String APP_SECURITY_CENTER = "https://src.vendor.example";
}
