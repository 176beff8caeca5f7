/*
 * Activity that shows one mini program in React Native through a ReactActivityDelegate subclass.
 * onCreate first takes the page's app identify from the intent extras, then builds the preview
 * manager and the delegate. Lifecycle, back, key, new-intent, activity-result and permission
 * events are passed on to the delegate, and resume and pause go to the preview manager as well.
 * onDestroy exits preview mode and releases the identify last.
 */
package com.videogo.ysmp.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.videogo.ysmp.api.MpPubParams;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.MiniAppInfoDataRepository;

/**
 * Shows one mini program: the bundle named by the "biz" extra at its "entry", in the mini-program
 * host. Each page gets an app identify that the bridge calls of its JS carry.
 */
public class YsmpReactActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    /**
     * Component name the delegate asks the host to start, so the JS bundle must register a
     * component under it.
     */
    public static final String MAIN_COMPONENT_NAME = "YsMiniProgram";
    private Delegate mDelegate;
    private String appIdentify;
    private PreviewManager previewManager;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, YsmpReactActivity.class);
        // NEW_TASK lets callers start the page from a non-activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public String getAppIdentify() {
        return appIdentify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty Bundle so the repository, the preview manager and the launch
        // options never receive null extras.
        final Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // Must come before mDelegate.onCreate, because starting the app there reads appIdentify in
        // getLaunchOptions.
        appIdentify = MiniAppManager.generateAppIdentify(MiniAppInfoDataRepository.getMiniAppInfo(extras));
        previewManager = new PreviewManager(extras);
        mDelegate = new Delegate(extras);
        mDelegate.onCreate(savedInstanceState);
    }

    /**
     * Opens the same mini program afresh, in place of this page.
     */
    public void restart() {
        // The intent is copied before finish so the new page gets the same extras, and with them
        // the same biz and entry.
        Intent intent = new Intent(getIntent());
        finish();
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
        previewManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDelegate.onPause();
        previewManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDelegate.onDestroy();
        previewManager.exitPreviewMode();
        // Released after the React page and preview mode have been torn down.
        MiniAppManager.destroyAppIdentify(appIdentify);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when JS does not handle back. It goes straight to super so the
        // call does not loop back through onBackPressed into the delegate.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The delegate returns false when there is no React instance to hand back to; default back
        // handling then finishes the page.
        if (!mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The delegate may consume the key-up for developer tools; any other key gets the default
        // handling.
        return mDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The delegate returns true once a React instance has received the intent; otherwise the
        // default handling runs.
        if (!mDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Goes through the delegate so the listener receives the outcome when
        // onRequestPermissionsResult forwards it.
        mDelegate.requestPermissions(permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts the page's root view in the mini-program host with the extras, the page's app
     * identify and the public params as launch options.
     */
    private class Delegate extends ReactActivityDelegate {
        private final Bundle extras;

        Delegate(Bundle extras) {
            super(YsmpReactActivity.this, MAIN_COMPONENT_NAME);
            this.extras = extras;
        }

        @Override
        protected ReactNativeHost getReactNativeHost() {
            return YsmpReactNativeHost.getInstance();
        }

        @Override
        protected Bundle getLaunchOptions() {
            // A copy, so the keys added below do not end up in the activity's own extras.
            Bundle options = new Bundle(extras);
            options.putString("appIdentify", appIdentify);
            MpPubParams pubParams = YsmpConfig.getInstance().getPubParams();
            options.putString("host", pubParams.getHost());
            options.putString("sessionId", pubParams.getSessionId());
            options.putString("clientType", pubParams.getClientType());
            options.putString("clientVersion", pubParams.getClientVersion());
            options.putString("netType", pubParams.getNetType());
            options.putString("userId", pubParams.getUserId());
            // Added last, so any key matching one set above wins. For example, an extra "host"
            // entry replaces both the host from the public params and any host in the intent
            // extras.
            if (pubParams.getExtraPubPrams() != null) {
                options.putAll(Arguments.toBundle(pubParams.getExtraPubPrams()));
            }
            return options;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }
    }
}
