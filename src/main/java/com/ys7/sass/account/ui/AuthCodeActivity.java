/*
 * Shows a picture captcha for a login attempt and sends the typed code with the username and
 * password taken from the Intent extras. The image is fetched with OkHttp on a background thread
 * and written to a cache file, then shown through Glide on the UI thread; failures swap in an
 * error image. Startup, the reset link and an AuthCodeErrorEvent all reload the image, and a
 * manual reload keeps tvReset disabled until it finishes. The AuthCodeContract.View callbacks show
 * non-cancelable dialogs. A keyboard listener lifts the content with a negative top margin when
 * the confirm button would sit too close to the keyboard.
 */
package com.ys7.sass.account.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.event.AuthCodeErrorEvent;
import com.ys7.saas.common.core.event.CloseAuthCodeActivityEvent;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.request.RequestUtil;
import com.ys7.saas.tools.LogUtils;
import com.ys7.sass.account.ui.contract.AuthCodeContract;
import com.ys7.sass.account.ui.presenter.AuthCodePresentsr;
import com.ys7.sass.account.ui.widget.KeyboardHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter reaches this screen at this path, and ARouter.getInstance().inject in initData fills the
 * two fields below from the extras they name.
 */
@Route(path = "/account/AuthCodeActivity")
public class AuthCodeActivity extends YsBaseActivity implements AuthCodeContract.View {

    @BindView(R.id.etVerifyCode)
    EditText            etVerifyCode;
    @BindView(R.id.ivCode)
    ImageView           ivCode;
    @BindView(R.id.progressBar)
    ProgressBar         progressBar;
    @BindView(R.id.tvReset)
    TextView            tvReset;
    @BindView(R.id.tvCause)
    TextView            tvCause;
    @BindView(R.id.btnOk)
    Button              btnOk;
    @BindView(R.id.resizeLinearLayout)
    LinearLayout        layoutContent;

    /**
     * Stays null until initData runs the injection; it is also sent as the phone query parameter
     * of the captcha request.
     */
    @Autowired(name = "EXTRA_USERNAME")
    String username;
    @Autowired(name = "EXTRA_PASSWORD")
    String mPassword;

    /**
     * Only setPresenter assigns this field, and initData and the OK click both call it, so it must
     * be set before either runs.
     */
    private AuthCodeContract.Presenter presenter;

    /**
     * 键盘是否弹出
     */
    private boolean keyboardVisible = false;

    private int navigationBarHeight;
    /**
     * Smallest gap, in pixels, kept between the bottom of the confirm button and the bottom of the
     * content while the keyboard is up; 10dp is 30px at density 3.
     */
    private int bottomGapPx;

    /**
     * Activity.isDestroyed(), used below, exists only from API 17, which is why the annotation is
     * needed.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void loadAuthCodeImage() {
        progressBar.setVisibility(View.VISIBLE);
        // getActivity() returns this activity, and a finishing or destroyed one skips the network
        // call.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        // The call is enqueued, so both callbacks run off the UI thread and must post their view
        // changes back through runOnUiThread.
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder()
                .url(HttpCache.getInstance().getHost() + "/api/user/account/captcha/register/v2?phone=" + username)
                .addHeader("customno", RequestUtil.getCustomNo());
        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                showAuthCodeLoadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success status shows the error image; an empty body returns without any UI
                // update.
                if (!response.isSuccessful()) {
                    response.close();
                    showAuthCodeLoadFailed();
                    return;
                }
                ResponseBody body = response.body();
                if (body == null) return;
                InputStream is = body.byteStream();
                FileOutputStream fos = null;
                // getExternalCacheDir() can return null when external storage is unavailable, so
                // the internal cache dir is used then.
                File cacheDir = YsCoreSDK.getInstance().getContext().getExternalCacheDir();
                if (cacheDir == null) {
                    cacheDir = YsCoreSDK.getInstance().getContext().getCacheDir();
                }
                String externalCache = cacheDir.getAbsolutePath();
                // Each load writes the same temp.jpg and replaces the last captcha. Glide below
                // skips both its memory and disk caches because they would otherwise hand back the
                // old image for the same file.
                final File file = new File(externalCache, "temp.jpg");
                // The body is copied in 4 KB chunks, and the nested finally still closes the input
                // stream when closing the output stream throws.
                try {
                    fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024 * 4];
                    int len = 0;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } finally {
                        is.close();
                    }
                }
                LogUtils.logInfo("getAuthCode", "图片下载完成");
                // The file is complete at this point. Glide is started on the UI thread because it
                // binds to the activity and to ivCode.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Glide refuses to load into a destroyed activity
                        if (isDestroyed()) {
                            return;
                        }
                        // error() supplies pic_code_err when the downloaded file cannot be
                        // decoded.
                        Glide.with(AuthCodeActivity.this).load(file)
                                .error(R.drawable.pic_code_err)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                                .skipMemoryCache(true)
                                .into(new ImageViewTarget<Drawable>(ivCode) {
                                    @Override
                                    protected void setResource(@Nullable Drawable resource) {
                                        // Only a decoded image reaches this point. It hides the
                                        // spinner and re-enables tvReset after a refresh.
                                        progressBar.setVisibility(View.GONE);
                                        ivCode.setVisibility(View.VISIBLE);
                                        ivCode.setImageDrawable(resource);
                                        tvReset.setEnabled(true);
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * Called from OkHttp's background thread, so the view changes are posted. It leaves the same
     * state as a successful load, with the spinner gone and tvReset clickable again, but shows the
     * error drawable.
     */
    private void showAuthCodeLoadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                ivCode.setVisibility(View.VISIBLE);
                ivCode.setImageResource(R.drawable.pic_code_err);
                tvReset.setEnabled(true);
            }
        });
    }

    /**
     * The dialog is non-cancelable, so back or a touch outside cannot close it; its single button
     * only dismisses it.
     */
    @Override
    public void onAccountLocked() {
        new EzDialog.Builder(this)
                .setTitle(R.string.ez_saas_account_locked)
                .setMessage(R.string.ez_saas_account_locked_tips)
                .setPositiveButton(getString(R.string.ys_known),
                        getResources().getColor(R.color.brand_color),
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setCancelable(false)
                .create().show();
    }

    @Override
    public void showLoading() {
        ViewUtil.hideKeyboard(btnOk);
    }

    @Override
    public void showMessage(String pResult) {
        String content = pResult;
        String btnName = getString(R.string.ys_known);
        int btnNameColor = getResources().getColor(R.color.brand_color);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        new EzDialog.Builder(this)
                .setTitle(R.string.ys_login_force_out_title)
                .setMessage(content)
                .setPositiveButton(btnName, btnNameColor, 0, listener)
                .setCancelable(false)
                .create().show();
    }

    @Override
    public void onDeviceLimitReached() {
        String leftName = getString(R.string.ez_saas_account_device_limit_delete);
        int color = getResources().getColor(R.color.brand_color);
        String rightName = getString(R.string.ez_saas_account_device_limit_cancle);
        new EzDialog.Builder(this)
                .setMessage(R.string.ez_saas_account_device_limit_tips)
                .setPositiveButton(leftName,
                        color,
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(rightName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_auth_code;
    }

    @Override
    protected void initData() {
        // Injection has to come first. loadAuthCodeImage puts username into the request URL, and a
        // null username would be concatenated as the text "null".
        ARouter.getInstance().inject(this);
        loadAuthCodeImage();
        presenter.start();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // The new presenter is not stored here; the presenter field is only assigned in
        // setPresenter.
        new AuthCodePresentsr(this);
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // OK is enabled only at exactly four characters, so "123" or "12345" leaves it
                // disabled.
                if (etVerifyCode.getText().length() == 4) {
                    btnOk.setEnabled(true);
                } else {
                    btnOk.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tvReset, R.id.btnOk})
    public void onViewClicked(View view) {
        int id = view.getId();
        // A manual refresh hides the old image and disables tvReset until the load ends in
        // setResource or showAuthCodeLoadFailed, so repeated taps cannot stack requests.
        if (id == R.id.tvReset) {
            ivCode.setVisibility(View.GONE);
            tvReset.setEnabled(false);
            loadAuthCodeImage();
        } else if (id == R.id.btnOk) {
            // Sends the injected username and password with the typed code to the presenter.
            presenter.login(username, mPassword, etVerifyCode.getText().toString());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAuthCodeActivityEvent event) {
        // Runs on the main thread, so any poster of CloseAuthCodeActivityEvent closes this screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCodeErrorEvent(AuthCodeErrorEvent event) {
        // Unlike the reset link, this reload leaves the old image visible and tvReset enabled
        // until the new image arrives.
        loadAuthCodeImage();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 软键盘 ---------------------------------
        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);
        // 按钮底部与页面底部最小间隔
        bottomGapPx = ViewUtil.dp2px(this, 10.0F);
        // navigationBarHeight and bottomGapPx are read once above and reused by every keyboard
        // callback.
        KeyboardHelper helper = new KeyboardHelper(this);
        helper.addLayoutListener();
        helper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                keyboardVisible = true;

                //　获取按钮顶部坐标
                int[] loc = new int[2];
                // loc[1] becomes the top edge of the button in screen pixels.
                btnOk.getLocationOnScreen(loc);
                int btnLoginY = loc[1];

                // 如果导航栏为全面屏，加上导航栏的高度
                int height = layoutContent.getHeight() + navigationBarHeight - btnLoginY - btnOk.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                height += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                // Example with bottomGapPx 30: content height 1000, navigation bar 0, button top
                // 950, button height 48 and margin 0 give 2, so the margin becomes 2 - 30 = -28.
                // On the next callback the button top is 922 and the content 1028, giving 58 + 2 ×
                // -28 = 2 again, so the margin stays at -28.
                if (height < bottomGapPx) {
                    // 将内容页向上移动
                    int contentOffset = height - bottomGapPx;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    layoutParams.topMargin = contentOffset;
                    layoutContent.setLayoutParams(layoutParams);
                } else {
                    // 回复到初始位置
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    if (layoutParams.topMargin != 0) {
                        // 避免收键盘和输入时多次刷新页面
                        layoutParams.topMargin = 0;
                        layoutContent.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                keyboardVisible = false;
                // 回复到初始位置
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                if (layoutParams.topMargin != 0) {
                    // 避免收键盘和输入时多次刷新页面
                    layoutParams.topMargin = 0;
                    layoutContent.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels any pending Glide load into ivCode after the back handling, so a late result is
        // not delivered to the view.
        Glide.with(this).clear(ivCode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch delivered to this existing instance closes any waiting dialog.
        dismissWaitingDialog();
    }

    private void doNothing() {
    }

    @Override
    protected boolean registerEventBus() {
        // 注册EventBus
        return true;
    }

    @Override
    public void setPresenter(AuthCodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
