/*
 * Logs lock messages at error level under one fixed tag, and writes BLE data through LogUtils to a
 * text file named after the current date inside the app's BLE log directory.
 */
package com.ys7.saas.ble.utils;

import android.util.Log;

import com.ys7.saas.tools.AppUtil;
import com.ys7.saas.tools.DateUtils;
import com.ys7.saas.tools.LogUtils;

import java.io.File;

public class Logger {

    private static final String TAG = "70s-lock";

    public static void lockLog(String msg){
        Log.e(TAG, msg);
    }

    @Deprecated
    public static void writeBleData(String ble){
        String data = DateUtils.currentDate();
        String fileName = AppUtil.getBleLogDir() + File.separator + data + ".txt";
        LogUtils.writeToFile(fileName, ble);
    }

}
