/*
 * Shows a one-time consent dialog for the privacy and service agreements, records the answer in
 * MMKV storage and then moves the startup chain on. execute checks the stored shown flag. On first
 * run it builds the dialog, whose text carries five policy links, and either button stores the
 * choice and calls startNext. Otherwise it calls startNext at once. The constructor clears the
 * proceed-next flag, and every path through execute calls startNext itself.
 */
package com.ys7.sass.main.init;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.PrivateServiceUtil;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.main.R;

/**授权提示书
 */
public class PrivacyAction extends AbsAction {

    private final Context context;

    public PrivacyAction(Context context) {
        this.context = context;
        setProceedNext(false);
    }

    private SpannableString buildAgreementText() {
        String agreementTest = context.getResources().getString(R.string.ys_agreement_suggests_last);
        // Passes the resource text and the five policy addresses, in a fixed order, to the helper
        // that returns the spannable shown in the dialog body.
        return PrivateServiceUtil.makeSpannableStringFive(context,
                true,
                agreementTest,
                "https://policy.example/policy?id=878&f=app&policy=1",
                "https://policy.example/policy?id=880&f=app&policy=1",
                "https://policy.example/policy?id=888&f=app&policy=1",
                "https://policy.example/policy?id=882&f=app&policy=1",
                "https://policy.example/policy?id=884&f=app&policy=1");
    }

    private SpannableString getAgreementText() {

        return buildAgreementText();
    }

    private void showPrivacyDialog() {
        // The title is the welcome prefix, then the app name, then the welcome suffix, joined in
        // that order.
        String title = context.getString(R.string.app_platform_welcome_dialog)
                + AppUtil.getAppName(context)
                + context.getString(R.string.app_platform_welcome_dialog_1);

        View view = LayoutInflater.from(context).inflate(R.layout.ys_ys_content, null);
        TextView txtContent = (TextView) view.findViewById(R.id.oldContentTV);
        txtContent.setText(getAgreementText());
        // Without LinkMovementMethod the link spans in the agreement text would be drawn, but taps
        // on them would do nothing.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The dialog cannot be cancelled, so the only ways out are the two buttons, and each of
        // them calls startNext; a cancel would leave the chain with no startNext call.
        new EzDialog.Builder(context)
                .setView(view)
                .setTitle(title)
                .setPositiveButton(R.string.ys_agreement, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MMKVUtil.setPrivacyShown(true);
                        // Agreeing stores both flags as true; SdkInitAction reads the agree flag
                        // later to decide whether to submit the privacy choice.
                        MMKVUtil.setAgreeSuggests(true);
                        startNext();
                    }
                })
                .setNegativeButton(R.string.ys_refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Refusing still marks the prompt as shown, so it is not asked again, but
                        // stores agreement as false; startup continues either way.
                        MMKVUtil.setAgreeSuggests(false);
                        MMKVUtil.setPrivacyShown(true);
                        startNext();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    @Override
    public void execute() {

        // Only the first launch shows the prompt; later launches keep the answer given then and
        // move on without waiting.
        if (!MMKVUtil.isPrivacyShown()) {
            showPrivacyDialog();
        } else {
            MMKVUtil.setPrivacyShown(true);
            startNext();
        }
    }

    public interface PrivacyRejectiveCallBack {
        void callback();
    }
}
