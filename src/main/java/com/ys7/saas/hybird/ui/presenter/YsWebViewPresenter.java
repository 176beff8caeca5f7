/*
 * Serves a hybrid web page's native requests: token refresh and third-party auth codes through
 * UserApi, scan results passed back to the page, player controls posted on EventBus, custom-scheme
 * navigation, photo paths, album saves and downloads. Network and save results arrive on callbacks
 * that either give a string to the page's CompletionHandler or show a toast on the view. Some
 * state is shared across calls: handleUri or setPendingCallback store a callback URL and the
 * auth-code dialog sets a reload flag, and onResume consumes both; fileName and generatedPath stay
 * cached until clearCachedPaths.
 */
package com.ys7.saas.hybird.ui.presenter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.event.PlayerCapacityEvent;
import com.ys7.saas.common.core.event.PlayerPlayEvent;
import com.ys7.saas.common.core.event.PlayerStopEvent;
import com.ys7.saas.common.core.event.PlayerTitleEvent;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.CompanyData;
import com.ys7.saas.common.core.util.ImageUtil;
import com.ys7.saas.common.core.util.LG;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.event.TokenOutOfDateEvent;
import com.ys7.saas.common.http.request.app.GetAuthCodeRequest;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.common.http.response.app.AuthCodeBean;
import com.ys7.saas.common.http.response.app.DeviceSimple;
import com.ys7.saas.custom.CustomUtil;
import com.ys7.saas.hybird.R;
import com.ys7.saas.hybird.dsbridge.CompletionHandler;
import com.ys7.saas.hybird.ui.contract.YsWebViewContract;
import com.ys7.saas.tools.JSONUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.user_sdk.http.api.impl.UserApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class YsWebViewPresenter implements YsWebViewContract.Presenter {
    private YsWebViewContract.View view;
    /**
     * URL the page is sent back to on the next onResume; null or empty means nothing is pending.
     */
    private String pendingCallback;

    /**
     * Set when a manager opens the enabling page from the auth-code dialog, so the current page
     * reloads on return.
     */
    private boolean reloadPending = false;
    /**
     * Lazily built photo path and its file name, reused across calls until clearCachedPaths resets
     * both to null.
     */
    private String generatedPath = null;
    private String fileName = null;

    public YsWebViewPresenter(YsWebViewContract.View view) {
        this.view = view;
        // Registers itself on the view, so the view's presenter reference is set as soon as this
        // object is built.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshToken(CompletionHandler<String> handler) {
        // The page always gets a string back: the new token on success, and an empty string on
        // error or failure.
        UserApi.refreshToken(HttpCache.getInstance().getRefreshToken(), new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handler.setProgressData("");
            }

            @Override
            public void onNext(LoginResponse response) {
                if (response.succeed()) {
                    // Tokens are stored before the handler is answered, so the token read on the
                    // next line is the refreshed one.
                    HttpCache.getInstance().setUserTokens(response);
                    handler.setProgressData(HttpCache.getInstance().getToken());
                    LG.d("====refreshToken by h5 SUCCEED====");
                } else {
                    // A failed refresh also posts TokenOutOfDateEvent so other listeners can react
                    // to the expired session; the page still receives an empty string.
                    EventBus.getDefault().post(new TokenOutOfDateEvent());
                    handler.setProgressData("");
                    LG.d("====refreshToken by h5 NOT SUCCEED====");

                }
            }
        });
    }



    @Override
    public void getAuthCode(String appKey, CompletionHandler<String> handler) {
        GetAuthCodeRequest request = new GetAuthCodeRequest();
        request.setAppKey(appKey);

        UserApi.getThirdAuthCode(request, new YsCallback<BaseResponse<AuthCodeBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LG.d("getAuthCode====error");
                // Every failure path returns an empty string, so the page can test for empty
                // instead of waiting on a callback.
                handler.setProgressData("");
            }

            @Override
            public void onNext(BaseResponse<AuthCodeBean> response) {
                if (response.succeed()) {
                    LG.d("getAuthCode====succeed");
                    handler.setProgressData(response.data.code);
                } else {
                    LG.d("getAuthCode====null");
                    handler.setProgressData("");
                    // Only this response code shows a dialog; the page has already received an
                    // empty string before the dialog appears.
                    if ("60016".equals(response.code)) {
                        if (CompanyData.get().isManager()) {
                            new EzDialog.Builder(view.getActivity())
                                    .setMessage(String.format(
                                            view.getActivity().getString(R.string.ys_hybrid_agent_no_open_title_manager),
                                            AppUtil.getAppName(view.getActivity())))
                                    .setPositiveButton(view.getActivity().getString(R.string.ys_hybrid_agent_no_open_open), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Setting the flag before navigating means the
                                            // onResume that follows the enabling page reloads this
                                            // one.
                                            reloadPending = true;
                                            ARouter.getInstance().build("/hybrid/YsWebActivity")
                                                    .withString("URL", CustomUtil.getFallbackText())
                                                    .navigation();
                                        }
                                    })
                                    .show();
                        } else {

                            // Non-managers get an information-only dialog with no action on
                            // confirm.
                            new EzDialog.Builder(view.getActivity())
                                    .setMessage(String.format(
                                            view.getActivity().getString(R.string.ys_hybrid_agent_no_open_title_member),
                                            AppUtil.getAppName(view.getActivity())))
                                    .setPositiveButton(view.getActivity().getString(R.string.ys_hybrid_agent_no_open_know), null)
                                    .show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void handleScanResult(Intent nativeData) {
        // Results without APP_ID are ignored, and so are results missing DEVICE_SIMPLE, so the
        // page gets no callback in either case.
        if (nativeData.getStringExtra("APP_ID") != null) {
            DeviceSimple deviceSimple = nativeData.getParcelableExtra("DEVICE_SIMPLE");
            boolean isNvr = nativeData.getBooleanExtra("IS_NVR", false);
            if (deviceSimple != null) {
                deviceSimple.setIsNvr(isNvr ? 1 : 0);
                // Null type and verify code become empty strings so the JSON sent to the page
                // carries these fields as strings.
                if (deviceSimple.getDeviceType() == null) {
                    deviceSimple.setDeviceType("");
                }
                if (deviceSimple.getDeviceVerifyCode() == null) {
                    deviceSimple.setDeviceVerifyCode("");
                }
                boolean isSubDevice = nativeData.getBooleanExtra("IS_SUB_DEVICE", false);
                BaseResponse<Object> newData = new BaseResponse<>();
                newData.data = deviceSimple;
                // The envelope code tells the page which kind of scan this is: "201" when
                // IS_SUB_DEVICE is set and "200" otherwise.
                newData.code = isSubDevice ? "201" : "200";
                String encoded = JSONUtil.toJson(newData);
                view.callJs("onScanResult", new Object[]{encoded});
            }
        }
    }

    @Override
    public boolean isAllowedHost(String url) {
        // Empty or null URLs are rejected. Otherwise the URL passes if it sits under the cached
        // server host or on one of the fixed web hosts.
        if (!TextUtils.isEmpty(url)) {
            String cachedHost = HttpCache.getInstance().getHost();
            boolean matched = matchesCachedHost(url, cachedHost) || isKnownWebHost(url);
            if (matched) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesCachedHost(String url, String cachedHost) {
        if (!url.startsWith(cachedHost)) {
            return false;
        }
        // An exact match passes, and so does a cached host that already ends in '/', since the
        // prefix then ends on a boundary.
        if (url.length() == cachedHost.length() || cachedHost.endsWith("/")) {
            return true;
        }
        return "/?#:".indexOf(url.charAt(cachedHost.length())) >= 0;
    }

    private boolean isKnownWebHost(String url) {
        Uri parsed = Uri.parse(url);
        String scheme = parsed.getScheme();
        String urlHost = parsed.getHost();
        // Only http or https URLs with a non-empty host are considered, so other schemes never
        // match here.
        if (!("http".equals(scheme) || "https".equals(scheme)) || TextUtils.isEmpty(urlHost)) {
            return false;
        }
        // The host is lower-cased first so the suffix checks ignore case. It then passes if it is
        // the fixed domain, any subdomain of it (for example "m." plus the domain), or a four-part
        // address starting with 10.10.
        urlHost = urlHost.toLowerCase(java.util.Locale.ROOT);
        return urlHost.equals("ys7.com") || urlHost.endsWith(".ys7.com") ||
                urlHost.matches("10[.]10[.][0-9]+[.][0-9]+");
    }

    // 处理 ezvizsaas 协议的跳转
    @Override
    public boolean handleUri(Uri uri, DialogInterface.OnDismissListener dismiss) {
        LG.d("Uri =" + uri);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        // Returns false for other schemes so the caller can handle them. Every ezvizsaas URI
        // returns true, even when nothing is opened.
        if (!TextUtils.equals(scheme, "ezvizsaas")) {
            return false;
        } else {
            // The "app" and "web" hosts are passed to an activity inside this package; any appId
            // is stored in preferences first so the target can read it.
            if (TextUtils.equals(host, "app") || TextUtils.equals(host, "web")) {
                String appId = uri.getQueryParameter("appId");
                if (!TextUtils.isEmpty(appId)) {
                    LG.d("YsWebViewPresenter hybirdAppId==============" + appId);
                    SPUtil.putString("hybirdAppId", appId);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Limiting the intent to this package means only this app's activities can resolve
                // it; if none does, the unsupported-operation dialog is shown.
                intent.setPackage(view.getActivity().getPackageName());
                if (intent.resolveActivity(view.getActivity().getPackageManager()) == null) {
                    showUnsupportedDialog(dismiss);
                } else {
                    view.getActivity().startActivity(intent);
                    if (dismiss != null)
                        dismiss.onDismiss(null);
                }
            } else {
                String repalceUrl = uri.toString().replaceAll("#", "@R@");
                LG.d("replaceUrl:" + repalceUrl);
                uri = Uri.parse(repalceUrl);
                String path = uri.getPath();
                LG.d("path:" + path);
                // The path begins with '/', so parts[0] is empty and parts[2] is the second path
                // segment. For "/open/1.4.0", parts[2] is "1.4.0", and the dialog is shown when
                // AndroidUtil.compareVersion reports it above "1.3.0".
                String[] parts = path.split("/");
                if (parts.length >= 3 && AndroidUtil.compareVersion(parts[2], "1.3.0") > 0) {
                    showUnsupportedDialog(dismiss);
                    return true;
                }
                // Names come from a set and values from getQueryParameter, so a repeated name is
                // forwarded once, with its first value.
                Set<String> names = uri.getQueryParameterNames();
                String url = uri.getQueryParameter("url");
                LG.d("url=" + url);
                // Without a url parameter nothing is opened and the dismiss listener is not
                // called, but true is still returned.
                if (!TextUtils.isEmpty(url)) {
                    StringBuilder targetUrlBuilder = new StringBuilder(url);
                    for (String name : names) {
                        if (!TextUtils.equals(name, "url") && !TextUtils.equals(name, "callback")) {
                            if (targetUrlBuilder.indexOf("?") >= 0) {
                                targetUrlBuilder.append("&");
                                targetUrlBuilder.append(name);
                                targetUrlBuilder.append("=");
                                // Values are appended as getQueryParameter decodes them and are
                                // not re-encoded.
                                targetUrlBuilder.append(uri.getQueryParameter(name));
                            } else {
                                targetUrlBuilder.append("?");
                                targetUrlBuilder.append(name);
                                targetUrlBuilder.append("=");
                                targetUrlBuilder.append(uri.getQueryParameter(name));
                            }
                        }
                    }
                    String targetUrl = targetUrlBuilder.toString().replaceAll("@R@", "#");
                    LG.d("targetUrl=" + targetUrl);
                    String callback = uri.getQueryParameter("callback");
                    if (!TextUtils.isEmpty(callback)) {
                        // The callback URL is stored and then loaded into this page by onResume
                        // when the user comes back from the opened page.
                        setPendingCallback(callback);
                    }
                    ARouter.getInstance().build("/hybrid/YsWebActivity")
                            .withString("URL", targetUrl)
                            .navigation();
                    if (dismiss != null)
                        dismiss.onDismiss(null);
                }

            }
            return true;
        }

    }


    /**
     * The given listener is attached to the dialog, so the caller is notified when the user closes
     * it.
     */
    private void showUnsupportedDialog(DialogInterface.OnDismissListener dismiss) {
        new EzDialog.Builder(view.getActivity())
                .setTitle(YsCoreSDK.getInstance().getContext().getString(R.string.ys_scan_hint))
                .setMessage("不支持此操作，请尝试将APP升级到最新版本后重试")
                .setPositiveButton(R.string.ys_confirm, null)
                .setOnDismissListener(dismiss)
                .show();
    }

    @Override
    public String generateFileName() {
        // Each call sets a new millisecond-based name. A path already cached by getGeneratedPath
        // keeps the old name until clearCachedPaths runs.
        fileName = System.currentTimeMillis() + ".jpg";
        return fileName;
    }

    // 设置播放能力
    @Override
    public void postCapacityEvent(String cap) {
        try {
            // Non-numeric or null input throws here and the event is dropped without a reply.
            int capability = Integer.parseInt(cap);
            EventBus.getDefault().post(new PlayerCapacityEvent(capability));
        } catch (Exception e) {
            //ignore
        }

    }


    //获取拍照的存储路径
    @Override
    public String getGeneratedPath() {
        // The name and path are each created once and then reused, so repeated calls return the
        // same path until clearCachedPaths.
        if (fileName == null) {
            generateFileName();
        }
        if (generatedPath == null) {
            generatedPath = ImageUtil.getPicturePath(fileName);
            LG.e("getGeneratedPath==" + generatedPath);
        }
        return generatedPath;
    }

    // 将图片数据写入相册，返回 -4 表示图片已保存过
    @Override
    public void saveImageToAlbum(final String base64) {
        // The name is made on the calling thread before the save starts. Each call uses a new
        // millisecond-based PNG name.
        final String fileName = System.currentTimeMillis() + ".png";
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(ImageUtil.saveImageToAlbum(YsCoreSDK.getInstance().getContext(), base64, fileName));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Integer>() {
                    @Override
                    public void onNext(Integer response) {
                        // 0 is shown as success, and any other code besides -4 is shown as a save
                        // failure.
                        switch (response) {
                            case 0:
                                view.showToast(YsCoreSDK.getInstance().getContext().getString(R.string.ys_save_succeed));
                                break;
                            case -4:

                                view.showToast("图片已经保存过");

                                break;
                            default:
                                view.showToast(YsCoreSDK.getInstance().getContext().getString(R.string.ys_save_failed));
                        }
                    }
                });
    }

    // 标题
    @Override
    public void postTitleEvent(String title) {
        EventBus.getDefault().post(new PlayerTitleEvent(title));
    }

    @Override
    public void setPendingCallback(String callback) {
        this.pendingCallback = callback;
    }


    // 页面恢复时处理待回调地址和待重载
    @Override
    public void onResume() {
        //回调H5页面
        if (!TextUtils.isEmpty(pendingCallback)) {
            view.loadUrl(pendingCallback);
            setPendingCallback(null);
        }
        //重载
        if (reloadPending) {
            // The flag is cleared before reloading so the reload happens once for each time the
            // flag is set.
            reloadPending = false;
            view.reloadPage();
        }

    }

    @Override
    public void stopPlay() {
        EventBus.getDefault().post(new PlayerStopEvent());
    }

    @Override
    public void sendPlayEvent(String content) {
        PlayerPlayEvent event = JSONUtil.fromJson(content, PlayerPlayEvent.class);
        // The event is dropped if the JSON does not parse to an object or has no deviceSerial; a
        // channelNo of 0 is replaced with channel 1.
        if (event != null && !TextUtils.isEmpty(event.deviceSerial)) {
            if (event.channelNo == 0) {
                event.channelNo = 1;
            }
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void clearCachedPaths() {
        // Clearing both makes the next getGeneratedPath build a new name and path.
        generatedPath = null;
        fileName = null;
    }

    @Override
    public void getAppAuthCode(String content, CompletionHandler<String> handler) {
        GetAuthCodeRequest request = null;
        try {
            // The page sends the whole request as JSON. A parse failure is only printed, leaving
            // request null.
            request = new Gson().fromJson(content, GetAuthCodeRequest.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike getAuthCode, every failure here returns an empty string and no dialog is shown.
        // Unparseable input gets its answer right away, without a network call.
        if(request != null) {
            UserApi.getThirdAuthCode(request, new YsCallback<BaseResponse<AuthCodeBean>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LG.d("getAppAuthCode====error");
                    handler.setProgressData("");
                }

                @Override
                public void onNext(BaseResponse<AuthCodeBean> response) {
                    if (response.succeed()) {
                        LG.d("getAppAuthCode====succeed");
                        handler.setProgressData(response.data.code);
                    } else {
                        LG.d("getAppAuthCode====null");
                        handler.setProgressData("");
                    }
                }
            });
        } else {
            handler.setProgressData("");
        }

    }

    @Override
    public void downloadFile(String url, String contentDisposition, String mimeType) {
        try {

            // UI work is posted with runOnUiThread so this method can be called from any thread.
            view.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.showWaitingDialog("正在保存");
                }
            });
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(true);
            request.setVisibleInDownloadsUi(true);
            // The saved name is guessed from the URL, the Content-Disposition header and the MIME
            // type, and the file goes to the public Downloads folder.
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager downloadManager = (DownloadManager) view.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            //将下载请求放入队列
            long downloadId = downloadManager.enqueue(request);
            LG.e("下载中:" + downloadId);
        } catch (Exception e) {
            // Any exception while building or queueing the request dismisses the waiting dialog
            // and shows the save-failed toast.
            view.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.dismissWaitingDialog();
                    view.showToast(YsCoreSDK.getInstance().getContext().getString(R.string.ys_save_failed));
                }
            });
        }

    }
}
