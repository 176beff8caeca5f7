/*
 * Stand-in for Huawei Mobile Services push (com.huawei.hms), which the registry does not serve:
 * a data message as handed to HmsMessageService.
 */
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
