/*
 * Parses the text of a scanned device QR code into a serial number, a verify code and a device
 * type. decodeAndRoute navigates to the device search page with these fields, parseDeviceEntity
 * returns them as a DeviceEntity, and buildQrcodeInfoJson returns them as JSON. All three repeat
 * the same line-splitting steps on the raw string: skip a header line, then take the serial, the
 * verify code and the device type, with buildQrcodeInfoJson also reading an IMEI line. When that
 * leaves no serial, the first two fall back to parseSimpleEntity, which splits on carriage returns
 * or spaces. parseQueryParams separately reads key-value pairs after a '?'.
 */
package com.ys7.saas.qrcode.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ys7.saas.common.core.util.LG;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.DeviceEntity;
import com.ys7.saas.common.http.response.app.DeviceQrcodeInfo;
import com.ys7.saas.common.http.response.app.HybridRespose;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 扫码工具模块
 */
public class DeviceQrcodeDecoder {

    /**
     * Returns true after navigating to /linking/DeviceSearchActivity, and false only when no
     * serial is found and the fallback parse also fails; kSerialVerify must be non-null. Example:
     * HEAD\nD12345678\nABCDEF\nCS-C6N/XYZ gives serial D12345678, verify code ABCDEF and type
     * CS-C6N, and isDetector is false because the string has only four lines.
     */
    public static boolean decodeAndRoute(String kSerialVerify, String appKey, boolean isRescanHikDevice) {
        boolean isDetector = false;
        // 根据二维码内容来判断是否为软探
        String[] breakLine = new String[] {"\n\r", "\r\n", "\r", "\n"};
        for (String line : breakLine) {
            String[] ss = kSerialVerify.split(line);
            // A fifth line that starts with T0 or K0 marks a detector. Any separator kind that
            // splits the text into at least five pieces is enough.
            if ((ss.length >= 5) && isDetectorDeviceType(ss[4])) {
                isDetector = true;
                break;
            }
        }

        String subStr = kSerialVerify;
        int lineSwavLen;
        int lineSwavPos = -1;
        lineSwavLen = 1;
        for (String line : breakLine) {
            if (lineSwavPos == -1) {
                lineSwavPos = kSerialVerify.indexOf(line);
                // A break within the last three characters is not taken as the end of a header, so
                // the whole string stays in subStr. For a 10-character string, a break at index 8
                // or 9 is ignored.
                if (lineSwavPos > (kSerialVerify.length() - 3)) {
                    lineSwavPos = -1;
                }
                if (lineSwavPos != -1) {
                    lineSwavLen = line.length();
                }
            }
        }
        if (lineSwavPos != -1) {
            // Drops everything up to and including that break, which is the header line.
            subStr = kSerialVerify.substring(lineSwavPos + lineSwavLen);
        }

        String mSerialNoStr = "";
        String dataStr;
        int serialPos = -1;
        lineSwavLen = 1;
        for (String line : breakLine) {
            // The serial runs up to this break. lineSwavLen keeps the length of this break, and
            // the cut after the verify code below also uses that length.
            serialPos = subStr.indexOf(line);
            if (serialPos != -1) {
                lineSwavLen = line.length();
                dataStr = subStr.substring(0, serialPos);
                mSerialNoStr = dataStr;
                break;
            }
        }
        if (mSerialNoStr != null && serialPos != -1) {
            if ((serialPos + lineSwavLen) <= subStr.length()) {
                subStr = subStr.substring(serialPos + lineSwavLen);
            }
        }

        String mSerialVeryCodeStr = "";
        int dataPos = -1;
        for (String line : breakLine) {
            dataPos = subStr.indexOf(line);
            if (dataPos != -1) {
                mSerialVeryCodeStr = subStr.substring(0, dataPos);
                break;
            }
        }
        // 有可能没有换行
        if (TextUtils.isEmpty(mSerialVeryCodeStr) && subStr.length() == 6) {
            mSerialVeryCodeStr = subStr;
            subStr = "";
        }

        if (mSerialNoStr != null && dataPos != -1) {
            if ((dataPos + lineSwavLen) <= subStr.length()) {
                subStr = subStr.substring(dataPos + lineSwavLen);
            }
        }

        String deviceType = "";
        // The device type is the text up to the next break, or the whole remainder when no break
        // follows.
        if (subStr != null && subStr.length() > 0) {
            dataPos = -1;
            lineSwavLen = 1;
            for (String line : breakLine) {
                if (dataPos == -1) {
                    dataPos = subStr.indexOf(line);
                    if (dataPos != -1) {
                        lineSwavLen = line.length();
                        dataStr = subStr.substring(0, dataPos);
                        deviceType = dataStr;
                        break;
                    }
                }
            }
            if (dataPos == -1) {
                deviceType = subStr;
            }
        }

        // 序列号后有换行时取序列号，否则剩余内容即为序列号
        if (serialPos != -1) {
            subStr = mSerialNoStr;
        }
        if (subStr == null) {
            subStr = kSerialVerify;
        }
        if (!TextUtils.isEmpty(deviceType)) {
            // Keeps only the part before the first '/', then the part before the first space. A
            // separator at index 0 stays, because indexOf must be above 0. For example, CS-C6N/XYZ
            // becomes CS-C6N.
            if (deviceType.indexOf("/") > 0) {
                deviceType = deviceType.substring(0, deviceType.indexOf("/"));
            }
            if (deviceType.indexOf(" ") > 0) {
                deviceType = deviceType.substring(0, deviceType.indexOf(" "));
            }
        }

        LG.d("mSerialNoStr:" + subStr + " mSerialVeryCodeStr:" +
                mSerialVeryCodeStr + " deviceType:" + deviceType);
        // The else branch runs when no serial remains. Example: the bare string ABCDEF becomes the
        // verify code with an empty serial; parseSimpleEntity then finds fewer than three fields
        // and returns null, so the method returns false.
        if (!TextUtils.isEmpty(subStr)) {
            ARouter.getInstance().build("/linking/DeviceSearchActivity")
                    .withString("DEVICE_SERIAL", subStr)
                    .withString("DEVICE_VERIFY_CODE", mSerialVeryCodeStr)
                    .withString("DEVICE_TYPE", deviceType)
                    .withString("APP_ID", appKey)
                    .withBoolean("IS_DETECTOR", isDetector)
                    .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                    .navigation();
        } else {
            //分析下ys的一些二维码是否有匹配的
            DeviceEntity deviceEntity = parseSimpleEntity(kSerialVerify);
            if (deviceEntity == null) {
                return false;
            }
            mSerialNoStr = deviceEntity.getmSerialNoStr();
            mSerialVeryCodeStr = deviceEntity.getmSerialVeryCodeStr();
            deviceType = deviceEntity.getDeviceType();
            // Recomputed from the fallback's device type, replacing the five-line check done at
            // the start.
            isDetector = isDetectorDeviceType(deviceType);

            ARouter.getInstance().build("/linking/DeviceSearchActivity")
                    .withString("DEVICE_SERIAL", mSerialNoStr)
                    .withString("DEVICE_VERIFY_CODE", mSerialVeryCodeStr)
                    .withString("DEVICE_TYPE", deviceType)
                    .withString("APP_ID", appKey)
                    .withBoolean("IS_DETECTOR", isDetector)
                    .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                    .navigation();
        }
        return true;
    }

    /**
     * Does the same parsing as decodeAndRoute, without the detector check, and returns the fields
     * as a DeviceEntity instead of navigating. A string that yields no serial goes to
     * parseSimpleEntity, so the result is null when that also fails. kSerialVerify must be
     * non-null.
     */
    public static DeviceEntity parseDeviceEntity(String kSerialVerify) {
        String[] breakLine = new String[] {"\n\r", "\r\n", "\r", "\n"};
        String subStr = kSerialVerify;
        int lineSwavLen;
        int lineSwavPos = -1;
        lineSwavLen = 1;
        for (String line : breakLine) {
            if (lineSwavPos == -1) {
                lineSwavPos = kSerialVerify.indexOf(line);
                if (lineSwavPos > (kSerialVerify.length() - 3)) {
                    lineSwavPos = -1;
                }
                if (lineSwavPos != -1) {
                    lineSwavLen = line.length();
                }
            }
        }
        if (lineSwavPos != -1) {
            subStr = kSerialVerify.substring(lineSwavPos + lineSwavLen);
        }
        String mSerialNoStr = "";
        String dataStr;
        int serialPos = -1;
        lineSwavLen = 1;
        for (String line : breakLine) {
            serialPos = subStr.indexOf(line);
            if (serialPos != -1) {
                lineSwavLen = line.length();
                dataStr = subStr.substring(0, serialPos);
                mSerialNoStr = dataStr;
                break;
            }
        }
        if (mSerialNoStr != null && serialPos != -1) {
            if ((serialPos + lineSwavLen) <= subStr.length()) {
                subStr = subStr.substring(serialPos + lineSwavLen);
            }
        }

        String mSerialVeryCodeStr = "";
        int dataPos = -1;
        for (String line : breakLine) {
            dataPos = subStr.indexOf(line);
            if (dataPos != -1) {
                mSerialVeryCodeStr = subStr.substring(0, dataPos);
                break;
            }
        }
        // 有可能没有换行
        if (TextUtils.isEmpty(mSerialVeryCodeStr) && subStr.length() == 6) {
            mSerialVeryCodeStr = subStr;
            subStr = "";
        }
        if (mSerialNoStr != null && dataPos != -1) {
            if ((dataPos + lineSwavLen) <= subStr.length()) {
                subStr = subStr.substring(dataPos + lineSwavLen);
            }
        }
        String deviceType = "";
        if (subStr != null && subStr.length() > 0) {
            dataPos = -1;
            lineSwavLen = 1;
            for (String line : breakLine) {
                if (dataPos == -1) {
                    dataPos = subStr.indexOf(line);
                    if (dataPos != -1) {
                        lineSwavLen = line.length();
                        dataStr = subStr.substring(0, dataPos);
                        deviceType = dataStr;
                        break;
                    }
                }
            }
            if (dataPos == -1) {
                deviceType = subStr;
            }
        }

        // 序列号后有换行时取序列号，否则剩余内容即为序列号
        if (serialPos != -1) {
            subStr = mSerialNoStr;
        }
        if (subStr == null) {
            subStr = kSerialVerify;
        }
        if (!TextUtils.isEmpty(deviceType)) {
            if (deviceType.indexOf("/") > 0) {
                deviceType = deviceType.substring(0, deviceType.indexOf("/"));
            }
            if (deviceType.indexOf(" ") > 0) {
                deviceType = deviceType.substring(0, deviceType.indexOf(" "));
            }
        }

        LG.d("mSerialNoStr:" + subStr + " mSerialVeryCodeStr:" +
                mSerialVeryCodeStr + " deviceType:" + deviceType);
        if (!TextUtils.isEmpty(subStr)) {
            DeviceEntity deviceEntity = new DeviceEntity();
            deviceEntity.setmSerialNoStr(subStr);
            deviceEntity.setmSerialVeryCodeStr(mSerialVeryCodeStr);
            deviceEntity.setDeviceType(deviceType);
            return deviceEntity;
        } else {
            //分析下ys的一些二维码是否有匹配的
            DeviceEntity deviceEntity = parseSimpleEntity(kSerialVerify);
            return deviceEntity;
        }
    }

    /**
     * Turns CRLF and LFCR pairs into a single CR, then splits on CR if any is present, otherwise
     * on single spaces. A lone LF is not converted, so text broken only by newlines is split on
     * spaces. It needs at least three pieces, read as serial, verify code and device type; further
     * pieces are ignored. Example: D123 ABCDEF CS-C6 gives D123, ABCDEF and CS-C6. Null input,
     * fewer pieces or any exception give null.
     */
    public static DeviceEntity parseSimpleEntity(String codeInfo) {
        if (codeInfo == null) {
            return null;
        }
        // Trimming first keeps a leading break from becoming an empty serial.
        codeInfo = codeInfo.trim();
        try {
            codeInfo = codeInfo.replace("\r\n", "\r")
                    .replace("\n\r", "\r");
            String[] splits;
            if (codeInfo.contains("\r")) {
                splits = codeInfo.split("\r");
            } else {
                splits = codeInfo.split(" ");
            }
            if (splits.length > 2) {
                DeviceEntity deviceEntity = new DeviceEntity();
                deviceEntity.setmSerialNoStr(splits[0].trim());
                deviceEntity.setmSerialVeryCodeStr(splits[1].trim());
                deviceEntity.setDeviceType(splits[2].trim());
                return deviceEntity;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Does the same field parsing as parseDeviceEntity, plus an IMEI line. Gson serializes the
     * result as a HybridRespose with code "1000", whose data holds the fields and the raw string
     * in qrString. It returns an empty string, not null, when no serial is found, and there is no
     * parseSimpleEntity fallback here.
     */
    public static String buildQrcodeInfoJson(String kSerialVerify) {
        String[] breakLine = new String[] {"\n\r", "\r\n", "\r", "\n"};
        String subStr = kSerialVerify;
        int lineSwavLen;
        int lineSwavPos = -1;
        lineSwavLen = 1;
        for (String line : breakLine) {
            if (lineSwavPos == -1) {
                lineSwavPos = kSerialVerify.indexOf(line);
                if (lineSwavPos > (kSerialVerify.length() - 3)) {
                    lineSwavPos = -1;
                }
                if (lineSwavPos != -1) {
                    lineSwavLen = line.length();
                }
            }
        }
        if (lineSwavPos != -1) {
            subStr = kSerialVerify.substring(lineSwavPos + lineSwavLen);
        }
        String mSerialNoStr = "";
        String dataStr;
        int serialPos = -1;
        lineSwavLen = 1;
        for (String line : breakLine) {
            serialPos = subStr.indexOf(line);
            if (serialPos != -1) {
                lineSwavLen = line.length();
                dataStr = subStr.substring(0, serialPos);
                mSerialNoStr = dataStr;
                break;
            }
        }
        if (mSerialNoStr != null && serialPos != -1) {
            if ((serialPos + lineSwavLen) <= subStr.length()) {
                subStr = subStr.substring(serialPos + lineSwavLen);
            }
        }

        String mSerialVeryCodeStr = "";
        int dataPos = -1;
        for (String line : breakLine) {
            dataPos = subStr.indexOf(line);
            if (dataPos != -1) {
                mSerialVeryCodeStr = subStr.substring(0, dataPos);
                break;
            }
        }
        // 有可能没有换行
        if (TextUtils.isEmpty(mSerialVeryCodeStr) && subStr.length() == 6) {
            mSerialVeryCodeStr = subStr;
            subStr = "";
        }
        if (mSerialNoStr != null && dataPos != -1) {
            if ((dataPos + lineSwavLen) <= subStr.length()) {
                subStr = subStr.substring(dataPos + lineSwavLen);
            }
        }
        String deviceType = "";
        String imei = "";
        if (subStr != null && subStr.length() > 0) {
            dataPos = -1;
            lineSwavLen = 1;
            for (String line : breakLine) {
                if (dataPos == -1) {
                    dataPos = subStr.indexOf(line);
                    if (dataPos != -1) {
                        lineSwavLen = line.length();
                        dataStr = subStr.substring(0, dataPos);
                        deviceType = dataStr;
                        break;
                    }
                }
            }
            if (dataPos == -1) {
                deviceType = subStr;
            }

            // Moves past the device-type line only when that line ended in a break. The IMEI is
            // the text up to the next break, so CS-C6N\n861234\n gives imei 861234, while
            // CS-C6N\n861234 leaves imei empty.
            if (mSerialNoStr != null && dataPos != -1) {
                if ((dataPos + lineSwavLen) <= subStr.length()) {
                    subStr = subStr.substring(dataPos + lineSwavLen);
                }
            }
            for (String line : breakLine) {
                dataPos = subStr.indexOf(line);
                if (dataPos != -1) {
                    imei = subStr.substring(0, dataPos);
                    break;
                }
            }
        }

        // 序列号后有换行时取序列号，否则剩余内容即为序列号
        if (serialPos != -1) {
            subStr = mSerialNoStr;
        }
        if (subStr == null) {
            subStr = kSerialVerify;
        }
        if (!TextUtils.isEmpty(deviceType)) {
            if (deviceType.indexOf("/") > 0) {
                deviceType = deviceType.substring(0, deviceType.indexOf("/"));
            }
            if (deviceType.indexOf(" ") > 0) {
                deviceType = deviceType.substring(0, deviceType.indexOf(" "));
            }
        }

        LG.d("mSerialNoStr:" + subStr + " mSerialVeryCodeStr:" +
                mSerialVeryCodeStr + " deviceType:" + deviceType + " imei:" + imei);
        if (!TextUtils.isEmpty(subStr)) {
            Gson gson = new Gson();

            DeviceQrcodeInfo info = new DeviceQrcodeInfo();
            info.deviceType = deviceType;
            info.mSerialNoStr = subStr;
            info.mSerialVeryCodeStr = mSerialVeryCodeStr;
            info.qrString = kSerialVerify;
            info.imei = imei;

            BaseResponse response = new HybridRespose();
            response.code = "1000";
            response.data = info;
            return gson.toJson(response);
        } else {
            return "";
        }
    }

    /**
     * Device types that start with T0 or K0 count as detectors; null does not.
     */
    private static boolean isDetectorDeviceType(String deviceType) {
        return deviceType != null && (deviceType.startsWith("T0") || deviceType.startsWith("K0"));
    }

    /**
     * Returns a mutable map of the pairs after the first '?', which is empty when there are none;
     * kSerialVerify must be non-null. Each pair is split on '=', and only the text between the
     * first and second '=' is kept as the value, so a=b=c maps a to b. A bare key maps to an empty
     * string, empty pieces between '&' are skipped, and a later duplicate key overwrites the
     * earlier one. Example: x?sn=D1&code=AB&flag gives sn=D1, code=AB and flag mapped to an empty
     * string.
     */
    public static Map<String, String> parseQueryParams(String kSerialVerify) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        // 截取url参数
        String strRequestUrlPara = extractQuery(kSerialVerify);
        if (strRequestUrlPara == null) {
            return mapRequest;
        }

        // 分割字符串
        String[] arrSplit3 = strRequestUrlPara.split("[&]");
        for (int i = 0; i < arrSplit3.length; i++) {
            // 分割字符串
            String strSplit4 = arrSplit3[i];
            String[] arrSplit5 = strSplit4.split("[=]");

            // 解析出键值
            if (arrSplit5.length > 1) {
                // 正确解析
                mapRequest.put(arrSplit5[0], arrSplit5[1]);

            } else {
                if (!"".equals(arrSplit5[0])) {
                    // 只有参数没有值，值记为空
                    mapRequest.put(arrSplit5[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * Joins every piece after the first '?' back together with '?', so a?b?c yields b?c. A string
     * of length 0 or 1, or one with no text after a '?', gives an empty string.
     */
    private static String extractQuery(String url) {
        StringBuilder kUrls = new StringBuilder();
        String strUrl = url;

        String[] arrSplit1 = strUrl.split("[?]");
        if (strUrl.length() > 1) {
            if (arrSplit1.length > 1) {
                for (int i = 1; i < arrSplit1.length; i++) {
                    kUrls.append(arrSplit1[i]);
                    if (i < arrSplit1.length && i != arrSplit1.length - 1) {
                        kUrls.append("?");
                    }
                }
            }
        }
        return kUrls.toString();
    }

}
