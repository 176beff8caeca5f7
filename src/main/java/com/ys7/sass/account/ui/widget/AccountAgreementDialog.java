/*
 * A bottom-styled dialog that loads the service agreement address from the package config into a
 * web view and reports agreement through a one-method callback.
 */
package com.ys7.sass.account.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.util.PackageConfigUtil;

/**
 * Shows the service agreement in a web view. btnOk tells the listener the user agreed and closes
 * the dialog; ivClose only closes it.
 */
public class AccountAgreementDialog extends Dialog {
    @BindView(R2.id.webView)
    WebView webView;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.btnOk)
    Button btnOk;

    private final OnAgreeListener listener;

    public AccountAgreementDialog(@NonNull Context context, OnAgreeListener listener) {
        super(context, R.style.ysBottomDialog);
        this.listener = listener;
        // Not cancelable, so the back key and outside touches leave it open; only btnOk or ivClose
        // close it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_account_agreement);
        // Binding must follow setContentView, because the bound views are looked up in the
        // dialog's content.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.account_login_protocol1);
        webView.loadUrl(PackageConfigUtil.getServiceProtocol());
    }

    @OnClick({R2.id.btnOk, R2.id.ivClose})
    public void onClick(View view) {
        // R2 ids serve only the annotations, and the runtime check uses R. The listener is called
        // without a null check, so it must be set before btnOk can be clicked.
        if (view.getId() == R.id.btnOk) {
            listener.onAgree();
        }
        dismiss();
    }

    public interface OnAgreeListener {
        void onAgree();
    }
}
