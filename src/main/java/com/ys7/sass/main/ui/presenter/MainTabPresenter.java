/*
 * Presenter for the main tab screen. It sends the user to login when there is no session, offers
 * an app update when a newer version exists, and forces logout when a login record's token differs
 * from the cached one. In the update flow, refreshTabs queries the version and showUpdateDialog
 * shows the offer. MainTabPresenter$3 then starts the download and stores a progress dialog and
 * bar in the dialog and progressBar fields, which updateDownloadProgress drives and closes.
 */
package com.ys7.sass.main.ui.presenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.response.app.LoginRecord;
import com.ys7.sass.main.R;
import com.ys7.sass.main.ui.contract.MainTabContract;
import com.ys7.user_sdk.http.response.VersionInfo;
import com.ys7.user_sdk.http.upgrade.VersionApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainTabPresenter implements MainTabContract.Presenter {

    final MainTabContract.View view;

    /**
     * Written by MainTabPresenter$3 once the update is confirmed; until then it is null.
     */
    ProgressBar progressBar;

    /**
     * The download progress dialog, dismissed here or by its OK button listener.
     */
    Dialog dialog;

    public MainTabPresenter(MainTabContract.View view) {
        this.view = view;
        // Registers before start so the view has its presenter even when start finishes it at
        // once.
        this.view.setPresenter(this);
        start();
    }

    /**
     * Shows download progress. -1 dismisses the download dialog if there is one, any other value is set as
     * progress, and reaching 100 dismisses it. Values that arrive before the download dialog
     * exists are dropped.
     */
    @Override
    public void updateDownloadProgress(int progress) {
        if (progress == -1) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            if (progressBar != null) {
                progressBar.setProgress(progress);
            } else {
                return;
            }
            // Reads the bar back instead of the argument, so the check sees the value after the
            // bar's own clamping to its range.
            if (progressBar.getProgress() == 100) {
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void refreshTabs() {
        // Only a reply with hasNewVersion set opens the update dialog.
        VersionApi.queryGrayVersion("900", new Observer<VersionInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(final VersionInfo versionInfo) {
                if (versionInfo.hasNewVersion) {
                    showUpdateDialog(versionInfo);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void start() {
        // Without a session, opens the login route and finishes this screen; a logged-in user goes
        // on with no action.
        if (!AppManager.isLogin()) {
            ARouterServiceProvider.provide(AccountNavigator.LoginService.class,
					"/LoginService/Login").toLogin();
            view.finish();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void processLoginRecord(LoginRecord loginRecord) {
        if (!AppManager.isLogin()) {
            return;
        }
        // A missing record or an empty token is ignored, so only a real token can trigger logout.
        if (loginRecord == null || TextUtils.isEmpty(loginRecord.getToken())) {
            return;
        }

        // Example: cached token "a" and record token "b" force a logout with the record passed
        // along as extra; equal tokens do nothing.
        if (!TextUtils.equals(loginRecord.getToken(), HttpCache.getInstance().getToken())) {
            AppManager.forceLogout("EXTRA_LOGIN_RECORD", loginRecord);
        }
    }

    /**
     * Shows the app update dialog.
     */
    private void showUpdateDialog(final VersionInfo info) {
        // Skips the dialog when the screen is already finishing, so no window is attached to a
        // closing screen.
        if (view.getContext().isFinishing()) {
            return;
        }
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_app_update, null);
        TextView tvVersion = contentView.findViewById(R.id.tvVersion);
        TextView tvDetail = contentView.findViewById(R.id.tvDetail);
        tvVersion.setText("\u7248\u672c\u53f7\uff1aV" + info.ver);
        tvDetail.setText(info.updateContent);

        EzDialog.Builder builder = new EzDialog.Builder(view.getContext());
        // A forced update passes an empty label and no listener for the negative button; otherwise
        // cancel just dismisses the offer.
        if (info.isForceUpdate == 1) {
            builder.setNegativeButton("", null);
        } else {
            builder.setNegativeButton(view.getContext().getString(R.string.ys_mine_version_update_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // Confirm hands this presenter and the version info to MainTabPresenter$3, which starts
        // the download.
        builder.setView(contentView)
                .setPositiveButton(view.getContext().getString(R.string.ys_mine_version_update_confirm), new MainTabPresenter$3(this, info)).setCancelable(false)
                .create().show();
    }
}
