/*
 * Hosts the main screen: a bottom tab bar that switches between a React Native home fragment and a
 * "mine" fragment, plus the receivers, event handlers and dialogs around it. initView binds views,
 * injects the vehicle code, wires tab selection to switchFragment and builds the tabs through
 * initFragments, either at once or after a deferred SDK login step. initData creates the presenter
 * and registers the download receiver. The presenter reaches this view only through setPresenter
 * and drives download progress, tab notices and forced logout. onResume registers the device-added
 * receiver and sends the user to login when not logged in; token-expiry events do the same after
 * clearing user data.
 */
package com.ys7.sass.main.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.oblatix.ezpushsdk.EzPush;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.videogo.ezhybridnativesdk.EZReactFragment;
import com.ys7.saas.ble.interfaces.IPermissions;
import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.event.ForceLogoutEvent;
import com.ys7.saas.common.core.event.RequestInstallPermissionEvent;
import com.ys7.saas.common.core.event.UploadAppEvent;
import com.ys7.saas.common.core.gray.GrayConfigRepository;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.sass.account.ui.widget.AccountAgreementDialog;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.TopDialog;
import com.ys7.saas.common.core.util.PermissionHelper;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.event.TokenOutOfDateEvent;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.hybird.ui.YsHybridFragment;
import com.ys7.saas.iot_program.ezrn.pdf.PdfViewActivity;
import com.ys7.sass.account.util.UserData;
import com.ys7.saas.push.handle.PushPerformer;
import com.ys7.saas.tools.LogUtils;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.main.R;
import com.ys7.sass.main.application.SophixStubApplication;
import com.ys7.sass.main.hook.HookCrash;
import com.ys7.sass.main.ui.contract.MainTabContract;
import com.ys7.sass.main.ui.fragment.CarMineFragment;
import com.ys7.sass.main.ui.presenter.MainTabPresenter;
import com.ys7.sass.main.ui.widget.TabGroupView;
import com.ys7.sass.main.util.InstallUtil;
import com.ys7.sass.main.util.SdkUtil;
import com.ys7.sass.main.util.SystemHelper;
import com.ys7.user_sdk.http.api.impl.UserApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 主框架
 */
@Route(path = "/mclient/MainTabActivity")
public class MainTabActivity extends YsBaseActivity implements MainTabContract.View, DefaultHardwareBackBtnHandler, IPermissions {

    /**
     * These views are bound by ButterKnife.bind in initView and stay null until then.
     */
    @BindView(R.id.tabGroupView)
    TabGroupView tabGroupView;

    @BindView(R.id.cvBottom)
    CardView cvBottom;
    
    @BindView(R.id.btn_test)
    Button btn_test;
        
    /**
     * Assigned only in setPresenter. registerDownloadReceiver calls refreshTabs on it right after
     * initData constructs MainTabPresenter, so it must be set by then or that call throws.
     */
    private MainTabContract.Presenter presenter;

    // Fragment 引用
    private EZReactFragment homeFragment;
    private CarMineFragment mineFragment;// 车主我的
    private YsHybridFragment hybridFragment;
    /**
     * The fragment currently shown in flContainer; switchFragment hides it before showing the next
     * one and then replaces it.
     */
    private Fragment currentFragment;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult; results carrying
     * any other code are not passed to the helper.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;
    /**
     * Replaced on every requestPermissions call; onRequestPermissionsResult forwards to whichever
     * helper is current.
     */
    private PermissionHelper permissionHelper;
    /**
     * Read from the "EXTRA_IS_LOGIN" extra in initData, defaulting to false.
     */
    private boolean isFromLogin;// 是否从登陆界面跳转到此界面

    /**
     * True from onResume until onStop; requestInstallPermission shows its dialog only while it is
     * true.
     */
    private boolean isResumed = false;//页面是否处于Resume状态


    @BindView(R.id.flContainer)
    FrameLayout flContainer;


    /**
     * Filled from the "EXTRA_VEHICLE_CODE" extra by ARouter.inject in initView, before
     * initFragments copies it into the home fragment's arguments.
     */
    @Autowired(name = "EXTRA_VEHICLE_CODE")
    String vehicleCode;

    /**
     * Builds the home fragment's arguments from the current host, token and global account, the
     * fixed biz and entry keys and the vehicle code. It then creates both tab fragments and adds
     * them to the tab bar; the fragments must exist before setupTabs, which passes them to addTab.
     */
    private void initFragments() {
        Bundle bundle = new Bundle();
        bundle.putString("host", HttpCache.getInstance().getHost());
        bundle.putString("accessToken", HttpCache.getInstance().getToken());
        bundle.putString("account", MMKVUtil.getGlobalAccount());
        bundle.putString("biz", "SaaS_IoT_ModuleElectrocar_home");
        bundle.putString("entry", "Electrocar");
        bundle.putString("vehicleCode", vehicleCode);
        homeFragment = EZReactFragment.newInstance(bundle);
        createMineFragment();
        // 初始化Tab组件
        setupTabs();
    }

    private void createMineFragment() {
        mineFragment = new CarMineFragment();
    }

    /**
     * The hybrid page loads the host value followed by "/ifttt", with HIDE_TITLE and FIT_SYSTEM
     * both set to true.
     */
    private void createHybridFragment() {
        hybridFragment = new YsHybridFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", HttpCache.getInstance().getHost() + "/ifttt");
        bundle.putBoolean("HIDE_TITLE", true);
        bundle.putBoolean("FIT_SYSTEM", true);
        hybridFragment.setArguments(bundle);
    }


    /**
     * 查询用户信息
     */
    private void queryUserInfo() {
        // Fetches the member info; errors get only the default YsCallback handling.
        UserApi.queryMemberInfo(new YsCallback<AccountBaseResponse<UserBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(AccountBaseResponse<UserBean> response) {
                if (response.succeed()) {
                    // On success the user is stored, then read back from UserData; appending ""
                    // turns its id into a string for setUserId.
                    UserData.saveUserBean(response.data);
                    MMKVUtil.setUserId(UserData.getUserBean().getId() + "");
                }
            }
        });

    }


    //设备被添加广播
    private BroadcastReceiver deviceAddedReceiver;

    /**
     * 注册设备被添加广播接收器
     */
    private void registerDeviceAddedReceiver() {
        // This guard keeps repeated onResume calls from registering a second receiver.
        if (deviceAddedReceiver != null) {
            return;
        }

        //创建接收指定Action类别广播消息的过滤器
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ys7.saas.common.core.DEVICE_ADDED");

        //创建自定义的广播接收器
        deviceAddedReceiver = new MainTabActivity$8(this);

        //将自定义的广播接收器注册到localBroadcastManager中
        LocalBroadcastManager.getInstance(this).registerReceiver(deviceAddedReceiver, filter);
    }

    /**
     * 检查定位权限，已授权时打开定位页面，否则申请权限
     */
    private void checkLocationPermission() {
        // The location SDK's privacy consent flag is set before the permission check, whatever its
        // outcome.
        LocationClient.setAgreePrivacy(true);
        // BaiduMapActivity opens directly only when both coarse and fine location are granted;
        // otherwise a top dialog explains the request while the helper asks for the permissions.
        if (permissionHelper.checkSelfPermission(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        })) {
            startActivity(new Intent(this, BaiduMapActivity.class));
        } else {
            permissionDialog = TopDialog.show(
                    this,
                    getResources().getString(R.string.ys_qrcode_permission_storage_title),
                    getResources().getString(R.string.ys_qrcode_permission_storage, "示例应用")
            );

            // 请求权限
            permissionHelper.request(new PermissionHelper.PermissionCallback() {
                @Override
                public void onIndividualPermissionGranted(String[] grantedPermission) {
                    // On a partial grant, the helper is asked again with this same callback, so
                    // the remaining permissions are requested once more.
                    permissionHelper.request(this);
                }

                @Override
                public void onPermissionDenied() {
                    showPermissionSettingDialog();
                }

                @Override
                public void onPermissionDeniedBySystem() {
                    //不在提醒
                    showPermissionSettingDialog();
                }

                @Override
                public void onPermissionGranted() {
                    // The top explanation dialog is closed before the map page opens.
                    if (permissionDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                    Intent intent = new Intent(MainTabActivity.this, BaiduMapActivity.class);
                    startActivity(intent);
                }

            });
        }

    }

    /**
     * Shown when permission is denied. setCancelable(false) means only its buttons close it, and
     * both buttons also close the top explanation dialog if it is still showing.
     */
    private void showPermissionSettingDialog() {
        new EzDialog.Builder(MainTabActivity.this)
                .setTitle(getResources().getString(R.string.ys_qrcode_permission_apply))
                .setMessage(getResources().getString(R.string.ys_qrcode_permission_storage, "示例应用"))
                .setPositiveButton(R.string.ys_qrcode__go_set, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 权限拒绝时进入系统权限设置界面
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The target is this app's system details page, addressed by a "package"
                        // URI built from the application package name.
                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        startActivity(intent);
                    }
                }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                dialog.dismiss();
            }
        }).setCancelable(false).create().show();
    }

    /**
     * Unregisters whichever receivers were created. Any exception is printed and swallowed, so it
     * never propagates out of onDestroy.
     */
    private void unregisterReceivers() {
        try {
            if (deviceAddedReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(deviceAddedReceiver);
            }
            if (downloadCompleteReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadCompleteReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化Tab组件
     */
    private void setupTabs() {
        //首页标签
        tabGroupView.addTab(getString(R.string.app_tab_name_home),
                R.drawable.app_main_icon_home_selected,
                R.drawable.app_main_icon_home_unselected,
                true, homeFragment,"");

        // 我的标签
        tabGroupView.addTab(getString(R.string.app_tab_name_mine),
                R.drawable.app_main_icon_mine_selected,
                R.drawable.app_main_icon_mine_unselected,
                false, mineFragment,"");

        // buildTabs is called only after every addTab call, with home added first and mine second.
        tabGroupView.buildTabs();

    }

    /**
     * 处理Intent中携带的推送消息
     */
    private void handlePushIntent() {
        // The push payload arrives as the "ext" string extra. It is removed before handling, so
        // calling this again on the same intent does nothing, and a null performer means the
        // payload is ignored.
        Intent intent = getIntent();
        if (null != intent && intent.hasExtra("ext")) {
            String msgContext = intent.getStringExtra("ext");
            intent.removeExtra("ext");
            PushPerformer pushPerformer = PushPerformer.PerformerFactory.INSTANCE.createPerformer(MainTabActivity.this, msgContext);
            if (pushPerformer != null) {
                pushPerformer.executePushMsg();
            }
        }
    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadAppEvent(UploadAppEvent event) {
        // The event's progress value goes to the download dialog.
        presenter.updateDownloadProgress(event.progress);
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initData() {

        try {
            // A failure reading the extra is swallowed, leaving isFromLogin false.
            isFromLogin = getIntent().getBooleanExtra("EXTRA_IS_LOGIN", false);
        } catch (Exception e) {
        }

        // The new presenter is not kept here; the field is set only through setPresenter.
        new MainTabPresenter(this);

        //DownloadReceiver
        registerDownloadReceiver();

    }

    /**
     * With an empty body and no super call, nothing is put into outState, so a recreated activity
     * gets no saved views or fragments back.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //这里不调用父类onSaveInstanceState方法
    }

    @Override
    protected void initView() {
        // Views must be bound and the vehicle code injected before the code below, which uses
        // tabGroupView and, through initFragments, vehicleCode.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false).init();
        // 设置Tab选择监听
        tabGroupView.setOnItemSelectedListener(new TabGroupView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Fragment tab) {
                // Both tabs apply the same status bar style as initView, then switchFragment shows
                // the chosen fragment.
                if (tab == homeFragment) {
                    ImmersionBar.with(MainTabActivity.this).transparentStatusBar().statusBarDarkFont(true, 0.2f)
                            .navigationBarEnable(false).init();
                } else if (tab == mineFragment) {
                    ImmersionBar.with(MainTabActivity.this).transparentStatusBar().statusBarDarkFont(true, 0.2f)
                            .navigationBarEnable(false).init();
                }
                switchFragment(tab);
            }
        });

        //处理推送过来的信息
        handlePushIntent();

        // If the SDK's login setup has not run, it runs in a task posted to cvBottom's queue,
        // wrapped by the waiting dialog, and the fragments are built only after it; otherwise they
        // are built at once.
        if (!SdkUtil.loginAfterSetupDone) {
            cvBottom.post(new Runnable() {
                @Override
                public void run() {
                    showWaitingDialog();
                    SdkUtil.loginAfterSetup(SophixStubApplication.instance);
                    dismissWaitingDialog();
                    initFragments();
                }
            });
        } else {
            initFragments();
        }


        // The user info query and the push SDK start 5000 ms later on the main thread.
        cvBottom.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryUserInfo();
                SdkUtil.initPushSdk();
            }
        },5000);

        /**
         * 更新灰度标识
         */
        flContainer.post(GrayConfigRepository::query);

        // The test button opens PdfViewActivity with a fixed document URL and title.
        btn_test.setOnClickListener(v->{
            Intent intent = new Intent(this, PdfViewActivity.class );
            intent.putExtra("url", "https://docs.example/service/sample_document.pdf");
            intent.putExtra("title", "测试标题");
            startActivity(intent);
        });
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // The React Native back-button fallback only logs; the back key itself is handled in
        // onKeyDown.
        LogUtils.logInfo("invokeDefaultOnBackPressed");
    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the unknown-sources settings with installs allowed resumes the pending install,
        // setting a context first if InstallUtil has none. Every other result goes to the mine fragment.
        if (requestCode==InstallUtil.requestCode&&getPackageManager().canRequestPackageInstalls()) {
            if (InstallUtil.getInstance().getContext() == null) {
                InstallUtil.getInstance().setContext(this);
            }
            InstallUtil.getInstance().install();
        }else{
            if (mineFragment != null) {
                mineFragment.handleActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the activity goes away, the downloaded APK is deleted and both local receivers are
        // unregistered.
        InstallUtil.getInstance().deleteApk();
        unregisterReceivers();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press within 2000 ms of the last toast sends the task to the background instead
        // of finishing. For example, presses at 10000 ms and 11500 ms differ by 1500, so the
        // second one calls moveTaskToBack. The back key is always consumed.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast(R.string.ys_exit_app_tip);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // 后台运行App
                moveTaskToBack(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ForceLogoutEvent event) {
        // Forced-logout events hand the login record to the presenter.
        presenter.processLoginRecord(event.loginRecord);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent below, in handlePushIntent and in a later onResume, see the
        // new intent instead of the launch one.
        setIntent(intent);
        getIntent().getStringExtra("EXTRA_TAB_INDEX");
        // presenter.start runs again for each new intent once a presenter is set.
        if (presenter != null) {
            presenter.start();
        }

        // An "install" extra of true starts the pending install.
        if(getIntent().getBooleanExtra("install",false)) {
            InstallUtil.getInstance().install();
        }

        handlePushIntent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for REQUEST_PERMISSION_CODE reach the helper, and only once
        // requestPermissions has created it.
        if (permissionHelper != null && requestCode == REQUEST_PERMISSION_CODE) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // The "data" extra is read as JSON at ext.data.action; a JSONException is printed and
        // ignored.
        String data = getIntent().getStringExtra("data");
        if (data != null && !data.isEmpty()) {
            LogUtils.logWarning("通知数据", data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONObject ext = jsonObject.getJSONObject("ext");
                JSONObject extData = ext.getJSONObject("data");
                String action = extData.getString("action");
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        //注册设备添加广播
        registerDeviceAddedReceiver();


        //未登录时直接回登录页
        if (!AppManager.isLogin()) {
            // When not logged in, the login screen opens and this activity finishes; the receiver
            // registered above stays until onDestroy unregisters it.
            ARouterServiceProvider.provide(AccountNavigator.LoginService.class,"/LoginService/Login").toLogin();
            finish();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared in onStop, not in onPause, so an activity that is paused but still visible still
        // counts as resumed.
        isResumed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void requestInstallPermission(RequestInstallPermissionEvent event) {
        // While not resumed, the event is dropped; no dialog is queued for later.
        if(isResumed){
            EzDialog.Builder builder = new EzDialog.Builder(this);
            builder.setMessage(event.title);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                                    int which) {
                    // If this app may install packages, the install starts. Otherwise the
                    // unknown-sources settings page for this package opens for a result, and
                    // onActivityResult resumes the install when it returns with permission.
                    if(getPackageManager().canRequestPackageInstalls()){
                        InstallUtil.getInstance().install();
                    }else{
                        Uri packageUri = Uri.parse("package:" + YsCoreSDK.getInstance().getContext().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        startActivityForResult(intent, InstallUtil.requestCode);
                    }

                }

            }).show();
        }

    }


    /**
     * Handles the local download-complete broadcast registered in registerDownloadReceiver. Like
     * the device-added receiver, onReceive wraps handleReceive in a closure passed to
     * HookCrash.aroundOnReceive; handleReceive brings the app to the front and starts the install.
     */
    public class NotificationClickReceiver extends BroadcastReceiver {
        private static JoinPoint.StaticPart onReceiveStaticPart = null;

        static {
            // The static part is made once when the class loads, before any onReceive builds a
            // join point from it.
            initStaticPart();
        }

        private static void initStaticPart() {
            Factory factory = new Factory("MainTabActivity.java", NotificationClickReceiver.class);
            onReceiveStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onReceive",
                            "com.ys7.sass.main.ui.MainTabActivity$NotificationClickReceiver",
                            "android.content.Context:android.content.Intent", "context:intent", "", "void"), 622);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
            HookCrash.getInstance().aroundOnReceive(new MainTabActivity$NotificationClickReceiver$AjcClosure1(
                    new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
        }

        // 实际的广播处理逻辑，由切面闭包调用
        static final void handleReceive(NotificationClickReceiver receiver, Context context, Intent intent, JoinPoint joinPoint) {
            SystemHelper.bringAppToFront(context);
            InstallUtil.getInstance().install();
        }
    }

    /**
     * Each call builds a new helper for the given permissions, replacing the previous one, and
     * requests them at once under REQUEST_PERMISSION_CODE.
     */
    @Override
    public void requestPermissions(String[] permissions, PermissionHelper.PermissionCallback callback) {
        permissionHelper = new PermissionHelper(this, permissions, REQUEST_PERMISSION_CODE);
        permissionHelper.request(callback);
    }


    AccountAgreementDialog agreementDialog;

    @Override
    public void showEmptyState() {
        if(agreementDialog!=null){
            agreementDialog.dismiss();
        }
    }

    @Override
    public void setPresenter(MainTabContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Activity getContext() {
        // Returns the activity itself as the presenter's context.
        return this;
    }


    /**
     * Set by registerDownloadReceiver and unregistered in onDestroy through unregisterReceivers.
     */
    NotificationClickReceiver downloadCompleteReceiver;

    /**
     * The top dialog that explains the location request; the permission callbacks and the settings
     * dialog close it if it is still showing.
     */
    private TopDialog permissionDialog;

    /**
     * Calls presenter.refreshTabs first, so presenter must already be set. It then registers a new
     * NotificationClickReceiver for local "com.ys7.downloadComplete" broadcasts, and each call
     * replaces the stored receiver.
     */
    public void registerDownloadReceiver() {
        presenter.refreshTabs();
        IntentFilter intentFilter = new IntentFilter("com.ys7.downloadComplete");
        downloadCompleteReceiver = new NotificationClickReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadCompleteReceiver, intentFilter);
    }


    /**
     * 设置“我的”标签的提示是否显示
     *
     * @param show
     */
    @Override
    public void showTabBar(boolean show) {
        // tabGroupView is bound in initView, and mineFragment exists only after initFragments,
        // which may run later in a posted task.
        if (null != tabGroupView && null != mineFragment) {
            tabGroupView.setNoticeVisible(mineFragment, show);
        }
    }


    @Override
    public void showMessage(String message) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenOutOfDateEvent event) {
        // Token expiry acts only when enabled. It shows the event's message, or a default toast
        // when that is empty, turns off push, clears user data, opens login and finishes.
        if (event.enable) {
            String msg = event.msg;
            if (msg == null || TextUtils.isEmpty(msg)) {
                showToast(R.string.ys_login_token_out_of_date);
            } else {
                showToast(msg);
            }
            //关闭推送
            EzPush.INSTANCE.turnOffPush();

            //清除用户数据
            AppManager.clearUserData();
            ARouterServiceProvider.provide(AccountNavigator.LoginService.class,"/LoginService/Login").toLogin();
            finish();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    private void switchFragment(Fragment fragment) {
        // Hides the current fragment, then shows the target if it is already added or adds it to
        // flContainer; selecting the current fragment again hides and shows it in the same
        // transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.flContainer, fragment);
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws once state has been
        // saved.
        transaction.commitAllowingStateLoss();
        // currentFragment is updated right after the commit, even though the transaction itself
        // runs later.
        currentFragment = fragment;
    }

}
