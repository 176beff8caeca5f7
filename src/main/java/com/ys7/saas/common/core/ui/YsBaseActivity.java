/*
 * Builds on BaseActivity so that every activity keeps day mode and the language selected in the
 * app. The language from LocalInfo is applied when the base context is attached, again in
 * onCreate, and again on each configuration change, so system locale changes do not take over. The
 * night bits of the configuration's uiMode are rewritten by reflection. It also registers with
 * EventBus when registerEventBus returns true, swaps fragments, and forwards status calls to a
 * StatusView that stays absent until setStatusView is called.
 */
package com.ys7.saas.common.core.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ys7.saas.common.R;
import com.ys7.saas.common.core.realm.RealmManager;
import com.ys7.saas.common.core.ui.statusView.StatusView;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.saas.common.core.util.LanguageUtil;
import com.ys7.saas.common.core.util.LocalInfo;

import java.lang.reflect.Field;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有继承该类的页面自带 消息处理机制, 所以一定 不要长时间侵占 主线程.
 * 所有的耗时任务以及 IO 任务一定 不能放在 主线程中执行
 */

public abstract class YsBaseActivity extends BaseActivity {

    /**
     * Stays null until setStatusView is called; each show method below checks for this and does
     * nothing while it is null.
     */
    protected StatusView statusView;

    /**
     * 禁止夜间模式
     */
    public static void disableDarkMode(Resources resources) {
        try {
            Field field = Class.forName("android.content.res.Configuration")
                    .getField("uiMode");
            // For example, a uiMode of 0x21 (TYPE_NORMAL 0x01 with NIGHT_YES 0x20), masked with
            // ~0x30, gives 0x01; ORing in NIGHT_NO 0x10 gives 0x11.
            int currentMode = field.getInt(resources.getConfiguration());
            //二进制按位与操作
            int nightMode = currentMode & (~Configuration.UI_MODE_NIGHT_MASK);
            //二进制按位或操作
            int dayMode = nightMode | Configuration.UI_MODE_NIGHT_NO;
            // Changes the Resources' Configuration object in place; updateConfiguration is not
            // called here.
            field.setInt(resources.getConfiguration(), dayMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fixMultiLanguage() {
        //设置语言
        final Locale selectedLocale = LanguageUtil.getLocaleByLanguage(this, LocalInfo.getInstance().getLanguageType());
        // Locale.setDefault is process-wide, so it also affects formatting outside this activity.
        Locale.setDefault(selectedLocale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(selectedLocale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(configuration);
        }
        // Applies the chosen locale to this activity's Resources, so later string lookups use it.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * 自适应左右方向返回箭头设置
     */
    public void arrowBackLeftRight(YsTextView arrow) {
        // In right-to-left layouts the arrow icons are mirrored: back uses the right-pointing
        // icon, and forward uses the left-pointing one in arrowLeftRight.
        if (AndroidUtil.isRTL(this)) {
            arrow.setText(R.string.ys_icon_back_right);
        } else {
            arrow.setText(R.string.ys_icon_back);
        }
    }

    /**
     * 自适应左右方向剪头设置
     */
    public void arrowLeftRight(YsTextView arrow) {
        if (AndroidUtil.isRTL(this)) {
            arrow.setText(R.string.ys_icon_arrow_left);
        } else {
            arrow.setText(R.string.ys_icon_arrow_right);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        //多语言
        newBase = LanguageUtil.attachBaseContext(newBase, LocalInfo.getInstance().getLanguageType());
        // Wrapping happens before the activity has any resources, so the chosen language holds
        // from the first lookup.
        super.attachBaseContext(newBase);
    }

    /**
     * 移除对应的 fragment
     *
     * @param fragment 待移除的 fragment
     */
    public void hideFragment(Fragment fragment) {
        if (fragment == null) { // 参数保护
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        // commitAllowingStateLoss still commits after the state has been saved, at the cost that
        // this removal may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 当应用程序的配置改变时调用 如：多语言切换、横竖屏切换、系统字体大小改变
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 保持应用所选语言
        DisplayMetrics dm = getResources().getDisplayMetrics();

        final Locale selectedLocale = LanguageUtil.getLocaleByLanguage(this, LocalInfo.getInstance().getLanguageType());
        // From API 24 (N) locales are carried in a LocaleList; older versions only have the single
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newConfig.setLocale(selectedLocale);
            LocaleList localeList = new LocaleList(selectedLocale);
            LocaleList.setDefault(localeList);
            newConfig.setLocales(localeList);
        } else {
            newConfig.locale = selectedLocale;
        }
        Locale.setDefault(selectedLocale);
        // updateConfiguration copies newConfig, including its night bits, into the resources, so
        // disableDarkMode must run after it to reset them.
        getResources().updateConfiguration(newConfig, dm);
        // 无论系统如何设置，永远使用日间模式。
        disableDarkMode(getResources());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 无论系统如何设置，永远使用日间模式。
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        disableDarkMode(getResources());
        fixMultiLanguage();

        super.onCreate(savedInstanceState);
        // The isRegistered check avoids EventBus throwing on a second registration. A subclass
        // that returns true must declare at least one @Subscribe method, or register throws.
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        RealmManager.close(this);
        // Unregisters only when registered, so subclasses that never opted in do not hit an
        // EventBus error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setStatusView(int viewId) {
        statusView = StatusView.init(this, viewId);
    }

    public void showContentView() {
        if (statusView != null) statusView.showContentView();
    }

    public void showEmptyView() {
        if (statusView != null) statusView.showEmptyView();
    }

    public void showErrorView() {
        if (statusView != null) statusView.showErrorView();
    }

    /**
     * 缺省为不注册 EventBus 事件 订阅者。
     *
     * @return false 不注册 EventBus 订阅者
     */
    protected boolean registerEventBus() {
        return false;
    }

    /**
     * 用 fragment 替换容器中的内容，fragment 已可见时不做处理
     *
     * @param container container id of fragment
     * @param fragment  待显示的 fragment
     */
    public void showFragment(int container, Fragment fragment) {
        if (fragment == null) { // 参数保护
            return;
        }
        // isVisible is true only when the fragment is added, not hidden and its view is shown, so
        // a hidden fragment still goes through the replace.
        if (fragment.isVisible()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes every fragment currently in the container before adding this one.
        transaction.replace(container, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void showSearchEmptyView() {
        if (statusView != null)
            statusView.showSearchView();
    }
}
