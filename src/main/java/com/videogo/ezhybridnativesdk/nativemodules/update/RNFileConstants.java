/*
 * File and folder names for the bundle tree; the test folder is nested inside the bundle folder
 * and so resolves to bundle_android/test.
 */
package com.videogo.ezhybridnativesdk.nativemodules.update;

public class RNFileConstants {
    public static final String  BUNDLE_JSON_NAME                = "bundle.json";
    /**
     * When a merge leaves a non-empty copy of this file in the target, it replaces bundle.json
     * there.
     */
    public static final String  BUNDLE_FULL_JSON_NAME           = "bundle.full.json";
    public static final String  FILE_LIST_NAME                  = "fileList.json";
    public static final String  BUNDLE_FOLDER_NAME              = "bundle_android";
    public static final String  BUNDLE_DIFF_NAME                = "diff";
    public static final String  BUNDLE_TMP_NAME                 = "tmp";
    public static final String  BUNDLE_TEST_NAME                = "test";
    public static final String  BUNDLE_TEST_FOLDER_NAME         = BUNDLE_FOLDER_NAME + "/" + BUNDLE_TEST_NAME;
}
