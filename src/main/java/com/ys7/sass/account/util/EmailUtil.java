/*
 * Validates email addresses against Android's Patterns.EMAIL_ADDRESS and masks the part before the
 * @ for display.
 */
package com.ys7.sass.account.util;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailUtil {
    /**
     * 校验邮箱是否正确
     */
    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before the pattern runs.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * 返回脱敏邮箱
     */
    public static String maskEmail(String email) {
        if (email != null && !email.isEmpty()) {
            String[] parts = email.split("@");
            String name = parts[0];
            if (name.length() > 2 && name.length() <= 4) {
                return name.substring(0, 2) + "****@" + parts[1];
            } else {
                if (name.length() <= 2) {
                    return name + "@" + parts[1];
                }
                return name.substring(0, 4) + "****@" + parts[1];
            }
        }
        return email;
    }
}
