/*
 * Mutable description of one JS bundle: its name, versions, load state, source directory, error
 * count and file identity. Two helpers turn the state and source codes into text for logs.
 */
package com.videogo.ezhybridnativesdk.nativemodules.update;

public class BundleInfo {
    public String name;
    public String pjtVersion;
    public int    status;   // unload:0 , loaded:1
    public int    from;     // assets目录 0， work目录 1， 其他为test目录
    public String pubVersion;
    public String entryName;
    public int    errCount;

    public String version;
    public String fileMD5;
    public String fileName;

    public String folderName;
    public boolean isIncreasementalFail;
    
    public String statusInfo() {
        // Any status other than 0 reads as loaded.
        return status == 0 ? "unload" : "loaded";
    }

    public static String fromInfo(int from) {
        if (0 == from) {
            return "assets dir";
        } else if (1 == from) {
            return "work dir";
        } else {
            return "test dir";
        }
    }
}
