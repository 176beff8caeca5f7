/*
 * Serializable login payload: a user id, a captcha, tokens and keys, a terminal list and an
 * environment string.
 */
package com.ys7.saas.common.http.response;

import java.io.Serializable;
import java.util.List;

public class LoginInfo implements Serializable {

    public long userId;
    public String captcha;
    public String accessToken;
    public String refreshToken;
    public String secretKey;
    public List<DeviceInfo> terminals;
    public String oblatixEnv;
    /**
     * appKey starts as a fixed literal on each new instance and holds that value until reassigned.
     */
    public String appKey = "YOUR_APP_KEY";
    public String openAccessToken;

}
