/*
 * Hosts YsHybridFragment in flContainer for the route "/hybrid/YsWebActivity". initData fills the
 * injected launch fields, lets a deep-link url parameter override the URL, copies all seven values
 * into the fragment's arguments under the same keys, and shows the fragment. Back presses and BACK
 * key events are offered to the fragment first, and the activity falls back to default handling
 * only when the fragment returns false.
 */
package com.ys7.saas.hybird.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.response.workbench.AppDataBean;
import com.ys7.saas.hybird.R;

@Route(path = "/hybrid/YsWebActivity")
public class YsWebActivity extends YsBaseActivity {
    @Autowired(name = "APP_DATA_BEAN")
    AppDataBean appDataBean;
    @Autowired(name = "CAN_SHARE")
    boolean canShare;
    @BindView(3722)
    FrameLayout flContainer;
    private YsHybridFragment fragment;
    @Autowired(name = "HIDE_TITLE")
    boolean hideTitle;
    @Autowired(name = "IS_APPLICATION")
    boolean isApplication;
    @Autowired(name = "IS_YS_PAGE")
    boolean isYsPage;
    @Autowired(name = "URL")
    String mUrl;
    @Autowired(name = "TITLE")
    String titleContent;

    @Override // com.ys7.saas.common.core.ui.YsBaseActivity
    protected int provideLayoutId() {
        return R.layout.ys_hybird_activity;
    }

    @Override // com.ys7.saas.common.core.ui.YsBaseActivity
    protected void initView() {
    }

    @Override // com.ys7.saas.common.core.ui.YsBaseActivity
    protected void initData() {
        // Injection must come first, because every field read below is filled by it.
        ARouter.getInstance().inject(this);
        // A url query parameter on the Intent's data URI takes precedence over the URL extra.
        // Without one, mUrl stays as injected.
        if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getQueryParameter("url") != null) {
            this.mUrl = getIntent().getData().getQueryParameter("url");
            String url = this.mUrl;
            // Any value starting with "http", which includes "https", is kept as it is. Otherwise
            // the cached host is prepended, so "/page" becomes host + "/page".
            if (url != null && !url.startsWith("http")) {
                this.mUrl = HttpCache.getInstance().getHost() + this.mUrl;
            }
        }
        this.fragment = new YsHybridFragment();
        // The keys match the extra names used for injection, so the fragment reads the same keys
        // the activity received.
        Bundle bundle = new Bundle();
        bundle.putString("URL", this.mUrl);
        bundle.putBoolean("HIDE_TITLE", this.hideTitle);
        bundle.putString("TITLE", this.titleContent);
        bundle.putParcelable("APP_DATA_BEAN", this.appDataBean);
        bundle.putBoolean("CAN_SHARE", this.canShare);
        bundle.putBoolean("IS_APPLICATION", this.isApplication);
        bundle.putBoolean("IS_YS_PAGE", this.isYsPage);
        this.fragment.setArguments(bundle);
        showFragment(R.id.flContainer, this.fragment);
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Relies on initData having created fragment. A true result consumes the press and the
        // activity stays open.
        if (this.fragment.canGoBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the BACK key by the same rule as onBackPressed. Returning true marks the event
        // as handled, so the default key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.fragment.canGoBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
