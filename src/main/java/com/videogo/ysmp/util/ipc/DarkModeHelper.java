/*
 * Relays a day/night mode value to the ysmp process through an app-internal broadcast.
 * registerBroadcast, when run in the ysmp process, registers a non-exported DarkModeReceiver for
 * the action "<package name>:updateDayNightMode". updateYsmpDayNightMode sends that action with a
 * "mode" extra, which the receiver applies. The registration must exist before a send for the mode
 * to arrive.
 */
package com.videogo.ysmp.util.ipc;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.util.CompatUtil;

public class DarkModeHelper {
    /**
     * 携带提示模式切换的action tag
     */
    public static final String UPDATE_DAY_NIGHT_MODE = ":updateDayNightMode";

    /**
     * 注册广播
     */
    public static void registerBroadcast() {
        Application application = YsmpConfig.getInstance().getApplication();
        // Other processes do not register, so only the ysmp process reacts.
        if (Ysmp.isYsmpProcess(application)) {
            CompatUtil.registerNotExportedReceiver(application, new DarkModeReceiver(), new IntentFilter(application.getPackageName() + UPDATE_DAY_NIGHT_MODE));
        }
    }

    /**
     * 通过进程间通知设置ysmp的夜间模式状态
     *
     * @param darkMode 1 亮模式   2 夜间模式
     */
    public static void updateYsmpDayNightMode(int darkMode) {
        Application application = YsmpConfig.getInstance().getApplication();
        if (application != null) {
            String action = application.getPackageName() + UPDATE_DAY_NIGHT_MODE;
            Intent intent = new Intent(action);
            intent.putExtra("mode", darkMode);
            // setPackage limits delivery to this app's own package.
            intent.setPackage(application.getPackageName());
            application.sendBroadcast(intent);
        }
    }

}
