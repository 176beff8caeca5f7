/*
 * Adds a home-screen shortcut that opens ShortCutActivity with an APP_DATA_ID extra.
 * createPinnedShortcut uses ShortcutManagerCompat pin requests on API 26+, with a broadcast
 * callback to a receiver it registers. createLauncherShortcut sends the older INSTALL_SHORTCUT
 * broadcast. Both then show a dialog saying an attempt was made, because neither waits for the
 * launcher's answer.
 */
package com.ys7.saas.hybird.util;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.ys7.saas.common.core.application.YsCoreSDK;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.http.response.workbench.AppDataBean;
import com.ys7.saas.hybird.R;

public class ShortCutUtil {
    /**
     * Exposes TAG within the package.
     */
    static String getTag() {
        return TAG;
    }

    private static String TAG = "ShortCutUtil";

    /**
     * 创建固定快捷方式，需要 API 26 以上
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createPinnedShortcut(Context context, AppDataBean appDataBean, Bitmap bitmap) {
        boolean isSupport = ShortcutManagerCompat.isRequestPinShortcutSupported(context);
        Log.i(TAG, "启动器是否支持固定快捷方式: " + isSupport);

        //注册回调给Pin Shortcut CallBack
        ShortCutUtil$PinCallbackReceiver shortcutCallBack = new ShortCutUtil$PinCallbackReceiver();

        // The receiver is registered on the application context so it outlives the calling
        // activity. It listens for the same action that the callback intent below carries.
        IntentFilter intentFilter = new IntentFilter("com.deniu.shortcut.create");
        // The launcher sends the callback through the PendingIntent below, as this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 requires an export flag on receivers registered at runtime.
            context.getApplicationContext().registerReceiver(shortcutCallBack, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(shortcutCallBack, intentFilter);
        }

        if (isSupport) {
            // Using appName as the shortcut ID below means apps with the same name map to one
            // pinned shortcut ID.
            Intent shortcutIntent = new Intent();
            shortcutIntent.setComponent(new ComponentName(context.getPackageName(), "com.ys7.enterprise.ui.ShortCutActivity"));
            //传递应用的ID值
            shortcutIntent.putExtra("APP_DATA_ID", appDataBean.appId);

            // Shortcut intents must carry an action, so ACTION_VIEW is set even though the
            // component already picks the target.
            shortcutIntent.setAction(Intent.ACTION_VIEW);

            //以应用名作为快捷方式ID
            ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, appDataBean.appName)
                    //快捷方式显示的图片
                    .setIcon(IconCompat.createWithBitmap(bitmap))
                    //快捷方式短标题
                    .setShortLabel(appDataBean.appName)
                    //快捷方式长标题
                    .setLongLabel(appDataBean.appName)
                    .setIntent(shortcutIntent)
                    .build();

            //创建快捷方式的回调 Intent
            Intent intent = new Intent("com.deniu.shortcut.create");
            // The explicit package limits the callback broadcast to this app.
            intent.setPackage(context.getPackageName());
            intent.putExtra("APP_DATA_ID", appDataBean.appId);
            PendingIntent shortcutCallbackIntent;
            // API 31+ requires a mutability flag. Request code 0 with FLAG_UPDATE_CURRENT means
            // every call reuses one PendingIntent and replaces its APP_DATA_ID; for example,
            // pinning app 5 and then app 7 leaves 7 in the pending extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // The request returns at once. The launcher shows its own confirmation and sends the
            // callback intent only once the shortcut is pinned.
            ShortcutManagerCompat.requestPinShortcut(
                    context,
                    info,
                    shortcutCallbackIntent.getIntentSender());

            showShortcutFailDialog(context);

        }
    }

    /**
     * 创建桌面快捷图标
     */
    public static void createLauncherShortcut(Context context, AppDataBean appDataBean, Bitmap iconBitmap) {
        // The shortcut name is the app name. With duplicate set to false, a launcher that honors
        // the extra will not add a second icon of the same name.
        String shortcutName = appDataBean.appName;

        //1.点击桌面快捷方式图标时，是要启动一个活动。设置开始ShortCutActivity
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), "com.ys7.enterprise.ui.ShortCutActivity"));
        intent.putExtra("APP_DATA_ID", appDataBean.appId);

        //2.设置快捷图标的属性
        Intent shortcutIntent = new Intent();
        //设置快捷图标启动的活动
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        //设置快捷图标名称
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
        //设置快捷图标图片
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
        //是否允许重复创建
        shortcutIntent.putExtra("duplicate", false);
        //设置广播
        shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        //3.发送广播，生成桌面快捷图标
        context.sendBroadcast(shortcutIntent);
        showShortcutFailDialog(context);
    }

    /**
     * 弹出已尝试添加快捷方式的提示
     */
    private static void showShortcutFailDialog(Context context) {
        // 创建添加快捷方式的提醒dialog
        EzDialog dialog = new EzDialog.Builder(context)
                .setTitle("已尝试添加到桌面")
                .setMessage(YsCoreSDK.getInstance().getContext().getResources()
                        .getString(R.string.notice_permission_shotcut_fail))
                .setPositiveButton("知道了",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        })
                .create();
        // The dialog is built on the caller's context, while its message string comes from the
        // SDK's application context resources. The positive button only dismisses.
        dialog.show();
    }
}
