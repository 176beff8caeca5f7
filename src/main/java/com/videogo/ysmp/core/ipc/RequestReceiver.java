/*
 * Registered by BroadCastIpcUtil.init outside the Ysmp process; it unpacks the action name and the
 * optional Bundle from each request broadcast and passes them to BroadCastIpcUtil.onRequest.
 */
package com.videogo.ysmp.core.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class RequestReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra(BroadCastIpcUtil.KEY_ACTION);
        Bundle data = intent.getBundleExtra(BroadCastIpcUtil.KEY_DATA);
        BroadCastIpcUtil.onRequest(action, data);
    }
}
