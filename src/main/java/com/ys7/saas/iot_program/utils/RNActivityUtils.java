/*
 * Tells whether a given activity is an instance of the SDK's EZReactActivity; a null activity
 * yields false.
 */
package com.ys7.saas.iot_program.utils;

import android.app.Activity;

import com.videogo.ezhybridnativesdk.EZReactActivity;

public class RNActivityUtils {

    public static boolean isEZReactActivity(Activity activity) {
        return activity instanceof EZReactActivity;
    }

}
