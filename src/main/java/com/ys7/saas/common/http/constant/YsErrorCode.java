/*
 * Error codes: the expired-token HTTP status as an int, and server codes as strings to compare
 * with equals.
 */
package com.ys7.saas.common.http.constant;

/**
 * 错误码列表
 */
public interface YsErrorCode {

    /*
      http request token 过期
     */
    int HTTP_ERROR_TOKEN_EXPIRED = 401;

    String FIRST_FORGET_PASSWORD = "20026";

    String EZ_AGENT_NO_OPEN = "60016";

    String EZ_PERMISSION_NAGETIVE = "20005";

    String EZ_ACCESS_TOKEN_EXPIRED = "10002";

}
