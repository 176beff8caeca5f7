/*
 * Static helpers convert between bytes and hex text, check strings for emptiness or all-digit
 * content, pretty-print JSON and upper-case text with US locale rules. The methods are independent
 * and share no state.
 */
package com.ys7.saas.tools;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本数据类型处理hex相关的工具类
 */
public class StringUtils {

    public static String bytesToHexUpper(byte[] mBytes) {

        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < mBytes.length; i++)
        {
            // Masking with 0xFF makes the byte unsigned, so -1 gives "ff" rather than a negative
            // value. Single digits are zero-padded, so 10 becomes "0A".
            String temp = Integer.toHexString(mBytes[i] & 0xFF);
            if (temp.length() == 1)
            {
                hex.append("0");
            }
            hex.append(temp.toUpperCase());
        }
        return hex.toString();
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotNullOrEmpty(String s) {
        return !isNullOrEmpty(s);
    }

    /**
     * 检测字符串是否为纯数字构成
     */
    public static boolean isNumeric(String str) {
        if (isNullOrEmpty(str))
            return false;

        // matches() needs the whole string to be digits, and empty input is rejected earlier. So
        // "123" passes, while "-1" and "1.5" fail.
        Pattern pattern = Pattern.compile("[0-9]*"); //正则表达式
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 将json格式化，可读显示
     *
     * @param jsonData 原始数据
     * @return 格式化后的数据
     */
    public static String formatJson(@Nullable String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return "";
        }

        String message;
        StringBuilder sb = new StringBuilder();
        try {
            // An object returns its 4-space-indented form with no trailing newline. An array gets
            // one newline appended, and text that fails to parse or starts with anything else
            // returns just "\n".
            if (jsonData.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonData);
                message = jsonObject.toString(4);//参数4是缩进的空格数
                sb.append(message);
                return sb.toString();
            }
            if (jsonData.startsWith("[")) {
                JSONArray jsonArr = new JSONArray(jsonData);
                message = jsonArr.toString(4);
                sb.append(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sb.append("\n");

        return sb.toString();
    }

    public static byte[] hexToBytes(String hex){

        String mStr = hex.toUpperCase();
        // Each pair of characters becomes one byte, and an odd final character is ignored. For
        // example, "FF" parses to 255, which byteValue turns into -1.
        byte[] b = new byte[mStr.length() / 2];
        for (int i = 0; i < b.length; i++)
        {
            b[i] = Integer.valueOf(mStr.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return b;
    }

    public static String toUpperCaseUs(String str) {
        // Locale.US keeps the result the same whatever the device language; null gives "".
        return str == null ? "" : str.toUpperCase(Locale.US);
    }
}
