/*
 * Shows the outcome of a failed account cancellation, chosen from a code passed in the launching
 * intent. initView binds the views, fills mMessage and mCode from the extras and registers the
 * activity in LifecycleList. initData dereferences mCode, so that injection has to have run first.
 * The back control unregisters the activity by name and finishes it.
 */
package com.ys7.saas.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.mine.R;

@Route(path = "/mie/CancellationFailActivity")
public class CancellationFailActivity extends YsBaseActivity {

    @Autowired(name = "CANCELLATION_FAIL_MESSAGE")
    String mMessage;

    @Autowired(name = "CANCELLATION_FAIL_CODE")
    String mCode;

    @BindView(R.id.tet_fail_message)
    TextView mTetMessage;

    @BindView(R.id.ys_back)
    View viewBack;

    @BindView(R.id.arrow_1)
    YsTextView ysArrow1;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        LifecycleList.put(this);
    }

    @Override
    protected void initData() {
        arrowBackLeftRight(ysArrow1);
        // Only "60201" is compared as a string; the later branches parse mCode as an integer. For
        // example "60111" reaches the third branch, shows a toast and leaves the message text as
        // inflated.
        if(mCode.equals("60201")){//已经注销
            mTetMessage.setText(R.string.ez_saas_mine_account_settings_account_cancellation_is_cancel);
        }else if(60109 == Integer.valueOf(mCode) || 60110 == Integer.valueOf(mCode)){//验证码错误
            ToastUtils.toast(getString(R.string.ez_saas_account_acth_code_err));
        }else if(60111 == Integer.valueOf(mCode)){//验证码已过期
            ToastUtils.toast(getString(R.string.ez_saas_account_acth_code_expire));
        }else{
            // Any unlisted code, such as "500", gets the generic network-error text.
            mTetMessage.setText(R.string.ez_saas_mine_account_settings_account_cancellation_net_err);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_cancellation_fail;
    }

    @OnClick({R.id.ys_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ys_back) {
            // Passes the class name, not the instance registered in initView.
            LifecycleList.remove("CancellationFailActivity");
            finish();
        }
    }
}
