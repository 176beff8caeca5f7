/*
 * Stand-in for the OPPO (HeyTap) push SDK (com.heytap.msp), which the registry does not serve:
 * the results of HeytapPushManager calls (see HeytapPushManager.java).
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onSetPushTime(int responseCode, String pushTime);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);
}
