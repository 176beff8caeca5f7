/*
 * Settings screen that fills menu titles with the app's name and sends each menu tap to another
 * screen by route path through ARouter. ButterKnife binds the annotated fields in initView, and
 * onViewClicked switches on the tapped view's id; only the ids listed in its OnClick annotation
 * reach it. A protocol update list can be applied to show or hide two notice dots and keep the
 * matching update keys. Which web page the permission and history items open depends on the
 * running package name.
 */
package com.ys7.sass.main.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.PackageConfigUtil;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.response.app.AppProtocolResponse;
import com.ys7.sass.main.R;

import java.util.List;

public class SettingsActivity extends YsBaseActivity {
    /**
     * Type codes passed to setSelectedType from the two protocol items: 1 for the private policy,
     * 2 for the service protocol.
     */
    private static final int PRIVATE_POLICY_TYPE = 0x0001;
    private static final int SERVICE_PROTOCOL_TYPE = 0x0002;

    @BindView(R.id.tv_feed_back)
    TextView tv_feed_back;


    @BindView(R.id.viewNotice)
    View viewNotice;
    @BindView(R.id.rl_smart_server)
    RelativeLayout rl_smart_server;
    @BindView(R.id.title_server)
    TextView title_server;
    @BindView(R.id.viewNoticeSmartServer)
    View viewNoticeSmartServer;

    @BindView(R.id.rl_smart_private)
    RelativeLayout rl_smart_private;
    @BindView(R.id.title_private)
    TextView title_private;
    @BindView(R.id.viewNoticeSmartPrivate)
    View viewNoticeSmartPrivate;

    @BindView(R.id.rl_app_permission_menu)
    RelativeLayout rl_app_permission_menu;
    @BindView(R.id.title_app_permission_menu)
    TextView title_app_permission_menu;
    @BindView(R.id.rl_history_policy)
    RelativeLayout rl_history_policy;
    @BindView(R.id.title_history_policy)
    TextView title_history_policy;

    @BindView(R.id.shengming_tv)
    TextView shengming_tv;
    /**
     * Hold the updateKey of the last list entry whose theme matched; both stay null until
     * processProtocolList finds a match.
     */
    private String serviceProtocolKey;
    private String privacyPolicyKey;
    @BindView(R.id.passll)
    LinearLayout passll;

    /**
     * 根据协议更新列表记录更新key并显示对应的提示
     *
     * @param list 协议更新列表
     */
    private void processProtocolList(List<AppProtocolResponse.Data> list) {
        // Both dots are hidden first, so a dot shows only if the current list has a matching
        // entry; an empty list leaves both hidden and the keys unchanged.
        hideNotices();
        // Entries are read in order, so with duplicate themes the last entry's key wins; the list
        // and each updateTheme must be non-null because they are iterated and compared directly.
        for (AppProtocolResponse.Data bean : list) {
            if (bean.updateTheme.equals("萤石商业智居服务协议")) {
                serviceProtocolKey = bean.updateKey;
                viewNoticeSmartServer.setVisibility(View.VISIBLE);
            }
            if (bean.updateTheme.equals("萤石商业智居隐私政策")) {
                privacyPolicyKey = bean.updateKey;
                viewNoticeSmartPrivate.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden dots take no layout space.
     */
    private void hideNotices() {
        viewNoticeSmartPrivate.setVisibility(View.GONE);
        viewNoticeSmartServer.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Binding must come before the setText calls below, since the title fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        // Each title string takes the name from AppUtil.getAppName as its format argument.
        title_server.setText(getResources().getString(R.string.ys_mine_ys_service_protocol_title, AppUtil.getAppName(this)));
        title_private.setText(getResources().getString(R.string.ys_mine_ys_private_policy_title, AppUtil.getAppName(this)));
        title_app_permission_menu.setText(getResources().getString(R.string.ys_mine_ys_app_permission_menu_title, AppUtil.getAppName(this)));
        title_history_policy.setText(getResources().getString(R.string.ys_mine_ys_history_policy));

        shengming_tv.setText(getString(R.string.ys_mine_ys_app_shengming_menu_title, AppUtil.getAppName(this)));

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_settings;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.llAccountSecurity, R.id.passll, R.id.llEquipment, R.id.llUserFeedback, R.id.shengming_layout, R.id.ll_private_settings,
            R.id.rl_history_policy, R.id.rl_app_permission_menu, R.id.rl_smart_server, R.id.rl_smart_private, R.id.ll_person_info_map, R.id.ll_account_info,
            R.id.ll_third_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.passll:

                break;
            case R.id.llAccountSecurity:
                ARouter.getInstance().build("/workbench/AccountSecurityActivity").navigation();
                break;
            case R.id.llUserFeedback:
                // A custom app sends feedback through the delete-account route with EXTRA_FEEDBACK
                // set to 1; any other app opens the plain feedback screen.
                if (YsCoreSDK.getInstance().isCustomApp()) {
                    ARouter.getInstance().build("/workbench/DeleteAccountActivity")
                            .withInt("EXTRA_FEEDBACK", 1)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/workbench/FeedBackActivity").navigation();
                }

                break;
            case R.id.ll_account_info:
                // Without a login the login service is opened and the method returns early, so the
                // personal page is reached only when logged in.
                if (!AppManager.isLogin()) {
                    ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
                    return;
                }
                ARouter.getInstance().build("/mie/AlertPersonalActivity").navigation();
                break;
            case R.id.llEquipment://应用版本
                ARouter.getInstance().build("/mclient/SoftwareInfoActivity").navigation();
                break;
            case R.id.rl_smart_server:
                // The title passed to the web page is built exactly like title_server's text in
                // initView, so the menu item and the page show the same name.
                setSelectedType(SERVICE_PROTOCOL_TYPE);//2:服务协议
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", PackageConfigUtil.getServiceProtocol())
                        .withString("TITLE", getResources().getString(R.string.ys_mine_ys_service_protocol_title, AppUtil.getAppName(this)))
                        .navigation();
                break;
            case R.id.rl_smart_private:
                setSelectedType(PRIVATE_POLICY_TYPE);//1:隐私政策
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", PackageConfigUtil.getPrivatePolicy())
                        .withString("TITLE", getResources().getString(R.string.ys_mine_ys_private_policy_title, AppUtil.getAppName(this)))
                        .navigation();
                break;
            case R.id.rl_app_permission_menu:
                // The URL is picked by comparing getPackageName() with two fixed package names;
                // TextUtils.equals compares by content and accepts nulls.
                String appPermissionUrl = "";
                if (TextUtils.equals(getPackageName(), "com.ys7.enterprise")) {
                    appPermissionUrl = "https://service.vendor.example/policy?id=302&policy=1&v=1&f=app";
                } else if (TextUtils.equals(getPackageName(), "com.ys7.yzjapt")) {
                    appPermissionUrl = "https://service.vendor.example/policy?id=304&policy=1&v=1&f=app";
                }
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", appPermissionUrl)
                        .navigation();
                break;
            case R.id.rl_history_policy:
                // Same package-name choice as the permission item, with a different pair of policy
                // pages.
                String historyPolicyUrl = "";
                if (TextUtils.equals(getPackageName(), "com.ys7.enterprise")) {
                    historyPolicyUrl = "https://service.vendor.example/policy?id=404&policy=1&v=1&f=app";
                } else if (TextUtils.equals(getPackageName(), "com.ys7.yzjapt")) {
                    historyPolicyUrl = "https://service.vendor.example/policy?id=406&policy=1&v=1&f=app";
                }
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", historyPolicyUrl)
                        .navigation();
                break;
            case R.id.shengming_layout:
                break;
            case R.id.ll_private_settings:
                ARouter.getInstance().build("/account/PrivateSettingsActivity").navigation();
                break;
            case R.id.ll_person_info_map://我的收藏
                // The page address is the current host held by HttpCache followed by a fixed path.
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", HttpCache.getInstance().getHost() + "/ucenter/collection")
                        .navigation();
                break;
            case R.id.ll_third_share:
                break;


        }
    }

    private void setSelectedType(int type) {
    }
}
