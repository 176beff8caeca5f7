/*
 * Shows the help screen from layout activity_help and gives each of six rows a listener that opens
 * one help page in the hybrid web view, after SingleClickAspect's advice lets the click through.
 */
package com.ys7.sass.main.ui;

import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.sass.main.R;

public class HelpActivity extends YsBaseActivity {

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        // Each row gets its own new listener that holds this activity, and the click handling
        // lives entirely in those listeners.
        findViewById(R.id.ll_delete).setOnClickListener(new HelpActivity$1(this));
        findViewById(R.id.ll_operate).setOnClickListener(new HelpActivity$2(this));
        findViewById(R.id.ll_watch).setOnClickListener(new HelpActivity$3(this));
        findViewById(R.id.ll_auth).setOnClickListener(new HelpActivity$4(this));
        findViewById(R.id.ll_buy_history).setOnClickListener(new HelpActivity$5(this));
        findViewById(R.id.ll_change).setOnClickListener(new HelpActivity$6(this));
    }

    @Override
    protected void initData() {

    }
}
