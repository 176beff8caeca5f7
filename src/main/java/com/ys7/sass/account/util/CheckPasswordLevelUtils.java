package com.ys7.sass.account.util;

import android.text.TextUtils;

import com.ys7.saas.tools.MD5Util;

import java.util.regex.Pattern;

/**
 * @Describe 密码强度及格式检查
 */

public class CheckPasswordLevelUtils {
    // 等级一
    public static final int levelOne = 1;
    // 等级二
    public static final int levelTwo = 2;
    // 等级三
    public static final int levelThree = 3;
    // 等级四
    public static final int levelFour = 4;

    // 复杂密码正则验证表达式（长度8到30之间）
    private static final String complexPasswordRegex = "^(?![\\u0021-\\u002f\\u003A-\\u0040\\u005b-\\u0060\\u007b-\\u007e]+$)(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?![a-z0-9]+$)(?![A-Z0-9]+$)(?![a-z\\u0021-\\u002f\\u003A-\\u0040\\u005b-\\u0060\\u007b-\\u007e]+$)(?![A-Z\\u0021-\\u002f\\u003A-\\u0040\\u005b-\\u0060\\u007b-\\u007e]+$)(?![0-9\\u0021-\\u002f\\u003A-\\u0040\\u005b-\\u0060\\u007b-\\u007e]+$)[0-9A-Za-z\\u0021-\\u002f\\u003A-\\u0040\\u005b-\\u0060\\u007b-\\u007e]{8,30}$";

    // 字母、数字、符号三个条件都需满足，长度至少8位
    private static final String letterDigitSymbolRegex = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[@$!%*#?&])[A-Za-z\\d@$!%*#?&()_+\\-=\\[\\]{};':\"\\\\|,.<>~]{8,}$";

    // 数字
    private static final Pattern digitPattern = Pattern.compile(".*[0-9].*");
    // 字母
    private static final Pattern letterPattern = Pattern.compile(".*[a-zA-Z].*");
    // 符号
    private static final Pattern symbolPattern = Pattern.compile(".*[~!@#$%^&*()\\-_=+\\\\\\|\\[{\\]};:'\",<.>/?].*");
    // 匹配至少八个字符
    private static final Pattern minLengthPattern = Pattern.compile(".{8,}.*");

    /**
     * 校验密码是否匹配（正向或反向）
     */
    public static boolean isPasswordMatch(String inputPassword,String actualPassword) {
        String reversePassword = null;
        // 正向反向都需要校验
        if (!TextUtils.isEmpty(actualPassword)) {
            reversePassword = new StringBuffer(actualPassword).reverse().toString();
        }
        return TextUtils.equals(inputPassword, actualPassword) || TextUtils.equals(inputPassword, reversePassword);
    }

    /**
     * 校验输入密码的MD5是否匹配（正向或反向）
     */
    public static boolean isMd5PasswordMatch(String inputPassword, String actualPassword) {
        String inputPasswordMd5 = MD5Util.md5String(inputPassword);
        if (TextUtils.equals(inputPasswordMd5, actualPassword)) {
            return true;
        }

        String reversePassword = null;
        // 正向反向都需要校验
        if (!TextUtils.isEmpty(inputPasswordMd5)) {
            reversePassword = new StringBuffer(inputPasswordMd5).reverse().toString();
        }
        if (TextUtils.equals(reversePassword, actualPassword)) {
            return true;
        }
        return false;
    }


    // 获取密码强度等级
    public static int getPasswordLevel(String password) {
        int strength = 0;
        if (hasLowercase(password)) {
            strength++;
        }
        if (hasUppercase(password)) {
            strength++;
        }
        if (hasDigit(password)) {
            strength++;
        }
        if (hasSpecialChar(password)) {
            strength++;
        }
        return strength;
    }

    // 检查有大写字母
    public static boolean hasUppercase(String password) {
        Pattern pattern = Pattern.compile(".*[A-Z].*");
        return pattern.matcher(password).matches();
    }

    // 检查有数字
    public static boolean hasDigit(String password) {
        Pattern pattern = Pattern.compile(".*\\d+.*");
        return pattern.matcher(password).matches();
    }

    // 检查有小写字母
    public static boolean hasLowercase(String password) {
        Pattern pattern = Pattern.compile(".*[a-z].*");
        return pattern.matcher(password).matches();
    }

    // 检查有特殊字符
    public static boolean hasSpecialChar(String password) {
        Pattern pattern = Pattern.compile(".*[^a-zA-Z0-9].*");
        return pattern.matcher(password).matches();
    }

    //检查Email是否合法
    public static boolean isEmailValid(String email) {
        String regex = "^([A-Z0-9a-z._%+-])+@([A-Za-z0-9.-])+(\\.[A-Za-z]{2,4})+$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(email).matches();
    }

    public static boolean isPasswordValid(String password) {
        if (password == null) {
            return false;
        }
        // 检查数字、字母、符号、最小长度
        boolean hasDigit = digitPattern.matcher(password).matches();
        boolean hasLetter = letterPattern.matcher(password).matches();
        boolean hasSymbol = symbolPattern.matcher(password).matches();
        boolean hasMinLength = minLengthPattern.matcher(password).matches();

        // 至少八个字符且同时包含数字、字母和符号
        return hasDigit && hasLetter && hasSymbol && hasMinLength;
    }
}
