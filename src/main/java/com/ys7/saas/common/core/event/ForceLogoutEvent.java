/*
 * Wraps the LoginRecord passed to the constructor in one public field.
 */
package com.ys7.saas.common.core.event;

import com.ys7.saas.common.http.response.app.LoginRecord;

public class ForceLogoutEvent {
    public LoginRecord loginRecord;

    public ForceLogoutEvent(LoginRecord loginRecord) {
        this.loginRecord = loginRecord;
    }
}
