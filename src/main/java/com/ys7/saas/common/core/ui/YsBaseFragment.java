/*
 * Fragment base that mirrors BaseActivity's lifecycle contract. onCreateView inflates
 * provideLayoutId, and onViewCreated then calls initView and initData in that order. EventBus
 * registration happens in onCreate when registerEventBus returns true and is removed in onDestroy.
 * Toasts from background threads go through a Handler on the main looper, while dialogs are shown
 * on the host activity.
 */
package com.ys7.saas.common.core.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.ys7.saas.common.R;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.ui.statusView.StatusView;
import com.ys7.saas.common.core.ui.widget.WaitingDialog;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.saas.common.core.util.UIUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class YsBaseFragment extends Fragment {
    protected StatusView statusView;

    /**
     * Bound to the main looper when the fragment is constructed, whatever thread creates it, so
     * posts always run on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 自适应左右方向剪头设置
     */
    public void arrowLeftRight(YsTextView arrow) {
        // requireNonNull throws a NullPointerException when the fragment is not attached to a
        // context.
        if (AndroidUtil.isRTL(Objects.requireNonNull(getContext()))) {
            arrow.setText(R.string.ys_icon_arrow_left);
        } else {
            arrow.setText(R.string.ys_icon_arrow_right);
        }
    }

    public void dismissWaitingDialog() {
        WaitingDialog.dismissWaitingDialog(getActivity());
    }

    /**
     * 返回键拦截点
     *
     * @return true 消费事件 && false 不消费事件
     */
    public boolean canGoBack() {
        // Returns false unless overridden, which means the back event is not consumed.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A null root drops the root element's layout_* attributes from the XML, because no parent
        // is available to build layout params.
        View view = inflater.inflate(provideLayoutId(), null);

        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistering happens in onDestroy rather than onDestroyView, so the fragment stays
        // subscribed while its view is destroyed and recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so the data code can use the views it sets up.
        initView();
        initData();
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

    public void showSearchEmptyView() {
        if (statusView != null)
            statusView.showSearchView();
    }

    public void showToast(@StringRes int resId) {
        try {
            // Reads the string through the SDK's context rather than the fragment's, so the lookup
            // does not depend on the fragment being attached; any exception is printed.
            showToast(YsCoreSDK.getInstance().getContext().getResources().getString(resId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWaitingDialog() {
        // Unlike BaseActivity's default, both fragment variants show a dialog that cannot be
        // cancelled.
        WaitingDialog.showWaitingDialog(getActivity(), null,false);
    }

    /**
     * 显示等待对话框
     */
    public void showWaitingDialog(final String msg) {
        WaitingDialog.showWaitingDialog(getActivity(), msg,false);
    }

    public void showToast(final String message) {
        // A null or empty message is ignored; off the main thread the toast is posted through
        // mainHandler.
        if (!TextUtils.isEmpty(message)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                UIUtil.toast(message);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        UIUtil.toast(message);
                    }
                });
            }
        }
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract int provideLayoutId();

    /**
     * 缺省为不注册 EventBus 事件 订阅者。
     *
     * @return false 不注册 EventBus 订阅者
     */
    protected boolean registerEventBus() {
        return false;
    }
}
