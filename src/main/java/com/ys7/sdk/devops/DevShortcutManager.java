/*
 * Registers one dynamic launcher shortcut that opens DevOpsPanelActivity, but only on Android 7.1
 * (API 25) and later, where ShortcutManager exists; on older versions the call does nothing.
 */
package com.ys7.sdk.devops;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.Arrays;

public class DevShortcutManager {

    public static void publishShortcuts(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "mdp_id")
                    .setShortLabel("MDP研发助手")
                    .setIcon(Icon.createWithResource(context, R.drawable.mdp_icon))
                    .setIntent(new Intent(Intent.ACTION_MAIN, null, context, DevOpsPanelActivity.class))
                    .build();
            // setDynamicShortcuts replaces the whole dynamic list, so calling this again leaves
            // just this one shortcut under the id mdp_id.
            manager.setDynamicShortcuts(Arrays.asList(shortcutInfo));
        }
    }

}
