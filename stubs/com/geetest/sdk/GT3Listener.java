/*
 * Stand-in for the Geetest captcha SDK (com.geetest.sdk), which the registry does not serve and
 * whose captcha runs on Geetest's servers (a sign-in service, not rebuilt here): see
 * GT3GeetestUtils.java for the flow.
 */
package com.geetest.sdk;

import android.app.Dialog;

public abstract class GT3Listener {
    public abstract void onReceiveCaptchaCode(int code);

    public abstract void onStatistics(String result);

    public abstract void onClosed(int num);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    public void onButtonClick() {
    }

    public void onDialogReady(String duration) {
    }

    public void onDialogResult(String result) {
    }

    public void actionBeforeDialogShow(Dialog dialog) {
    }

    public void actionAfterDialogShow(Dialog dialog) {
    }
}
