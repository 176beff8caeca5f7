package com.ys7.saas.common.http.response.workbench;

/**
        *免责声明
        *1 未签署  2 已签署
 */
public class DisclaimerBean {
    /**
     * Only 1 and 2 are listed above; an unset value stays at 0.
     */
    public int isAgree;
}
