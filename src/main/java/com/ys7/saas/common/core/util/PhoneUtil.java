package com.ys7.saas.common.core.util;

/**
 * Phone numbers shown to the user.
 */
public class PhoneUtil {
    /** Hides the middle of a number: "13812345678" becomes "138****5678"; short or empty numbers stay. */
    public static String mobileEncrypt(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
