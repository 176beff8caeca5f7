/*
 * MVP view contract, typed by its presenter. All of its toast and dialog signatures match public
 * methods of BaseActivity, and finish matches Activity.finish, so an activity subclass meets the
 * contract without writing new methods.
 */
package com.ys7.saas.common.core.ui;

import androidx.annotation.StringRes;

/**
 * MVP 模式之 View
 */
public interface YsBaseView<T> {
    void finish();

    void setPresenter(T presenter);

    void showToast(final String message);
    void showToast(@StringRes int resId);
    void showWaitingDialog(final String msg);
    void showWaitingDialog();
    void dismissWaitingDialog();
}
