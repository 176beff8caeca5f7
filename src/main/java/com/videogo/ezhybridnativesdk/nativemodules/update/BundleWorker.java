/*
 * Keeps local copies of hot-update bundles, each keyed by a bid, in sync with remote version info,
 * under the app's bundle_android folder. Packages are fetched over HTTP(S) or copied from a local
 * path into tmp and checked against an MD5 hash. Full packages are unzipped in diff. Increment
 * packages are unzipped and merged with the old package, either in-process or through
 * PackageMergeService. The result moves into bundle_android/<bid>, or into test/<bid> when that
 * slot is taken. loadLocalBundle and loadRemoteBundle pick the action from the bid info flag, and
 * rollback clears every copy of a bid.
 */
package com.videogo.ezhybridnativesdk.nativemodules.update;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.PackageMergeService;
import com.videogo.ezhybridnativesdk.nativemodules.BundleException;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.utils.ByteUtil;
import com.videogo.ezhybridnativesdk.nativemodules.utils.DiffUtil;
import com.videogo.ezhybridnativesdk.nativemodules.utils.FileUtil;
import com.videogo.ezhybridnativesdk.nativemodules.utils.JsonUtils;
import com.videogo.ezhybridnativesdk.nativemodules.utils.LogUtil;
import com.videogo.ezhybridnativesdk.nativemodules.utils.PackageInvalidateUtil;
import com.videogo.ezhybridnativesdk.nativemodules.utils.PreferenceUtil;
import com.videogo.ezhybridnativesdk.nativemodules.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class BundleWorker {
    /**
     * Lazily built singleton; volatile lets the double-checked lock in getInstance publish a fully
     * constructed worker to other threads.
     */
    private static volatile BundleWorker mInstance;
    private static String TAG = "BundleWorker";
    /**
     * Holds the application context, not the caller's, so the process-wide singleton does not keep
     * an Activity or other short-lived context alive.
     */
    private Context context;

    /**
     * Shared cached pool handed out to callers: it creates threads on demand and reuses idle ones,
     * so the number of concurrent tasks is not capped here.
     */
    private static Executor sExecutor = Executors.newCachedThreadPool();
    public static Executor getExecutor() {
        return sExecutor;
    }

    /**
     * Primary install slot; each bid gets a subfolder bundle_android/<bid>, and test, tmp and diff
     * live inside it.
     */
    private final File bundleDir;

    /**
     * Holds downloaded package files: finished ones are named by bid alone, in-progress ones as
     * bid.<4 hex digits>.
     */
    private final File tmpDir;

    /**
     * Scratch area for unzipped packages and merge output, named bid.<4 hex digits> and bid.<4 hex
     * digits>-new.
     */
    private final File diffDir;

    /**
     * Second install slot, filled by updateLocalBundle only when bundle_android/<bid> already
     * exists; loadLocalBundle can later promote it into bundleDir.
     */
    private final File testDir;

    /**
     * The folders are made in order, bundleDir first, because mkdir creates only one level and the
     * other three sit inside it. A failed mkdir is only logged, so later file operations may fail
     * instead.
     */
    private BundleWorker(Context context) {
        this.context = context.getApplicationContext();
        bundleDir = new File(context.getFilesDir().getAbsolutePath() + "/bundle_android");
        if (!bundleDir.exists() && !bundleDir.mkdir()) {
            LogUtil.w(TAG, "bundle_android mkdir fail");
        }
        testDir = new File(bundleDir, "test");
        if (!testDir.exists() && !testDir.mkdir()) {
            LogUtil.w(TAG, "test mkdir fail");
        }
        tmpDir = new File(bundleDir, "tmp");
        if (!tmpDir.exists() && !tmpDir.mkdir()) {
            LogUtil.w(TAG, "tmp mkdir fail");
        }
        // Clears partial downloads left by an earlier run. Only names containing a dot are
        // removed, so a finished file named tmp/<bid> survives and can be reused after its hash
        // check, as long as the bid itself has no dot.
        File[] files = tmpDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().contains(".") && !file.delete()) {
                    LogUtil.w(TAG, "tmp delete fail");
                }
            }
        }
        diffDir = new File(bundleDir, "diff");
        if (!diffDir.exists() && !diffDir.mkdir()) {
            LogUtil.w(TAG, "diff mkdir fail");
        }
    }

    /**
     * Double-checked locking: the unsynchronized read is the fast path, and the second check
     * inside the lock stops two threads from both constructing. The context passed after the first
     * call is ignored.
     */
    public static BundleWorker getInstance(Context context) {
        if (mInstance == null) {
            synchronized (BundleWorker.class) {
                if (mInstance == null) {
                    mInstance = new BundleWorker(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 检查bundle内容是否有效
     */
    public static boolean checkBundleFile(final String bundlePath, BundleInfo bundleInfo) {
        // validatePackage reports problems as a string; an empty or null result counts as valid.
        // The bundle metadata must also carry a version and an entry name, and the entry name must
        // not start with "src_".
        String errStr = PackageInvalidateUtil.validatePackage(bundlePath);
        return TextUtils.isEmpty(errStr) && bundleInfo.version != null && bundleInfo.entryName != null && !bundleInfo.entryName.startsWith("src_");
    }
    /**
     * 检查bundle内容是否有效
     */
    private String checkBundleFiles(BidVersion bidVersion, final String parentDir) {
        LogUtil.i(TAG, bidVersion.bid + " checkBundleFiles newPatch:" + parentDir);
        String errMsg = null;
        String bundleJson = FileUtil.readSDCardFile(parentDir + "/bundle.json");
        LogUtil.i(TAG, bidVersion.bid + " checkBundleFiles bundleJson:" + bundleJson);
        BundleInfo bundleInfo = null;
        if (!TextUtils.isEmpty(bundleJson)) {
            bundleInfo = JsonUtils.fromJson(bundleJson, BundleInfo.class);
        }
        if (bundleInfo != null) {
            if (checkBundleFile(parentDir, bundleInfo)) {
                LogUtil.i(TAG, bidVersion.bid + " checkBundleFiles success");
            } else {
                errMsg = "check js file fail";
            }
        } else {
            errMsg = "check json file fail";
        }
        return errMsg;
    }

    /**
     * Streams the file through MD5 in 4 KB chunks and compares the hex digest with fileHash using
     * exact, case-sensitive equals, so the expected hash must use the same letter case ByteUtil
     * produces. Any exception, such as a missing file, yields false.
     */
    private static boolean checkFileHash(String fileHash, File file) {
        boolean result = false;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();

            FileInputStream inputStream = new FileInputStream(file);
            byte[] dataBytes = new byte[4096];

            int nread;
            while ((nread = inputStream.read(dataBytes, 0, dataBytes.length)) != -1) {
                digest.update(dataBytes, 0, nread);
            }

            inputStream.close();
            byte[] md5 = digest.digest();
            String calculatedDigest = ByteUtil.byteArrayToHexString(md5);
            result = fileHash.equals(calculatedDigest);

            if (!result) {
                LogUtil.w(TAG, file.getAbsolutePath() + " fail to match md5, " + calculatedDigest + " / " + fileHash);
            }
        } catch (Exception e) {
            Utils.printStackTrace(TAG, e.getStackTrace());
            LogUtil.w(TAG, "fail to verify file " + file.getAbsolutePath() + ", " + e.getMessage());
        }
        return result;
    }

    /**
     * 边界：检查环境bundle是否可用,不可用则删除
     */
    private void checkLocalBundle(BidVersion bidVersion) {
        boolean result = true;

        String errMsg = null;
        if (FileUtil.isFileExists(testDir.getAbsolutePath() + "/" + bidVersion.bid)) {
            String newPatch = testDir.getAbsolutePath() + "/" + bidVersion.bid;
            errMsg = checkBundleFiles(bidVersion, newPatch);
            if (!TextUtils.isEmpty(errMsg)) {
                result = false;
                FileUtil.delFolder(newPatch);
                BundleManager.updateBundleInfo(context, bidVersion.bid);
            }
        }

        if (result && FileUtil.isFileExists(bundleDir.getAbsolutePath() + "/" + bidVersion.bid)) {
            String newPatch = bundleDir.getAbsolutePath() + "/" + bidVersion.bid;
            errMsg = checkBundleFiles(bidVersion, newPatch);
            if (!TextUtils.isEmpty(errMsg)) {
                result = false;
                FileUtil.delFolder(newPatch);
                BundleManager.updateBundleInfo(context, bidVersion.bid);
            }
        }

        if (!TextUtils.isEmpty(errMsg)) {
            LogUtil.w(TAG, bidVersion.bid + " checkLocalBundle fail:" + errMsg);
            Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10010, errMsg));
            Utils.rnHotUpdateErrorLog(bidVersion.bid, bidVersion.version, 10010, errMsg);
        } else {
            Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10010));
        }
    }

    /**
     * 边界：下载bundle，输出下载后的bundle路径
     * @param bidInfo 边界：包含版本信息
     */
    private String downloadBundleFile(boolean isIncrement, BidInfo bidInfo, File bundleFile) {
        // Picks the increment URL or the full URL. isIncrement must match the flag used to choose
        // the hash below, or a good download would fail its hash check.
        String downloadUrl = isIncrement ? bidInfo.getIncrementDownloadUrl() : bidInfo.getDownloadUrl();
        // For bids on the coverage list, the URL becomes everything up to and including the first
        // eight-digit run followed by a dash in the full URL, plus a fixed file name. The expected
        // hash is cleared, so the hash step below is skipped for these bids.
        if (EZReactContextManager.getPackageForTestCoverage().contains(bidInfo.getBid())) {
            Pattern r = Pattern.compile(".*[\\d]{8}-");
            Matcher m = r.matcher(bidInfo.getDownloadUrl());
            m.find();
            downloadUrl = m.group() + "coverage-0.0.0-byte-rn0.61.5.zip";
            bidInfo.fileHash = "";
        }
        LogUtil.i(TAG, "start download " + bidInfo.getBid() + " from " + downloadUrl);
        // elapsedRealtime gives the duration for the log, since it is not affected by wall-clock
        // changes. currentTimeMillis is kept separately because reportRnBundleUpdateEvent compares
        // it with a stored wall-clock check time.
        long start = SystemClock.elapsedRealtime();
        long startTime = System.currentTimeMillis();

        boolean downloadSuccess = true;

        String errStr = "";
        // nextInt(0xf000) returns 0..0xefff; adding 0x1000 gives 0x1000..0xffff, so the suffix is
        // always four hex digits. For example, 0 becomes "1000" and 0xefff becomes "ffff". The dot
        // in the name lets the constructor purge leftovers.
        String randomStr = Integer.toHexString(new SecureRandom().nextInt(0xf000) + 0x1000);
        File tmpFile = new File(tmpDir, bidInfo.getBid() + "." + randomStr);
        try {
            if (!Utils.isNetworkAvailable(context)) {
                throw new BundleException("network is unavailable");
            }
            // Anything not starting with "http" is treated as a local file path and copied byte
            // for byte, so a test package can be fed in without a server.
            if (downloadUrl.startsWith("http")) {
                URL url = new URL(downloadUrl);
                HttpURLConnection urlConnection;
                if (url.getProtocol().toLowerCase().equals("https")) {
                    urlConnection = ((HttpsURLConnection) url.openConnection());
                } else {
                    urlConnection = ((HttpURLConnection) url.openConnection());
                }
                // The host app can supply its own SSL socket factory and hostname verifier. Each
                // one is applied only when non-null; otherwise the platform defaults stay in
                // effect.
                if (urlConnection instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urlConnection;
                    SSLSocketFactory sslSocketFactory = EZReactContextManager.getPubParamsInterface().getSSLSocketFactory();
                    HostnameVerifier hostnameVerifier = EZReactContextManager.getPubParamsInterface().getHostnameVerifier();
                    if (sslSocketFactory != null) {
                        httpsURLConnection.setSSLSocketFactory(sslSocketFactory);
                    }
                    if (hostnameVerifier != null) {
                        httpsURLConnection.setHostnameVerifier(hostnameVerifier);
                    }
                }
                urlConnection.setConnectTimeout(30000);
                urlConnection.setReadTimeout(30000);
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    inputStream = urlConnection.getInputStream();
                    outputStream = new FileOutputStream(tmpFile);

                    int nread;
                    byte[] dataBytes = new byte[4096];
                    while ((nread = inputStream.read(dataBytes, 0, dataBytes.length)) != -1) {
                        outputStream.write(dataBytes, 0, nread);
                    }
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } finally {
                            urlConnection.disconnect();
                        }
                    }
                }
            } else {
                FileInputStream fileInputStream = new FileInputStream(new File(downloadUrl));
                FileOutputStream fileOutputStream = new FileOutputStream(tmpFile);
                int nread;
                byte[] dataBytes = new byte[4096];
                while ((nread = fileInputStream.read(dataBytes, 0, dataBytes.length)) != -1) {
                    fileOutputStream.write(dataBytes, 0, nread);
                }
                fileOutputStream.close();
                fileInputStream.close();
            }
            // A zero-length result is turned into an exception so it goes through the same failure
            // logging as a network error.
            if (tmpFile.length() <= 0) {
                throw new BundleException("download file empty");
            }
            LogUtil.i(TAG, "download " + bidInfo.getBid() + " from " + downloadUrl + " success");
            Utils.dclog(bidInfo.getBid(), new RnBadBundleEvent(bidInfo.getBid(), bidInfo.getVersion(), 10002));
        } catch (Exception e) {
            downloadSuccess = false;

            Utils.printStackTrace(TAG, e.getStackTrace());
            LogUtil.w(TAG, "fail to download " + bidInfo.getBid() + " from " + downloadUrl + ", " + e.getMessage());
            errStr = e.toString();
        }
        if (!downloadSuccess) {
            LogUtil.w(TAG, bidInfo.getBid() + " download fail");
            Utils.dclog(bidInfo.getBid(), new RnBadBundleEvent(bidInfo.getBid(), bidInfo.getVersion(), 10002, errStr));
            Utils.rnHotUpdateErrorLog(bidInfo.getBid(), bidInfo.getVersion(), 10002, errStr);
        }
        // The hash is checked only after a non-empty, successful download, and only when the
        // server gave a hash. With no hash, any non-empty file is accepted.
        String fileHash = isIncrement ? bidInfo.getIncrementFileHash() : bidInfo.getFileHash();
        if (downloadSuccess && tmpFile.length() > 0 && !TextUtils.isEmpty(fileHash)) {
            downloadSuccess = checkFileHash(fileHash, tmpFile);
            if (!downloadSuccess) {
                LogUtil.w(TAG, bidInfo.getBid() + " checkFileHash fail");
                Utils.dclog(bidInfo.getBid(), new RnBadBundleEvent(bidInfo.getBid(), bidInfo.getVersion(), 10003, "checkFileHash fail"));
                Utils.rnHotUpdateErrorLog(bidInfo.getBid(), bidInfo.getVersion(), 10003, "checkFileHash fail");
            } else {
                Utils.dclog(bidInfo.getBid(), new RnBadBundleEvent(bidInfo.getBid(), bidInfo.getVersion(), 10003));
            }
        }
        // The temp file is renamed to tmp/<bid> only when that file is missing or empty. If a
        // non-empty one already exists, the fresh download is dropped and the existing file is
        // what gets returned below.
        if (downloadSuccess) {
            if (!bundleFile.exists() || bundleFile.length() <= 0) {
                bundleFile.getParentFile().mkdir();
                downloadSuccess = tmpFile.renameTo(bundleFile);
            } else {
                LogUtil.i(TAG, "delete tmp file if exist");
                if (!tmpFile.delete()) {
                    LogUtil.i(TAG, "delete tmp bundle fail");
                }
            }
            if (!downloadSuccess) {
                LogUtil.i(TAG, "fail to move " + bidInfo.getBid() + " from " + tmpFile.getAbsolutePath() + " to "
                        + bundleFile.getAbsolutePath());
                Utils.dclog(bidInfo.getBid(), new RnBadBundleEvent(bidInfo.getBid(), bidInfo.getVersion(), 10005, "renameTo fail"));
                Utils.rnHotUpdateErrorLog(bidInfo.getBid(), bidInfo.getVersion(), 10005, "renameTo fail");
            } else {
                Utils.dclog(bidInfo.getBid(), new RnBadBundleEvent(bidInfo.getBid(), bidInfo.getVersion(), 10005));
            }
        }
        // On any failure (download, hash or rename), the randomly named temp file is removed so it
        // is not left beside the real one.
        if (!downloadSuccess) {
            if (!tmpFile.delete()) {
                LogUtil.w(TAG, "delete tmp bundle fail " + tmpFile);
            }
        }

        // The result depends on whether bundleFile is a regular file, not on downloadSuccess. Null
        // means no usable package, and the update event is reported only when a path is returned.
        if (!bundleFile.isFile()) {
            return null;
        }

        long interval = SystemClock.elapsedRealtime() - start;
        LogUtil.i(TAG, bidInfo.getBid() + " (" + bundleFile.length() + " bytes) finished in " + interval + "ms");
        reportRnBundleUpdateEvent(bidInfo, startTime);
        return bundleFile.getAbsolutePath();
    }

    /**
     * Prefers the cached bid info. If the cache is missing or past its expiry time, a remote fetch
     * happens only when getRemote is true; otherwise the possibly expired local info, or null, is
     * returned.
     */
    private BidInfo getBidInfo(BidVersion bidVersion, boolean getRemote) {
        if (bidVersion == null) {
            return null;
        }
        BidInfo bidInfo = BundleManager.getLocalBidInfo(context, bidVersion.bid);
        if (bidInfo == null || (System.currentTimeMillis() > bidInfo.getExpireTime())) {
            LogUtil.i(TAG, bidVersion.bid + " local bidinfo null or expiretime. start to getRemoteBidInfo. getRemote:" + getRemote);
            if (getRemote) {
                bidInfo = BundleManager.getRemoteBidInfo(context, bidVersion);
            }
        }
        return bidInfo;
    }

    /**
     * 增量包ZIP解压合并
     */
    private String mergeBundleIncrement(BidVersion bidVersion, final String bundlePath, BundleInfo bundleInfo) {
        String diffPath = null;
        LogUtil.i(TAG, bidVersion.bid + " mergeBundleIncrement:" + bidVersion.version);
        String randomStr = Integer.toHexString(new SecureRandom().nextInt(0xf000) + 0x1000);
        String newPatch = diffDir.getAbsolutePath() + "/" + bidVersion.bid + "." + randomStr;
        String errStr;
        FileUtil.delFolder(newPatch);
        errStr = FileUtil.decompression(bundlePath, newPatch);
        if (!TextUtils.isEmpty(errStr)) {
            FileUtil.delFolder(newPatch);
            LogUtil.e(TAG, bidVersion.bid + " decompression fail:" + errStr);
            Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10004, errStr));
            Utils.rnHotUpdateErrorLog(bidVersion.bid, bidVersion.version, 10004, errStr);
        } else {
            // The zip is removed before the merge, so a failed merge means the package must be
            // downloaded again.
            FileUtil.deleteFile(bundlePath);
            File[] files = new File(newPatch).listFiles();
            // listFiles order is not specified, so this relies on the archive unpacking to a
            // single top-level entry.
            if (files != null && files.length > 0 && files[0].exists()) {
                Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10004));
                String diffTargetPath = newPatch + "-new";
                try {
                    FileUtil.delFolder(diffTargetPath);
                    // The old package folder depends on bundleInfo.from: 0 uses the literal
                    // "bundle_android" prefix, and other values ask BundleManager for the folder.
                    // For example, from 0 and bid "abc" give "bundle_android/abc".
                    String oldPackagePath = (bundleInfo.from == 0 ? "bundle_android" : BundleManager.getBundlePath(context, bundleInfo.from)) + "/" + bidVersion.bid;
                    // Both merge paths take the same arguments; the choice only decides whether
                    // the merge runs through PackageMergeService or in this process through
                    // DiffUtil.
                    if (EZReactContextManager.isMergeInIsolatedProcess()) {
                        PackageMergeService.mergeIncrement(context, bundleInfo.from, oldPackagePath, files[0].getAbsolutePath(), diffTargetPath);
                    } else {
                        DiffUtil.mergeIncrement(context, bundleInfo.from, oldPackagePath, files[0].getAbsolutePath(), diffTargetPath);
                    }
                    errStr = checkBundleFiles(bidVersion, diffTargetPath);
                } catch (Throwable e) {
                    errStr = e.toString();
                    LogUtil.w(TAG, bidVersion.bid + " mergeBundleIncrement fail:" + bidVersion.version + "\n" + Log.getStackTraceString(e));
                }
                // The unzipped patch is no longer needed whatever the merge outcome. The -new
                // folder is kept only on success, because it is the return value that
                // updateLocalBundle moves into place.
                FileUtil.delFolder(newPatch);
                if (!TextUtils.isEmpty(errStr)) {
                    FileUtil.delFolder(diffTargetPath);
                    LogUtil.w(TAG, bidVersion.bid + " mergeBundleIncrement fail:" + errStr);
                    Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10009, errStr));
                    Utils.rnHotUpdateErrorLog(bidVersion.bid, bidVersion.version, 10009, errStr);
                } else {
                    diffPath = diffTargetPath;
                    LogUtil.i(TAG, bidVersion.bid + " mergeBundleIncrement success:" + errStr);
                    Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10009));
                }
            } else {
                errStr = "decompression file empty";
                FileUtil.delFolder(newPatch);
                LogUtil.e(TAG, bidVersion.bid + " decompression fail:" + errStr);
                Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10004, errStr));
                Utils.rnHotUpdateErrorLog(bidVersion.bid, bidVersion.version, 10004, errStr);
            }
        }
        return diffPath;
    }

    /**
     * Logs two durations ending now. The first runs from the stored check time, or from startTime
     * if none is stored (value 0 or less). The second runs from startTime alone. For example,
     * checkTime 1000, startTime 4000 and finish 9000 give 8000 and 5000.
     */
    private void reportRnBundleUpdateEvent(BidInfo bidInfo, long startTime) {
        if (bidInfo == null) {
            return;
        }
        long checkTime = BundleManager.getRnCheckTime(context, bidInfo.bid);
        LogUtil.i(TAG, bidInfo.bid + " reportRnBundleUpdateEvent checkTime:" + checkTime);
        long updateFinishTime = System.currentTimeMillis();
        Utils.dclog(bidInfo.bid, new RnBundleUpdateEvent(bidInfo.bid, bidInfo.version, updateFinishTime - (checkTime > 0 ? checkTime : startTime), updateFinishTime - startTime));
    }

    /**
     * 过程：更新bundle文件, 先解压然后加入到bundle_android目录，或者合并增量结果加入bundle_android目录
     */
    private boolean updateLocalBundle(final BidVersion bidVersion, String bundlePath, boolean isIncrement, String newPatch) {
        LogUtil.i(TAG, bidVersion.bid + " updateLocalBundle bundlePath:" + bundlePath + ", isIncrement:" + isIncrement);
        // A null newPatch for an increment means mergeBundleIncrement already failed and logged
        // its reason.
        if (isIncrement && newPatch == null) {
            //应该上面已经打了日志了。
            LogUtil.i(TAG, "updateLocalBundle increment fail");
            return false;
        }

        String targetPatch;
        if (!FileUtil.isFileExists(bundleDir.getAbsolutePath() + "/" + bidVersion.bid)) {
            targetPatch = bundleDir.getAbsolutePath() + "/" + bidVersion.bid;
        } else if (!FileUtil.isFileExists(testDir.getAbsolutePath() + "/" + bidVersion.bid)) {
            targetPatch = testDir.getAbsolutePath() + "/" + bidVersion.bid;
        } else {
            return false;
        }

        if (isIncrement) {
            // The increment branch moves with moveFolderV2 and the full branch below with
            // moveFolder. newPatch is deleted on both outcomes so diff does not keep merged
            // copies.
            boolean result = FileUtil.moveFolderV2(context, newPatch, targetPatch);
            if (!result) {
                FileUtil.delFolder(newPatch);
                LogUtil.e(TAG, bidVersion.bid + "increment way of updateLocalBundle moveFolder fail");
                Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10005, "increment moveFolder fail"));
                Utils.rnHotUpdateErrorLog(bidVersion.bid, bidVersion.version, 10005, "increment moveFolder fail");
                return false;
            } else {
                FileUtil.delFolder(newPatch);
                Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10005));
            }
        } else {
            // 解压到diff临时目录，校验后移动到目标目录
            String errStr = null;
            // Same four-hex-digit suffix scheme as downloads, so two unpacks of the same bid get
            // separate folders.
            String randomStr = Integer.toHexString(new SecureRandom().nextInt(0xf000) + 0x1000);
            String newPatch2 = diffDir.getAbsolutePath() + "/" + bidVersion.bid + "." + randomStr;
            FileUtil.delFolder(newPatch2);
            errStr = FileUtil.decompression(bundlePath, newPatch2);
            if (TextUtils.isEmpty(errStr)) {
                FileUtil.deleteFile(bundlePath);
                File[] files = new File(newPatch2).listFiles();
                if (files != null && files.length > 0 && files[0].exists()) {
                    // bundlePath now points at the unpacked top-level entry, not the zip. That
                    // entry is what gets checked and moved.
                    bundlePath = files[0].getAbsolutePath();
                    errStr = checkBundleFiles(bidVersion, bundlePath);
                } else {
                    errStr = "decompression file empty";
                }
            }

            if (!TextUtils.isEmpty(errStr)) {
                FileUtil.delFolder(newPatch2);
                LogUtil.w(TAG, bidVersion.bid + " decompression fail:" + errStr);
                Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10004, errStr));
                Utils.rnHotUpdateErrorLog(bidVersion.bid, bidVersion.version, 10004, errStr);
                return false;
            } else {
                Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10004));

                // Only the top-level entry is moved, so the whole diff/<bid>.<4 hex> wrapper is
                // deleted afterwards on both success and failure.
                if (!FileUtil.moveFolder(context, bundlePath, targetPatch)) {
                    FileUtil.delFolder(newPatch2);
                    LogUtil.w(TAG, bidVersion.bid + " updateLocalBundle moveFolder fail");
                    Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10005, "full moveFolder fail"));
                    Utils.rnHotUpdateErrorLog(bidVersion.bid, bidVersion.version, 10005, "full moveFolder fail");
                    return false;
                } else {
                    LogUtil.i(TAG, bidVersion.bid + " updateLocalBundle success");
                    FileUtil.delFolder(newPatch2);
                    Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10005));
                }
            }
        }

        // Checks the files once more at their final location, since a move could leave them
        // incomplete. An invalid install is deleted so the slot is free for the next attempt.
        String errStr = PackageInvalidateUtil.validatePackage(targetPatch);
        if (!TextUtils.isEmpty(errStr)) {
            LogUtil.w(TAG, bidVersion.bid + " package file invalidate fail");
            FileUtil.delFolder(targetPatch);
            Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10005, "invalidate fail"));
            Utils.rnHotUpdateErrorLog(bidVersion.bid, bidVersion.version, 10005, "invalidate fail");
            return false;
        }

        // 更新版本
        BundleManager.updateBundleInfo(context, bidVersion.bid);
        return true;
    }

    /**
     * 下载为bundle文件，判断是否增量，然后解压并更新新版本。判断hash
     * @param bidVersion 边界：包含bid和版本
     * @param bidInfo 边界：包含版本信息（网络下载）
     */
    public boolean downloadRemoteBundle(BidVersion bidVersion, BidInfo bidInfo, BundleInfo bundleInfo) {
        // 下载或者直接使用到bundlePath
        boolean result = false;
        if (bidVersion != null && bidInfo != null) {
            boolean isIncrement = isIncrement(bidInfo, bundleInfo);
            String downloadUrl = isIncrement ? bidInfo.getIncrementDownloadUrl() : bidInfo.getDownloadUrl();
            LogUtil.i(TAG, bidVersion.bid + " downloadRemoteBundle:" + bidInfo.getFlag() + ", url:" + downloadUrl);
            String fileHash = isIncrement ? bidInfo.getIncrementFileHash() : bidInfo.getFileHash();
            if (bidInfo.getFlag() == 1 && !TextUtils.isEmpty(downloadUrl)) {
                File bundleFile = new File(tmpDir, bidVersion.bid);
                String bundlePath = null;
                // Reuse needs a non-empty hash. Without one the cached file is always deleted and
                // downloaded again, even if it is intact.
                if (!FileUtil.isFileEmpty(bundleFile) && !TextUtils.isEmpty(fileHash)
                        && checkFileHash(fileHash, bundleFile)) {
                    bundlePath = bundleFile.getAbsolutePath();
                } else {
                    FileUtil.deleteFile(bundleFile);
                    bundlePath = downloadBundleFile(isIncrement, bidInfo, bundleFile);
                }
                LogUtil.i(TAG, bidVersion.bid + " downloadRemoteBundle bundlePath:" + bundlePath);
                String newPatch = null;
                if (!TextUtils.isEmpty(bundlePath)) {
                    if (isIncrement) {
                        // 增量：需要合并并在newPatch中得到新的完整文件
                        LogUtil.i(TAG, bidVersion.bid + " incrementBaseVersion:" + bidInfo.incrementBaseVersion);
                        newPatch = mergeBundleIncrement(bidVersion, bundlePath, bundleInfo);
                    }

                    if (updateLocalBundle(bidVersion, bundlePath, isIncrement, newPatch)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 是能为增量包的判断
     */
    public boolean isIncrement(BidInfo bidInfo, BundleInfo bundleInfo) {
        // Increment is chosen only when the server offers one (hasIncrement == 1), a local bundle
        // record exists to merge against, and no earlier increment attempt for it has been marked
        // failed.
        return bidInfo != null && bidInfo.hasIncrement == 1 && bundleInfo != null && !bundleInfo.isIncreasementalFail;
    }

    /**
     * Runs on cached bid info only, with no network fetch. It first handles any pending work for
     * the flag, then decides from the stored status whether a local bundle can be loaded. Returns
     * true for status 0 or 1 and false otherwise, including when no bundle info is stored.
     */
    public boolean loadLocalBundle(BidVersion bidVersion) {
        if (bidVersion == null) {
            return false;
        }
        LogUtil.i(TAG, "loadLocalBundle:" + bidVersion.bid + " " + bidVersion.version);
        BidInfo bidInfo = getBidInfo(bidVersion, false);
        if (bidInfo != null) {
            BundleInfo bundleInfo = BundleManager.getBundleInfo(context, bidVersion.bid);
            switch (bidInfo.getFlag()) {
                // Flag 0 only checks the folders on disk when the stored info has a non-zero from
                // value; from 0 skips the check.
                case 0:
                    if (bundleInfo != null && bundleInfo.from != 0) {
                        checkLocalBundle(bidVersion);
                    }
                    break;
                case 1:
                    String bundlePath = tmpDir.getAbsolutePath() + "/" + bidVersion.bid;
                    // A package already sitting in tmp/<bid> is installed from there without a
                    // download. Its hash is not checked again on this path.
                    if (!FileUtil.isFileEmpty(bundlePath)) {
                        if (bundleInfo != null) {
                            LogUtil.i(TAG, bidVersion.bid + " update local bundle:" + bundleInfo.version + ", from:" + bundleInfo.from);
                            // Before installing, the stored from and status values decide the
                            // cleanup. From 2 with status 1 moves the test copy over the
                            // bundle_android copy. From 2 with status 0 drops the test copy. From
                            // 1 with status 0 drops the bundle_android copy. Each case ends with a
                            // bundle info refresh, which frees a slot for updateLocalBundle.
                            if (bundleInfo.from == 2 && bundleInfo.status == 1) {
                                FileUtil.delFolder(bundleDir.getAbsolutePath() + "/" + bidVersion.bid);
                                boolean result = FileUtil.moveFolderV2(context, testDir + "/" + bidVersion.bid, bundleDir.getAbsolutePath() + "/" + bidVersion.bid);
                                if (!result) {
                                    LogUtil.i(TAG, bidVersion.bid + " 1 loadLocalBundle moveFolder fail");
                                    Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10005, "moveFolder fail"));
                                    Utils.rnHotUpdateErrorLog(bidVersion.bid, bidVersion.version, 10005, "moveFolder fail");
                                } else {
                                    FileUtil.delFolder(testDir + "/" + bidVersion.bid);
                                    Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10005));
                                }
                                BundleManager.updateBundleInfo(context, bidVersion.bid);
                            } else if (bundleInfo.from == 2 && bundleInfo.status == 0) {
                                FileUtil.delFolder(testDir.getAbsolutePath() + "/" + bidVersion.bid);
                                BundleManager.updateBundleInfo(context, bidVersion.bid);
                            } else if (bundleInfo.from == 1 && bundleInfo.status == 0) {
                                FileUtil.delFolder(bundleDir.getAbsolutePath() + "/" + bidVersion.bid);
                                BundleManager.updateBundleInfo(context, bidVersion.bid);
                            }
                        }

                        String newPatch = null;
                        boolean isIncrement = isIncrement(bidInfo, bundleInfo);
                        if (isIncrement) {
                            // 增量：需要合并并在newPatch中得到新的完整文件
                            LogUtil.i(TAG, bidVersion.bid + " incrementBaseVersion:" + bidInfo.incrementBaseVersion);
                            newPatch = mergeBundleIncrement(bidVersion, bundlePath, bundleInfo);
                        }
                        // The result is ignored here; the status check below decides the return
                        // value from the bundle info as it stands after this attempt.
                        updateLocalBundle(bidVersion, bundlePath, isIncrement, newPatch);
                    } else {
                        if (bundleInfo != null && bundleInfo.from != 0) {
                            checkLocalBundle(bidVersion);
                        }
                    }
                    break;
                case 2:
                    rollback(bidVersion.bid);
                    break;
                default:
                    break;
            }
        }

        // Read again because the flag handling above may have changed the stored info.
        BundleInfo bundleInfo = BundleManager.getBundleInfo(context, bidVersion.bid);
        if (bundleInfo != null) {
            LogUtil.i(TAG, bidVersion.bid + " status:" + bundleInfo.statusInfo() + " errCount:" + bundleInfo.errCount);
            switch (bundleInfo.status) {
                // Status 0 still loads, but errCount goes up by one and is saved on every load, so
                // repeated loads of that bundle are counted.
                case 0:
                    bundleInfo.errCount++;
                    BundleManager.saveBundleInfo(context, bidVersion.bid, bundleInfo);
                    LogUtil.i(TAG, bidVersion.bid + " load bundle:" + bundleInfo.version);
                    return true;
                case 1:
                    LogUtil.i(TAG, bidVersion.bid + " load bundle:" + bundleInfo.version + " from " + BundleInfo.fromInfo(bundleInfo.from));
                    // A status 1 bundle with from 2 is promoted: bundle_android/<bid> is replaced
                    // by test/<bid>, and the test copy is removed only if the move succeeded. The
                    // info is refreshed either way, and the method still returns true even if the
                    // move failed.
                    if (bundleInfo.from == 2) {
                        FileUtil.delFolder(bundleDir.getAbsolutePath() + "/" + bidVersion.bid);
                        boolean result = FileUtil.moveFolderV2(context, testDir + "/" + bidVersion.bid, bundleDir.getAbsolutePath() + "/" + bidVersion.bid);
                        if (!result) {
                            LogUtil.i(TAG, bidVersion.bid + " 2 loadLocalBundle moveFolder fail");
                            Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10005, "moveFolder fail"));
                            Utils.rnHotUpdateErrorLog(bidVersion.bid, bidVersion.version, 10005, "moveFolder fail");
                        } else {
                            FileUtil.delFolder(testDir + "/" + bidVersion.bid);
                            Utils.dclog(bidVersion.bid, new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 10005));
                        }
                        BundleManager.updateBundleInfo(context, bidVersion.bid);
                    }
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * 获取bid信息，按flag下载更新或回滚，更新成功返回true
     * @param bidVersion 边界，必须包含有效的bundle版本信息
     */
    public boolean loadRemoteBundle(BidVersion bidVersion) {
        if (bidVersion == null) {
            return false;
        }
        boolean loadRemoteSuccess = false;
        LogUtil.i(TAG, bidVersion.bid + " loadRemoteBundle");
        BidInfo bidInfo = getBidInfo(bidVersion, true);
        if (bidInfo != null) {
            LogUtil.i(TAG, bidVersion.bid + " loadRemoteBundle flag:" + bidInfo.getFlag());
            switch (bidInfo.getFlag()) {
                case 1:
                    //下载bundle
                    BundleInfo bundleInfo = BundleManager.getBundleInfo(context, bidVersion.bid);
                    boolean isIncrement = isIncrement(bidInfo, bundleInfo);
                    File bundleFile = new File(tmpDir, bidVersion.bid);
                    String fileHash = isIncrement ? bidInfo.getIncrementFileHash() : bidInfo.getFileHash();
                    String bundlePath = null;
                    // Same reuse rule as downloadRemoteBundle: the cached tmp/<bid> is used only
                    // when it is non-empty and matches a non-empty expected hash.
                    if (!FileUtil.isFileEmpty(bundleFile) && !TextUtils.isEmpty(fileHash)
                            && checkFileHash(fileHash, bundleFile)) {
                        bundlePath = bundleFile.getAbsolutePath();
                    } else {
                        LogUtil.w(TAG, bidVersion.bid + " package file damaged. delete it:" + null);
                        FileUtil.deleteFile(bundleFile);

                        bundlePath = downloadBundleFile(isIncrement, bidInfo, bundleFile);
                    }
                    LogUtil.i(TAG, bidVersion.bid + " loadRemoteBundle bundlePath:" + bundlePath);
                    String newPatch = null;
                    if (!TextUtils.isEmpty(bundlePath)) {
                        // 下载bundle成功了那么就重置下载次数
                        PreferenceUtil.setBidErrorCount(context, bidVersion.bid, 0);
                        //集合更新
                        if (isIncrement) {
                            LogUtil.i(TAG, bidVersion.bid + " incrementBaseVersion:" + bidInfo.incrementBaseVersion + " version:" + bidInfo.version);
                            newPatch = mergeBundleIncrement(bidVersion, bundlePath, bundleInfo);
                        }
                        if (updateLocalBundle(bidVersion, bundlePath, isIncrement, newPatch)) {
                            loadRemoteSuccess = true;
                        }
                    } else {
                        // The count is raised only when no package file was obtained. A later
                        // merge or install failure leaves it at the 0 set above.
                        PreferenceUtil.setBidErrorCount(context, bidVersion.bid, PreferenceUtil.getBidErrorCount(context, bidVersion.bid) + 1);
                    }
                    break;
                case 2:
                    // 删除bundle
                    rollback(bidVersion.bid);
                    break;
                default:
                    break;
            }
        } else {
            PreferenceUtil.setBidErrorCount(context, bidVersion.bid, PreferenceUtil.getBidErrorCount(context, bidVersion.bid) + 1);
        }

        return loadRemoteSuccess;
    }

    /**
     * Deletes the downloaded file and both installed folders for the bid, then refreshes the
     * stored bundle info and the cached check response so later checks do not point at the removed
     * files. Missing files are passed straight to FileUtil's delete helpers.
     */
    public void rollback(String bid) {
        LogUtil.i(TAG, bid + " delete local package. rollback to use assets package");
        FileUtil.deleteFile(tmpDir.getAbsolutePath() + "/" + bid);
        FileUtil.delFolder(testDir.getAbsolutePath() + "/" + bid);
        FileUtil.delFolder(bundleDir.getAbsolutePath() + "/" + bid);
        BundleManager.updateBundleInfo(context, bid);
        BundleManager.updateRnCheckRespCache(context, bid);
    }
}
