/*
 * Notification settings screen with two controls: a switch that flips an in-app news flag stored
 * through MMKVUtil, and a row that opens the system app settings. initView finds the views and
 * draws the switch from the stored flag. initData attaches the two click listeners. onResume
 * refreshes a status label from the system notification setting.
 */
package com.ys7.saas.mine.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.saas.mine.R;
import com.ys7.saas.tools.MMKVUtil;

@Route(path = "/mie/NewsSettingsActivity")
public class NewsSettingsActivity extends YsBaseActivity {

    /**
     * Package-private so that NewsSettingsActivity$1 can change its drawable after a click.
     */
    ImageView switchTerminal;
    private RelativeLayout rlSystemPermission;
    private RelativeLayout rlNotificationEntry;
    private TextView tvStatus;
    private YsTextView arrowText;

    @Override
    protected void initData() {
        // Needs switchTerminal and rlSystemPermission already assigned by initView, or these calls
        // throw NullPointerException.
        switchTerminal.setOnClickListener(new NewsSettingsActivity$1(this));
        rlSystemPermission.setOnClickListener(new NewsSettingsActivity$2(this));
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_news_settings;
    }

    @Override
    protected void initView() {
        switchTerminal = (ImageView) findViewById(R.id.swTerminal);
        rlSystemPermission = (RelativeLayout) findViewById(R.id.rl_system_permission);
        tvStatus = (TextView) findViewById(R.id.tet_status);
        arrowText = (YsTextView)findViewById(R.id.arrow_1);
        boolean isOpen = MMKVUtil.isOpenNews();
        // The drawable choice mirrors toggleSwitch: on or off by the stored flag, with an RTL
        // variant when the layout runs right to left.
        if (isOpen) {
            if(AndroidUtil.isRTL(NewsSettingsActivity.this)) {
                switchTerminal.setBackgroundResource(R.drawable.ys_list_switch_on_rtl);
            } else {
                switchTerminal.setBackgroundResource(R.drawable.ys_list_switch_on);
            }
        } else {
            if(AndroidUtil.isRTL(NewsSettingsActivity.this)) {
                switchTerminal.setBackgroundResource(R.drawable.ys_list_switch_off_rtl);
            } else {
                switchTerminal.setBackgroundResource(R.drawable.ys_list_switch_off);
            }
        }
        arrowLeftRight(arrowText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断系统通知是否开启
        boolean isNotificationEnable = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // An enabled state shows the open text in the ys_c3 color. Otherwise a different string is
        // shown in ys_c1.
        if(isNotificationEnable){
            tvStatus.setText(R.string.ez_saas_mine_news_settings_open);
            tvStatus.setTextColor(getResources().getColor(R.color.ys_c3));
        } else {
            tvStatus.setText(R.string.ez_saas_mine_system_recy_item_2);
            tvStatus.setTextColor(getResources().getColor(R.color.ys_c1));
        }
    }

}
