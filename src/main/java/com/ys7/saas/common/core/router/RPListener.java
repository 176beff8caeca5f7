/*
 * Callback with no parameters, so any result details must be obtained elsewhere.
 */
package com.ys7.saas.common.core.router;

/**
 * 认证结果回调
 */
public interface RPListener {

    void onAuditResult();
}
