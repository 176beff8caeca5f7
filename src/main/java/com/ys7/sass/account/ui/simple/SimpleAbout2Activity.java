/*
 * Shows an about screen. onCreate inflates the layout and fills in the app name, the statement
 * text, two protocol labels from intent extras and a hotline label. It then gives each of eight
 * TextViews its own click listener, SimpleAbout2Activity$1 through $8. Every listener sends clicks
 * through SingleClickAspect and uses this activity as its context. The hotline listener also
 * receives tvTel, so the number it dials is whatever text onCreate writes there.
 */
package com.ys7.sass.account.ui.simple;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.util.AppUtil;

public class SimpleAbout2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_about2);

        TextView tvYsServiceProtocol = findViewById(R.id.tvYsServiceProtocol);
        TextView tvYsPrivatePolicy = findViewById(R.id.tvYsPrivatePolicy);
        TextView tvPersonMenu = findViewById(R.id.tvPersonMenu);
        TextView tvThirdMenu = findViewById(R.id.tvThirdMenu);
        TextView tvAppPermissionMenu = findViewById(R.id.tvAppPermissionMenu);
        TextView tvHistory = findViewById(R.id.tvHistory);
        TextView shengming = findViewById(R.id.shengming);
        TextView ysapp = (TextView) findViewById(R.id.appname);
        TextView tvTel = (TextView) findViewById(R.id.tvTel);
        // getStringExtra returns null for a missing extra. These strings serve only as label text,
        // because the listeners for these two views take their URLs from PackageConfigUtil.
        String serviceProtocolUrl = getIntent().getStringExtra("service_protocol");
        String privatePolicyUrl = getIntent().getStringExtra("private_policy");
        tvYsServiceProtocol.setText(serviceProtocolUrl);
        tvYsPrivatePolicy.setText(privatePolicyUrl);

        // Formats the statement resource with the app name as its argument; the same name fills
        // the appname view next.
        shengming.setText(getString(R.string.ys_mine_ys_app_shengming_menu, AppUtil.getAppName(this)));
        ysapp.setText(AppUtil.getAppName(this));
        // Custom apps use the fixed number, and an empty number makes the label INVISIBLE, so it
        // keeps its space. Other apps always show the number from resources. Both shown paths add
        // the prefix that SimpleAbout2Activity$8 removes before dialing.
        if (YsCoreSDK.getInstance().isCustomApp()) {
            String callNum = "400–555-0100";
            if (TextUtils.isEmpty(callNum)) {
                tvTel.setVisibility(View.INVISIBLE);
            } else {
                tvTel.setVisibility(View.VISIBLE);
                tvTel.setText("客服热线: " + callNum);
            }
        } else {
            tvTel.setVisibility(View.VISIBLE);
            tvTel.setText("客服热线: " + getResources().getString(R.string.ys_mine_tel_number));
        }

        // The statement and third-party entries get listeners with empty bodies, so clicking them
        // has no visible effect.
        shengming.setOnClickListener(new SimpleAbout2Activity$1(this));
        tvHistory.setOnClickListener(new SimpleAbout2Activity$2(this));
        tvAppPermissionMenu.setOnClickListener(new SimpleAbout2Activity$3(this));
        tvPersonMenu.setOnClickListener(new SimpleAbout2Activity$4(this));
        tvThirdMenu.setOnClickListener(new SimpleAbout2Activity$5(this));
        tvYsServiceProtocol.setOnClickListener(new SimpleAbout2Activity$6(this));
        tvYsPrivatePolicy.setOnClickListener(new SimpleAbout2Activity$7(this));
        // Passes tvTel so the dial listener reads the number back from the label rather than from
        // a separate field.
        tvTel.setOnClickListener(new SimpleAbout2Activity$8(this, tvTel));
    }

}
