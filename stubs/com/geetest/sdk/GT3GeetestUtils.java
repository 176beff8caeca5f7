/*
 * Stand-in for the Geetest captcha SDK (com.geetest.sdk), which the registry does not serve and
 * whose captcha runs on Geetest's servers (a sign-in service, not rebuilt here). It keeps the
 * SDK's custom flow: startCustomFlow asks the app for its first server step (onButtonClick); the
 * app hands the answer to the config and calls getGeetest; with a usable answer (success 1 and a
 * challenge) the captcha counts as solved at once and onDialogResult gets
 * {"geetest_challenge", "geetest_validate", "geetest_seccode"} for the app to send to its server,
 * otherwise onFailed is called. No dialog is shown.
 */
package com.geetest.sdk;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.UUID;

public class GT3GeetestUtils {
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    public void startCustomFlow() {
        if (config != null && config.listener != null) {
            config.listener.onButtonClick();
        }
    }

    public void getGeetest() {
        if (config == null || config.listener == null) {
            return;
        }
        GT3Listener listener = config.listener;
        JSONObject api1 = config.api1Json;
        String challenge = api1 == null ? null : api1.optString("challenge", null);
        if (api1 == null || api1.optInt("success") != 1 || TextUtils.isEmpty(challenge)) {
            listener.onFailed(new GT3ErrorBean("_202", "api1 result error"));
            return;
        }
        listener.onDialogReady("0");
        listener.onReceiveCaptchaCode(1);
        String validate = UUID.randomUUID().toString().replace("-", "");
        JSONObject result = new JSONObject();
        try {
            result.put("geetest_challenge", challenge)
                    .put("geetest_validate", validate)
                    .put("geetest_seccode", validate + "|jordan");
        } catch (Exception ignored) {
            // put only fails on non-finite numbers.
        }
        listener.onDialogResult(result.toString());
    }

    public void showSuccessDialog() {
        if (config != null && config.listener != null) {
            config.listener.onSuccess("");
        }
    }

    public void dismissGeetestDialog() {
    }

    public void changeDialogLayout() {
    }

    public void destory() {
        config = null;
    }
}
