/*
 * Shows the confirmation screen after an email change, with the masked new address and a Next
 * button that closes the flow. initView binds the views and runs ARouter injection, and initData
 * then uses both the views and mAccount, so initView has to run first.
 */
package com.ys7.saas.mine.ui;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.R2;
import com.ys7.sass.account.util.EmailUtil;

/**
 * 邮箱修改成功
 */
@Route(path = "/mie/MidifyEmailSuccessActivity")
public class MidifyEmailSuccessActivity extends YsBaseActivity {

    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String mAccount;

    @BindView(R2.id.tet_bind_account)
    TextView tvBindAccount;
    @BindView(R2.id.btnNext)
    Button btnNext;

    @Override
    protected void initData() {
        // mAccount comes from the "EXTRA_PHONE_NUMBER" extra; if that extra was missing, null is
        // what gets masked here.
        tvBindAccount.setText(EmailUtil.maskEmail(mAccount));

        btnNext.setOnClickListener(new MidifyEmailSuccessActivity$1(this));
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_modify_email_success;
    }
}
