/*
 * Builds intent URI strings for fixed activities in one package. Each method sets an explicit
 * component, adds any extras, serializes the intent with URI_INTENT_SCHEME, logs the result and
 * returns it. Intent.parseUri can rebuild the intent from such a string, with extras keeping their
 * types through a type prefix on each key.
 */
package com.ys7.saas.hybird.util;

import android.content.ComponentName;
import android.content.Intent;

import com.ys7.saas.common.core.util.LG;

public class IntentGenerator {

    private static final String TAG = "IntentGenerator";

    public static String getWebActivityUri() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.ys7.enterprise", "com.ys7.saas.hybird.ui.YsWebActivity"));
        // String extras serialize with an S. prefix, so the URI carries S.URL=xxx before its
        // closing end marker.
        intent.putExtra("URL", "xxx");
        String uri = intent.toUri(Intent.URI_INTENT_SCHEME);
        LG.d(TAG, uri);
        return uri;
    }

    public static String getInviteListUri() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.ys7.enterprise", "com.ys7.enterprise.workbench.ui.InviteListActivity"));
        String uri = intent.toUri(Intent.URI_INTENT_SCHEME);
        LG.d(TAG, uri);
        return uri;
    }

    public static String getAuditListUri() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.ys7.enterprise", "com.ys7.enterprise.workbench.ui.AuditListActivity"));
        // The long literal makes this extra a long, serialized as l.EXTRA_COMPANY_ID=1. A reader
        // must use getLongExtra, because getIntExtra would not find it.
        intent.putExtra("EXTRA_COMPANY_ID", 1L);

        String uri = intent.toUri(Intent.URI_INTENT_SCHEME);
        LG.d(TAG, uri);
        return uri;
    }


    public static String getAlertCompanyInfoUri() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.ys7.enterprise", "com.ys7.enterprise.workbench.ui.AlertCompanyInfoActivity"));
        // companyId becomes l.companyId=1 and userType becomes i.userType=1, so the two keys keep
        // different types after parsing.
        intent.putExtra("companyId", 1l);
        intent.putExtra("userType", 1);

        String uri = intent.toUri(Intent.URI_INTENT_SCHEME);
        LG.d(TAG, uri);
        return uri;
    }

    public static String getVideoMainUri() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.ys7.enterprise", "com.ys7.enterprise.monitor.videoapp.ui.VideoMainActivity"));

        String uri = intent.toUri(Intent.URI_INTENT_SCHEME);
        LG.d(TAG, uri);
        return uri;
    }
}
