/*
 * Holds the token returned when starting real-name certification.
 */
package com.ys7.saas.common.http.response.workbench;

public class RealnameCertBean {
    public String certToken;  // 认证token值
}
