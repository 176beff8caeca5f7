/*
 * Holds two shared integer limits for verification code handling, one in seconds and one in
 * characters.
 */
package com.ys7.saas.mine.contant;

public class Constants {

    public static final int TIMEOUT_SECONDS = 60;//验证码倒计时
    public static final int MAX_CODE_LENGTH = 8;//验证码最大长度
}
