package com.ys7.sass.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.splashscreen.SplashScreen;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.sass.main.R;
import com.ys7.sass.main.init.AbsAction;
import com.ys7.sass.main.init.GetPackageConfigAction;
import com.ys7.sass.main.init.PrivacyAction;
import com.ys7.sass.main.init.SdkInitAction;
import com.ys7.sass.main.init.ToNextActivityAction;

@Route(path = "/mclient/WelcomeActivity")
public class WelcomeActivity extends YsBaseActivity {

    private static final String TAG = WelcomeActivity.class.getSimpleName();

    LinearLayout copyrightLayout;
    TextView copyrightText;

    PrivacyAction privacyAction;
    /**
     * Becomes true when the chain is started. onResume checks it so that returning to this screen
     * does not start the chain again.
     */
    boolean launched = false;

    @Override
    protected void initData() {
        // The same zero check as in provideLayoutId. It keeps an instance that is about to close
        // from building a chain.
        if (provideLayoutId() == 0) {
            finish();
            return;
        }

        // Kept in a field because it is the head that onResume starts. The other actions are
        // reached only through the setNext links.
        privacyAction = new PrivacyAction(this);
        AbsAction sdkInitAction = new SdkInitAction(this);
        AbsAction getPackageConfigAction = new GetPackageConfigAction(this);
        ToNextActivityAction toNextActivityAction = new ToNextActivityAction(this);

        // Chain: privacy -> SDK init -> package config -> next activity
        privacyAction.setNext(sdkInitAction);
        sdkInitAction.setNext(getPackageConfigAction);
        getPackageConfigAction.setNext(toNextActivityAction);
    }

    @Override
    protected void initView() {
        if (provideLayoutId() == 0) {
            finish();
            return;
        }
        copyrightLayout = findViewById(R.id.llCopyright);
        copyrightText = findViewById(R.id.tv_copyright);
        copyrightText.setText(R.string.ys_iso27001_top);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Installed before super.onCreate, as the androidx splash screen API requires.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (launched) {
            return;
        }
        // Posting on the view runs the start on the main thread after 200 ms.
        copyrightLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                launched = true;
                privacyAction.start();
            }
        }, 200);
    }

    /**
     * return 0 if the activity do not need to draw.
     * @return layout resource
     */
    @Override
    protected int provideLayoutId() {
        // Example: tapping the launcher icon while the app already has a task can create a new
        // instance that is not the root, with MAIN and LAUNCHER on its intent. Returning 0 makes
        // initData and initView finish that instance, so the existing task shows as it was.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                        Intent.ACTION_MAIN.equals(action)) {
                    return 0;
                }
            }
        }
        return R.layout.activity_welcome;
    }
}
