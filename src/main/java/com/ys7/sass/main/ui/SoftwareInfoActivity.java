/*
 * Shows the app's version and about screen, opens policy and info pages through the
 * /hybrid/YsWebActivity route, dials the service line and runs the in-app upgrade flow. initData
 * checks for a new version to toggle an indicator. Tapping llWelcome queries again, stores the
 * result in versionInfo and shows the upgrade prompt, whose confirm handler starts the download
 * and the progress dialog. Progress arrives as UploadAppEvent on the main thread. A
 * RequestInstallPermissionEvent leads to the install, going through the unknown-sources settings
 * page and onActivityResult when permission is missing.
 */
package com.ys7.sass.main.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.event.RequestInstallPermissionEvent;
import com.ys7.saas.common.core.event.UploadAppEvent;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.PackageConfigUtil;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.tools.LogUtils;
import com.ys7.sass.main.R;
import com.ys7.sass.main.util.InstallUtil;
import com.ys7.user_sdk.http.response.VersionInfo;
import com.ys7.user_sdk.http.upgrade.VersionApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 版本信息
 *
 */
@Route(path = "/mclient/SoftwareInfoActivity")
public class SoftwareInfoActivity extends YsBaseActivity {

    @BindView(R.id.lineFunctionIntroduce)
    View lineFunctionIntroduce;
    @BindView(R.id.llFunctionIntroduce)
    LinearLayout llFunctionIntroduce;
    @BindView(R.id.llYsProtocol)
    View llYsProtocol;

    @BindView(R.id.shengming)
    TextView shengming;
    @BindView(R.id.tvCopyright)
    TextView tvCopyright;
    @BindView(R.id.tvHistory)
    TextView tvHistory;
    @BindView(R.id.tvIcp)
    TextView tvIcp;
    @BindView(R.id.tvPersonMenu)
    TextView tvPersonMenu;
    TextView tvServiceProtocol;
    @BindView(R.id.tvTel)
    TextView tvTel;// 拨打电话
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @BindView(R.id.tvYsPassPolicy)
    TextView tvYsPassPolicy;
    @BindView(R.id.tvYsPrivatePolicy)
    TextView tvYsPrivatePolicy;
    @BindView(R.id.tvYsServiceProtocol)
    TextView tvYsServiceProtocol;
    TextView tvHomePageNet;
    TextView tvBottomIpc;
    TextView tvServiceTel;
    @BindView(R.id.viewUpgradeEnable)
    View viewUpgradeEnable;
    @BindView(R.id.arrow_1)
    YsTextView ysArrow1;

    private String versionCode;
    /**
     * Guards the llWelcome tap so that only one version query runs at a time; it is cleared by any
     * terminal callback of that query.
     */
    private boolean requestingUpgrade=false;
    /**
     * Package-visible so that SoftwareInfoActivity$4 and its nested listener can read versionInfo
     * and fill updateDialog and downloadProgress.
     */
    VersionInfo versionInfo;
    Dialog updateDialog;
    ProgressBar downloadProgress;


    /**
     * 显示提示升级对话框
     */
    private void showUpdateDialog() {
        // Inflated with no parent, because the view is attached later through builder.setView.
        View dialogRootView = LayoutInflater.from(this).inflate(R.layout.dialog_app_update, null);

        TextView tvVersion = dialogRootView.findViewById(R.id.tvVersion);
        TextView tvDetail = dialogRootView.findViewById(R.id.tvDetail);

        tvVersion.setText(getString(R.string.app_guide_mine_fragment_version_code) + versionInfo.ver);
        tvDetail.setText(versionInfo.updateContent);
        final EzDialog.Builder builder = new EzDialog.Builder(this);
        // For a forced update the negative button gets empty text and no listener, so the prompt
        // offers no cancel action. For an optional update the labelled button only dismisses the
        // prompt.
        if (versionInfo.isForceUpdate == 1) {// 不允许取消  强制升级
            builder.setNegativeButton("", null);
        } else {
            builder.setNegativeButton(getString(R.string.ys_mine_version_update_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // The positive button hands off to SoftwareInfoActivity$4, which starts the download.
        // setCancelable(false) keeps the prompt open against the back key.
        builder.setView(dialogRootView)
                .setPositiveButton(getString(R.string.ys_mine_version_update_confirm),
                        new SoftwareInfoActivity$4(this)).setCancelable(false)
                .create().show();
    }

    private void callServiceTel(){
        if (!TextUtils.isEmpty("400–555-0100")) {
            // The number comes from the visible tvTel text, with the hotline label and each "- "
            // (hyphen plus space) removed. For example, "客服热线: 12- 34" becomes "1234"; bare
            // hyphens stay.
            String tel=tvTel.getText().toString().trim();
            tel=tel.replace("客服热线: ","");
            tel=tel.replace("- ","");
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }

    /**
     * A progress of -1 closes the dialog at once. Any other value is written to the bar, and the
     * dialog closes once the bar reads 100. The null checks cover events that arrive before the
     * confirm handler has created the dialog and bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadAppEvent(UploadAppEvent uploadAppEvent) {
        int progress = uploadAppEvent.progress;
        if (progress == -1) {
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
        } else {
            if (downloadProgress != null) {
                downloadProgress.setProgress(progress);
                // This reads the bar back rather than the event value, so the bar clamps the value
                // to its maximum before the check.
                if (downloadProgress.getProgress() == 100) {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                }
            }
        }
    }
    @Override
    protected int provideLayoutId() {
        return R.layout.activity_software;
    }


    @Override
    protected void initData() {
        // The version string is filled into the format resource. The placeholder receives what
        // AndroidUtil.getVersionCode returns.
        String version = getResources().getString(R.string.ys_mine_version_formate);
        versionCode = AndroidUtil.getVersionCode(this);
        tvVersion.setText(String.format(version, versionCode));

        // The result only toggles the upgrade indicator. versionInfo is not stored here, so the
        // prompt relies on the llWelcome query.
        VersionApi.queryGrayVersion("900", new Observer<VersionInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.logInfo("SoftwareInfoActivity","queryGrayVersion onSubscribe");
                // The subscription goes to addDisposable from YsBaseActivity.
                addDisposable(d);
            }

            @Override
            public void onNext(VersionInfo versionInfo) {
                if (versionInfo.hasNewVersion) {
                    viewUpgradeEnable.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the indicator's space in the layout.
                    viewUpgradeEnable.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so the indicator keeps its layout default.
                LogUtils.logInfo("SoftwareInfoActivity","queryGrayVersion onError");
            }

            @Override
            public void onComplete() {
                LogUtils.logInfo("SoftwareInfoActivity","queryGrayVersion onComplete");

            }
        });


        arrowLeftRight(ysArrow1);
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is touched; the views without that annotation are
        // looked up right after.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false)
                .init();
        tvServiceProtocol=findViewById(R.id.tv_service_protocol);
        tvHomePageNet=findViewById(R.id.tv_home_page_net);
        tvBottomIpc=findViewById(R.id.tv_bottom_ipc);
        tvServiceTel=findViewById(R.id.tv_service_tel);
        // Each of these three links opens the web route with a fixed URL.
        tvServiceProtocol.setOnClickListener(v -> ARouter.getInstance().build("/hybrid/YsWebActivity")
                .withString("URL", "https://policy.vendor.example/policy?id=878&f=app&policy=1").navigation());
        tvHomePageNet.setOnClickListener(v -> ARouter.getInstance().build("/hybrid/YsWebActivity")
                .withString("URL", "https://www.vendor.example/cn").navigation());
        tvBottomIpc.setOnClickListener(v -> ARouter.getInstance().build("/hybrid/YsWebActivity")
                .withString("URL", "https://beian.miit.gov.cn/").navigation());
        // The service-line view dials through callServiceTel, the same as the tvTel case in
        // onViewClicked.
        tvServiceTel.setOnClickListener(v -> callServiceTel());
    }
    /**
     * The install request installs the package once installs from unknown sources are allowed.
     * Every other result shows the hint to turn on installs from unknown sources.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // canRequestPackageInstalls exists only from API 26, hence the NewApi suppression.
        if (requestCode == InstallUtil.requestCode && getPackageManager().canRequestPackageInstalls()) {
            InstallUtil.getInstance().install();
        } else {
            showToast("未打开'安装未知来源'开关,无法安装,请打开后重试");
        }
    }
    /**
     * Every listed view routes its click here. The switch picks the action by view id, and ids
     * with no case do nothing.
     */
    @OnClick({2131296894, 2131297470, 2131297489, 2131297488, 2131296871, 2131297453, 2131297472, 2131297407,
            2131297440, 2131297234, 2131297487
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTel:{
                callServiceTel();
            }
            break;
            // The URL depends on the running app's package name. Two package names are recognised
            // here and in tvHistory.
            case R.id.tvAppPermissionMenu: {
                String url = "";
                if (TextUtils.equals(getPackageName(), "com.example.enterprise")) {
                    url = "https://service.vendor.example/policy?id=302&policy=1&v=1&f=app";  //判断当前是哪个客户端
                } else if (TextUtils.equals(getPackageName(), "com.example.partner")) {
                    url = "https://service.vendor.example/policy?id=304&policy=1&v=1&f=app";
                }
                String finalUrl = url;
                ARouter.getInstance()
                        .build("/hybrid/YsWebActivity")
                        .withString("URL", finalUrl)
                        .navigation();
            }
            break;
            case R.id.tvHistory: {
                String url = "";
                if (TextUtils.equals(getPackageName(), "com.example.enterprise")) {
                    url = "https://service.vendor.example/policy?id=404&policy=1&v=1&f=app";  //判断当前是哪个客户端
                } else if (TextUtils.equals(getPackageName(), "com.example.partner")) {
                    url = "https://service.vendor.example/policy?id=406&policy=1&v=1&f=app";
                }
                String finalUrl = url;
                ARouter.getInstance()
                        .build("/hybrid/YsWebActivity")
                        .withString("URL", finalUrl)
                        .navigation();

            }
            break;
            // The address is built from the host currently held by HttpCache plus a fixed path, so
            // it follows whichever server is in use.
            case R.id.tvPersonMenu: { // 正在采集数据
                String url = HttpCache.getInstance().getHost() + "/ucenter/collection";
               ARouter.getInstance()
                        .build("/hybrid/YsWebActivity")
                        .withString("URL", url)
                        .navigation();
            }
            break;
            // The page title is formatted with the app name, and the URL comes from
            // PackageConfigUtil. The service-protocol case below works the same way.
            case R.id.tvYsPrivatePolicy: { //隐私声明
                ARouter.getInstance()
                        .build("/hybrid/YsWebActivity")
                        .withString("URL", PackageConfigUtil.getPrivatePolicy())
                        .withString("TITLE", getResources().getString(R.string.ys_mine_ys_private_policy_title, AppUtil.getAppName(this)))
                        .navigation();
            }
            break;
            case R.id.tvYsServiceProtocol: { //服务协议
                ARouter.getInstance()
                        .build("/hybrid/YsWebActivity")
                        .withString("URL", PackageConfigUtil.getServiceProtocol())
                        .withString("TITLE", getResources().getString(R.string.ys_mine_ys_service_protocol_title, AppUtil.getAppName(this)))
                        .navigation();
            }
            break;
            case R.id.llWelcome:{
                // Returns while an earlier query is still pending, so repeated taps cannot stack
                // queries or prompts.
                if(requestingUpgrade){
                    return;
                }
                // Set before the call and reset in onNext, onError and onComplete, so whichever
                // terminal signal arrives re-enables the tap.
                requestingUpgrade=true;
                VersionApi.queryGrayVersion("900", new Observer<VersionInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.logInfo("SoftwareInfoActivity","queryGrayVersion onSubscribe1111");
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VersionInfo uVersionInfo) {
                        requestingUpgrade=false;
                        if (uVersionInfo.hasNewVersion) {
                             // Stored in the field before showUpdateDialog, because the prompt and
                             // SoftwareInfoActivity$4 read versionInfo from the activity.
                             versionInfo=uVersionInfo;
                             showUpdateDialog();
                        } else {
                            showToast(R.string.ys_mine_version_newest);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        requestingUpgrade=false;
                        LogUtils.logInfo("SoftwareInfoActivity"," queryGrayVersion onError 11111");
                        // On error this logs and shows the same toast as the up-to-date case.
                        showToast(R.string.ys_mine_version_newest);
                    }

                    @Override
                    public void onComplete() {
                        requestingUpgrade=false;
                        LogUtils.logInfo("SoftwareInfoActivity"," queryGrayVersion onComplete 11111");
                    }
                });
            }
            break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void requestInstallPermission(RequestInstallPermissionEvent event) {
        // Shows event.title with a confirm button. Confirming installs at once when unknown-source
        // installs are allowed.
        final EzDialog.Builder builder = new EzDialog.Builder(this);
        builder.setMessage(event.title);
        builder.setPositiveButton(getString(R.string.ys_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    InstallUtil.getInstance().install();
                } else {
                    // Otherwise it opens the unknown-sources settings page for this package. It
                    // uses InstallUtil.requestCode so that onActivityResult can retry the install
                    // on return.
                    Uri packageURI = Uri.parse("package:" + YsCoreSDK.getInstance().getContext().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(intent, InstallUtil.requestCode);
                }
            }
        }).show();
    }




    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
