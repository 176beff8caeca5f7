/*
 * Share helpers. buildShareContent resolves the current user for a default title and branches on
 * the target page type. downloadAndShareImage fetches an image with Glide on an IO thread. Back on
 * the main thread, saveAndShareImage copies the image into a shareImage folder and routes the copy
 * to shareImageToPlatform for kinds 1 and 2, or to shareImageFile otherwise.
 */
package com.ys7.saas.hybird.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.util.FileUtil;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.response.ScenarioInfo;
import com.ys7.saas.common.http.response.workbench.AppDataBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtil {
    public static void buildShareContent(int shareKind, String targetUrl, String iconUrl, String title, final ScenarioInfo scenarioInfo, final AppDataBean appDataBean) {
        // The user service is looked up by its router path on every call, and its user supplies
        // the nickname for the fallback title.
        AccountNavigator.UserService userService = ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser");
        UserBean userBean = userService.getUser();

        // An empty or null title becomes a share label built around the user's nickname.
        if (TextUtils.isEmpty(title)) {
            title = "来自 " + userBean.getNickName() + " 的分享";
        }
        // The path check picks the case: information pages are paired with scenarioInfo and detail
        // pages with appDataBean. Any other URL goes through only the title step.
        if (targetUrl.contains("/appstore/h5/information")) {
            if (scenarioInfo != null) {
                //只处理资讯详情分享
            }
        } else if (targetUrl.contains("/appstore/h5/detail")) {
            if (appDataBean != null) {
                //只处理应用详情分享
            }

        }


    }

    /**
     * Same steps as the shareKind overload, but it takes a Context instead of a share kind.
     */
    public static void buildShareContent(final Context context, String targetUrl, String iconUrl, String title, final ScenarioInfo scenarioInfo, final AppDataBean appDataBean) {
        AccountNavigator.UserService userService = ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser");
        UserBean userBean = userService.getUser();

        if (TextUtils.isEmpty(title)) {
            title = "来自 " + userBean.getNickName() + " 的分享";
        }
        if (targetUrl.contains("/appstore/h5/information")) {
            if (scenarioInfo != null) {
                //只处理资讯详情分享
            }
        } else if (targetUrl.contains("/appstore/h5/detail")) {
            if (appDataBean != null) {
                //只处理应用详情分享
            }
        }

    }

    /**
     * 微信分享
     */
    public static void shareImageToPlatform(int shareType, String imagePath) {

    }

    /**
     * 其它分享
     */
    public static void shareImageFile(Context context, String imagePath) {

    }

    public static void downloadAndShareImage(final int shareType, final Context context, final String imageUrl) {
        // Observable.just needs a non-null imageUrl. Glide's target.get() blocks until the
        // download finishes, which is why the map runs on the IO scheduler. A failed load returns
        // null from map, which RxJava treats as an error, so the error consumer runs instead of
        // saveAndShareImage.
        Observable<File> fileObservable = Observable.just(imageUrl)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        File file = null;
                        try {
                            // glide加载
                            FutureTarget<File> target = Glide.with(context)
                                    .load(s).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                            file = target.get();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return file;
                    }
                });
        // Results are observed on the main thread, so saving and sharing start there.
        fileObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // 存文件到本地并分享
                        saveAndShareImage(context, file, shareType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 保存图片到本地并分享
     */
    public static void saveAndShareImage(Context context, File file, int shareKind) {
        // Without mounted external storage nothing is saved or shared, and the caller gets no
        // signal.
        if (!isExternalStorageMounted()) {
            return;
        }
        File imagePath = new File(FileUtil.getAppRootDir() + "/shareImage/");
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        // Naming the copy after the current milliseconds gives each share its own file; for
        // example, a call at millisecond 1234 writes 1234.png.
        File nowFile = new File(imagePath.getPath(), System.currentTimeMillis() + ".png");
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(file);
            outputStream = new FileOutputStream(nowFile);
            // available() may report 0, so the buffer always holds at least one byte. With 0 the
            // copy still proceeds, one byte per read.
            byte[] buff = new byte[Math.max(inputStream.available(), 1)];
            int len;
            while ((len = inputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, len);
            }
            // Closing here flushes the copy before its path is handed on. The finally block closes
            // both streams again, which is harmless, and also covers the exception path.
            inputStream.close();
            outputStream.close();
            // 1、2 为微信和朋友圈
            if (shareKind == 1 || shareKind == 2) {
                ShareUtil.shareImageToPlatform(shareKind, nowFile.getPath());
            } else {
                ShareUtil.shareImageFile(context, nowFile.getPath());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 判断SD卡是否被挂载
     *
     * @return boolean
     */
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
}
