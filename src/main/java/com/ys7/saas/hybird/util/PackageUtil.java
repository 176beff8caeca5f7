package com.ys7.saas.hybird.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Whether the apps the web pages hand off to are there: an app counts as installed when it opens
 * its own link scheme.
 */
public class PackageUtil {

    public static boolean isYuqueInstalled(Context context) {
        return canOpen(context, "yuque://platformapi/startUrl");
    }

    public static boolean isAlipayInstalled(Context context) {
        return canOpen(context, "alipays://platformapi/startApp");
    }

    private static boolean canOpen(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
