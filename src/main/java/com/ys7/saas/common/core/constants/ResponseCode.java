package com.ys7.saas.common.core.constants;

/**
 * 返回码相关错误码值
 */


public interface ResponseCode {

    //账号或密码错误
    String ERR_ACCOUNT_WRONG = "8888";
    //被锁定
    int ERR_ACCOUNT_VALIDATE = 60101;
    //密码错误60次，请1个小时后尝试
    int ERR_PASSWORD_LIMIT = 60106;
    //密码错误超过60次，涉嫌暴力攻击，该账户已被锁定
    int ERR_ACCOUNT_LOCKED = 60107;
    //密码错误、请重新输入,5次错误后账户将被锁定，请输入图片验证码后继续尝试
    int ERR_ACCOUNT_PIC_CODE_ERR_1 = 60109;
    // 密码错误、请重新输入,2次错误后账户将被锁定，请输入图片验证码后继续尝试
    int ERR_ACCOUNT_PIC_CODE_ERR = 60110;
    //再次进入登录页，需要填写图片验证码
    int ERR_ACCOUNT_PIC_CODE = 60111;

    //账号已被他人注册	 60102
    int ERR_ACCOUNT_EXCEEDED_LIMIT = 60102;
    //密码错误，该账户将锁定	60108
    int ERR_ACCOUNT_WRONG1 = 60108;


    //取消账户失败，正常使用的设备未解绑	 60201
    int ERR_ACCOUNT_CANCELLATION_FAIL = 60201;

    //账号锁定
    String ERR_BLOCKED = "111";

    // 账号鉴权信息过期(过期可刷新)
    String ERR_ACCOUNT_EXPIRED = "20028";
    // 无鉴权信息(无鉴权信息需要登出账号)
    String ERR_ACCOUNT_NOT_AUTH = "50008";

    //设备错误
    String ERR_DEVICE_ERROR = "saas-8888";

    //设备未授权
    String ERR_DEVICE_NOT_AUTH = "60026";

    //SaaS设备搜索接口能搜索出NVR设备
    String ERR_DEVICE_SEARCH_NVR = "60034";

    //无访问权限
    String ERR_ORG_NOT_AUTH = "60035";


    //设备添加已达上限
    String ERR_DEVICE_ADD_LIMIT = "60045";
    //设备被判定为高风险
    String ERR_DEVICE_HIGH_RISK = "60058";
    //设备提示修改厂商密码
    String ERR_DEVICE_VERIFY_NEED_MODIFY = "60066";

    //设备离线可以用验证码添加
    String ERR_DEVICE_ADD_OFFLINE = "20007";

    //设备离线，不能用验证码添加
    String ERR_DEVICE_ADD_OFFLINE_AND_NO_ADD = "20023";

    //设备验证码错误.需要提供设备验证码
    String ERR_DEVICE_VERIFY_CODE = "20010";


    //设备已被其他人添加
    String ERR_DEVICE_ADDED = "20017";


    //第三方授权错误码

    //账号数据错误	1001
    String ERR_OPEN_AUTH_ACCOUNT_WRONG = "1001";

    //密码错误	1002
    String ERR_OPEN_AUTH_PASSWORD_WRONG = "1002";

    //验证码错误	1003
    String ERR_OPEN_AUTH_CODE_WRONG = "1003";

    //账号已锁定	1004
    String ERR_OPEN_AUTH_ACCOUNT_LOCKED = "1004";

    //账号限制 （比如萤石平台账号）	1005
    String ERR_OPEN_AUTH_ACCOUNT_LIMIT = "1005";

    //签名错误	1006
    String ERR_OPEN_AUTH_SIGN_ERROR = "1006";

    //请求参数错误	1007
    String ERR_OPEN_AUTH_PARAMS_ERROR = "1007";

    //AppKey被限制/合作方未授权
    String ERR_OPEN_AUTH_NO_AUTH = "1008";

    //涉及非法字符
    String ERR_OPEN_AUTH_NO_PEERMISSION = "1025";




}
