/*
 * Stand-in for the Geetest captcha SDK (com.geetest.sdk), which the registry does not serve and
 * whose captcha runs on Geetest's servers (a sign-in service, not rebuilt here): see
 * GT3GeetestUtils.java for the flow.
 */
package com.geetest.sdk;

import com.geetest.sdk.utils.GT3ServiceNode;

import org.json.JSONObject;

public class GT3ConfigBean {
    int pattern;
    boolean unCanceledOnTouchKeyCodeBack;
    boolean canceledOnTouchOutside;
    int timeout;
    int webviewTimeout;
    GT3ServiceNode serviceNode = GT3ServiceNode.NODE_CHINA;
    boolean releaseLog;
    int corners;
    int dialogOffsetY;
    GT3Listener listener;
    JSONObject api1Json;

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setUnCanceledOnTouchKeyCodeBack(boolean unCanceled) {
        this.unCanceledOnTouchKeyCodeBack = unCanceled;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        this.canceledOnTouchOutside = canceled;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setWebviewTimeout(int webviewTimeout) {
        this.webviewTimeout = webviewTimeout;
    }

    public void setGt3ServiceNode(GT3ServiceNode serviceNode) {
        this.serviceNode = serviceNode;
    }

    public void setReleaseLog(boolean releaseLog) {
        this.releaseLog = releaseLog;
    }

    public void setCorners(int corners) {
        this.corners = corners;
    }

    public void setDialogOffsetY(int dialogOffsetY) {
        this.dialogOffsetY = dialogOffsetY;
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    /** The answer of the app's own first server step: {success, gt, challenge, new_captcha}. */
    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }
}
