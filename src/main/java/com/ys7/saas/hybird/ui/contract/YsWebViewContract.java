/*
 * Declares the contract between a hybrid web page screen and its presenter. The view loads or
 * reloads pages, exposes its hosting activity and fragment, and calls JavaScript functions. The
 * presenter serves requests from the page bridge, such as tokens, auth codes, scan results,
 * downloads and player events, and answers through CompletionHandler callbacks or calls on the
 * view.
 */
package com.ys7.saas.hybird.ui.contract;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;
import com.ys7.saas.hybird.dsbridge.CompletionHandler;
import com.ys7.saas.hybird.ui.YsHybridFragment;

public interface YsWebViewContract {

    /**
     * Implemented by the screen. The presenter reaches the activity through getActivity to build
     * dialogs, launch intents and get system services.
     */
    interface View extends YsBaseView<Presenter> {
        void loadUrl(String url);
        void reloadPage();
        Activity getActivity();
        void hideProgress();
        YsHybridFragment getHybridFragment();


        /**
         * Runs the named page function with the given arguments; handleScanResult passes a single
         * JSON string.
         */
        void callJs(String functionName, Object[] objects);
    }

    /**
     * Requests made by the page bridge. Methods taking a CompletionHandler deliver their answer
     * through it instead of returning a value.
     */
    interface Presenter extends YsBasePresenter {
        void refreshToken(CompletionHandler<String> handler);

        void getAuthCode(String appKey, CompletionHandler<String> handler);

        void handleScanResult(Intent data);

        boolean isAllowedHost(String url);

        boolean handleUri(Uri uri, DialogInterface.OnDismissListener cancelListener);

        void getAppAuthCode(String content, CompletionHandler<String> handler);

        void downloadFile(String url, String contentDisposition, String mimeType);

        void postCapacityEvent(String capacity);

        void postTitleEvent(String title);

        String getGeneratedPath();

        String generateFileName();

        void saveImageToAlbum(String base64);

        void setPendingCallback(String callback);

        void onResume();

        void stopPlay();

        void sendPlayEvent(String arg);

        void clearCachedPaths();
    }
}
