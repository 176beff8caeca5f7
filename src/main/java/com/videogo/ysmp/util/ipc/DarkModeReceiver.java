/*
 * Applies the broadcast's "mode" extra as the AppCompat default night mode; a broadcast without
 * the extra reads as -1 and is ignored.
 */
package com.videogo.ysmp.util.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

class DarkModeReceiver extends BroadcastReceiver {

    public DarkModeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int mode = intent.getIntExtra("mode", -1);
        if (mode != -1) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }


}
