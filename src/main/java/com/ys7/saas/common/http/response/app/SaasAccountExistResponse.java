package com.ys7.saas.common.http.response.app;

/**
 * 判断openid子账号是否存在
 */
public class SaasAccountExistResponse {
    /**
     * 子账号是否已注册 1是0否
     */
    public int isReg;

}
