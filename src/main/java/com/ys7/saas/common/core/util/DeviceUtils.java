/*
 * Both getters pass straight through to PrivacyMethod, with no caching or fallback of their own.
 */
package com.ys7.saas.common.core.util;

import com.ys7.sass.main.privacy.PrivacyMethod;

/**
 * The phone's maker and model.
 */
public class DeviceUtils {
    public static String getManufacturer() {
        return PrivacyMethod.brand();
    }

    public static String getModel() {
        return PrivacyMethod.model();
    }
}
