/*
 * Fallback UserInfo fields: email, account, name and tel each return null, so readers must handle
 * a missing value.
 */
package com.videogo.ysmp.api;

public final class UserInfoDefaults {
    public static String $default$email(UserInfo _this) {
        return null;
    }

    public static String $default$account(UserInfo _this) {
        return null;
    }

    public static String $default$name(UserInfo _this) {
        return null;
    }

    public static String $default$tel(UserInfo _this) {
        return null;
    }
}
