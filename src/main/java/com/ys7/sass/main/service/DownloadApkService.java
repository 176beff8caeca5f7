/*
 * Downloads an APK over HTTP into the app's files directory, shows progress in a notification and
 * over EventBus, then hands the file to InstallUtil. start skips the request if an instance is
 * already running, otherwise it starts the service with the URL and install flag as extras.
 * onStartCommand sets up the notification manager, channel and builder on the main thread before
 * super queues the intent, so onHandleIntent, on the worker thread, finds those fields ready.
 * UploadAppEvent carries the percentage, 100 for an already complete file, or -1 on failure.
 */
package com.ys7.sass.main.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.event.UploadAppEvent;
import com.ys7.saas.common.core.util.LG;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.main.R;
import com.ys7.sass.main.ui.MainTabActivity;
import com.ys7.sass.main.util.InstallUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 下载更新服务
 */
public class DownloadApkService extends IntentService {
    /**
     * Extra keys written by start and read back in onHandleIntent.
     */
    private static final String URL_KEY = "KEY_URL";
    private static final String FLAG_KEY = "KEY_FLAG";
    private final static String TAG = DownloadApkService.class.getSimpleName();

    Notification notification;
    NotificationCompat.Builder notificationBuilder;
    /**
     * Every notify and cancel uses this id, so progress updates replace one notification.
     */
    int notificationId = 30001;//定义当前的通知id
    NotificationManager notificationManager;
    RemoteViews remoteViews;

    public DownloadApkService() {
        super(TAG);
    }

    private void installApk(File file) {
        Intent intent2 = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 由于没有在Activity环境下启动Activity,设置下面的标签
            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // From Android N a content URI from this FileProvider authority is used instead of a
            // file URI, and the read grant lets the installer open it.
            Uri apkUri = FileProvider.getUriForFile(this, "com.ys7.saas.custom.fileProvider", file);
            intent2.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent2.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent2);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The download runs only when external storage is mounted; otherwise the intent ends
            // with no event and the notification from onStartCommand is left as posted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                final String downPath = intent.getStringExtra(URL_KEY);
                final boolean installWhenDone = intent.getBooleanExtra(FLAG_KEY, false);
                // Keeps the last path segment with its slash: for ".../dl/app.apk" filePath is
                // "/app.apk", which openFileOutput later receives as "app.apk", the same file in
                // getFilesDir that apkPath names.
                String filePath = downPath.substring(downPath.lastIndexOf("/"));//文件名称
                String folder = getFilesDir().getAbsolutePath();//保存文件夹路径
                final String apkPath = (folder + "/" + filePath);//已下载文件路径
                File file = new File(apkPath);

                LG.d("begin connection====");

                URL url = new URL(downPath);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Asks for an unencoded body so getContentLength gives the real byte count that
                // the size check and percentage depend on.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.setDoOutput(false);
                urlConnection.setDoInput(true);
                // 3 * 10 * 1000 ms is a 30 second connect timeout.
                urlConnection.setConnectTimeout(3 * 10 * 1000);
                urlConnection.connect();
                inputStream = urlConnection.getInputStream();

                int connectedFileLength = urlConnection.getContentLength();//文件总长度

                LG.e("file already exist====:" + file.length());
                LG.e("apk length====:" + connectedFileLength);


                // A local file of exactly the server's length counts as an earlier finished
                // download: the notification is removed, 100 is posted and that file is installed
                // without reading the stream. Any other existing file is deleted and fetched
                // again.
                if (file.exists() && file.length() == connectedFileLength) {
                    notificationManager.cancel(notificationId);
                    EventBus.getDefault().post(new UploadAppEvent(100));
                    InstallUtil.getInstance().setContext(this);
                    InstallUtil.getInstance().setApkPath(apkPath);
                    SPUtil.putString("apk_path", apkPath);
                    InstallUtil.getInstance().install();
                    return;
                } else {
                    file.delete();
                }

                LG.d("connected file length====" + connectedFileLength);

                // MODE_PRIVATE writes from the start, so no bytes of an earlier attempt remain.
                fileOutputStream = openFileOutput(filePath.replace("/", ""), MODE_PRIVATE);

                byte[] bytes = new byte[1024];
                int len, oldNumber = 0, number;
                long total = 0;
                while ((len = inputStream.read(bytes)) != -1) {

                    total += len;
                    // Whole percent of bytes so far: for a 2048-byte file the first 1024-byte read
                    // gives 50.
                    number = (int) (total * 100 / connectedFileLength);
                    LG.e("download apk==" + total * 100 / connectedFileLength + "%");
                    // Notification and event fire only when the whole percent rises, so reads
                    // within the same percent cause no update.
                    if (number - oldNumber > 0) {//这里防止进度频繁更新，设置进度大于1%的时候才更新
                        oldNumber = number;
                        LG.d("更新下载进度");
                        notificationBuilder.setProgress(100, number, false);
                        EventBus.getDefault().post(new UploadAppEvent(number));
                        notification = notificationBuilder.build();
                        notificationManager.notify(notificationId, notification);
                    }
                    fileOutputStream.write(bytes, 0, len);
                }
                // Without the flag the file is only saved; no completion text, install or
                // broadcast follows.
                if (installWhenDone) {
                    notificationBuilder.setContentText("应用下载完成，点击安装");
                    Intent i = new Intent(this, MainTabActivity.class);
                    i.putExtra("install", true);
                    PendingIntent pendingIntent;
                    // From Android S a PendingIntent must state its mutability, so FLAG_IMMUTABLE
                    // is used there; tapping the notification opens MainTabActivity with the
                    // "install" extra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    notificationBuilder.setContentIntent(pendingIntent);
                    notification = notificationBuilder.build();
                    notificationManager.notify(notificationId, notification);
                    InstallUtil.getInstance().setContext(this);
                    InstallUtil.getInstance().setApkPath(apkPath);
                    SPUtil.putString("apk_path", apkPath);
                    InstallUtil.getInstance().install();
                    // Local broadcast to in-process listeners, sent after install has been
                    // started.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.ys7.downloadComplete"));
                }
            }
        } catch (final Exception e) {
            // onHandleIntent runs on a worker thread, so the toast and the -1 event are posted to
            // the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "安装包下载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new UploadAppEvent(-1));
                }
            });
            e.printStackTrace();
            LG.e("download failed===");
            notificationManager.cancel(notificationId);
        } finally {
            // Runs after success, the early return for an existing file, or failure; a null stream
            // was never opened.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each start rebuilds the builder and reposts the notification at 0 percent before the intent
     * is queued.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O; the builder below names the same channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    "com.ys7.appupload", "app下载服务", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder = new NotificationCompat.Builder(
                this, getPackageName());
        notificationBuilder.setContentText("正在为你下载云途助手最新版")
                .setContentTitle("更新云途助手应用")
                .setChannelId("com.ys7.appupload")
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_MAX)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setProgress(100, 0, false)
                .setSmallIcon(R.mipmap.app_logo);
        notification = notificationBuilder.build();
        // Assignment replaces every flag the builder set, leaving only ongoing, so this first
        // notification cannot be swiped away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(notificationId, notification);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * While an instance is running the request is dropped, so a second download is not queued
     * behind the first.
     */
    public static void start(Activity activity, String url, boolean installWhenDone) {
        if (isServiceRunning()) {
            return;
        }
        Intent intent = new Intent(activity, DownloadApkService.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(FLAG_KEY, installWhenDone);
        activity.startService(intent);
    }

    /**
     * Compares each running service's class name reported by ActivityManager with this class; any
     * exception is logged and treated as not running.
     */
    private static boolean isServiceRunning() {
        try {
            ActivityManager manager = (ActivityManager) YsCoreSDK.getInstance().getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> serviceList
                    = manager.getRunningServices(Integer.MAX_VALUE);

            if (serviceList.size() <= 0) {
                return false;
            }

            for (int i = 0; i < serviceList.size(); i++) {
                String name = serviceList.get(i).service.getClassName();
                // getClassName 返回完整类名
                if (DownloadApkService.class.getName().equals(name)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
