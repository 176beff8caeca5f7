/*
 * Answers token requests that arrive over BroadCastIpcUtil. handle asks the configured
 * TokenInterface to refresh the session, and it sends a failed response without data only when no
 * TokenInterface is configured. refreshToken sends a request named after this class.
 */
package com.videogo.ysmp.core.ipc.handler;

import android.os.Bundle;

import com.videogo.ysmp.api.TokenInterface;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ipc.BroadCastIpcUtil;

public class TokenIpc {
    public static void handle(String action, Bundle data, BroadCastIpcUtil.Callback callback) {
        TokenInterface tokenInterface = YsmpConfig.getInstance().getTokenInterface();
        if (tokenInterface != null) {
            tokenInterface.refreshSession();
        } else {
            callback.onResponse(false, null);
        }
    }

    public static void refreshToken(String sessionId, BroadCastIpcUtil.Callback callback) {
        BroadCastIpcUtil.sendIpcRequest(TokenIpc.class.getName(), new BroadCastIpcUtil.Callback() {
            @Override
            public void onResponse(boolean ok, Bundle data) {
            }
        });
    }
}
