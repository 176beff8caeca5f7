/*
 * Rebuilds a bundle folder from a base tree plus an incremental package. mergeIncrement copies the
 * base, from assets or from a folder, into a scratch folder. readDiffDir then writes every
 * incremental file into the target, either bsdiff-patching it against the same-named base file or
 * copying it whole, and deletes that base file from the scratch copy. The base files left
 * untouched are then moved into the target. Failures surface as RuntimeException rather than
 * checked exceptions.
 */
package com.videogo.ezhybridnativesdk.nativemodules.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.videogo.bsdiff.PatchUtils;
import com.videogo.ezhybridnativesdk.nativemodules.update.RNFileConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class DiffUtil {
    private final static String TAG                  = "DiffUtil";
    /**
     * The eight-byte magic that a bsdiff patch starts with; isPatchFile compares a file's first
     * eight bytes against it.
     */
    private static byte[]       PATH_FILE_HEADER     = "BSDIFF40".getBytes();
    /**
     * Shared by all callers, which is why isPatchFile is synchronized.
     */
    private static byte[]       bsdifferHeaderBuffer = new byte[8];

    private static void copyFileAssets(Context context, String old, String newPath) throws IOException {
        copyInputStream(context, context.getAssets().open(old), old, newPath);
    }

    private static void copyInputStream(Context context, InputStream inputStream, String old, String newPath) throws IOException {
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = FileUtil.getOutputStream(context, newPath, false);
            // Copies in 10 KB chunks; both streams are closed in finally even when a write fails,
            // and close errors are swallowed so the original exception propagates.
            byte[] bt = new byte[10240];
            int byteCount;
            while ((byteCount = inputStream.read(bt)) != -1) {
                fileOutputStream.write(bt, 0, byteCount);
            }
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            if (fileOutputStream != null)
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
        }
    }

    private synchronized static boolean isPatchFile(File newFile) {
        Arrays.fill(bsdifferHeaderBuffer, (byte) 0);
        try {
            FileInputStream fileInputStream = new FileInputStream(newFile);
            // A file shorter than eight bytes leaves trailing zeros in the buffer and fails the
            // compare; a file that cannot be opened leaves the buffer zeroed and is likewise
            // treated as not a patch.
            fileInputStream.read(bsdifferHeaderBuffer);
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Arrays.equals(PATH_FILE_HEADER, bsdifferHeaderBuffer);
    }

    /**
     * Builds targetPath from the tree at basePath (assets when from is 0, otherwise a
     * folder) merged with the files under diffPath. A failed copy or move throws RuntimeException.
     */
    public static void mergeIncrement(Context context, int from, String basePath, String diffPath, String targetPath) {
        // A scratch copy next to diffPath. It is deleted once its remaining files have been moved.
        String tmpPath = diffPath + "-base";
        FileUtil.createDirFile(tmpPath);
        FileUtil.createDirFile(targetPath);
        // 拷贝基础包到tmp文件夹
        if (0 == from) {
            readDirAssets(context, basePath, tmpPath);
        } else {
            if (!FileUtil.copyFolder(context, basePath, tmpPath)) {
                throw new RuntimeException("文件复制任务失败");
            }
        }
        // Removed so that only a bundle.full.json coming from diffPath can reach the target.
        FileUtil.deleteFile(tmpPath + "/" + RNFileConstants.BUNDLE_FULL_JSON_NAME);
        // 遍历增量包文件差分合并
        readDiffDir(context, tmpPath, diffPath, targetPath);

        // Runs after readDiffDir, so only the base files that no incremental file replaced are
        // still in the scratch folder to move.
        if (!FileUtil.moveFolder(context, tmpPath, targetPath)) {
            throw new RuntimeException("文件复制任务失败");
        }
        FileUtil.delFolder(tmpPath);
        // A diff that carries bundle.full.json ends with that content renamed to bundle.json in
        // the target, replacing any bundle.json that came from the base or the diff.
        if (!FileUtil.isFileEmpty(targetPath + "/" + RNFileConstants.BUNDLE_FULL_JSON_NAME)) {
            FileUtil.deleteFile(targetPath + "/" + RNFileConstants.BUNDLE_JSON_NAME);
            if (!FileUtil.moveFile(context, targetPath + "/" + RNFileConstants.BUNDLE_FULL_JSON_NAME, targetPath + "/" + RNFileConstants.BUNDLE_JSON_NAME)) {
                throw new RuntimeException(RNFileConstants.BUNDLE_FULL_JSON_NAME + " 文件复制任务失败");
            }
        }
    }

    /**
     * @param basePath 基础文件目录
     * @param increasementalPath 差分文件
     * @param targetPath 合并后的文件
     */
    private static void readDiffDir(Context mContext, String basePath, String increasementalPath, String targetPath) {

        File diffDir = new File(increasementalPath);
        // A missing incremental folder is only logged; mergeIncrement then still moves the whole
        // base into the target.
        if (!diffDir.exists()) {
            Utils.xlog(TAG, "Folder does not exist");
            return;
        }
        File[] files = diffDir.listFiles();
        for (File file : files) {
            String absFilePath = targetPath + "/" + file.getName();
            String baseFilePath = basePath + "/" + file.getName();
            if (file.isDirectory()) {
                FileUtil.createDirFile(absFilePath);
                // The base path descends in step with the diff folder, so diffPath/js/x.bundle is
                // matched against tmpPath/js/x.bundle.
                readDiffDir(mContext, baseFilePath, file.getAbsolutePath(), absFilePath);
            } else {
                Utils.xlog(TAG, "readDiffDir path:" + file.getAbsolutePath() + ", size:" + file.length());
                FileUtil.createDirFile(targetPath);
                // Patches only when a same-named base file exists and the file has the bsdiff
                // header. Otherwise the file is copied whole. A failed patch throws RuntimeException.
                if (FileUtil.isFileExists(baseFilePath) && isPatchFile(file)) {
                    // The call takes the base, output and patch paths in that order; only a 0
                    // result counts as success.
                    int result = PatchUtils.patch(baseFilePath, absFilePath, file.getAbsolutePath());
                    Utils.xlog(TAG, file.getAbsolutePath() + " patch result:" + result);
                    if (result != 0) {
                        throw new RuntimeException(file.getAbsolutePath() + " 差分合并失败:" + result);
                    }
                } else {
                    // Also covers brand-new files that have no base counterpart.
                    FileUtil.copyFile(mContext, file.getAbsolutePath(), absFilePath);
                }
                // 已经合并到目标文件夹，删除基础目录中的对应文件
                FileUtil.deleteFile(baseFilePath);
            }
        }
    }

    private static void readDirAssets(Context pContext, String pSrc, String pDstDir) {
        try {
            AssetManager assets = pContext.getAssets();
            boolean isCompressed;
            for (String file : assets.list(pSrc)) {

                String source, target;
                // An empty source means the asset root, where entries are named without a leading
                // slash.
                if (pSrc.isEmpty()) {
                    source = file;
                } else {
                    source = String.format("%s/%s", pSrc, file);
                }
                target = String.format("%s/%s", pDstDir, file);

                int length = 0;
                try {
                    // openFd succeeds only for files stored uncompressed, giving their length; it
                    // throws for directories and for compressed files, and the message check below
                    // tells these apart.
                    AssetFileDescriptor fd = assets.openFd(source);
                    length = (int) fd.getLength();
                    fd.close();
                    isCompressed = false;
                } catch (IOException e) {
                    // A message that mentions compression marks a real file to copy; any other
                    // failure is taken as a directory and walked recursively.
                    if (e.getMessage().contains("compressed")) {
                        isCompressed = false;
                    } else {
                        isCompressed = true;
                    }
                }
                if (isCompressed) {
                    // create directories if not exists
                    FileUtil.createDirFile(target);
                    readDirAssets(pContext, source, target);
                } else {
                    Utils.xlog(TAG, "readDirAssets path:" + source + ", size:" + length);
                    FileUtil.createDirFile(pDstDir);
                    copyFileAssets(pContext, source, target);
                }
            }
        } catch (IOException e) {
            Utils.xlog(TAG, String.format("Asset '%s' could not be opened", pSrc));
            // Any failure listing or copying assets is logged and rethrown unchecked, which aborts
            // mergeIncrement before the scratch copy is used.
            throw new RuntimeException(String.format("Asset '%s' could not be opened", pSrc));
        }
    }
}
