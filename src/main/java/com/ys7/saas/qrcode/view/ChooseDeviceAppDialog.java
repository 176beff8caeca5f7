/*
 * Shows one app in the center of the screen, with its logo, its name, and either an open button or
 * a no-permission panel, chosen by the app's permission flag. The constructor sizes the window and
 * stores the app data. onCreate inflates the layout, binds the views through ButterKnife and fills
 * them in bindData. Tapping the open button calls the confirm listener before dismissing, so
 * callers set that listener before showing the dialog.
 */
package com.ys7.saas.qrcode.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.http.response.workbench.AppDataBean;
import com.ys7.saas.qrcode.R;
import com.ys7.saas.qrcode.R2;

/**
 * @ClassName: ChooseDeviceAppDialog
 */
public class ChooseDeviceAppDialog extends Dialog {
    /**
     * Kept for Glide, which loads the logo against this context.
     */
    private Context context;
    OnComfirmListener confirmListener;
    AppDataBean appData;
    @BindView(R2.id.ivClose)
    YsTextView ivClose;
    @BindView(R2.id.ivAppLogo)
    ImageView ivAppLogo;
    @BindView(R2.id.tvAppName)
    TextView tvAppName;
    @BindView(R2.id.btnOpenApp)
    Button btnOpenApp;
    @BindView(R2.id.tvDesTitle)
    TextView tvDesTitle;
    @BindView(R2.id.tvDesContent)
    TextView tvDesContent;
    @BindView(R2.id.llNoPermission)
    LinearLayout llNoPermission;

    public ChooseDeviceAppDialog(@NonNull Context context, AppDataBean appData) {
        // Uses a full-width, wrap-content window centered on screen. Zero decor padding lets the
        // layout reach the side edges of the screen.
        super(context, R.style.ysBottomDialog);
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
        // Touches outside the dialog do not dismiss it; the close control and the open button do.
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.appData = appData;
    }

    /**
     * Must run after ButterKnife.bind, because it writes to the bound views. A null appData leaves
     * the layout exactly as inflated.
     */
    public void bindData() {
        if (appData != null) {
            if (!TextUtils.isEmpty(appData.appLogo)) {
                // Glide shows the default logo while loading and again if the load fails.
                Glide.with(context).load(appData.appLogo)
                        .apply(new RequestOptions().error(R.drawable.ys_workbench_app_default_logo).placeholder(R.drawable.ys_workbench_app_default_logo)).into(ivAppLogo);
            } else {
                ivAppLogo.setImageResource(R.drawable.ys_workbench_app_default_logo);
            }
            tvAppName.setText(appData.appName);
            // Only the value 1 shows the open button. Any other value, including 0, shows the
            // no-permission panel instead.
            if (appData.isPermission == 1) {
                btnOpenApp.setVisibility(View.VISIBLE);
                llNoPermission.setVisibility(View.GONE);
            } else {
                btnOpenApp.setVisibility(View.GONE);
                llNoPermission.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_qrcode_dialog_choose_device_app);
        // Binding has to come before bindData so that the view fields are set when it runs.
        ButterKnife.bind(this);
        bindData();
    }

    @OnClick({R2.id.btnOpenApp, R2.id.ivClose})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.btnOpenApp) {
            // setOnComfirmListener must have been called before this button is tapped. The
            // listener runs before the dialog is dismissed.
            confirmListener.OnComfirm();
            dismiss();
        }
    }

    public interface OnComfirmListener {
        void OnComfirm();
    }

    public void setOnComfirmListener(OnComfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
