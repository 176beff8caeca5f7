package com.videogo.bsdiff;

/**
 * Single shared instance, created lazily on first getInstance call.
 */
public class DiffUtils {
    static DiffUtils instance;

    /**
     * 获取该工具类全局唯一实例
     */
    public static DiffUtils getInstance() {
        if (instance == null) {
            instance = new DiffUtils();
        }
        return instance;
    }

    static {
        // The native library loads when the class initialises, so it is present before genDiff
        // runs.
        System.loadLibrary("ApkPatchLibrary");
    }

    /**
     * 生成差分包
     * @param oldApk 老的apk文件
     * @param newApk 新的apk文件
     * @param patch  生成的补丁。保存的路径
     */
    public native int genDiff(String oldApk, String newApk, String patch);
}
