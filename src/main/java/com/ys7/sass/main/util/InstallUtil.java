/*
 * Hands a downloaded APK to the system installer, choosing how by Android version. Callers store a
 * Context and a file path on an instance, usually the shared one from getInstance, and then call
 * install. Whenever the path is empty, the install steps and deleteApk fall back to the "apk_path"
 * value in SPUtil. On Android 8.0+ without permission to install unknown apps, nothing is
 * launched; a RequestInstallPermissionEvent is posted on the default EventBus so a subscriber can
 * ask the user. deleteApk drops the Context and removes the file afterwards.
 */
package com.ys7.sass.main.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.event.RequestInstallPermissionEvent;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.main.R;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 安装app
 */
public class InstallUtil {

    public static int requestCode = 2018;

    private Context context;


    private String apkPath;

    private static InstallUtil instance;

    public InstallUtil() {

    }

    /**
     * Lazily creates one shared instance. The public constructors still build separate instances
     * that do not share its context or path.
     */
    public static InstallUtil getInstance() {
        if (instance == null) {
            instance = new InstallUtil();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getApkPath() {
        return apkPath;
    }

    /**
     * 直接通过intent跳转到系统的安装页面
     * <p>
     * 7.0及以上版本会抛出FileUriExposedException
     */
    private void installApkByViewIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (TextUtils.isEmpty(apkPath)) {
            apkPath = SPUtil.getString("apk_path", "");
        }
        intent.setDataAndType(Uri.parse("file://" + apkPath),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 通过FileProvider机制跳转到安装页面
     */
    private void installApkByFileProvider() {
        try {
            if (TextUtils.isEmpty(apkPath)) {
                apkPath = SPUtil.getString("apk_path", "");
            }
            // The authority is the app package name plus ".fileProvider".
            // FileProvider.getUriForFile throws if no provider with that authority covers the
            // file. The catch below only prints the exception, so install then does nothing
            // visible.
            Uri uri = FileProvider.getUriForFile(context,
                    YsCoreSDK.getInstance().getContext().getPackageName() + ".fileProvider",
                    new File(apkPath));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without this read grant the installer app could not open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 安装apk
     */
    public void install() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            installApkOrRequestPermission();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installApkByFileProvider();
        } else {
            installApkByViewIntent();
        }
    }

    /**
     * 安装app
     * <p>
     * 8.0的请求安装未知应用来源权限
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void installApkOrRequestPermission() {
        // Returns quietly when no Context was set, so install has no effect before setContext or
        // the two-argument constructor.
        if (context == null) {
            return;
        }
        if (context.getPackageManager().canRequestPackageInstalls()) {
            installApkByFileProvider();
        } else {
            EventBus.getDefault().post(new RequestInstallPermissionEvent(context.getString(R.string.app_platform_install_permission)));
        }
    }

    public void deleteApk() {
        // The Context is cleared first, so a later install needs a new setContext. apkPath is
        // cleared only when the file existed; a missing file leaves the stored path in place.
        context = null;
        if (TextUtils.isEmpty(apkPath)) {
            apkPath = SPUtil.getString("apk_path", "");
        }
        if (!TextUtils.isEmpty(apkPath)) {
            File apk = new File(apkPath);
            if (apk.exists()) {
                apk.delete();
                apkPath = null;
            }
        }
    }

    public InstallUtil(Context context, String apkPath) {
        this.context = context;
        this.apkPath = apkPath;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }
}
