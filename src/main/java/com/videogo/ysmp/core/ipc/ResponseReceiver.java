/*
 * Registered by BroadCastIpcUtil.init in the Ysmp process; it unpacks each response broadcast and
 * passes it to BroadCastIpcUtil.onResponse, which matches it against queued requests.
 */
package com.videogo.ysmp.core.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class ResponseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra(BroadCastIpcUtil.KEY_ACTION);
        Bundle data = intent.getBundleExtra(BroadCastIpcUtil.KEY_DATA);
        // A missing result flag reads as false, so the response counts as failed.
        boolean ok = intent.getBooleanExtra(BroadCastIpcUtil.KEY_RESULT_OK, false);
        BroadCastIpcUtil.onResponse(ok, action, data);
    }
}
