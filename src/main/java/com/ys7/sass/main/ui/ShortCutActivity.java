/*
 * Entry activity for a shortcut launch: reads an app id from the intent, stores it, and routes to
 * the login guide, the main tab screen, or a lookup of that id among app categories kept as JSON.
 * It finishes itself at the end of initView whichever path is taken.
 */
package com.ys7.sass.main.ui;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.common.core.event.HomeAppRefreshEvent;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.util.LG;
import com.ys7.saas.common.http.response.workbench.AppCategoryDataBean;
import com.ys7.saas.common.http.response.workbench.AppDataBean;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.main.privacy.PrivacyMethod;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShortCutActivity extends YsBaseActivity {
    /**
     * Overwritten by each openAppById call with the parsed list, which may be null; openAppById
     * checks for that before iterating.
     */
    List<AppCategoryDataBean> appCategories = new ArrayList<>();
    private long appId;


    @Override
    protected void initData() {
    }

    private void openAppById(long appId) {
        Gson gson = new Gson();
        // Categories come from the JSON saved under APP_DATA_BEAN, so they reflect the last stored
        // copy.
        String strAppCategories = SPUtil.getString("APP_DATA_BEAN", "");
        appCategories = gson.fromJson(strAppCategories, new TypeToken<List<AppCategoryDataBean>>() {
        }.getType());
        boolean isRepeat = false;
        if (appId != 0L) {
            if (appCategories != null && appCategories.size() > 0) {
                // The scan does not stop at a match; every entry with this id repeats the running
                // check.
                for (AppCategoryDataBean ppCategoryDataBean : appCategories) {
                    if (ppCategoryDataBean.appDataList != null) {
                        for (AppDataBean appDataBean : ppCategoryDataBean.appDataList) {
                            if (appDataBean.appId == appId) {
                                //冷启动app
                                if (!isActivityRunning(MainTabActivity.class)) {
                                    ARouter.getInstance().build("/mclient/MainTabActivity")
                                            .withBoolean("EXTRA_IS_LOGIN", true)
                                            .navigation();
                                }
                                isRepeat = true;
                            }
                        }
                    }
                }
                // No stored app had this id, so a HomeAppRefreshEvent is handed to EventBus
                // instead of opening anything.
                if (!isRepeat) {
                    EventBus.getDefault().post(new HomeAppRefreshEvent());
                }
            } else {
                // With no stored categories the id cannot be checked, so the main tab opens
                // directly.
                ARouter.getInstance().build("/mclient/MainTabActivity")
                        .withBoolean("EXTRA_IS_LOGIN", true)
                        .navigation();
            }
        }

    }

    private void openMainTab() {
        ARouter.getInstance().build("/mclient/MainTabActivity")
                .withBoolean("EXTRA_IS_LOGIN", true)
                .navigation();
    }

    @Override
    protected void initView() {
        try {
            // The id defaults to 0 when the extra is missing, and it is saved under APP_DATA_ID
            // even then, replacing any earlier value.
            appId = getIntent().getLongExtra("APP_DATA_ID", 0L);
            SPUtil.putLong("APP_DATA_ID", appId);
        } catch (Exception e) {

        }
        LG.i("ShortCutActivity appId====" + appId);
        // Login is checked before the id, so a logged-out user always lands on the guide screen
        // and the id is only stored.
        if (!AppManager.isLogin()) {
            ARouter.getInstance().build("/LoginGuide/GuideMainActivity").navigation();
        } else {
            if (appId != 0L) {
                openAppById(appId);
            } else {
                openMainTab();
            }
        }

        finish();
    }

    @Override
    protected int provideLayoutId() {
        return 0;
    }

    private boolean isActivityRunning(Class<?> act) {
        // The class is first resolved to a ComponentName; if the package manager finds no activity
        // for it, the method returns false.
        Intent intent = new Intent(this, act);
        ComponentName cmpName = intent.resolveActivity(this.getPackageManager());
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            // Running tasks come from PrivacyMethod with a limit argument of 10, and only each
            // task's base activity is compared.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = PrivacyMethod.getRunningTasks(am, 10);
            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
