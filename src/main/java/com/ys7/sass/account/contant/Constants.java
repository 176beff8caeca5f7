/*
 * Shared limits and names for the account module: password length bounds, the verification-code
 * countdown in seconds, the phone digit count, this app's package name and the file provider
 * suffix.
 */
package com.ys7.sass.account.contant;

/**
 * 常量
 */

public class Constants {
    /**
     * 密码最短 8 最长 16 字符
     */
    public static final int MIN_PASSWORD_LENGTH = 8;
    /**
     * Paired with MIN_PASSWORD_LENGTH to form a range; nothing in this class enforces either
     * bound.
     */
    public static final int MAX_PASSWORD_LENGTH = 16;

    /**
     * 验证码倒计时秒数
     */
    public static final int COUNTDOWN_SECONDS = 60;

    /**
     * 手机号位数
     */
    public static final int PHONE_NUMBER_LENGTH = 11;

    /**
     * 当前 APP 的包名
     */
    public static final String APP_PACKAGE_NAME = "com.ys7.enterprise";

    /**
     * fileProvider
     */
    public static final String FILE_PROVIDER_SUFFIX = ".fileProvider";
}
