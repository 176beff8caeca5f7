/*
 * Builds the about screen: it fills titles that embed the app name and attaches one
 * SimpleAboutActivity$N listener per row. Each listener keeps this activity and runs its action
 * through SingleClickAspect. Five rows go to browser pages or SelectPlatformActivity, and chehui
 * resets consent and relaunches the app.
 */
package com.ys7.sass.account.ui.simple;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.tools.MMKVUtil;

public class SimpleAboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_about);
        // Both titles are format strings that take AppUtil.getAppName as their argument, so the
        // shown names follow the app's name.
        String serviceName = getResources().getString(R.string.ys_mine_ys_service_protocol_title, AppUtil.getAppName(this));
        String privacyName = getResources().getString(R.string.ys_mine_ys_private_policy_title, AppUtil.getAppName(this));
        ((TextView)findViewById(R.id.fuwuxieyi_tv)).setText(serviceName);
        ((TextView)findViewById(R.id.yinsi_tv)).setText(privacyName);
        findViewById(R.id.fuwuxieyi).setOnClickListener(new SimpleAboutActivity$1(this));
        findViewById(R.id.yinsi).setOnClickListener(new SimpleAboutActivity$2(this));
        ((TextView)findViewById(R.id.ys_old_tv)).setText(getString(R.string.ys_mine_ys_history_policy));
        findViewById(R.id.ys_old_layout).setOnClickListener(new SimpleAboutActivity$3(this));
        findViewById(R.id.passll).setOnClickListener(new SimpleAboutActivity$4(this));
        ((TextView)findViewById(R.id.permission_tv)).setText(getString(R.string.ys_mine_ys_app_permission_menu_title, AppUtil.getAppName(this)));
        findViewById(R.id.app_permission_layout).setOnClickListener(new SimpleAboutActivity$5(this));
        findViewById(R.id.ll_person_info_map).setOnClickListener(new SimpleAboutActivity$6(this));
        findViewById(R.id.ll_third_share).setOnClickListener(new SimpleAboutActivity$7(this));
        // Visibility is decided only here, from the persisted privacy flag; clicking chehui clears
        // that flag, but this instance then finishes, so the view is not hidden in place.
        if (MMKVUtil.isPrivacyShown()) {
            findViewById(R.id.chehui).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.chehui).setVisibility(View.GONE);
        }
        // The listener is attached whether or not the view is visible; a GONE view cannot be
        // tapped.
        findViewById(R.id.chehui).setOnClickListener(new SimpleAboutActivity$8(this));
    }
}
