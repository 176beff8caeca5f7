package com.oblatix.ezpushsdk.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Utils {

    /**
     * Appends msg as one line to dir/fileName, creating the folder. Nothing is written without a
     * folder; a failed write is only printed.
     */
    public static void writeTxtToFile(String msg, String dir, String fileName) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(folder, fileName), true)) {
            writer.write(msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
