/*
 * Abstract activity that fixes the startup order and owns RxJava subscriptions. onCreate runs
 * preOnCreate, sets the layout when provideLayoutId is non-zero, then calls initView and initData,
 * which subclasses supply. io2Ui subscribes on the io scheduler, delivers events on the main
 * thread and records each subscription in one CompositeDisposable that onDestroy clears. The toast
 * and waiting-dialog helpers compare the current looper with the main looper and post to the UI
 * thread when they are called from elsewhere.
 */
package com.ys7.saas.common.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.ys7.saas.common.R;
import com.ys7.saas.common.core.ui.widget.WaitingDialog;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.ui.widget.util.StatusBarUtil;
import com.ys7.saas.common.core.util.UIUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * clear() disposes every contained subscription but leaves the container usable, unlike
     * dispose(), which would reject later additions.
     */
    private final CompositeDisposable allDisposable = new CompositeDisposable();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract int provideLayoutId();

    public Activity getThisActivity() {
        return this;
    }

    /**
     * Already-disposed subscriptions are not stored; a null argument throws a NullPointerException
     * from isDisposed.
     */
    protected void addDisposable(Disposable disposable) {
        if (!disposable.isDisposed()) {
            allDisposable.add(disposable);
        }
    }

    /**
     * 打开启动页面
     */
    private void openLaunchActivity() {
        try {
            // Returns null when the package has no launcher activity, in which case nothing is
            // started.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (null != intent) {
                // NEW_TASK together with CLEAR_TASK removes the current task's activities, so the
                // launch screen becomes the only one left; any Throwable from this block is
                // swallowed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (Throwable e) {
        }

    }

    public void dismissWaitingDialog() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            WaitingDialog.dismissWaitingDialog(this);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // getThisActivity is used because inside the anonymous Runnable "this" would
                    // refer to the Runnable, not the activity.
                    WaitingDialog.dismissWaitingDialog(getThisActivity());
                }
            });
        }
    }

    /**
     * Subscribes on the Schedulers.io() scheduler and delivers every callback on the main thread.
     * The subscription is disposed with the activity.
     */
    protected <T> void io2Ui(Observable<T> observable, final Observer<T> callBack) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {

            @Override
            public void onComplete() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                callBack.onError(throwable);
            }

            @Override
            public void onNext(T obj) {
                callBack.onNext(obj);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is registered before it is handed to the callback, so it is
                // cleared on destroy even if the callback never stores or disposes it.
                addDisposable(disposable);
                callBack.onSubscribe(disposable);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before setContentView, so the window and status bar
        // settings apply before any content is shown.
        preOnCreate();

        // Zero means the subclass sets its own content, so setContentView is skipped.
        if (provideLayoutId() != 0) {
            setContentView(provideLayoutId());
        }

        // initView runs before initData, so the data-loading code can rely on views that have
        // already been looked up.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Clearing first stops pending results from reaching callbacks of an activity that is
        // being destroyed.
        allDisposable.clear();
        super.onDestroy();
    }

    /**
     * 预加载
     */
    protected void preOnCreate() {
        // The light status bar flag exists from API 23 (M) and gives dark icons on the white bar;
        // older versions keep their default bar. The call sets only this one visibility flag,
        // replacing any others.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setStatusBarColor(this, R.color.ys_white);
        }
    }

    /**
     * 设置头部标题，必须有id为tv_title的YsTitleBar
     */
    protected void setYsTitle(String title) {
        try {
            // If the layout has no tv_title view, the result is null and nothing happens; a view
            // of another type causes a ClassCastException, which is caught and printed.
            YsTitleBar titleBar = (YsTitleBar) findViewById(R.id.tv_title);
            if (titleBar != null) {
                titleBar.setTitle(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(@StringRes int resId) {
        // An unknown resource id makes getString throw before the String overload's try block is
        // reached.
        showToast(getResources().getString(resId));
    }

    /**
     * 显示等待对话框
     */
    public void showWaitingDialog() {
        // Defaults to no message and a cancelable dialog.
        showWaitingDialog(null, true);
    }

    public void showToast(final String message) {
        try {
            // A null or empty message is dropped without showing anything.
            if (!TextUtils.isEmpty(message)) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    UIUtil.toast(message);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtil.toast(message);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWaitingDialog(final boolean cancel) {
        showWaitingDialog(null, cancel);
    }

    /**
     * 显示等待对话框
     */
    public void showWaitingDialog(final String msg) {
        showWaitingDialog(msg, true);
    }

    /**
     * 显示等待对话框
     *
     * @param msg    提示消息
     * @param cancel 是否可取消
     */
    public void showWaitingDialog(final String msg, final boolean cancel) {
        // The same main-looper check as the toast helper, so this can be called from background
        // observers.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            WaitingDialog.showWaitingDialog(this, msg, cancel);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WaitingDialog.showWaitingDialog(BaseActivity.this, msg, cancel);
                }
            });
        }
    }
}
