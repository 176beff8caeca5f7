/*
 * Masks the part of an email address before the @ for display, and checks address format against
 * Android's built-in email pattern.
 */
package com.ys7.saas.common.core.util;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailUtil {
    public static String hideEmail(String email) {
        if (email == null || email.isEmpty()) {
            return email;
        }
        String[] parts = email.split("@");
        // no domain part: nothing to mask around
        if (parts.length < 2) {
            return email;
        }
        String namePart = parts[0];
        if (namePart.length() > 2 && namePart.length() <= 4) {
            namePart = namePart.substring(0, 2) + "****";
            return namePart+"@"+parts[1];
        }else if (namePart.length() <= 2) {
            return namePart+"@"+parts[1];
        }
        namePart = namePart.substring(0, 4) + "****";
        return namePart+"@"+parts[1];

    }
    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }
}
