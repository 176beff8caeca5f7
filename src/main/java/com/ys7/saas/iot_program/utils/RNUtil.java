/*
 * Opens the private SharedPreferences file named saas_rn through the application held statically
 * by SaasRNModule, which has to be set before this runs.
 */
package com.ys7.saas.iot_program.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ys7.saas.iot_program.SaasRNModule;

public class RNUtil {
    public static SharedPreferences getRnSharedPreferences() {
        return SaasRNModule.application.getSharedPreferences("saas_rn", Context.MODE_PRIVATE);
    }
}
