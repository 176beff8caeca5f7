package com.ys7.saas.tools;

import android.content.Context;

import java.io.File;

/**
 * App folders used by the tool classes.
 */
public class AppUtil {
    /** The folder of the Bluetooth lock logs, in the app's own files; made when missing. */
    public static String getBleLogDir() {
        Context context = LibToolsSDK.getInstance().getContext();
        File dir = new File(context.getFilesDir(), "bleLog");
        FileUtils.makeDirs(dir.getAbsolutePath());
        return dir.getAbsolutePath();
    }
}
