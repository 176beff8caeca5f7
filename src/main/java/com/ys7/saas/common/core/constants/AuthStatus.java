package com.ys7.saas.common.core.constants;

/**
 * 认证状态枚举
 */

public interface AuthStatus {
    //未认证
    public final static int UNCERTIFICATED = 0;

    //已认证
    public final static int CERTIFICATED_SUCCEED = 1;

    //认证失败
    public final static int CERTIFICATED_FAIL = 2;

    //认证中
    public final static int CERTIFICATING = 3;
}
