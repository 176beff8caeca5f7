/*
 * Masks phone numbers for display and checks that a number has 11 characters and begins with 1.
 * checkPhone shows a toast on each structural failure, while isValidPhoneFormat returns the same
 * length and prefix result silently.
 */
package com.ys7.sass.account.util;

import android.text.TextUtils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.util.UIUtil;

public class PhoneUtil {
    public static String maskPhone(String phone) {

        if(TextUtils.isEmpty(phone)){
            return "";
        }
        // Keeps the first three and last four characters around a fixed "****". For example,
        // "13812345678" becomes "138****5678".
        char[] c = phone.toCharArray();
        StringBuilder sb =new StringBuilder();
        sb.append(c[0]);
        sb.append(c[1]);
        sb.append(c[2]);
        sb.append("****");
        sb.append(c[c.length - 4]);
        sb.append(c[c.length - 3]);
        sb.append(c[c.length - 2]);
        sb.append(c[c.length - 1]);
        return sb.toString();
    }

    /**
     * 验证手机是否正确
     */
    public static boolean checkPhone(String phone) {
        // Null, wrong length and wrong prefix each show the same toast before returning false.
        if (phone == null) {
            UIUtil.toast(R.string.ez_saas_account_register_phone);
            return false;
        }
        if (phone.length() != 11) {
            UIUtil.toast(R.string.ez_saas_account_register_phone);
            return false;
        }

        if (!phone.startsWith("1")) {
            UIUtil.toast(R.string.ez_saas_account_register_phone);
            return false;
        }

        // A number that passes the structural checks but contains a non-digit returns false
        // without a toast.
        return phone.matches("^[0-9]*$");
    }

    /**
     * 验证手机格式是否正确
     */
    public static boolean isValidPhoneFormat(String phone) {
        if (phone == null) {
            return false;
        }
        // Unlike checkPhone, this does not check that every character is a digit.
        if (phone.length() != 11) {
            return false;
        }
        return phone.startsWith("1");
    }
}
