/*
 * Hosts a hybrid web page in a fragment and links it to native screens, permissions, sharing and
 * file pickers. initData reads the route extras that ARouter injects, sets up the title bar and
 * the share and more buttons, registers the TokenBridge and RNH5Bridge objects, and then either
 * loads mUrl or passes an ezvizsaas address to the presenter. MyWebViewClient and
 * MyChromeWebClient keep mUrl pointing at the current page, route custom schemes, switch between
 * loading and error views, and open file choosers; file results return through onActivityResult
 * into the stored ValueCallback fields. A bridge call that opens another screen stores a
 * HybridCallBack, and onActivityResult or a push event later uses it to complete the page's
 * CompletionHandler. Camera and storage access go through three PermissionHelper instances, and
 * onRequestPermissionsResult routes each answer to one of them by request code.
 */
package com.ys7.saas.hybird.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.event.AppIntoBackgroundEvent;
import com.ys7.saas.common.core.event.AppManagerRefreshEvent;
import com.ys7.saas.common.core.event.CompanyListRefreshEvent;
import com.ys7.saas.common.core.event.CurrentCompanyRefreshEvent;
import com.ys7.saas.common.core.event.HomeAppRefreshEvent;
import com.ys7.saas.common.core.event.PushMessageEvent;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.router.AppVideoNavigator;
import com.ys7.saas.common.core.router.iot_program.IoTDeviceModel;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.common.core.router.pay.PayNavigator;
import com.ys7.saas.common.core.router.video.VideoNavigateUtil;
import com.ys7.saas.common.core.ui.BaseActivity;
import com.ys7.saas.common.core.ui.YsBaseFragment;
import com.ys7.saas.common.core.ui.statusView.StatusViewBuilder;
import com.ys7.saas.common.core.ui.widget.ChoosePhotoTypeDialog;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.TopDialog;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.saas.common.core.util.BitmapUtil;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.FileUtil;
import com.ys7.saas.common.core.util.ImageUtil;
import com.ys7.saas.common.core.util.LG;
import com.ys7.saas.common.core.util.LanguageUtilOblatix;
import com.ys7.saas.common.core.util.PermissionHelper;
import com.ys7.saas.common.core.util.PhotoUtil;
import com.ys7.saas.common.core.util.UrlSplitUtils;
import com.ys7.saas.common.http.api.impl.PermissionApi;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.event.TokenOutOfDateEvent;
import com.ys7.saas.common.http.request.app.HybridBean;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.H5Data;
import com.ys7.saas.common.http.response.LinkInfo;
import com.ys7.saas.common.http.response.ScenarioInfo;
import com.ys7.saas.common.http.response.app.DeviceBean;
import com.ys7.saas.common.http.response.app.PermissionResponse;
import com.ys7.saas.common.http.response.workbench.AppDataBean;
import com.ys7.saas.custom.CustomUtil;
import com.ys7.saas.device_manager_sdk.http.api.impl.DeviceApi;
import com.ys7.saas.hybird.H5ConstantHolder;
import com.ys7.saas.hybird.R;
import com.ys7.saas.hybird.bean.ChoosePictureBean;
import com.ys7.saas.hybird.bean.ComposeBlank;
import com.ys7.saas.hybird.bean.OpenLivePlayBean;
import com.ys7.saas.hybird.bean.WXMinProgramBean;
import com.ys7.saas.hybird.bridge.RNH5Bridge;
import com.ys7.saas.hybird.dsbridge.CompletionHandler;
import com.ys7.saas.hybird.dsbridge.DWebView;
import com.ys7.saas.hybird.ui.contract.YsWebViewContract;
import com.ys7.saas.hybird.ui.presenter.YsWebViewPresenter;
import com.ys7.saas.hybird.ui.view.ShareChooseDialog;
import com.ys7.saas.hybird.util.PackageUtil;
import com.ys7.saas.hybird.util.ShareUtil;
import com.ys7.saas.hybird.util.ShortCutUtil;
import com.ys7.saas.hybird.util.WebLoadEvent;
import com.ys7.saas.tools.JSONUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.main.privacy.PrivacyResolver;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class YsHybridFragment extends YsBaseFragment implements YsWebViewContract.View {
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them.
     * REQUEST_CODE_SCAN is public, and REQUEST_CODE_HYBRID_RESULT shares its branch, so both get
     * the same stored-result handling.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 0x79;
    private static final int REQUEST_CODE_TAKE_PHOTO = 0x7a;
    private static final int REQUEST_CODE_ADD_DEVICE = 0x7b;
    private static final int REQUEST_CODE_HYBRID_RESULT = 0x7c;
    private static final int REQUEST_CODE_APP_SETTING = 0x7d;
    public static final int REQUEST_CODE_SCAN = 0x7e;
    private static final int REQUEST_CODE_CUSTOM_SCAN = 0x7f;
    private static final int REQUEST_CODE_UNUSED = 0x80;
    private static final int REQUEST_CODE_SELECT_PHOTO_CAMERA = 0x81;
    public static final String LOG_TAG = "YsHybridFragment";

    /**
     * Address of the current page. It comes from the URL extra, or from the url query parameter of
     * the launching intent, and is then overwritten on every page start and every received title.
     * It is volatile because the bridge methods read it for their host checks from the JavaScript
     * bridge thread, not the UI thread.
     */
    @Autowired(name = "URL")
    volatile String mUrl;
    /**
     * When non-empty, this fixed title replaces the page's own title in both onReceivedTitle and
     * onPageFinished.
     */
    @Autowired(name = "TITLE")
    String titleContent;
    /**
     * The refresh, hide_left and HIDE_TITLE extras each decide in initData whether one view is
     * shown or gone.
     */
    @Autowired(name = "SHOW_REFRESH")
    boolean showRefresh;
    @Autowired(name = "hide_left")
    boolean hideLeft;
    @Autowired(name = "HIDE_TITLE")
    boolean hideTitle;
    /**
     * Shows the share icon, with the more row hidden, unless the address contains noShare=1. The
     * share and more rules are applied again in onReceivedTitle for each new page.
     */
    @Autowired(name = "CAN_SHARE")
    boolean canShare;
    /**
     * When true, viewStatusBar is shown on KitKat and later, with a height taken from
     * AndroidUtil.getNavigationBarHeight.
     */
    @Autowired(name = "FIT_SYSTEM")
    boolean fitSystem;
    /**
     * Present when the page is launched as an application. It drives the more row, the shortcut
     * and its logo, load reporting, the background minimise callback and the getSAK and getAppId
     * answers.
     */
    @Autowired(name = "APP_DATA_BEAN")
    AppDataBean appDataBean;
    /**
     * Set by openApp for applications; together with appDataBean it decides whether the more row
     * or the share icon is shown.
     */
    @Autowired(name = "IS_APPLICATION")
    boolean isApplication;
    /**
     * Chooses the JavaScript names under which the two bridges are registered in initData.
     */
    @Autowired(name = "IS_YS_PAGE")
    boolean isYsPage;
    @Autowired(name = "IS_IFTTT")
    boolean isIfttt;

    /**
     * Views bound by ButterKnife.bind in initView; onClick tells them apart through the R.id
     * constants.
     */
    @BindView(4455)
    YsTextView ysBack;
    @BindView(4289)
    TextView titleText;
    @BindView(4073)
    TextView prevTitle;
    @BindView(3849)
    View ivRefresh;
    @BindView(4428)
    DWebView webView;
    @BindView(4464)
    YsTextView ysHybirdShare;
    @BindView(4078)
    ProgressBar progressBar;
    @BindView(4290)
    RelativeLayout titleBar;
    @BindView(3885)
    LinearLayout layoutMoreFunc;
    @BindView(3913)
    LinearLayout llServiceAuthority;
    @BindView(3907)
    View llErrorPage;
    @BindView(3904)
    LinearLayout llAppDetailMain;
    @BindView(3902)
    LinearLayout llAppBuyMain;
    @BindView(3912)
    LinearLayout llRightButton;
    @BindView(3917)
    LinearLayout llShortCutMain;
    /**
     * The activity's android.R.id.content frame. onShowCustomView adds the full-screen video view
     * here so that it covers the whole window and not only the WebView.
     */
    FrameLayout contentContainer;
    @BindView(4411)
    View viewStatusBar;
    /**
     * Filled by the background Glide thread started in initData. It stays null until that load
     * ends, or for good if the load fails, and is passed as-is to the shortcut helpers.
     */
    Bitmap appLogoBitmap = null;

    /**
     * appId query value from the latest navigation that carried one. getAppId falls back to it
     * when there is no appDataBean.
     */
    private String appIdFromH5;

    /**
     * Created on the first page start. Start and success are reported only when appDataBean is
     * set, while the request-based error callback reports whenever the object exists.
     */
    private WebLoadEvent webLoadEvent;

    @Override
    protected boolean registerEventBus() {
        return true;
    }


    /**
     * Every object registered on the WebView. getBridgeMethods walks this list, so a bridge added
     * without joining the list is left out of its answer.
     */
    private final List<Object> bridges = new ArrayList<>();

    /**
     * Assigned only through setPresenter. Every client callback and bridge method dereferences it.
     */
    YsWebViewContract.Presenter presenter;

    /**
     * 以下变量是为获取5.0以下<input type="file">  h5选择照片使用
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * 以下变量是为获取5.0以上<input type="file">  h5选择照片使用
     */
    private ValueCallback<Uri[]> filePathCallbacks;


    /**
     * Built on first use and reused for every later file input.
     */
    private ChoosePhotoTypeDialog photoTypeDialog;

    /**
     * Parameters of the latest onShowFileChooser. The photo dialog's listener is built only once,
     * so it reads this field instead of a captured argument, which keeps each chooser's own accept
     * types.
     */
    private WebChromeClient.FileChooserParams currentChooserParams;

    /**
     * Explanation dialogs shown at the top while a camera or storage permission is asked. The
     * grant path and both buttons of the settings dialog dismiss them.
     */
    TopDialog cameraPermissionDialog, storagePermissionDialog;

    /**
     * One helper per permission set, each with its own request code, so that
     * onRequestPermissionsResult can send the system's answer back to the helper that asked.
     */
    private PermissionHelper cameraPermissionHelper, cameraStoragePermissionHelper, storagePermissionHelper;
    /**
     * Permission request codes; 2 is handled directly in onRequestPermissionsResult for the
     * shortcut permission.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1;
    private static final int REQUEST_CODE_SHORTCUT_PERMISSION = 2;
    private static final int REQUEST_CODE_CAMERA_STORAGE_PERMISSION = 3;
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 4;


    @Override
    protected int provideLayoutId() {
        return R.layout.ys_hybird_fragment;
    }

    @Override
    public YsHybridFragment getHybridFragment() {
        return this;
    }

    /**
     * Receivers are registered here, before any view exists, and are removed in onDestroy, so they
     * cover the fragment's whole life.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceivers();
    }

    /**
     * Applies the injected route extras to the title bar and buttons, registers the JavaScript
     * bridges, resolves and loads the start address, sets up sharing, and starts the logo download
     * for applications.
     */
    @Override
    protected void initData() {
        // Fills every @Autowired field from the route extras. All the code below reads those
        // fields, so this call has to come first.
        ARouter.getInstance().inject(this);

        setStatusView(R.id.webView);


        // A retry from the error state goes to YsHybridFragment$RetryClickListener; the empty
        // state shows no retry button.
        statusView.config(new StatusViewBuilder.Builder()
                .showEmptyRetry(false)
                .setOnErrorRetryClickListener(new YsHybridFragment$RetryClickListener(this))
                .build());


        // decide whether to show or hide the title
        if (hideTitle) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }
        // decide whether to hide the left menu
        if (hideLeft) {
            ysBack.setVisibility(View.GONE);
        } else {
            ysBack.setVisibility(View.VISIBLE);
        }
        //side menu
        if (LanguageUtilOblatix.getCurrentLanguage().equals("ar")) {
            ysBack.setText(R.string.ys_icon_back_right);
        } else {
            ysBack.setText(R.string.ys_icon_back);
        }
        //if user want fit the system navigation bar
        if (fitSystem) {
            // The bar's height is set in code because it depends on the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                viewStatusBar.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        AndroidUtil.getNavigationBarHeight(getActivity()));
                viewStatusBar.setLayoutParams(linearParams);
            }
        }
        // decide whether to show refresh
        ivRefresh.setVisibility(showRefresh ? View.VISIBLE : View.GONE);
        // Both bridges go into bridges so that getBridgeMethods can list the methods they declare.
        TokenBridge tokenBridge = new TokenBridge();
        RNH5Bridge rnh5Bridge = new RNH5Bridge();
        bridges.add(tokenBridge);
        bridges.add(rnh5Bridge);
        // Other pages get the token bridge under the default namespace and RNH5Bridge under
        // namespace 2. Ys pages get the token bridge as a plain JavaScript interface named
        // phoneIFObj and RNH5Bridge as the DWebView object phoneIFObj3.
        if (!isYsPage) {
            webView.addJavascriptObject(tokenBridge, null);
            webView.addJavascriptObject(rnh5Bridge, "2");
        } else {
            webView.addJavascriptInterface(tokenBridge, "phoneIFObj");
            webView.addJavascriptObject(rnh5Bridge, "phoneIFObj3");
        }

        // When no URL extra came in, the url query parameter of the launching intent's data is
        // used; for example, launch data whose query has url=X gives mUrl X.
        if (mUrl == null && null != getActivity().getIntent() && getActivity().getIntent().getData() != null) {
            mUrl = getActivity().getIntent().getData().getQueryParameter("url");
        }

        LG.e(LOG_TAG, String.valueOf(mUrl));
        // ezvizsaas addresses are never loaded into the WebView. The presenter handles them, and
        // dismissing its dialog closes the activity.
        if (mUrl != null && mUrl.startsWith("ezvizsaas")) {
            presenter.handleUri(Uri.parse(mUrl), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getActivity().finish();
                }
            });
        } else if (mUrl != null) {
            webView.loadUrl(mUrl);
        }

        // Only /roomH5 pages show the service-authority entry. INVISIBLE keeps its space in the
        // layout on all other pages.
        if (mUrl != null && mUrl.contains("/roomH5")) {
            llServiceAuthority.setVisibility(View.VISIBLE);
        } else {
            llServiceAuthority.setVisibility(View.INVISIBLE);

        }

        // Pages that are neither an application nor carry app data follow the address rules.
        // noShare=1 hides both buttons; canShare or noShare=0 shows only share; /roomH5 shows the
        // more row and share but hides the shortcut, detail and buy items; anything else hides
        // both. With app data, or as an application, the more row shows and share is hidden.
        if (!isApplication && appDataBean == null) {
            //check whether i can share
            if (!TextUtils.isEmpty(mUrl) && mUrl.contains("noShare=1")) {
                llRightButton.setVisibility(View.GONE);
                ysHybirdShare.setVisibility(View.GONE);
            } else if (canShare || (!TextUtils.isEmpty(mUrl) && mUrl.contains("noShare=0"))) {
                llRightButton.setVisibility(View.GONE);
                ysHybirdShare.setVisibility(View.VISIBLE);
            } else {
                if (mUrl != null && mUrl.contains("/roomH5")) {
                    llRightButton.setVisibility(View.VISIBLE);
                    ysHybirdShare.setVisibility(View.VISIBLE);
                    llShortCutMain.setVisibility(View.GONE);
                    llAppDetailMain.setVisibility(View.GONE);
                    llAppBuyMain.setVisibility(View.GONE);
                } else {
                    llRightButton.setVisibility(View.GONE);
                    ysHybirdShare.setVisibility(View.GONE);
                }
            }
        } else {
            llRightButton.setVisibility(View.VISIBLE);
            ysHybirdShare.setVisibility(View.GONE);
        }

        // Sharing needs both the QQ and the WeChat app id
        if (TextUtils.isEmpty("YOUR_QQ_APP_ID") || TextUtils.isEmpty("YOUR_WX_APP_ID")) {
            ysHybirdShare.setVisibility(View.GONE);
        }


        // The logo is fetched off the main thread because Glide's submit(...).get() blocks until
        // the 200 by 200 bitmap is ready. createShortcut uses it later.
        if (null != appDataBean && null != appDataBean.appLogo) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Activity activity = getActivity();
                        // The fragment may already be detached when the thread runs, and
                        // Glide.with needs a live activity.
                        if (activity == null) {
                            return;
                        }

                        appLogoBitmap = Glide.with(activity)
                                .asBitmap()
                                .load(appDataBean.appLogo)
                                .submit(200, 200)
                                .get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }

    /**
     * Binds the views, configures the WebView, enables its context menu, builds the presenter and
     * creates the three permission helpers.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
        // Looks up the window's content frame so that full-screen video can cover more than the
        // fragment's own layout.
        contentContainer = (FrameLayout) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        configureWebView();
        // Long presses on the WebView then reach onCreateContextMenu.
        registerForContextMenu(webView);


        // The constructed object is not kept here; the presenter field is filled only through
        // setPresenter.
        new YsWebViewPresenter(this);

        // The camera, storage and combined helpers, each tied to its own request code.
        cameraPermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
        storagePermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
        cameraStoragePermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_CAMERA_STORAGE_PERMISSION);
    }

    /**
     * Landscape, as entered by onShowCustomView, hides the status bar, and portrait brings it
     * back. In each case the opposite flag is cleared first, so FLAG_FULLSCREEN and
     * FLAG_FORCE_NOT_FULLSCREEN are never set together.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // Full screen in landscape, normal in portrait
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Delivers the results of screens started from the bridge, the file chooser and the camera. A
     * called screen may also leave its answer as HybridBean JSON under key_to_hybrid_json in
     * SPUtil, and when present that stored code and json take part in the branches below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String json = SPUtil.getString("key_to_hybrid_json", "");
        String hybridResponse = "";
        // -999 means no stored result. A non-OK resultCode ends processing only when nothing is
        // stored, so a scanner that closes with RESULT_CANCELED but stored code RESULT_OK and a
        // json still answers the page.
        int hybridCode = -999;
        if (!TextUtils.isEmpty(json)) {
            HybridBean hybridBean = new Gson().fromJson(json, HybridBean.class);
            hybridCode = hybridBean.code;
            hybridResponse = hybridBean.json;
        }
        if (resultCode != Activity.RESULT_OK && hybridCode == -999) {
            // Answering any pending file input with null lets WebView open another chooser later;
            // the page's file input stays blocked until its callback is answered.
            cancelFileCallbacks();
            return;
        }
        switch (requestCode) {
            // Result of the system file picker started from the photo dialog.
            case REQUEST_CODE_FILE_CHOOSER: {
                try {
                    if (filePathCallback == null && filePathCallbacks == null) {
                        return;
                    }
                    // The single-uri callback gets null when there is no data or the result was
                    // not OK.
                    Uri selectedFileUri = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
                    // Any result whose intent URI text contains video is rejected with a toast.
                    if (data.toURI().contains("video")) {
                        showToast("请选择图片");
                        return;
                    }
                    // The 5.0+ array callback gets every picked item through handleChooserResult;
                    // the older single callback gets only the data uri.
                    if (filePathCallbacks != null) {
                        handleChooserResult(data);
                    } else if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(selectedFileUri);
                    }
                } catch (Exception e) {
                    // On any exception the pending input is answered with null so that the page is
                    // not left waiting.
                    e.printStackTrace();
                    cancelFileCallbacks();
                }
            }
            break;

            // The camera app may return the uri in data. Otherwise the photo is read from the path
            // the presenter generated when the capture started, if that file exists.
            case REQUEST_CODE_TAKE_PHOTO: {
                Uri uri = null;

                if (data != null && data.getData() != null) {
                    uri = data.getData();
                } else if (fileExists(presenter.getGeneratedPath())) {
                    uri = Uri.fromFile(new File(presenter.getGeneratedPath()));
                }
                // handleUriResult clears the presenter's cached paths whether or not a uri was
                // found.
                handleUriResult(uri);
            }
            break;

            // The intent's hybrid_response extra is used unless a stored result with code
            // RESULT_OK and a non-empty json exists, in which case the stored json wins.
            case REQUEST_CODE_ADD_DEVICE: {
                String addDeviceResult = data != null ? data.getStringExtra("hybrid_response") : null;

                if (hybridCode == Activity.RESULT_OK && !TextUtils.isEmpty(hybridResponse)) {
                    addDeviceResult = hybridResponse;
                }
                // Reaches the page through the callback that addDevice stored.
                if (!TextUtils.isEmpty(addDeviceResult) && hybridCallBack != null) {
                    hybridCallBack.onSuccess(addDeviceResult);
                }

                //add device
                SPUtil.putString("key_to_hybrid_json", "");
            }
            break;

            // The settings screen returns an AppDataBean whose callback field names a page
            // handler, which is then called with no arguments.
            case REQUEST_CODE_APP_SETTING: {
                if (data != null) {
                    AppDataBean appBean = data.getParcelableExtra("APP_DATA_BEAN");
                    if (!TextUtils.isEmpty(appBean.callback)) {
                        webView.callHandler(appBean.callback, new Object[0]);
                    }
                }
            }
            break;

            // The custom scanner answers only through its intent extra; the stored JSON is not
            // consulted here.
            case REQUEST_CODE_CUSTOM_SCAN: {
                String scanResult = null;
                if (data != null) {
                    scanResult = data.getStringExtra("hybrid_response");
                    LG.e("扫码结果=======" + scanResult);
                }
                if (!TextUtils.isEmpty(scanResult) && hybridCallBack != null) {
                    hybridCallBack.onSuccess(scanResult);
                }
            }
            break;
            // Generic results and scans follow the add-device rules: the stored json wins when its
            // code is RESULT_OK, and the stored entry is then cleared so it cannot leak into the
            // next result.
            case REQUEST_CODE_HYBRID_RESULT:
            case REQUEST_CODE_SCAN: {
                String response = data != null ? data.getStringExtra("hybrid_response") : null;
                if (hybridCode == Activity.RESULT_OK && !TextUtils.isEmpty(hybridResponse)) {
                    response = hybridResponse;
                }
                if (!TextUtils.isEmpty(response) && hybridCallBack != null) {
                    hybridCallBack.onSuccess(response);
                }
                //scan
                SPUtil.putString("key_to_hybrid_json", "");
            }
            break;
            // Camera capture started by selectMediaResourceFromNative. photoPath becomes a full
            // path, ImageUtil compresses it with the argument 300 into a timestamped jpg, and the
            // Base64 text is sent as {images:[...]} through hybridCallBack.
            case REQUEST_CODE_SELECT_PHOTO_CAMERA: {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String photoName = ImageUtil.getPicturePath(photoPath); //获取拍摄图片路径
                        File file = ImageUtil.compressFileByLength(photoName,
                                ImageUtil.getPicturePath(System.currentTimeMillis() + ".jpg"),
                                300); //进行压缩和裁剪
                        // A missing or zero-length compressed file sends nothing to the page.
                        if (file.exists() && file.length() > 0) {
                            List<String> images = new ArrayList<>();
                            images.add(encodeFileToBase64(file));
                            if (images.size() > 0) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("images", images);
                                hybridCallBack.onSuccess(JSONUtil.toJson(map));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        cancelFileCallbacks();
                    }

                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Android O and later use createPinnedShortcut and earlier versions use
     * createLauncherShortcut; both get the app data and the possibly null logo.
     */
    private void createShortcut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortCutUtil.createPinnedShortcut(getActivity(), appDataBean, appLogoBitmap);
        } else {
            ShortCutUtil.createLauncherShortcut(getActivity(), appDataBean, appLogoBitmap);
        }
    }

    /**
     * Sets up the viewport, storage, file access, zoom and user agent, then installs both clients.
     * initView calls it before any address is loaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // File access
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // File URLs may not read other file or web content, although file access itself is
        // enabled.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Make web scrips work
        settings.setJavaScriptEnabled(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http resources, such as images.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Media may start without a tap.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        // Zooming
        settings.setSupportZoom(true);
        // Pinch zoom works, but the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Appends a suffix to the default agent so pages can detect the app; for example
        // "...Safari/537.36" becomes "...Safari/537.36;ezvizsaas appVersion/120 bundleId/<package>
        // svnVersion/1.3.0" when the version code is 120.
        String ua = webView.getSettings().getUserAgentString();
        settings.setUserAgentString(new StringBuilder(ua)
                .append(";")
                .append("ezvizsaas").append(" ")
                .append("appVersion/").append(AndroidUtil.getVersionCode(getContext())).append(" ")
                .append("bundleId/").append(getActivity().getPackageName()).append(" ")
                .append("svnVersion/").append("1.3.0")
                .toString());
        settings.setSavePassword(false);
        // Both clients are inner classes, so they read and write the fragment's fields directly.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyChromeWebClient());
    }


    /**
     * Chrome client for file choosers, page permission requests, load progress, titles and
     * full-screen video.
     */
    public class MyChromeWebClient extends WebChromeClient {

        /**
         * Non-null while a full-screen video view is shown. It blocks a second onShowCustomView
         * and lets onHideCustomView undo the first one.
         */
        private View customView;
        private CustomViewCallback customViewCallback;

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Double check that we don't have any existing callbacks
            LG.d(LOG_TAG, "For Android 5.0+");
            // Only one callback is kept, so any earlier chooser is answered with null before the
            // new callback is stored.
            cancelFileCallbacks();
            filePathCallbacks = filePathCallback;
            // Returning true tells WebView that filePathCallbacks will be answered later, from
            // onActivityResult or cancelFileCallbacks.
            showPhotoTypeDialog(fileChooserParams);
            return true;
        }

        // For Android < 3.0
        public void openFileChooserForAndroid30Minus(ValueCallback<Uri> uriValueCallback) {
            LG.d(LOG_TAG, "For Android 3.0-");
            filePathCallback = uriValueCallback;
            requestCameraPermission(null);
        }

        // For Android  >= 3.0
        public void openFileChooserForAndroid30(ValueCallback uploadMsg, String acceptType) {
            LG.d(LOG_TAG, "For Android 3.0+ " + acceptType);
            filePathCallback = uploadMsg;
            requestCameraPermission(null);
        }

        //For Android  >= 4.1
        public void openFileChooserForAndroid41(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            LG.d(LOG_TAG, "For Android 4.1 " + acceptType);
            filePathCallback = uploadMsg;
            requestCameraPermission(null);
        }

        // Grants the resources the page asks for
        @Override
        public void onPermissionRequest(final PermissionRequest permissionRequest) {
            // Runs on the UI thread. Every requested resource is granted only when
            // presenter.isAllowedHost accepts the page's origin; otherwise the whole request is
            // denied.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // PermissionRequest exists only from Lollipop, so on older versions nothing is
                    // answered.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Uri origin = permissionRequest.getOrigin();
                        if (origin != null && presenter.isAllowedHost(origin.toString())) {
                            permissionRequest.grant(permissionRequest.getResources());
                        } else {
                            permissionRequest.deny();
                        }
                    }
                }
            });
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);

            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Map<String, String> map;
            // urlSplit reads the query of the previous mUrl; for example, an information address
            // with ?id=12 calls ignoreIndex(12). Integer.valueOf throws if id is absent or not a
            // number.
            map = UrlSplitUtils.urlSplit(mUrl);
            if (map != null) {
                if (mUrl.contains("/appstore/h5/information")) {
                    ignoreIndex(Integer.valueOf(map.get("id")));
                } else if (mUrl.contains("/appstore/h5/detail")) {
                    ignoreCode(Integer.valueOf(map.get("id")));
                }
            }

            // From here on mUrl holds the address actually shown, and the bridges' host checks use
            // it.
            mUrl = view.getUrl();

            //show title
            String pageTitle = "";
            if (TextUtils.isEmpty(titleContent)) {
                pageTitle = view.getTitle();
            } else {
                pageTitle = titleContent;
            }
            // Titles that start with http are treated as addresses and blanked, as is an empty
            // title.
            if (TextUtils.isEmpty(pageTitle)
                    || pageTitle.startsWith("http")
                    || pageTitle.startsWith("https")) {
                titleText.setText("");
            } else {
                titleText.setText(pageTitle);
            }

            //check whether show the more bar
            if (isApplication && appDataBean != null && !TextUtils.isEmpty(appDataBean.appFeedbackUrl)) {
                llRightButton.setVisibility(View.VISIBLE);
                ysHybirdShare.setVisibility(View.GONE);
            } else {
                //check whether i can share
                if (mUrl.contains("noShare=1")) {
                    llRightButton.setVisibility(View.GONE);
                    ysHybirdShare.setVisibility(View.GONE);
                } else if (canShare || mUrl.contains("noShare=0")) {
                    llRightButton.setVisibility(View.GONE);
                    ysHybirdShare.setVisibility(View.VISIBLE);
                } else {
                    if (mUrl.contains("/roomH5")) {
                        llRightButton.setVisibility(View.VISIBLE);
                        ysHybirdShare.setVisibility(View.VISIBLE);
                        llShortCutMain.setVisibility(View.GONE);
                        llAppDetailMain.setVisibility(View.GONE);
                        llAppBuyMain.setVisibility(View.GONE);
                    } else {
                        llRightButton.setVisibility(View.GONE);
                        ysHybirdShare.setVisibility(View.GONE);
                    }
                }
            }

            if (mUrl.contains("noBack=1")) {
                if (LanguageUtilOblatix.getCurrentLanguage().equals("ar")) {
                    ysBack.setText(R.string.ys_icon_back_right);
                } else {
                    ysBack.setText(R.string.ys_icon_back);
                }
            } else {
                if (LanguageUtilOblatix.getCurrentLanguage().equals("ar")) {
                    ysBack.setText(R.string.ys_icon_back_right);
                } else {
                    ysBack.setText(R.string.ys_icon_back);
                }
            }

            // Sharing needs both the QQ and the WeChat app id
            if (TextUtils.isEmpty("YOUR_QQ_APP_ID") || TextUtils.isEmpty("YOUR_WX_APP_ID")) {
                ysHybirdShare.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the page's full-screen video view and turns to landscape.
         *
         * @param view           H5中视频播放的View
         * @param callback       用于旋转处理后，移除已经消失的视频播放的View
         */
        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Calls super first. It then lays the video view over the whole content frame on a
            // black background, hides the WebView, and forces landscape, which
            // onConfigurationChanged turns into full screen.
            super.onShowCustomView(view, callback);
            if (customView != null) {//防止H5触发多次
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customView.setBackgroundColor(getResources().getColor(R.color.ys_black_bg));
            contentContainer.addView(customView);
            customViewCallback = callback;
            webView.setVisibility(View.GONE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//旋转
        }

        /**
         * 当用户退出全屏播放的时候，会触发该方法。
         */
        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onHideCustomView() {
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            customView.setVisibility(View.GONE);
            contentContainer.removeView(customView);
            customViewCallback.onCustomViewHidden();
            customView = null;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//旋转
            super.onHideCustomView();
        }

    }

    /**
     * Goes back in the web history if possible.
     *
     * @return true if the page went back, false otherwise.
     */
    @Override
    public boolean canGoBack() {
        // Also navigates back when it can, so callers use it as "try to go back" and close the
        // screen on false.
        if (null != webView && webView.canGoBack()) {
            webView.goBack();// goBack()表示返回WebView的上一页面
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    /**
     * Answers any pending file input with null and forgets it. A WebView file callback must be
     * answered before the page can open another chooser, so both fields are cleared after use.
     */
    public void cancelFileCallbacks() {
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Handles the title bar, the error page and the more-functions row. While the row is open the
     * back icon is hidden, and closing the row shows it again.
     */
    @OnClick({3849, 4333, 4463, 3915, 4462, 4455, 3903, 3901, 4464, 3916, 3914})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivRefresh) {
            webView.reload();
        } else if (id == R.id.tvRetry) {
            llErrorPage.setVisibility(View.GONE);
            webView.reload();
        } else if (id == R.id.ysHybirdAppMore) {
            // isShown is read after the change, so the back icon is hidden exactly when the row
            // has just opened.
            layoutMoreFunc.setVisibility(layoutMoreFunc.isShown() ? View.GONE : View.VISIBLE);
            ysBack.setVisibility(layoutMoreFunc.isShown() ? View.GONE : View.VISIBLE);

        } else if (id == R.id.ysHybirdAppClose) {
            // With the row open, the close button only closes the row; otherwise it closes the
            // activity.
            if (layoutMoreFunc.isShown()) {
                layoutMoreFunc.setVisibility(View.GONE);
                ysBack.setVisibility(View.VISIBLE);
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.ysBack) {
            // Back walks the web history first and closes the activity only when there is nothing
            // to go back to.
            if (!canGoBack()) {
                getActivity().finish();
            }
        } else if (id == R.id.llAppDetail) {
            //App详情
            ysBack.setVisibility(View.VISIBLE);
            layoutMoreFunc.setVisibility(View.GONE);
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", appDataBean.appFeedbackUrl)
                    .withParcelable("APP_DATA_BEAN", appDataBean)
                    .withBoolean("HIDE_TITLE", false)
                    .navigation();
        } else if (id == R.id.llAppBuy) {
            //购买产品咨询
            ysBack.setVisibility(View.VISIBLE);
            layoutMoreFunc.setVisibility(View.GONE);
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", appDataBean.productAskUrl)
                    .withParcelable("APP_DATA_BEAN", appDataBean)
                    .withBoolean("HIDE_TITLE", false)
                    .navigation();
        } else if (id == R.id.ysHybirdShare) {
            showShareDialog(null, null, null);
        } else if (id == R.id.llShade) {
            ysBack.setVisibility(View.VISIBLE);
            layoutMoreFunc.setVisibility(View.GONE);
        } else if (id == R.id.llShortCut) {
            ysBack.setVisibility(View.VISIBLE);
            layoutMoreFunc.setVisibility(View.GONE);
            // When not yet granted, the answer comes back to onRequestPermissionsResult under
            // REQUEST_CODE_SHORTCUT_PERMISSION, which creates the shortcut on grant.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.INSTALL_SHORTCUT)
                    == PackageManager.PERMISSION_GRANTED) {
                createShortcut();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.INSTALL_SHORTCUT}, REQUEST_CODE_SHORTCUT_PERMISSION);
            }
        } else if (id == R.id.llServiceAuthorityClickView) {
            ysBack.setVisibility(View.VISIBLE);
            layoutMoreFunc.setVisibility(View.GONE);
            // The licensing page is built from the current host in HttpCache.
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", HttpCache.getInstance().getHost() + "/roomH5/licensing")
                    .navigation();
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.add(0, 1, 0, "点击保存").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    String data = hitTestResult.getExtra();
                    // Need WRITE_EXTERNAL_STORAGE permission
                    if (!cameraStoragePermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
                        cameraPermissionDialog = TopDialog.show(getActivity(),
                                getResources().getString(R.string.permission_camera_title),
                                getResources().getString(R.string.permission_camera_desc));
                    }
                    // A partial grant asks again with the same callback until all permissions are
                    // granted or one is denied.
                    cameraStoragePermissionHelper.request(new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onIndividualPermissionGranted(String[] grantPermission) {
                            cameraStoragePermissionHelper.request(this);
                        }

                        @Override
                        public void onPermissionDenied() {
                            showToast(R.string.ys_permission_camera);
                        }

                        @Override
                        public void onPermissionDeniedBySystem() {
                            // After a permanent denial this dialog offers the app's system
                            // settings page, and both of its buttons dismiss the explanation
                            // dialog first.
                            new EzDialog.Builder(getActivity())
                                    .setTitle("权限申请")
                                    .setMessage(getActivity().getResources()
                                            .getString(R.string.ys_permission_camera))
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                                cameraPermissionDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                            intent.setData(uri);
                                            getActivity().startActivity(intent);
                                        }
                                    }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                        cameraPermissionDialog.dismiss();
                                    }
                                    dialog.dismiss();
                                }
                            }).setCancelable(false).create().show();
                        }

                        @Override
                        public void onPermissionGranted() {
                            if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                cameraPermissionDialog.dismiss();
                            }
                            // Saving is left to the presenter, given the image source string from
                            // the hit test.
                            presenter.saveImageToAlbum(data);

                        }
                    });
                    // Returning false leaves the item unconsumed, so normal menu handling
                    // continues.
                    return false;
                }
            });
        }
    }

    @Override
    public void loadUrl(String url) {
        webView.callHandler(url, new Object[0]);
    }

    /**
     * Joins the params as key=value& pairs, trims the last &, and appends them after & if the url
     * has a ?, or after ? otherwise. For example, ("p?x=1", {saasAppKey:k}) gives
     * "p?x=1&saasAppKey=k". Values are not URL-encoded, and an empty map makes substring(0, -1)
     * throw.
     */
    private static String appendParams(String url, Map<String, String> params) {
        StringBuffer sb = new StringBuffer();
        Set<String> keys = params.keySet();
        for (String key : keys) {
            sb.append(key + "=" + params.get(key) + "&");
        }
        String paramsStr = sb.toString();
        paramsStr = paramsStr.substring(0, paramsStr.length() - 1);
        if (url.indexOf("?") >= 0)
            url += "&" + paramsStr;
        else
            url += "?" + paramsStr;
        return url;
    }

    private AppDataBean shareAppData;
    private ScenarioInfo scenarioInfo;

    private ShareChooseDialog shareDialog;


    /**
     * Builds a new dialog on each call so that it shares what this call asked for. With no url it
     * shares the current page and its WebView title; with a url but no title the url is downloaded
     * and shared as an image; otherwise the given link and title are shared. The three listeners
     * use targets 1, 2 and 3.
     */
    private void showShareDialog(String url, String title, String description) {

        Map<String, String> param = new HashMap<>();

        // saasAppKey carries the custom channel for custom apps and an empty value otherwise; it
        // is appended to every shared link.
        param.put("saasAppKey", YsCoreSDK.getInstance().isCustomApp() ? CustomUtil.getAppChannel() : "");
        // A new dialog each time, so that it shares what this call asked for
        shareDialog = new ShareChooseDialog(getActivity(), new ShareChooseDialog.OnSelectTypeListener() {
            @Override
            public void onWechatSelected() {

                if (TextUtils.isEmpty(url)) {

                    ShareUtil.buildShareContent(getActivity(), appendParams(mUrl, param), null, webView.getTitle(), scenarioInfo, shareAppData);
                } else if (TextUtils.isEmpty(title)) {
                    ShareUtil.downloadAndShareImage(1, getActivity(), url);
                } else {
                    ShareUtil.buildShareContent(getActivity(), appendParams(url, param), null, title, scenarioInfo, shareAppData);
                }
            }

            @Override
            public void onWechatCircleSelected() {
                if (TextUtils.isEmpty(url)) {

                    ShareUtil.buildShareContent(2, appendParams(mUrl, param), null, webView.getTitle(), scenarioInfo, shareAppData);
                } else if (TextUtils.isEmpty(title)) {
                    ShareUtil.downloadAndShareImage(2, getActivity(), url);
                } else {
                    ShareUtil.buildShareContent(2, appendParams(url, param), null, title, scenarioInfo, shareAppData);
                }
            }

            @Override
            public void onQqSelected() {
                if (TextUtils.isEmpty(url)) {

                    ShareUtil.buildShareContent(3, appendParams(mUrl, param), null, webView.getTitle(), scenarioInfo, shareAppData);
                } else if (TextUtils.isEmpty(title)) {
                    ShareUtil.downloadAndShareImage(3, getActivity(), url);
                } else {
                    ShareUtil.buildShareContent(3, appendParams(url, param), null, title, null, shareAppData);
                }
            }
        });
        shareDialog.show();
    }

    @Override
    public void reloadPage() {
        if (webView != null) {
            webView.reload();
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onDestroy sets webView to null, and the fragment may be destroyed within
                    // that second.
                    if (null != webView) {
                        webView.clearHistory();
                    }
                }
            }, 1000);

        }
    }

    @Override
    public void setPresenter(YsWebViewContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView along with the fragment; onResume resumes it.
        webView.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // Also lets the presenter run its own resume work each time the page comes back.
        presenter.onResume();
    }


    /**
     * Offers camera or gallery for a pending file input. Cancel, or a camera denial, answers the
     * input with null.
     */
    private void showPhotoTypeDialog(final WebChromeClient.FileChooserParams fileChooserParams) {
        currentChooserParams = fileChooserParams;
        // The listener is built only once, so later choosers depend on currentChooserParams being
        // set just above.
        if (photoTypeDialog == null) {
            photoTypeDialog = new ChoosePhotoTypeDialog(getActivity(), new ChoosePhotoTypeDialog.OnSelectPhotoTypeListener2() {
                @Override
                public void onTakePhoto() {

                    // The explanation dialog appears only when the camera permission is missing;
                    // the helper then reports a grant, a denial or a permanent denial.
                    if (!cameraPermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
                        cameraPermissionDialog = TopDialog.show(getActivity(),
                                getResources().getString(R.string.permission_camera_title),
                                getResources().getString(R.string.permission_camera_desc));
                    }

                    cameraPermissionHelper.request(new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onIndividualPermissionGranted(String[] grantPermission) {
                            // A partial grant asks again with the same callback.
                            cameraPermissionHelper.request(this);
                        }

                        @Override
                        public void onPermissionDenied() {
                            // A plain denial shows the settings dialog as well and then answers
                            // the pending file input with null.
                            new EzDialog.Builder(getActivity())
                                    .setTitle("权限申请")
                                    .setMessage(getActivity().getResources()
                                            .getString(R.string.ys_permission_camera))
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                                cameraPermissionDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                            intent.setData(uri);
                                            getActivity().startActivity(intent);
                                        }
                                    }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                        cameraPermissionDialog.dismiss();
                                    }
                                    dialog.dismiss();
                                }
                            }).setCancelable(false).create().show();
                            // The file input is cancelled at once, while the dialog is still open.
                            cancelFileCallbacks();
                        }

                        @Override
                        public void onPermissionDeniedBySystem() {
                            new EzDialog.Builder(getActivity())
                                    .setTitle("权限申请")
                                    .setMessage(getActivity().getResources()
                                            .getString(R.string.ys_permission_camera))
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                                cameraPermissionDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                            intent.setData(uri);
                                            getActivity().startActivity(intent);
                                        }
                                    }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                        cameraPermissionDialog.dismiss();
                                    }
                                    dialog.dismiss();
                                }
                            }).setCancelable(false).create().show();
                            cancelFileCallbacks();
                        }

                        @Override
                        public void onPermissionGranted() {
                            if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                cameraPermissionDialog.dismiss();
                            }
                            // The presenter's generated file name is the capture target, and
                            // REQUEST_CODE_TAKE_PHOTO later looks for it through getGeneratedPath.
                            PhotoUtil.gotoPhotograph(YsHybridFragment.this, REQUEST_CODE_TAKE_PHOTO,
                                    presenter.generateFileName());
                        }
                    });


                }

                @Override
                public void onSelectPhoto() {
                    // The system picker gets the page's chooser parameters, such as accept types
                    // and multiple selection.
                    PhotoUtil.gotoPhoneFile(YsHybridFragment.this, REQUEST_CODE_FILE_CHOOSER, currentChooserParams);
                }

                @Override
                public void onCancel() {
                    cancelFileCallbacks();
                }


            });
            // The dialog cannot be dismissed by back or by an outside touch, so one of its three
            // buttons always decides what happens to the pending callback.
            photoTypeDialog.setCancelable(false);
            photoTypeDialog.setCanceledOnTouchOutside(false);
        }
        photoTypeDialog.show();
    }


    @Override
    public void callJs(String methodName, Object[] args) {
        webView.callHandler(methodName, args);
    }


    /**
     * Handles the Yuque, WeChat pay, Alipay and paid-page redirect urls.
     *
     * @param url uri
     * @return if handle or not
     */
    private boolean handleCustomScheme(String url) {
        Uri uri = Uri.parse(url);
        if (url.startsWith("yuque://platformapi/startUrl")) {
            if (PackageUtil.isYuqueInstalled(getContext())) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showToast("未检测到语雀App，请安装后重试");
            }
            return true;
        }

        // These prefixes are swallowed: returning true stops the load, and nothing else happens.
        if (url.startsWith("yuque://platformapi/openApp?")) {
            return true;
        }

        if (url.startsWith("weixin://wap/pay?")) {
            return true;
        }
        if (url.startsWith("alipays://platformapi/startApp?")) {
            //判断客户端是否安装
            if (PackageUtil.isAlipayInstalled(getActivity())) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showToast("未检测到支付宝客户端，请安装后重试");
            }
            return true;
        }

        // The return target follows "&redirect_url=" after the paid-page prefix. Removing both
        // leaves the target; for example, prefix&redirect_url=X loads X, and the history is
        // cleared one second later.
        if (url.startsWith("https://pay.example/app/h5Paid")) {
            String redirectUrl = url.replace("https://pay.example/app/h5Paid&redirect_url=", "").trim();
            webView.loadUrl(redirectUrl);
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != webView) {
                        webView.clearHistory();
                    }
                }
            }, 1000);
            return true;
        }
        // false lets the caller pass the address on to the presenter.
        return false;
    }

    /**
     * Returns false for a missing file or for any exception, such as a null path making the File
     * constructor throw.
     */
    public static boolean fileExists(String path) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Clears and destroys the WebView, then sets the field to null; the delayed history clears and
     * getToken check that field. The receivers registered in onCreate are removed before super
     * runs.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        unregisterReceivers();
        super.onDestroy();
    }

    /**
     * When the app goes to the background, only the application with appId 2 is told, through the
     * appMinimizeCb handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppIntoBackgroundEvent event) {
        if (appDataBean != null && appDataBean.appId == 2) {
            if (webView != null) {
                webView.callHandler("appMinimizeCb", new Object[0]);
            }
        }
    }

    /**
     * Requests the permission list, then lets the presenter handle the uri.
     *
     * @param uri uri to get
     */
    private void requestVideoPermission(final Uri uri) {
        showWaitingDialog(null);
        PermissionApi.getPermissionList(new YsCallback<PermissionResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(PermissionResponse res) {
                dismissWaitingDialog();
                if (null != res) {
                    if (res.succeed() && res.data != null) {
                        savePermissionsAndCallback(res, uri);
                    } else {
                        AppVideoNavigator.VideoService service = ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class,
                                "/sassAppVideo/service");
                        if ("20005".equals(res.code)) {
                            service.setGrantedEntry(false);
                            SPUtil.putString("KEY_PERMISSION", null);
                        } else {
                            service.setGrantedEntry(true);
                        }
                        presenter.handleUri(uri, null);
                    }
                }
            }
        });
    }

    /**
     * Camera permission flow for the older chooser entry points. On grant it opens the photo
     * dialog with the given parameters, which are null from those entry points.
     */
    private void requestCameraPermission(final WebChromeClient.FileChooserParams fileChooserParams) {
        if (!cameraPermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            cameraPermissionDialog = TopDialog.show(getActivity(),
                    getResources().getString(R.string.permission_camera_title),
                    getResources().getString(R.string.permission_camera_desc));
        }

        cameraPermissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onIndividualPermissionGranted(String[] grantPermission) {
                cameraPermissionHelper.request(this);
            }

            @Override
            public void onPermissionDenied() {
                new EzDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources()
                                .getString(R.string.ys_permission_camera))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                    cameraPermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                getActivity().startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                            cameraPermissionDialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
                // A denial answers the pending file input with null so that the page is not left
                // waiting.
                cancelFileCallbacks();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                new EzDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources()
                                .getString(R.string.ys_permission_camera))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                    cameraPermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                getActivity().startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                            cameraPermissionDialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
                cancelFileCallbacks();
            }

            @Override
            public void onPermissionGranted() {
                if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                    cameraPermissionDialog.dismiss();
                }
                showPhotoTypeDialog(fileChooserParams);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleChooserResult(Intent data) {
        Uri[] results = null;
        if (data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // Answers and clears the array callback, then drops the presenter's cached capture paths.
        filePathCallbacks.onReceiveValue(results);
        filePathCallbacks = null;
        presenter.clearCachedPaths();
    }

    /**
     * Hands a single photo uri to whichever callback is pending, wrapping it in an array for the
     * 5.0+ callback.
     */
    private void handleUriResult(Uri result) {
        if (null == result) {
            presenter.clearCachedPaths();
            return;
        }
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(new Uri[]{result});
            filePathCallbacks = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
        presenter.clearCachedPaths();
    }

    // Name of the photo taken for selectMediaResourceFromNative
    private String photoPath = "";

    /**
     * Reads the file into a buffer sized by its length and returns Base64 text. NO_WRAP keeps the
     * text on one line so it can sit inside a JSON array.
     */
    public static String encodeFileToBase64(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        byte[] infile = new byte[(int) file.length()];
        fis.read(infile);
        fis.close();
        return Base64.encodeToString(infile, Base64.NO_WRAP);
    }

    /**
     * Get path from uri
     *
     * @param context context
     * @param uri     uri to get
     * @return path
     */
    private static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        String scheme = uri.getScheme();
        try {
            // A uri with no scheme, or with the file scheme, is used as a plain path. A content
            // uri is looked up in the DATA column through PrivacyResolver. Other schemes, empty
            // cursors and exceptions give null.
            if (scheme == null) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = PrivacyResolver.query(context.getContentResolver(), uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (columnIndex > -1) {
                            path = cursor.getString(columnIndex);
                        }
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Web client that keeps mUrl current, switches between the content and error views, reports
     * load timing through webLoadEvent, and routes navigation through handleCustomScheme and the
     * presenter.
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Closes the activity when the address exactly equals one of the pages registered through
         * goBackWhenMeetSpecifiedPages.
         */
        private void checkFinishUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                for (String s : H5ConstantHolder.safeUrls) {
                    if (url.equals(s)) {
                        finish();
                    }
                }
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // The bridge methods check mUrl's host, so it follows each page from its start.
            mUrl = url;
            // Clears any status-view error from an earlier load.
            showContentView();
            // Created with the app data, which may be null; start timing is marked only for
            // applications.
            if (webLoadEvent == null) {
                webLoadEvent = new WebLoadEvent(appDataBean);
            }
            if (appDataBean != null) {
                webLoadEvent.markStart();
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            showContentView();

            String pageTitle = "";
            if (TextUtils.isEmpty(titleContent)) {
                pageTitle = webView.getTitle();
            } else {
                pageTitle = titleContent;
            }
            // An empty title, or the literal error-page title, falls back to the app name when app
            // data exists; otherwise the text is left as it was.
            if (!TextUtils.isEmpty(pageTitle) && !TextUtils.equals(pageTitle, "网页无法打开")) {
                titleText.setText(pageTitle);
            } else {
                if(appDataBean!=null){
                    titleText.setText(appDataBean.appName);
                }
            }

            // Success is reported only for applications.
            if (webLoadEvent != null && appDataBean != null) {
                webLoadEvent.reportLoadSucceeded();
            }
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LG.e(LOG_TAG, "old onReceivedError " + "errorCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
            // On M and later, the request-based overload below calls super, which reaches this
            // method for main-frame errors; returning here keeps them from being handled twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            llErrorPage.setVisibility(View.VISIBLE);
            if (webLoadEvent != null && appDataBean != null) {
                webLoadEvent.reportLoadFailed(description);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The TLS error is not bypassed: the load is cancelled and the error view is shown.
            handler.cancel();
            showErrorView();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Uri uri = Uri.parse(url);
            if (handleCustomScheme(url))
                return true;
            return presenter.handleUri(uri, null);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (handleCustomScheme(url)) {
                return true;
            }
            // The navigation continues after this check even when it has closed the activity.
            checkFinishUrl(url);
            if (url.startsWith("tel:")) {
                // The number is taken as everything after the last '/'. For example, tel:123 stays
                // tel:123 and becomes the dial intent's data, and the prompt shows 123.
                String phoneUrl = url.substring(url.lastIndexOf("/") + 1);
                Log.e("mobile----------->", phoneUrl);
                final Intent intent = new Intent(Intent.ACTION_DIAL);

                intent.setData(Uri.parse(phoneUrl));
                new EzDialog.Builder(getActivity()).setMessage("是否要呼叫 " + phoneUrl.replace("tel:", "") + "?")
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

                // Returning true keeps the WebView from loading the tel: address itself.
                return true;
            } else if (url.contains("appId=")) {
                try {
                    // getQueryParameter throws on non-hierarchical uris, hence the catch.
                    appIdFromH5 = request.getUrl().getQueryParameter("appId");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return presenter.handleUri(request.getUrl(), null);
        }


        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LG.e(LOG_TAG, "new onReceivedError " + "errorCode:" + error.getErrorCode() + " description:" +
                    error.getDescription() + " failingUrl:" + request.getUrl());
            // Only a main-frame failure shows the error page; sub-resource failures are only
            // reported.
            if (request.isForMainFrame()) {
                llErrorPage.setVisibility(View.VISIBLE);
            }

            if (webLoadEvent != null) {
                webLoadEvent.reportLoadFailed(error.getDescription().toString());
            }
        }
    }

    /**
     * Native methods the page calls through DWebView. They run on the JavaScript bridge thread,
     * and getToken moves its WebView read to the UI thread. Many answer only when
     * presenter.isAllowedHost accepts mUrl, and otherwise complete with an empty string or return
     * without answering.
     */
    class TokenBridge {
        @JavascriptInterface
        public String getBridgeMethods(Object object) {
            StringBuilder finalString = new StringBuilder();
            for (Object bridge : bridges) {
                Class clazz = bridge.getClass();
                Method[] methods = clazz.getDeclaredMethods();
                for (Method method : methods) {
                    finalString.append(method.getName());
                    finalString.append(",");
                }
            }
            finalString.deleteCharAt(finalString.length() - 1);
            LG.d(LOG_TAG, "getBridgeMethods========" + finalString.toString());
            return finalString.toString();
        }

        @JavascriptInterface
        public void getAuthCode(Object data, CompletionHandler<String> handler) {
            LG.d(LOG_TAG, "getAuthCode========");
            presenter.getAuthCode((String) data, handler);
        }

        @JavascriptInterface
        public void goBackWhenMeetSpecifiedPages(Object data) {
            String json = (String) data;
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                ComposeBlank composeBlank = gson.fromJson(json, ComposeBlank.class);
                H5ConstantHolder.addSafeUrls(composeBlank.pages);
            }
        }

        @JavascriptInterface
        public void getAppAuthCode(Object data, CompletionHandler<String> handler) {
            LG.d(LOG_TAG, "getAppAuthCode========");
            presenter.getAppAuthCode(data.toString(), handler);
        }

        @JavascriptInterface
        public void refreshToken(Object object, CompletionHandler<String> handler) {
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                return;
            }
            LG.d(LOG_TAG, "refreshToken====");
            presenter.refreshToken(handler);
        }

        @JavascriptInterface
        public void JumpFeedbackPage(Object object) {
            LG.d(LOG_TAG, "JumpFeedbackPage========");

            try {
                Gson gson = new Gson();
                AppDataBean appInfo = gson.fromJson(object.toString(), AppDataBean.class);
                ARouter.getInstance().build("/workbench/DeleteAccountActivity")
                        .withLong("EXTRA_APPID", appInfo.appId)
                        .withInt("EXTRA_FEEDBACK", 2)
                        .navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        public void goMessagePage(Object object) {
            LG.d(LOG_TAG, "goMessagePage========");
            ARouter.getInstance().build("/workbench/MessageEntryActivity")
                    .navigation();
        }

        @JavascriptInterface
        public void goWorkbenchHome(Object object) {
            LG.d(LOG_TAG, "goWorkbenchHome========");
            ARouter.getInstance().build("/mclient/MainTabActivity").withString("EXTRA_TAB_INDEX", "platform").navigation();
        }

        @JavascriptInterface
        public void getToken(Object object, CompletionHandler<String> handler) {
            // The view and activity are captured first; if either is already gone, the call
            // answers with an empty string at once.
            final DWebView view = webView;
            final Activity activity = getActivity();
            if (view == null || activity == null) {
                handler.completeWith("");
                return;
            }
            // The WebView's own address is read on the UI thread (at once when called there).
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // WebView methods must run on the UI thread. webView is read again because
                    // onDestroy may have set it to null before this task ran.
                    if (webView == null || !presenter.isAllowedHost(view.getUrl())) {
                        handler.completeWith("");
                        return;
                    }
                    LG.d(LOG_TAG, "getToken====");
                    handler.completeWith(HttpCache.getInstance().getToken());
                }
            });
        }

        @JavascriptInterface
        public void goCurrentWifi(Object object, CompletionHandler<String> handler) {
            LG.d(LOG_TAG, "goCurrentWifi========");
            handler.completeWith(getCurrentWifiSsid());
        }


        @JavascriptInterface
        public void getAccessToken(Object object, CompletionHandler<String> handler) {
            // Hands out the stored access token only for accepted hosts.
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                handler.completeWith("");
                return;
            }
            LG.d(LOG_TAG, "getAccessToken====");
            handler.completeWith(HttpCache.getInstance().getEzAccessToken());
        }

        @JavascriptInterface
        public void getUserId(Object object, CompletionHandler<String> handler) {
            // Answers with the logged-in user's environment id. Without one it shows a toast and
            // does not call the handler.
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                handler.completeWith("");
                return;
            }
            AccountNavigator.UserService service = ARouterServiceProvider.provide(AccountNavigator.UserService.class,
                    "/UserService/GetUser");
            UserBean user = service.getUser();
            if (null != user && !TextUtils.isEmpty(user.envUserId)) {
                handler.completeWith(String.valueOf(user.envUserId));
                LG.d(LOG_TAG, "getUserId：" + user.envUserId);
            } else {
                showToast("请先登录");
            }
        }

        @JavascriptInterface
        public void getAppKey(Object object, CompletionHandler<String> handler) {
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                handler.completeWith("");
                return;
            }
            LG.d(LOG_TAG, "getAppKey====" + HttpCache.getInstance().getEzAppKey());
            // Answers the app key held in HttpCache.
            handler.completeWith(HttpCache.getInstance().getEzAppKey());
        }

        @JavascriptInterface
        public void getSAK(Object object, CompletionHandler<String> handler) {
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                handler.completeWith("");
                return;
            }
            LG.d(LOG_TAG, "getSAK========");
            // Answers the app key from the route's app data, or an empty string.
            if (null != appDataBean) {
                LG.d(LOG_TAG, "getSAK:" + appDataBean.appKey);
                handler.completeWith(appDataBean.appKey);
            } else {
                handler.completeWith("");
            }

        }

        @JavascriptInterface
        public void getAppId(Object object, CompletionHandler<String> handler) {
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                handler.completeWith("");
                return;
            }
            LG.d(LOG_TAG, "getAppId========");
            // Prefers the route's app data, then the appId seen in an earlier navigation, and
            // otherwise answers with an empty string.
            if (null != appDataBean) {
                LG.d(LOG_TAG, "getAppId:" + appDataBean.appId);
                handler.completeWith(String.valueOf(appDataBean.appId));
            } else if (null != appIdFromH5) {
                LG.d(LOG_TAG, "getAppId:" + appIdFromH5);
                handler.completeWith(appIdFromH5);
            } else {
                handler.completeWith("");
            }
        }

        @JavascriptInterface
        public void pushMessage(Object object, CompletionHandler<String> handler) {
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                handler.completeWith("");
                return;
            }
            LG.d(LOG_TAG, "pushMessage========");
            // Stores a callback that onPushMessageEvent fires for each later non-empty push
            // message; a newer call replaces the stored one.
            pushCallBack = new HybridCallBack() {
                @Override
                public void onSuccess(String result) {
                    LG.d(LOG_TAG, "pushMessage callback result = " + result);
                    handler.completeWith(result);
                }
            };
        }

        @JavascriptInterface
        public void onCompanyListRefresh(Object object, CompletionHandler<String> handler) {
            // Broadcasts the company-list refresh and closes the activity.
            EventBus.getDefault().post(new CompanyListRefreshEvent());
            finish();
        }

        @JavascriptInterface
        public void getCurrentCompanyCorpId(Object object, CompletionHandler<String> handler) {

        }

        @JavascriptInterface
        public void openOrgTree(Object object, CompletionHandler<String> handler) {

        }

        @JavascriptInterface
        public void openOrgTrees(Object object, CompletionHandler<String> handler) {

        }

        @JavascriptInterface
        public void refreshHomeApp(Object data) {
            LG.d(LOG_TAG, "refreshHomeApp========");
            EventBus.getDefault().post(new HomeAppRefreshEvent());
        }

        @JavascriptInterface
        public void refreshManagerApp(Object data) {
            LG.d(LOG_TAG, "refreshManagerApp========");
            // Refreshes both the app manager and the home apps.
            EventBus.getDefault().post(new AppManagerRefreshEvent());
            EventBus.getDefault().post(new HomeAppRefreshEvent());
        }

        @JavascriptInterface
        public void goBackFromH5(Object data) {
            LG.d(LOG_TAG, "goBackFromH5====");
            if (null != getActivity()) {

                // finish touches the activity, so it is posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });

            }
        }

        @JavascriptInterface
        public void destroy() {
            // Posts TokenOutOfDateEvent on the default EventBus.
            EventBus.getDefault().post(new TokenOutOfDateEvent());
        }

        @JavascriptInterface
        public void openWebview(Object url) {
            LG.d(LOG_TAG, "openWebview==:" + url);
            String urlStr = (String) url;
            Uri uri = Uri.parse(urlStr);
            if (null != uri) {
                if (urlStr.contains("ezvizsaas://app/video")) {
                    requestVideoPermission(uri);
                } else {
                    presenter.handleUri(uri, null);
                }
            }
        }

        @JavascriptInterface
        public void openApp(Object object) {
            LG.d(LOG_TAG, "openApp==:" + object);
            try {
                Gson gson = new Gson();
                // Opens a new web screen at the app's routeUrl with IS_APPLICATION set. Bad JSON
                // is only logged.
                AppDataBean appInfo = gson.fromJson(object.toString(), AppDataBean.class);
                if (null != appInfo) {
                    ARouter.getInstance().build("/hybrid/YsWebActivity")
                            .withParcelable("APP_DATA_BEAN", appInfo)
                            .withString("URL", appInfo.routeUrl)
                            .withBoolean("IS_APPLICATION", true)
                            .navigation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goAppManagerSetting(Object object) {
            AppDataBean appInfo = null;
            try {
                Gson gson = new Gson();
                appInfo = gson.fromJson(object.toString(), AppDataBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LG.d(LOG_TAG, "goAppManagerSetting========" + object.toString());
            Postcard postcard = ARouter.getInstance().build("/workbench/AppManagerSettingActivity");
            // LogisticsCenter.completion resolves the route to its activity class, so that
            // startActivityForResult can return REQUEST_CODE_APP_SETTING to this fragment's
            // onActivityResult.
            LogisticsCenter.completion(postcard);
            Class clazz = postcard.getDestination();
            Intent intent = new Intent(getContext(), clazz);
            intent.putExtra("APP_DATA_BEAN", appInfo);
            startActivityForResult(intent, REQUEST_CODE_APP_SETTING);
        }

        @JavascriptInterface
        public void addIotDevice(Object data, CompletionHandler<String> handler) {

            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                return;
            }

        }

        @JavascriptInterface
        public void addDevice(Object data, final CompletionHandler<String> handler) {
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                return;
            }

            LG.d(LOG_TAG, "addDevice====");

            Postcard postcard = ARouter.getInstance().build("/qrcode/ScanCodeActivity");
            LogisticsCenter.completion(postcard);
            Class clazz = postcard.getDestination();

            Intent intent = new Intent(getContext(), clazz);
            intent.putExtra("EXTRA_HYBRID_ADD_DEVICE", true);
            startActivityForResult(intent, REQUEST_CODE_ADD_DEVICE);

            setHybridCallBack(new HybridCallBack() {
                @Override
                public void onSuccess(String addDeviceResult) {
                    LG.d(LOG_TAG, "addDevice callback result = " + addDeviceResult);
                    handler.completeWith(addDeviceResult);
                }
            });
        }

        @JavascriptInterface
        public void wxPay(Object data, CompletionHandler<String> handler) {
            // Passes the raw string to the pay service; other data types are ignored.
            if (null != data && data instanceof String) {
                LG.d(LOG_TAG, "wxPay = " + data);
                PayNavigator.PayService service = ARouterServiceProvider.provide(PayNavigator.PayService.class,
                        "/PayService/pay");
                service.wxPay(getActivity(), (String) data);
            }
        }

        @JavascriptInterface
        public void toWXMinProgram(Object data, CompletionHandler<String> handler) {
            if (null != data && data instanceof String) {
                LG.d(LOG_TAG, "toWXMinProgram = " + data);
                try {
                    Gson gson = new Gson();
                    WXMinProgramBean wxMinProgramBean = gson.fromJson(data.toString(), WXMinProgramBean.class);
                    LG.d(LOG_TAG, "跳转微信小程序 ： " + wxMinProgramBean.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void openH5Eib(Object data, CompletionHandler<String> handler) {
            if (null != data && data instanceof String) {
                // Opens the address in a new web screen without a title bar and completes the call
                // at once.
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withBoolean("HIDE_TITLE", true)
                        .withString("URL", (String) data)
                        .navigation();
            }
            handler.complete();

        }

        @JavascriptInterface
        public void openEIBWithIoTDeviceInfo(Object data, CompletionHandler<String> handler) {
            // Parses an IoTDeviceModel and opens its detail through the iot program service. On
            // failure it shows a toast through a cast that needs the context to be a BaseActivity.
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                return;
            }
            String json = data.toString();
            LG.d(LOG_TAG, "openEIBWithIoTDeviceInfo====" + json);
            try {
                IoTDeviceModel model = new Gson().fromJson(json, IoTDeviceModel.class);
                ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn")
                        .navigateToDetail(model);
            } catch (Exception e) {
                e.printStackTrace();
                ((BaseActivity) getContext()).showToast("数据异常");
            }
        }

        @JavascriptInterface
        public void openNativePage(Object data, CompletionHandler<String> handler) {
            String pageTypeStr = "";
            try {
                // pageType strings 0 to 4 each choose a native screen, and 2 and 3 open the same
                // identity screen. Any other value or bad JSON opens nothing, and the call is
                // completed in every case.
                pageTypeStr = new JSONObject(data.toString()).getString("pageType");
                if ("0".equals(pageTypeStr)) {
                    ARouter.getInstance().build("/mie/AlertPersonalActivity")
                            .navigation();
                } else if ("1".equals(pageTypeStr)) {
                    ARouter.getInstance().build("/workbench/AccountSecurityActivity")
                            .navigation();
                } else if ("2".equals(pageTypeStr)) {
                    ARouter.getInstance().build("/account/IdentityAuthActivity")
                            .navigation();
                } else if ("3".equals(pageTypeStr)) {
                    ARouter.getInstance().build("/account/IdentityAuthActivity")
                            .navigation();
                } else if ("4".equals(pageTypeStr)) {
                    ARouter.getInstance().build("/workbench/TerminalBindActivity")
                            .navigation();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            handler.complete();
        }

        @JavascriptInterface
        public void openScan(Object data, final CompletionHandler<String> handler) {
            // The integer 1 opens the custom scanner (REQUEST_CODE_CUSTOM_SCAN); anything else
            // opens the standard scanner in hybrid mode (REQUEST_CODE_SCAN). Either result
            // completes the handler through hybridCallBack.
            if (null != data && data instanceof Integer && ((Integer) data) == 1) {
                //自定义扫码
                Postcard postcard = ARouter.getInstance().build("/qrcode/CustomCaptureActivity");
                LogisticsCenter.completion(postcard);
                Class clazz = postcard.getDestination();
                Intent intent = new Intent(getContext(), clazz);
                startActivityForResult(intent, REQUEST_CODE_CUSTOM_SCAN);
            } else {
                Postcard postcard = ARouter.getInstance().build("/qrcode/ScanCodeActivity");
                LogisticsCenter.completion(postcard);
                Class clazz = postcard.getDestination();
                Intent intent = new Intent(getContext(), clazz);
                intent.putExtra("EXTRA_HYBRID_SCAN", true);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }

            setHybridCallBack(new HybridCallBack() {
                @Override
                public void onSuccess(String scanResult) {
                    LG.d(LOG_TAG, "openScan callback result = " + scanResult);
                    handler.completeWith(scanResult);
                }
            });


        }

        @JavascriptInterface
        public void saveBase64ToPhoneAlbum(Object data) {
            if (null == data) {
                return;
            }
            // The data is cast to String and saved through the storage permission flow.
            saveBase64Image((String) data);
        }

        @JavascriptInterface
        public void downLoadFile(Object data, CompletionHandler<String> handler) {
            String url = (String) data;
            // The download runs behind a storage permission check; completion is reported by
            // downloadCompleteReceiver, not through the handler.
            downloadFile(url);
        }

        @JavascriptInterface
        public void setPlayerTitle(Object data, CompletionHandler<String> handler) {
            LG.d(LOG_TAG, "setPlayerTitle====:" + data);
            // Player title and capacity are forwarded to the presenter as events.
            presenter.postTitleEvent(data.toString());
        }

        @JavascriptInterface
        public void setPlayerCapacity(Object data, CompletionHandler<String> handler) {
            LG.d(LOG_TAG, "setPlayerCapacity====:" + data);
            presenter.postCapacityEvent(data.toString());
        }

        @JavascriptInterface
        public void playVideo(Object data) {
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                return;
            }
            // Expects a JSONObject whose data field holds the OpenLivePlayBean JSON. With a device
            // serial it fetches the camera info and opens the live player, and failures show a
            // toast.
            LG.d(LOG_TAG, "playVideo====:" + JSONUtil.toJson(data));

            Gson gson = new Gson();
            OpenLivePlayBean openLivePlayBean = gson.fromJson(((JSONObject) data).optString("data"), OpenLivePlayBean.class);
            if (null != openLivePlayBean && null != openLivePlayBean.deviceSerial) {
                showWaitingDialog(null);
                DeviceApi.getCameraInfo(openLivePlayBean.deviceSerial, openLivePlayBean.channelNo, new YsCallback<BaseResponse<DeviceBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitingDialog();
                        ErrorDealer.toastError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceBean> response) {
                        dismissWaitingDialog();
                        if (response.succeed() && null != response.data) {
                            VideoNavigateUtil.toYsLivePlayerActivity(response.data, true);
                        } else {
                            showToast(response.msg);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void play(Object data, CompletionHandler<String> handler) {
            LG.d(LOG_TAG, "play====:" + data.toString());
            // Playback start and stop are delegated to the presenter.
            presenter.sendPlayEvent(data.toString());
        }

        @JavascriptInterface
        public void stopPlay(Object data, CompletionHandler<String> handler) {
            LG.d(LOG_TAG, "stopPlay====:" + data.toString());
            presenter.stopPlay();
        }

        @JavascriptInterface
        public void shareUrl(Object data) {
            LinkInfo link = null;
            try {
                Gson gson = new Gson();
                // A LinkInfo with a url and title shares a link. Bad JSON gives a null link, and
                // nothing is shared.
                link = gson.fromJson(data.toString(), LinkInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LG.d(LOG_TAG, "shareUrl====:" + data);
            if (null != link) {
                showShareDialog(link.url, link.title, link.description);
            }
        }

        @JavascriptInterface
        public void shareImage(Object data) {
            LG.d(LOG_TAG, "shareImage====:" + data);

            // With no title, showShareDialog treats the string as an image url.
            showShareDialog(data.toString(), null, null);

        }

        @JavascriptInterface
        public void setData(Object data, CompletionHandler<String> handler) {
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                return;
            }
            // Stores the JSON of H5Data's data under its key in SPUtil. getData reads it back as a
            // string, and clearData writes an empty string.
            if (null != data && data instanceof String) {
                LG.d(LOG_TAG, "setData = " + data);
                try {
                    Gson gson = new Gson();
                    H5Data h5Data = gson.fromJson(data.toString(), H5Data.class);
                    LG.d(LOG_TAG, "h5Data = " + gson.toJson(h5Data.getData()));
                    SPUtil.putString(h5Data.getKey(), gson.toJson(h5Data.getData()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @JavascriptInterface
        public void getData(Object data, CompletionHandler<String> handler) {
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                handler.completeWith("");
                return;
            }
            // A key that is not a String gets no answer.
            if (null != data && data instanceof String) {
                String value = SPUtil.getString(data.toString(), "");
                LG.d(LOG_TAG, "getData = " + value);
                handler.completeWith(value);
            }
        }

        @JavascriptInterface
        public void clearData(Object data, CompletionHandler<String> handler) {
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                return;
            }
            if (null != data && data instanceof String) {
                SPUtil.putString(data.toString(), "");
            }
        }

        @JavascriptInterface
        public void callPhoneNum(Object data) {
            String phoneNum = (String) data;
            if (TextUtils.isEmpty(phoneNum)) {
                return;
            }

            // Opens the dialer with the number filled in; it does not place the call.
            Intent phoneIntent = new Intent("android.intent.action.DIAL");
            phoneIntent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(phoneIntent);
        }

        @JavascriptInterface
        public void selectMediaResourceFromNative(Object object, final CompletionHandler<String> handler) {
            if (!presenter.isAllowedHost(YsHybridFragment.this.mUrl)) {
                return;
            }
            if (null != object) {
                LG.d(LOG_TAG, "selectMediaResourceFromNative====:" + JSONUtil.toJson(object));

                Gson gson = new Gson();
                ChoosePictureBean data = gson.fromJson(JSONUtil.toJson(object), ChoosePictureBean.class);
                if (null != data) {
                    ChoosePictureBean.Data d = data.nameValuePairs;
                    if (null != d) {
                        String sourceType = d.sourceType;
                        if ("camera".equals(sourceType)) {
                            // The explanation dialog shows only while the camera permission is
                            // missing.
                            if (!cameraPermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
                                cameraPermissionDialog = TopDialog.show(getActivity(),
                                        getResources().getString(R.string.permission_camera_title),
                                        getResources().getString(R.string.permission_camera_desc));
                            }

                            cameraPermissionHelper.request(new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onIndividualPermissionGranted(String[] grantPermission) {
                                    cameraPermissionHelper.request(this);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    new EzDialog.Builder(getActivity())
                                            .setTitle("权限申请")
                                            .setMessage(getActivity().getResources()
                                                    .getString(R.string.ys_permission_camera))
                                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                                        cameraPermissionDialog.dismiss();
                                                    }
                                                    dialog.dismiss();
                                                    Intent intent = new Intent();
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                                    intent.setData(uri);
                                                    getActivity().startActivity(intent);
                                                }
                                            }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                                cameraPermissionDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                        }
                                    }).setCancelable(false).create().show();
                                    cancelFileCallbacks();
                                }

                                @Override
                                public void onPermissionDeniedBySystem() {
                                    new EzDialog.Builder(getActivity())
                                            .setTitle("权限申请")
                                            .setMessage(getActivity().getResources()
                                                    .getString(R.string.ys_permission_camera))
                                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                                        cameraPermissionDialog.dismiss();
                                                    }
                                                    dialog.dismiss();
                                                    Intent intent = new Intent();
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                                    intent.setData(uri);
                                                    getActivity().startActivity(intent);
                                                }
                                            }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                                cameraPermissionDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                        }
                                    }).setCancelable(false).create().show();
                                    cancelFileCallbacks();
                                }

                                @Override
                                public void onPermissionGranted() {
                                    if (null != cameraPermissionDialog && cameraPermissionDialog.isShowing()) {
                                        cameraPermissionDialog.dismiss();
                                    }
                                    // photoPath must be set before the capture starts, because
                                    // onActivityResult resolves and compresses that name.
                                    photoPath = presenter.generateFileName();
                                    PhotoUtil.gotoPhotograph(YsHybridFragment.this, REQUEST_CODE_SELECT_PHOTO_CAMERA, photoPath);

                                    setHybridCallBack(new HybridCallBack() {
                                        @Override
                                        public void onSuccess(String result) {
                                            LG.d(LOG_TAG, "selectMediaResourceFromNative callback result = " + result);
                                            handler.completeWith(result);
                                        }
                                    });
                                }
                            });
                            // The camera path ends here, so the storage flow below runs only for
                            // other source types or missing data.
                            return;
                        } else {
                            int maxCount = data.nameValuePairs.maxCount;
                        }
                    }
                }

                // Storage path for non-camera sources: explanation dialog first, then the helper's
                // request.
                if (!storagePermissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    storagePermissionDialog = TopDialog.show(getActivity(),
                            getResources().getString(R.string.permission_storage_title),
                            getResources().getString(R.string.permission_storage_desc));
                }

                storagePermissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onIndividualPermissionGranted(String[] grantPermission) {
                        storagePermissionHelper.request(this);
                    }

                    @Override
                    public void onPermissionDenied() {
                        new EzDialog.Builder(getActivity())
                                .setTitle("权限申请")
                                .setMessage(getActivity().getResources()
                                        .getString(R.string.ys_permission_storage))
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                                            storagePermissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                        intent.setData(uri);
                                        getActivity().startActivity(intent);
                                    }
                                }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        }).setCancelable(false).create().show();
                        cancelFileCallbacks();
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        new EzDialog.Builder(getActivity())
                                .setTitle("权限申请")
                                .setMessage(getActivity().getResources()
                                        .getString(R.string.ys_permission_storage))
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                                            storagePermissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                        intent.setData(uri);
                                        getActivity().startActivity(intent);
                                    }
                                }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        }).setCancelable(false).create().show();
                        cancelFileCallbacks();
                    }

                    @Override
                    public void onPermissionGranted() {
                        if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                            storagePermissionDialog.dismiss();
                        }

                        setHybridCallBack(new HybridCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                LG.d(LOG_TAG, "selectMediaResourceFromNative callback result = " + result);
                                handler.completeWith(result);
                            }
                        });
                    }
                });

            }
        }
    }

    private void ignoreCode(int ignoreCode) {

    }

    private void ignoreIndex(int ignoreIndex) {

    }

    /**
     * Runs once per instance. Device-added notices come through LocalBroadcastManager, and
     * download completion comes through the activity.
     */
    private void registerReceivers() {
        if (deviceAddedReceiver == null) {
            // YsHybridFragment$DeviceAddedReceiver receives the DEVICE_ADDED action sent inside
            // the app.
            deviceAddedReceiver = new YsHybridFragment$DeviceAddedReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.ys7.saas.common.core.DEVICE_ADDED");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deviceAddedReceiver, filter);
            downloadCompleteReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, final Intent intent) {
                    // The waiting dialog is dismissed before the download is looked up.
                    dismissWaitingDialog();
                    long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(downId);
                    Cursor c = null;
                    DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    try {
                        c = manager.query(query);
                        if (c != null && c.moveToFirst()) {
                            // 获取文件下载路径
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                            // COLUMN_LOCAL_URI is read only for logging.
                            String fileName = c.getString(columnIndex);
                            LG.d(LOG_TAG, "fileName=" + fileName);
                            // 下载失败也会返回这个广播，所以要判断下是否真的下载成功
                            int column = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (c.getInt(column) != DownloadManager.STATUS_SUCCESSFUL) {
                                LG.e(LOG_TAG, "广播里面下载失败");
                                showToast("下载失败");
                            }
                        }
                    } catch (Exception e) {
                        LG.e(LOG_TAG, "onReceive try error" + e.toString());
                        e.printStackTrace();
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                }
            };
            IntentFilter downloadFilter = new IntentFilter();
            downloadFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // DownloadManager broadcasts system-wide, not through the local manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 added the exported or not-exported flag for receivers registered at
                // runtime, and the system's download broadcast needs EXPORTED.
                getActivity().registerReceiver(downloadCompleteReceiver, downloadFilter, Context.RECEIVER_EXPORTED);
            } else {
                getActivity().registerReceiver(downloadCompleteReceiver, downloadFilter);
            }
        }


    }

    private BroadcastReceiver deviceAddedReceiver;

    private BroadcastReceiver downloadCompleteReceiver;

    /**
     * Exceptions are swallowed, for example when getActivity is already null during teardown.
     */
    private void unregisterReceivers() {
        try {
            if (deviceAddedReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deviceAddedReceiver);
            }
            if (downloadCompleteReceiver != null) {
                getActivity().unregisterReceiver(downloadCompleteReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getCurrentWifiSsid() {
        return "";
    }


    @Override
    public void hideProgress() {
        if (webView == null || TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mUrl != null && mUrl.startsWith("ezvizsaas")) {
            presenter.handleUri(Uri.parse(mUrl), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getActivity().finish();
                }
            });
        } else if (mUrl != null) {
            webView.loadUrl(mUrl);
        }


    }

    /**
     * A single slot for the pending native-screen answer. Every bridge call that starts a screen
     * replaces it, so only the latest request gets a result.
     */
    HybridCallBack hybridCallBack;

    /**
     * Set by the pushMessage bridge call and fired from onPushMessageEvent.
     */
    HybridCallBack pushCallBack;


    public void setHybridCallBack(HybridCallBack hybridCallBack) {
        this.hybridCallBack = hybridCallBack;
    }

    /**
     * One-method callback through which native results reach a bridge call's CompletionHandler.
     */
    interface HybridCallBack {
        void onSuccess(String result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMessageEvent(PushMessageEvent pushMessageEvent) {
        LG.d(LOG_TAG, "onPushMessageEvent=======");
        if (!TextUtils.isEmpty(pushMessageEvent.message) && pushCallBack != null) {
            pushCallBack.onSuccess(pushMessageEvent.message);
        }
    }

    /**
     * Reloads the page when the current company changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyRefreshEvent(CurrentCompanyRefreshEvent currentCompanyRefreshEvent) {
        reloadPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (null != cameraPermissionHelper && requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            cameraPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (null != cameraStoragePermissionHelper && requestCode == REQUEST_CODE_CAMERA_STORAGE_PERMISSION) {
            cameraStoragePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (null != storagePermissionHelper && requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            storagePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (requestCode == REQUEST_CODE_SHORTCUT_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createShortcut();
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.INSTALL_SHORTCUT)) {
                    new EzDialog.Builder(getActivity())
                            .setMessage(getResources().getString(R.string.notice_permission_shotcut))
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.INSTALL_SHORTCUT}, REQUEST_CODE_SHORTCUT_PERMISSION);
                                }
                            }).create().show();
                }

            }
        }
    }

    /**
     * Asks for storage, then lets the presenter download the url; a denial shows the settings
     * dialog.
     */
    private void downloadFile(String url) {
        if (!storagePermissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            storagePermissionDialog = TopDialog.show(getActivity(),
                    getResources().getString(R.string.permission_storage_title),
                    getResources().getString(R.string.permission_storage_desc));
        }

        storagePermissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onIndividualPermissionGranted(String[] grantPermission) {
                storagePermissionHelper.request(this);
            }

            @Override
            public void onPermissionDenied() {
                new EzDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources()
                                .getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                getActivity().startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                            storagePermissionDialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                new EzDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources()
                                .getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                getActivity().startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                            storagePermissionDialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
            }

            @Override
            public void onPermissionGranted() {
                if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                    storagePermissionDialog.dismiss();
                }
                presenter.downloadFile(url, null, null);
            }
        });

    }

    /**
     * Asks for storage. On a grant it decodes the Base64 image and places it on a white canvas 5
     * pixels larger on each side, so a 100x80 image becomes 110x90 with the image at (5,5). The
     * result is saved through FileUtil.saveCapturePicture, and a toast reports success or failure.
     */
    private void saveBase64Image(String base64) {
        if (!storagePermissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            storagePermissionDialog = TopDialog.show(getActivity(),
                    getResources().getString(R.string.permission_storage_title),
                    getResources().getString(R.string.permission_storage_desc));
        }

        storagePermissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onIndividualPermissionGranted(String[] grantPermission) {
                storagePermissionHelper.request(this);
            }

            @Override
            public void onPermissionDenied() {
                new EzDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources()
                                .getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                getActivity().startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                            storagePermissionDialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                new EzDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources()
                                .getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                                    storagePermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                getActivity().startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                            storagePermissionDialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
            }

            @Override
            public void onPermissionGranted() {
                if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                    storagePermissionDialog.dismiss();
                }
                try {
                    Bitmap sourceBitmap = BitmapUtil.base64ToBitmap(base64);
                    float distH = 5;
                    // distH is the white margin; doubling it adds that margin on both sides of
                    // each dimension.
                    Bitmap newB = BitmapUtil.createWhiteBitMap(sourceBitmap.getWidth() + (int) (distH * 2), sourceBitmap.getHeight() + (int) (distH * 2));
                    Bitmap bt = BitmapUtil.mixtureBitmap(newB, sourceBitmap, new PointF(distH, distH));

                    FileUtil.saveCapturePicture(bt, "oblatix", "syn");

                    showToast("保存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("保存失败");
                }
            }
        });

    }

    // Saves the permission list locally, then lets the presenter handle the uri
    private void savePermissionsAndCallback(PermissionResponse res, Uri uri) {
        StringBuilder listBuilder = new StringBuilder();
        // Joins the permissions with commas, so [a, b] gives "a,b"; an empty list stores an empty
        // string, which is then saved under KEY_PERMISSION.
        for (PermissionResponse.Data d : res.data) {
            listBuilder.append(d.permission);
            listBuilder.append(",");
        }

        //delete the last ,
        if (listBuilder.length() > 0) {
            listBuilder.deleteCharAt(listBuilder.length() - 1);
        }
        String permissionList = listBuilder.toString();
        LG.d("requestPermission():" + permissionList);

        SPUtil.putString("KEY_PERMISSION", permissionList);
        presenter.handleUri(uri, null);
    }
}
