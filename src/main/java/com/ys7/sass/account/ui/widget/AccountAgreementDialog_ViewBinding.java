/*
 * Wires the views of an AccountAgreementDialog into its fields and sends clicks on the confirm
 * button and the close icon to the dialog's shared onClick handler. The one-argument constructor
 * searches the dialog window's decor view, so the dialog's content must already be set when
 * binding runs. unbind reverses the wiring by clearing the dialog's view fields and detaching both
 * click listeners, and it may run only once.
 */
package com.ys7.sass.account.ui.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.account.R;

public class AccountAgreementDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog being bound. unbind sets it to null, and that null is how a second unbind
     * call is detected.
     */
    private AccountAgreementDialog target;

    /**
     * The clicked views are kept only so unbind can detach their listeners. The close icon has no
     * field on the dialog itself.
     */
    private View btnOkView;
    private View ivCloseView;

    @UiThread
    public AccountAgreementDialog_ViewBinding(AccountAgreementDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountAgreementDialog_ViewBinding(final AccountAgreementDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type. The quoted text names the field in that error.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        btnOkView = view;
        // Both clickable views call the same target.onClick, which tells them apart by view id.
        // The debouncing wrapper drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountAgreementDialog target = this.target;
        // The target is read into a local and then nulled before the teardown, so a repeated call
        // fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tvTitle = null;
        target.btnOk = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
