package com.ys7.saas.common.http.response.workbench;

public class RealnameCertcheckBean {
    /**
     * Only 0 means the check passed; every other listed code is a failure.
     */
    public int certResult;  //    认证结果  0 认证通过   1 非法请求  2 秘钥解密失败   3  非法token  4  token已被使用  5 已过期  6 中心与业务未知异常
}
