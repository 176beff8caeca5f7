/*
 * Holds a single challenge string; @Keep keeps it from being renamed.
 */
package com.ys7.saas.common.http.response.opensdk;

import androidx.annotation.Keep;

/**
 * 请求激活二维码 响应实体类
 */
@Keep
public class ChallengeResponseV2 {

    public String challenge;
}
