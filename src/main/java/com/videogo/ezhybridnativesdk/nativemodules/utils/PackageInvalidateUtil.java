package com.videogo.ezhybridnativesdk.nativemodules.utils;

import com.videogo.ezhybridnativesdk.nativemodules.update.RNFileConstants;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;

/**
 * Checks a bundle folder: it holds bundle.json, and every file that its fileList.json (a JSON
 * array of paths relative to the folder) names is present.
 */
public class PackageInvalidateUtil {
    /**
     * @return null when the package is complete, else what is wrong with it
     */
    public static String validatePackage(String dir) {
        if (FileUtil.isFileEmpty(dir + "/" + RNFileConstants.BUNDLE_JSON_NAME)) {
            return "bundle.json missing in " + dir;
        }
        String fileList = FileUtil.readSDCardFile(dir + "/" + RNFileConstants.FILE_LIST_NAME);
        if (fileList == null) {
            return null;
        }
        try {
            JSONArray files = new JSONArray(fileList);
            for (int i = 0; i < files.length(); i++) {
                if (!new File(dir, files.getString(i)).isFile()) {
                    return "file missing: " + files.getString(i);
                }
            }
        } catch (JSONException e) {
            return "fileList.json invalid: " + e.getMessage();
        }
        return null;
    }
}
