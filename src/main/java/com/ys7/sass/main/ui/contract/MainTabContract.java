/*
 * Declares the paired view and presenter for the main tab screen: the view toggles its tab bar and
 * shows messages or an empty state, and the presenter refreshes tabs, progress and login records.
 */
package com.ys7.sass.main.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;
import com.ys7.saas.common.http.response.app.LoginRecord;

public interface MainTabContract {

  interface View extends YsBaseView<Presenter> {

    void showTabBar(boolean show);

    Activity getContext();

    void showMessage(String message);

    void showEmptyState();
  }

  interface Presenter extends YsBasePresenter {

    void refreshTabs();

    void updateDownloadProgress(int progress);

    void processLoginRecord(LoginRecord loginRecord);
  }
}
