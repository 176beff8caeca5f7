/*
 * Checks device model strings; isRs2 is true for a non-null model that starts with any of three
 * prefixes, and false for null.
 */
package com.ys7.saas.common.core.util;

public class EzDeviceUtils {
    /**
     * Throwing here blocks instantiation, even through reflection.
     */
    private EzDeviceUtils() {
        throw new UnsupportedOperationException(
                "can't instantiate DeviceUtils");
    }

    public static boolean isRs2(String model) {
        return model != null && (model.startsWith("CS-RS2")|| model.startsWith("CS-RS6")||model.startsWith("CS-BS1-"));
    }
}
