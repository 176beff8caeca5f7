/*
 * Builds device image URLs from a model string, and takes the short code out of a model name split
 * by dashes.
 */
package com.ys7.saas.common.core.util;

import android.text.TextUtils;

public class OblatixUtil {
   public static String getDeviceImage(String model) {
       String urlFormat = "https://statics.example/device/image/%s/1.png";
       // The model is inserted without escaping, and a null model puts the text "null" into the
       // URL.
       return String.format(urlFormat, model);
   }

    public static String getDeviceImage2(String model) {
        String urlFormat = "https://statics.example/device/image/%s/2.png";
        return String.format(urlFormat, model);
    }

    /**
     * 获取设备模型短码
     */
    public static String getDeviceShortFromModel(String deviceModel){
        // "CS-C6-X" splits into ["CS", "C6", "X"] and returns "C6". Null, empty or dash-free input
        // returns "".
        if(!TextUtils.isEmpty(deviceModel)) {
            String[] strArry = deviceModel.split("-");
            if(strArry.length>1) {
                return strArry[1];
            }
        }
        return "";
    }


}
