/*
 * Base class for floating windows whose visibility and position are kept in FilePreference's
 * shared preferences, keyed by getFloatingKey. attach must run first: it builds the view through
 * FloatWindow, restores the saved position and visibility, and registers a receiver for this
 * window's show action. show and hide persist the new state, update the local view and broadcast
 * the state to this app's package, tagged with the sending process name, so other processes mirror
 * it. A receiver ignores broadcasts tagged with its own process name. Subclasses supply the layout
 * id and bindView, which is called lazily on first display.
 */
package com.ys7.sdk.devops.floating;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.ys7.sdk.devops.util.ReceiverCompat;

import com.ys7.sdk.devops.floating.view.DkFloatingView;
import com.ys7.sdk.devops.floating.view.FloatWindow;
import com.ys7.sdk.devops.floating.view.FloatingMagnetView;
import com.ys7.sdk.devops.floating.view.IFloatingView;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.util.ProcessUtil;

import java.util.Objects;

/**
 * 悬浮窗基类
 */
public abstract class BaseFloating implements DkFloatingView.ViewClickListener,
        DkFloatingView.ViewLongClickListener {
    /**
     * floatingView and preferences are only set in attach, so attach must run before show, hide
     * or isShowed.
     */
    protected IFloatingView floatingView;
    protected Application application;
    /**
     * Guards bindView so it runs at most once per instance, on the first showView.
     */
    private boolean viewAdded = false;
    private SharedPreferences preferences;
    /**
     * show命令，告诉其它前台进程
     */
    private String showKey = "INTENT_KEY_FLOATING_SHOW";
    /**
     * Extra holding the sender's process name, used by receivers to skip their own broadcasts.
     */
    public static final String KEY_FROM_PROCESS = "INTENT_KEY_FROM_PROCESS";

    /**
     * 获取广播通知的命令
     */
    private String getShowAction() {
        // The action is unique per key; for example, LogFloatingManager gives
        // "com.ys7.sdk.devops.floating.LogFloatingManager_show_action", so different windows never
        // react to each other.
        return getFloatingKey() + "_show_action";
    }

    /**
     * 隐藏内容
     */
    private void hideView() {
        floatingView.hide();
    }

    /**
     * 展示内容
     */
    private void showView() {
        if (!viewAdded) {
            bindView(floatingView.getView());
            viewAdded = true;
        }
        floatingView.show();
        // refresh runs after show on every display, not only the first.
        floatingView.refresh();
    }

    /**
     * 开始
     */
    public void show() {
        preferences.edit().putBoolean(getFloatingKey() + "Showed", true).apply();
        showView();
        Intent intent = new Intent(getShowAction());
        // Tagging the broadcast with this process name stops this process from handling its own
        // message a second time.
        intent.putExtra(KEY_FROM_PROCESS, ProcessUtil.getProcessName(application));
        intent.putExtra(showKey, true);
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(application.getPackageName());
        application.sendBroadcast(intent);
    }

    /**
     * 悬浮窗唯一标识
     */
    protected String getFloatingKey() {
        // The default key is the fully qualified class name, which prefixes every preference key
        // and the broadcast action.
        return this.getClass().getName();
    }

    /**
     * 隐藏
     */
    public void hide() {
        preferences.edit().putBoolean(getFloatingKey() + "Showed", false).apply();
        hideView();
        Intent intent = new Intent(getShowAction());
        intent.putExtra(KEY_FROM_PROCESS, ProcessUtil.getProcessName(application));
        intent.putExtra(showKey, false);
        intent.setPackage(application.getPackageName());
        application.sendBroadcast(intent);
    }

    /**
     * 是否展示过
     */
    public boolean isShowed() {
        // Defaults to false, so a window that has never been shown stays hidden on attach.
        return preferences.getBoolean(getFloatingKey() + "Showed", false);
    }

    /**
     * 绑定悬浮窗的视图
     */
    protected abstract void bindView(View view);

    /**
     * 附加
     *
     * @param application
     */
    public void attach(Application application) {
        this.application = application;
        this.preferences = FilePreference.getInstance().getPreferences();
        FrameLayout.LayoutParams commonLP = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The stored Y is raised to at least 200 and written back; a saved 50 becomes 200. X is
        // not clamped.
        float locY = preferences.getFloat(getFloatingKey() + "LocationY", 200);
        if (locY < 200) {
            preferences.edit().putFloat(getFloatingKey() + "LocationY", 200).apply();
            locY = 200;
        }
        commonLP.leftMargin = (int) preferences.getFloat(getFloatingKey() + "LocationX", 200);
        commonLP.topMargin = (int) locY;
        // The layout id and excluded activities come from subclass hooks, so those hooks must work
        // before bindView has run.
        floatingView = FloatWindow.create(application)
                .layoutId(getLayoutId())
                .excludeActivities(getExcludedActivities())
                .layoutParams(commonLP)
                .tag(getClass().getSimpleName())
                .build();
        floatingView.getFloatingView().setMoveLocationListener(new FloatingMagnetView.MoveLocationListener() {
            @Override
            public void onLocationChanged(float x, float y) {
                // Every move is persisted, so the next attach restores the last position.
                saveLocation(x, y);
            }
        });
        floatingView.setOnClickListener(this);
        floatingView.setLongClickListener(this);
        // Restores the saved state through showView and hideView only, so attaching writes no
        // preference and sends no broadcast.
        if (isShowed()) {
            showView();
        } else {
            hideView();
        }
        // The receiver holds this instance and listens only for getShowAction.
        ReceiverCompat.registerNotExported(application, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (getShowAction().equals(intent.getAction())) {
                    String processName = intent.getStringExtra(KEY_FROM_PROCESS);
                    boolean show = intent.getBooleanExtra(showKey, false);
                    //非当前进程通知时处理
                    if (!Objects.equals(processName, ProcessUtil.getProcessName(context))) {
                        // The same preference is written again here so that isShowed in this
                        // process matches the sender.
                        preferences.edit().putBoolean(getFloatingKey() + "Showed", show).apply();
                        if (show) {
                            showView();
                        } else {
                            hideView();
                        }
                    }
                }
            }
        }, new IntentFilter(getShowAction()));

    }

    /**
     * 保存最后位置
     *
     * @param x 横向位置
     * @param y 纵向位置
     */
    private void saveLocation(float x, float y) {
        // Saved as floats; the next attach truncates them to int margins.
        preferences.edit().putFloat(getFloatingKey() + "LocationX", x)
                .putFloat(getFloatingKey() + "LocationY", y)
                .apply();
    }

    /**
     * 排除的页面
     *
     * @return 要排除的页面
     */
    protected Class<? extends Activity>[] getExcludedActivities() {
        // By default, no activity is excluded.
        return new Class[0];
    }

    /**
     * 悬浮窗展示的view layoutId
     */
    protected abstract int getLayoutId();
}
