/*
 * Keeps the React Native bundles of each business id (bid) on the device and in step with a remote
 * version check. A background scan reads bundle.json manifests from APK assets, then from the
 * download folder, then from the test folder into a shared static map, and only after it finishes
 * does a condition variable open, which checkBundleVersion and loadBizModule wait on. A timer
 * chain posts the local versions to a check URL, caches the reply in memory and in preferences,
 * and downloads, retries or rolls back each bid by the flag the server returns. loadBizModule
 * serves a bundle from the first of the three locations that has it, loading the script into the
 * running JS engine or resolving the promise with its text, or else starts a remote load whose
 * outcome arrives later as an EventBus refresh event. Slow work runs on BundleWorker's executor,
 * and per-bid busy lists keep one download and one remote load per bid at a time.
 */
package com.videogo.ezhybridnativesdk.nativemodules;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.reflect.TypeToken;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.events.EZHybridRefreshEvent;
import com.videogo.ezhybridnativesdk.events.EZHybridUpdateEvent;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;
import com.videogo.ezhybridnativesdk.nativemodules.update.BidInfo;
import com.videogo.ezhybridnativesdk.nativemodules.update.BidVersion;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleWorker;
import com.videogo.ezhybridnativesdk.nativemodules.update.RnBadBundleEvent;
import com.videogo.ezhybridnativesdk.nativemodules.update.RnCheckResp;
import com.videogo.ezhybridnativesdk.nativemodules.utils.BackgroundUtil;
import com.videogo.ezhybridnativesdk.nativemodules.utils.FileUtil;
import com.videogo.ezhybridnativesdk.nativemodules.utils.HttpUtils;
import com.videogo.ezhybridnativesdk.nativemodules.utils.JsonUtils;
import com.videogo.ezhybridnativesdk.nativemodules.utils.LogUtil;
import com.videogo.ezhybridnativesdk.nativemodules.utils.PreferenceUtil;
import com.videogo.ezhybridnativesdk.nativemodules.utils.Utils;
import com.ys7.sass.main.privacy.PrivacyMethod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All state is static and shared by every caller. initBundleInfo must run once before anything
 * that waits on sInitCompleted, or those calls block forever.
 */
public class BundleManager {

    /**
     * Path joined to the host from PubParamsInterface, or used as the full URL when it starts with
     * "http". The same string is also the preferences key under which the last check response is
     * stored as JSON.
     */
    private static String sRnCheckUrl = "";
    private static String TAG = BundleManager.class.getSimpleName();
    /**
     * In-memory copy of the last full check response, filled by getRemoteBidInfo or lazily
     * reloaded from preferences by getRnCheckResp. initBundleInfo resets it to null.
     */
    private static RnCheckResp sRnCheckResp = null;
    /**
     * Current manifest per bid. The init scan fills it from assets first, then lets
     * download-folder and test-folder copies replace an entry unless the entry already in the map
     * has a higher version. readBundleInfo and saveBundleInfo also write to it.
     */
    private static Map<String,BundleInfo> sBundleInfoMap = new HashMap<>();
    /**
     * Manifests read from APK assets only; their versions are sent as builtInVersion in the check
     * request and in BidVersion objects.
     */
    private static Map<String,BundleInfo> sBundleAssetsMap = new HashMap<>();
    /**
     * Only cleared at init in this class; callers reach the live map through getBundleLogsMap.
     */
    private static Map<String, List<String>> sBundleLogsMap = new HashMap<>();
    /**
     * A non-null timer means polling is active; startCheckBundleInfo creates it and
     * stopCheckBundleInfo cancels and clears it.
     */
    private static Timer sCheckPollingTimer = null;
    /**
     * The single pending poll, cancelled and replaced each time checkBundleVersion schedules the
     * next one.
     */
    private static TimerTask sPollingTask = null;
    /**
     * Starts closed, so waiters block until the first init scan opens it. Nothing here closes it
     * again, so a later initBundleInfo does not make callers wait for the new scan.
     */
    private static ConditionVariable sInitCompleted = new ConditionVariable();
    /**
     * Bids with a remote load in flight; loadRemoteBundle checks and adds under this list's lock
     * and removes the bid when its task ends.
     */
    private static List<String> sLoadloadingBiz = Collections.synchronizedList(new ArrayList<>());
    /**
     * Bids with a download in flight; downloadRemoteBundle claims a bid under this list's lock and
     * releases it before any retry is scheduled.
     */
    private static List<String> sDownloadingBiz = Collections.synchronizedList(new ArrayList<>());
    /**
     * Start time in milliseconds of the latest initBundleInfo call; checks that begin within 10
     * seconds of it sleep for the rest of that window.
     */
    private static long sInitTime = 0;
    /**
     * Bids that loadBizModule was asked to load as mini apps; checkRnUpdate sends the PubMini
     * version for them. Entries are added but never removed here.
     */
    private static HashSet miniAppFlagMap = new HashSet<>();

    /**
     * One non-retry check on the executor. When a polling timer exists, that check also
     * reschedules the next poll.
     */
    public static void checkBundleInfo(Context context) {
        LogUtil.i(TAG,"checkBundleInfo");
        BundleWorker.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                checkBundleVersion(context,false);
            }
        });
    }

    /**
     * With retry true it works from the cached response and only retries bids with a recorded
     * download failure; with retry false it asks the server. Either way it ends by scheduling the
     * next non-retry poll if the timer is still set.
     */
    private static void checkBundleVersion(Context context, boolean retry) {
        sInitCompleted.block();
        // Example: init at 1000 ms and this check at 4000 ms give a sleep of 1000 + 10000 - 4000 =
        // 7000 ms, so the request goes out no sooner than 10 s after init started. An interrupt
        // just ends the sleep early.
        if(sInitTime>0 && System.currentTimeMillis()-sInitTime<10*1000){
            long sleep = sInitTime + 10*1000 - System.currentTimeMillis();
            LogUtil.i(TAG,"checkBundleVersion sleep:"+sleep);
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
            }
        }
        LogUtil.i(TAG,"checkBundleVersion recheck:"+retry);
        // Snapshot of local bid versions, with builtInVersion from assets, used both for the
        // request body and to pair each server entry with its local version.
        List<BidVersion> bids = getBidVersions();
        // Read before the request, so the delay chosen further down comes from the response cached
        // before this check (300 s when none was cached), not from the reply this check receives.
        RnCheckResp resp = getRnCheckResp(context);
        try {
            List<BidInfo> bidInfos = null;
            // A retry reuses the cached entries and sends nothing to the network; a retry with no
            // cached response falls through to a server request.
            if(retry && resp !=null) {
                bidInfos = resp.data;
            }else{
                bidInfos = getRemoteBidInfo(context, bids);
            }
            if(bidInfos!=null && bidInfos.size()>0){
                // Iterates over a copy, because the cached response's list is edited in place by
                // updateLocalBidInfo and updateRnCheckRespCache.
                bidInfos = new ArrayList(bidInfos);
                for(int i = 0; i< bidInfos.size(); i++) {
                    BidInfo bidInfo = bidInfos.get(i);
                    // bids is never null here, so a server entry for a bid with no local manifest
                    // still gets a BidVersion with version "0".
                    BidVersion bid = getBidVersion(bids,bidInfo);
                    // Flag 1 means download. On a retry only bids whose persisted error count is
                    // above zero are downloaded again; a normal check downloads every flagged bid.
                    if(bidInfo.getFlag()==1){
                        if(retry) {
                            int errCount = PreferenceUtil.getBidErrorCount(context, bid.bid);
                            if (errCount > 0) {
                                LogUtil.i(TAG, "checkBundleVersion retry");
                                downloadRemoteBundle(context, bid, bidInfo, retry, null);
                            }
                        }else{
                            LogUtil.i(TAG, "checkBundleVersion retry");
                            downloadRemoteBundle(context, bid, bidInfo, retry, null);
                        }
                    }
                    // Flag 2 hands the bid to BundleWorker for rollback; any other flag value
                    // leaves the bid alone.
                    if(bidInfo.getFlag()==2){
                        BundleWorker.getInstance(context).rollback(bid.bid);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG,"checkBundleVersion fail! "+Log.getStackTraceString(e));
        }

        // Delay in seconds: 300 unless the cached response carries a positive maxage, e.g. maxage
        // 60 schedules the next poll in 60000 ms.
        int second = 300;
        if(resp!=null && resp.maxage>0){
            second = resp.maxage;
        }
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                checkBundleVersion(context, false);
            }
        };
        // Polling continues only while the timer exists. stopCheckBundleInfo cancels and nulls it,
        // which ends the chain. Scheduling on a cancelled timer throws IllegalStateException,
        // which is caught here. One poll is pending at a time, and later polls ask the server.
        synchronized (BundleManager.class) {
            if(sCheckPollingTimer!=null){
                try{
                    if(sPollingTask!=null){
                        sPollingTask.cancel();
                    }
                    sPollingTask = task;
                    sCheckPollingTimer.schedule(task, second * 1000);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the JSON body and headers for one check request and returns the raw response text;
     * errors from the HTTP call propagate to getRemoteBidInfo.
     */
    private static String checkRnUpdate(Context context, List<BidVersion> bids) throws Exception {
        PubParamsInterface pubParamsInterface = EZReactContextManager.getPubParamsInterface();
        JSONObject jsonObject = new JSONObject();
        String pubVersion = "";
        String pubMiniVersion = "";
        // Takes the Pub and PubMini versions from the request list first, and falls back to
        // getBundleInfo, which may read manifests from disk, when the list lacks them.
        if(bids!=null){
            for (BidVersion v:bids) {
                if(TextUtils.equals("Pub",v.bid)){
                    pubVersion = v.version;
                }
                if(TextUtils.equals("PubMini",v.bid)){
                    pubMiniVersion = v.version;
                }
            }
        }
        if(TextUtils.isEmpty(pubVersion)){
            BundleInfo b = getBundleInfo(context,"Pub");
            if(b!=null)
            pubVersion = b.version;
        }
        if(TextUtils.isEmpty(pubMiniVersion)){
            BundleInfo b = getBundleInfo(context,"PubMini");
            if(b!=null)
            pubMiniVersion = b.version;
        }

        String prefixP = "";
        String userPhone = pubParamsInterface.getUserPhone();
        // Phone and email are sent as "rn" followed by Base64 of the string's default-charset
        // bytes without line breaks, or as an empty string when absent.
        if (!TextUtils.isEmpty(userPhone)) {
            prefixP = "rn" +Base64.encodeToString(userPhone.getBytes(), Base64.NO_WRAP);
        }

        String prefixE = "";
        String userEmail = pubParamsInterface.getUserEmail();
        if (!TextUtils.isEmpty(userEmail)) {
            prefixE = "rn" +Base64.encodeToString(userEmail.getBytes(), Base64.NO_WRAP);
        }

        jsonObject.put("prefixP", prefixP);
        jsonObject.put("prefixE", prefixE);
        jsonObject.put("region", pubParamsInterface.getRegion());
        jsonObject.put("productLine", pubParamsInterface.getProductLine());
        try {
            // Round-trips bids through JsonUtils so each entry can gain a pubVersion field. Any
            // failure while building the array leaves "bids" out of the body, but the request is
            // still sent.
            JSONArray array = new JSONArray(JsonUtils.toJson(bids));
            for (int i = 0; i < array.length(); i++) {
                String bid = array.getJSONObject(i).getString("bid");
                String bidVersion = pubVersion;
                BundleInfo info = sBundleInfoMap.get(bid);
                if(info!=null) {
                    // Entries whose local manifest entryName ends with "?miniapp", or whose bid
                    // was loaded as a mini app, get the PubMini version; all others get the Pub
                    // version.
                    if (info.entryName.endsWith("?miniapp")) {
                        bidVersion = pubMiniVersion;
                    }
                }
                if (miniAppFlagMap.contains(bid)) {
                    bidVersion = pubMiniVersion;
                }
                array.getJSONObject(i).put("pubVersion", bidVersion);
            }
            jsonObject.put("bids", array);
        } catch (Throwable e) {
            LogUtil.e(TAG,"checkRnUpdate build request params error " + Log.getStackTraceString(e));
        }

        String url = String.format("%s/%s", pubParamsInterface.getHost(), sRnCheckUrl);
        if(sRnCheckUrl.startsWith("http")){
            url = sRnCheckUrl;
        }
        // Header values come from PubParamsInterface and the OS release; language and appId are
        // added only when non-empty.
        Map<String, String> headers = new HashMap<>();
        headers.put("clientType", String.valueOf(pubParamsInterface.getClientType()));
        headers.put("osVersion", Build.VERSION.RELEASE);
        headers.put("clientVersion", pubParamsInterface.getClientVersion());
        headers.put("netType", pubParamsInterface.getNetType());
        headers.put("clientName", PrivacyMethod.model());
        String language = pubParamsInterface.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            headers.put("language", language);
        }
        String appId = pubParamsInterface.getAppId();
        if (!TextUtils.isEmpty(appId)) {
            headers.put("appId", appId);
        }
        return HttpUtils.httpsSend(context, url, headers, jsonObject.toString());
    }

    /**
     * Deletes the downloaded and test copies of one bid, so later lookups fall back to the copy in
     * assets.
     */
    private static void clearBundleFolder(Context context, String bid){
        String path = context.getFilesDir().getAbsolutePath();
        String testPath = path+"/bundle_android/test/"+bid;
        FileUtil.delFolder(testPath);
        String bundlePath = path+"/bundle_android/"+bid;
        FileUtil.delFolder(bundlePath);
    }

    /**
     * Non-retry download that reports through the callback: 1 on success, 0 on failure.
     */
    public static void downloadRemoteBundle(final Context context, final BidVersion bidVersion, final BidInfo bidInfo, final Callback callback) {
        downloadRemoteBundle(context, bidVersion, bidInfo, false, callback);
    }

    /**
     * Returns a new map of bid to version; if iterating throws, the entries copied so far are
     * returned.
     */
    public static Map getAllBundleVersions(){
        Map map = new HashMap<>();
        try{
            for (String bid : sBundleInfoMap.keySet()) {
                BundleInfo info = sBundleInfoMap.get(bid);
                if(info!=null){
                    map.put(bid,info.version);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return map;
    }

    /**
     * First entry whose bid matches exactly, case-sensitive; null when the list or version is null
     * or nothing matches.
     */
    private static BidInfo getBidInfo(List<BidInfo> bidInfos, BidVersion bidVersion){
        if(bidInfos!=null && bidVersion!=null) {
            for (int i = 0; i < bidInfos.size(); i++) {
                BidInfo bidInfo = bidInfos.get(i);
                if (TextUtils.equals(bidInfo.getBid(), bidVersion.bid)) {
                    return bidInfo;
                }
            }
        }
        return null;
    }

    /**
     * Returns the local entry for the server's bid, or a new BidVersion with version "0" when the
     * bid is unknown locally. Null only when either argument is null.
     */
    private static BidVersion getBidVersion(List<BidVersion> bids, BidInfo bidInfo){
        if(bids!=null && bidInfo!=null) {
            for (BidVersion b : bids) {
                if (TextUtils.equals(bidInfo.getBid(), b.bid)) {
                    return b;
                }
            }
            BidVersion b = new BidVersion();
            b.bid = bidInfo.getBid();
            b.version = "0";
            return b;
        }
        return null;
    }

    /**
     * Builds one BidVersion per cached manifest, adding builtInVersion when assets hold a copy.
     * Any exception or error stops the loop and returns the versions gathered so far.
     */
    private static List<BidVersion> getBidVersions(){
        List<BidVersion> bids = new ArrayList<>();
        try{
            for (String bid : sBundleInfoMap.keySet()) {
                BundleInfo info = sBundleInfoMap.get(bid);
                BidVersion bidVersion = new BidVersion();
                bidVersion.bid = bid;
                bidVersion.version = info.version;
                BundleInfo assets = sBundleAssetsMap.get(bidVersion.bid);
                if(assets!=null) {
                    bidVersion.builtInVersion = assets.version;
                }
                bids.add(bidVersion);
            }
        }catch (Exception|Error e){
            LogUtil.e(TAG,"getBidVersions fail "+ Log.getStackTraceString(e));
        }
        return bids;
    }

    /**
     * Hidden flag per bid kept in preferences; loadBizModule refuses hidden bids.
     */
    public static boolean getBizHide(Context context, String bid) {
        return PreferenceUtil.getBidHide(context,bid);
    }

    /**
     * Returns the live map, not a copy, so callers see and can change the shared state.
     */
    public static Map<String, BundleInfo> getBundlAssetsMap(){
        return sBundleAssetsMap;
    }

    /**
     * Lines are joined with newline separators. Returns null when no source can be read.
     */
    public static String getBundleData(Context context, String bid, String fileName) {
        InputStreamReader inputReader = null;
        BufferedReader buffReader = null;
        String line;
        StringBuilder result = new StringBuilder();
        try {
            // getJsInputStream opens the test copy, then the downloaded copy, then the asset. When
            // the asset is also missing, the exception is caught and null is returned.
            inputReader = new InputStreamReader(getJsInputStream(context,bid, fileName));
            buffReader = new BufferedReader(inputReader);
            while ((line = buffReader.readLine()) != null) {
                result.append(line).append('\n');
            }
            return result.toString();
        } catch (Exception e) {
            Utils.printStackTrace(TAG,e.getStackTrace());
        } finally {
            // Closing the InputStreamReader also closes the stream it wraps.
            if(inputReader!=null){
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static String getBundleFilePath(Context context, String bid, String fileName){
        String path = context.getFilesDir().getAbsolutePath();
        InputStream inputStream = null;
        try {
            String filePath = path+"/bundle_android/test/"+bid +"/"+fileName;
            File file = new File(filePath);
            // A zero-length file counts as absent, so a truncated download falls through to the
            // next location.
            if (file.exists() && file.length() > 0) {
                return "file://" + filePath;
            }
            filePath = path+"/bundle_android/"+bid +"/"+fileName;
            file = new File(filePath);
            if (file.exists() && file.length() > 0){
                return "file://"+filePath;
            }
            filePath = "bundle_android/"+bid +"/"+fileName;
            inputStream = context.getResources().getAssets().open(filePath);
            return "assets://"+filePath;
        } catch (Exception e) {
            Utils.printStackTrace(TAG,e.getStackTrace());
        }finally {
            if(inputStream!=null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Memory first; on a miss it tries the test folder, the download folder and then assets.
     * readBundleInfo stores whatever it finds in the map, so the next call is served from memory.
     * An empty bid returns null.
     */
    public static BundleInfo getBundleInfo(Context context, String bid) {
        if (TextUtils.isEmpty(bid)) {
            return null;
        }
        BundleInfo bundleInfo = sBundleInfoMap.get(bid);
        if(bundleInfo == null){
            bundleInfo = readBundleInfo(context,bid,2);
            if(bundleInfo==null){
                bundleInfo = readBundleInfo(context,bid,1);
            }
            if(bundleInfo==null){
                bundleInfo = readBundleInfo(context,bid,0);
            }
        }
        return bundleInfo;
    }

    /**
     * Reads bundle.json straight from disk in test, download, assets order, skipping the in-memory
     * map. Lines are joined with no separator, which is harmless for JSON. Any failure returns
     * null.
     */
    public static BundleInfo getBundleInfoByFile(Context context, String bid) {
        InputStreamReader inputReader = null;
        BufferedReader buffReader = null;
        String line;
        StringBuilder result = new StringBuilder();
        try {
            inputReader = new InputStreamReader(getBundleInputStream(context,bid));
            buffReader = new BufferedReader(inputReader);
            while ((line = buffReader.readLine()) != null) {
                result.append(line);
            }
            LogUtil.i(TAG,bid+" getBundleInfoByFile:"+result);
            return JsonUtils.fromJson(result.toString(), BundleInfo.class);
        } catch (Exception e) {
            LogUtil.e(TAG,"getBundleInfoByFile fail "+Log.getStackTraceString(e));
        } finally {
            if(inputReader!=null){
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Live shared map, not a copy.
     */
    public static Map<String,BundleInfo> getBundleInfoMap(){
        return sBundleInfoMap;
    }

    /**
     * Same lookup order as getJsInputStream but fixed to bundle.json; throws when even the asset
     * is missing.
     */
    private static InputStream getBundleInputStream(Context context, String bid) throws Exception{
        String path = context.getFilesDir().getAbsolutePath();
        String filePath = path+"/bundle_android/test/"+bid +"/bundle.json";
        File bundle = new File(filePath);
        if(bundle.exists() && bundle.length()>0){
            return new FileInputStream(bundle);
        }
        filePath = path+"/bundle_android/"+bid +"/bundle.json";
        File file = new File(filePath);
        if(file.exists() && file.length()>0){
            return new FileInputStream(file);
        }
        filePath = "bundle_android/"+bid +"/bundle.json";
        return context.getResources().getAssets().open(filePath);
    }

    public static Map<String,List<String>> getBundleLogsMap(){
        return sBundleLogsMap;
    }

    /**
     * dirType 1 maps to the download root; every other value, including 0, maps to the test
     * folder. Example: dirType 2 gives "<filesDir>/bundle_android/test".
     */
    public static String getBundlePath(Context context, int dirType){
        return context.getFilesDir().getAbsolutePath() + "/"+(dirType==1?"bundle_android":"bundle_android/test");
    }

    /**
     * Memory only: unlike getBundleInfo it never reads disk, so it returns null for a bid not yet
     * cached.
     */
    public static String getBundleVersion(String biz){
        BundleInfo info = sBundleInfoMap.get(biz);
        if(info!=null) {
            return info.version;
        }
        return null;
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    private static InputStream getJsInputStream(Context context, String bid, String fileName) throws Exception{
        InputStream inputStream = null;
        String path = context.getFilesDir().getAbsolutePath();
        String filePath = path+"/bundle_android/test/"+bid +"/"+fileName;
        File bundle = new File(filePath);
        if(bundle.exists() && bundle.length()>0){
            inputStream = new FileInputStream(bundle);
            return inputStream;
        }
        filePath = path+"/bundle_android/"+bid +"/"+fileName;
        File file = new File(filePath);
        if(file.exists() && file.length()>0){
            inputStream = new FileInputStream(file);
            return inputStream;
        }
        filePath = "bundle_android/"+bid +"/"+fileName;
        inputStream = context.getResources().getAssets().open(filePath);
        return inputStream;
    }

    /**
     * Looks the bid up in the cached check response, ignoring case. Null when nothing is cached,
     * the bid is empty, or there is no entry.
     */
    public static BidInfo getLocalBidInfo(Context context, String bid){
        RnCheckResp resp = getRnCheckResp(context);
        if(resp!=null && !TextUtils.isEmpty(bid)){
            List<BidInfo> regions = resp.data;
                if (regions != null) {
                    for (int i = 0; i < regions.size(); i++) {
                        BidInfo info = regions.get(i);
                        if (bid.equalsIgnoreCase(info.getBid())) {
                            return info;
                        }
                    }
                }

        }
        return null;
    }

    /**
     * Sends one check request. It gives up at once with null, and logs no failure event, while the
     * app is in the background or the network is down.
     */
    private static List<BidInfo> getRemoteBidInfo(Context context, List<BidVersion> bids){
        RnCheckResp rnCheckResp = null;
        String message = "";
        try{
            if(BackgroundUtil.isBackground()){
                LogUtil.i(TAG,"getRemoteBidInfo abandon due to background");
                return null;
            }
            if(!Utils.isNetworkAvailable(context)){
                LogUtil.i(TAG,"getRemoteBidInfo abandon due to network unavailable");
                return null;
            }
            String result = null;
            // One immediate second attempt when the first request throws; a second exception goes
            // to the outer catch.
            try {
                result = checkRnUpdate(context, bids);
            }catch (Exception e){
                result = checkRnUpdate(context, bids);
            }
            Type type = new TypeToken<RnCheckResp>() {}.getType();
            RnCheckResp resp = JsonUtils.fromJson(result, type);
            rnCheckResp = resp;
            // Success needs parsed JSON with non-null data and meta, and meta.code 200; anything
            // else is logged as a failure below.
            if(resp!=null && resp.data!=null && resp.meta!=null &&  resp.meta.code== 200) {
                List<BidInfo> regions = resp.data;
                if(regions!=null && regions.size()>0) {
                    // Stamps each entry with an expiry time, e.g. maxage 600 gives now + 600000 ms
                    // and maxage 0 gives now + 7200000 ms.
                    long expireTime = System.currentTimeMillis()+(resp.maxage>0?resp.maxage:7200)*1000;
                    for (int i = 0; i < regions.size(); i++) {
                        regions.get(i).setExpireTime(expireTime);
                    }
                }
                // A single-bid request merges only that entry into the cache. A request for any
                // other number of bids replaces the whole cached response and persists it under
                // sRnCheckUrl.
                if(bids!=null && bids.size()==1){
                    // An empty reply passes null, which removes the bid's cached entry without
                    // adding a new one.
                    updateLocalBidInfo(context,bids.get(0).bid,regions!=null&&regions.size()>0?regions.get(0):null);
                    LogUtil.i(TAG,"getRemoteBidInfo update success "+bids.get(0).bid);
                    Utils.dclog(bids.get(0).bid,new RnBadBundleEvent(bids.get(0).bid,bids.get(0).version,10000));
                }else {
                    sRnCheckResp = resp;
                    String json = JsonUtils.toJson(resp);
                    PreferenceUtil.putString(context, sRnCheckUrl, json);
                    LogUtil.i(TAG, "getRemoteBidInfo update all success");
                    Utils.dclog("API",new RnBadBundleEvent("API","0",10000));
                }
                return resp.data;
            }
            // Reached when the reply parsed but was not a success, so the message is a fixed text
            // instead of an exception.
            message = "rnCheck fail";
        } catch (Exception e) {
            LogUtil.e(TAG,"getRemoteBidInfo fail"+ Log.getStackTraceString(e));
            message = e.toString();
        }
        LogUtil.i(TAG,"getRemoteBidInfo return fail");
        // Failure events carry meta.code and meta.message when the reply had meta, else code 1 and
        // the fixed text or the exception string. They are filed under the bid for a single-bid
        // request and under "API" otherwise.
        if(bids!=null && bids.size()==1) {
            Utils.dclog(bids.get(0).bid,new RnBadBundleEvent(bids.get(0).bid, bids.get(0).version, 10000, rnCheckResp!=null&&rnCheckResp.meta!=null?rnCheckResp.meta.code:1, rnCheckResp!=null&&rnCheckResp.meta!=null?rnCheckResp.meta.message:message));
            Utils.rnHotUpdateErrorLog(bids.get(0).bid,bids.get(0).version,10000,rnCheckResp!=null&&rnCheckResp.meta!=null?rnCheckResp.meta.message:message);
        }else {
            Utils.dclog("API",new RnBadBundleEvent("API", "0", 10000, rnCheckResp!=null&&rnCheckResp.meta!=null?rnCheckResp.meta.code:1, rnCheckResp!=null&&rnCheckResp.meta!=null?rnCheckResp.meta.message:message));
            Utils.rnHotUpdateErrorLog("API", "0", 10000, rnCheckResp!=null&&rnCheckResp.meta!=null?rnCheckResp.meta.message:message);
        }
        return null;
    }

    /**
     * Lazy load from preferences. An empty value or a parse failure leaves the cache null, so the
     * next call reads preferences again.
     */
    public static RnCheckResp getRnCheckResp(Context context){
        if (sRnCheckResp == null) {
            try {
                String json = PreferenceUtil.getString(context, sRnCheckUrl);
                if(!TextUtils.isEmpty(json)) {
                    Type type = new TypeToken<RnCheckResp>() {}.getType();
                    sRnCheckResp = JsonUtils.fromJson(json, type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sRnCheckResp;
    }

    /**
     * Recovers when the bid's entry was fetched as expireTime minus maxage, e.g. expiry 1000000
     * with maxage 600 gives 400000. Returns 0 when nothing is cached or the bid has no entry.
     */
    public static long getRnCheckTime(Context context, String bid){
        LogUtil.i(TAG,"getRnCheckTime:"+bid);
        RnCheckResp resp = getRnCheckResp(context);
        long rnCheckTime = 0;
        if(resp!=null && !TextUtils.isEmpty(bid)){
            List<BidInfo> regions = resp.data;
                if (regions != null) {
                    for (int i = 0; i < regions.size(); i++) {
                        BidInfo info = regions.get(i);
                        if (bid.equalsIgnoreCase(info.getBid())) {
                            rnCheckTime = info.getExpireTime()-(resp.maxage>0?resp.maxage:7200)*1000;
                            return rnCheckTime;
                        }
                    }
                }

        }
        return rnCheckTime;
    }

    private static String getScriptPath(Context context, String bid, String fileName){
        String path = context.getFilesDir().getAbsolutePath();
        String filePath = path+"/bundle_android/test/"+bid +"/"+fileName;
        File file = new File(filePath);
        if (file.exists() && file.length() > 0) {
            return "file://" + filePath;
        }
        filePath = path+"/bundle_android/"+bid +"/"+fileName;
        file = new File(filePath);
        if (file.exists() && file.length() > 0){
            return "file://"+filePath;
        }
        return "assets://"+"bundle_android/"+bid +"/"+fileName;
    }

    /**
     * Initializes without starting network polling.
     */
    public static void initBundleInfo(Context context, String rnCheckUrl){
        initBundleInfo(context, EZReactContextManager.getReactNativeHost(), rnCheckUrl, false);
    }

    /**
     * False when the requested version is newer than the local manifest, e.g. "2.0.0" against
     * local "1.5.0", so loadBizModule goes remote. Otherwise true when a bundle.json is found in
     * any location.
     */
    private static boolean isBundleFileExist(Context context, String bid, String version){
        BundleInfo info = getBundleInfo(context, bid);
        if(info!=null&& Utils.compareVersion(version, info.version) > 0){
            return false;
        }
        String file = getBundleFilePath(context, bid, "bundle.json");
        LogUtil.i(TAG,"Bundle file exist:"+file);
        return !TextUtils.isEmpty(file);
    }

    /**
     * True when the cached server entry has isforce 1 and its version is newer than the local
     * pjtVersion, or when there is no local manifest at all; this sends loadBizModule down the
     * remote path.
     */
    private static boolean isBundleVersionForce(Context context, String bid){
        BundleInfo info = getBundleInfo(context, bid);
        BidInfo remoteBidInfo = getLocalBidInfo(context, bid);
        if(remoteBidInfo!=null && remoteBidInfo.getIsforce()==1 && (info==null || (Utils.compareVersion(remoteBidInfo.getVersion(), info.pjtVersion)) > 0)){
            LogUtil.i(TAG,bid+" isBundleVersionForce:"+remoteBidInfo.getVersion());
            return true;
        }
        return false;
    }

    /**
     * Scans the asset folder bundle_android for bid folders. Each parsed manifest gets status 1
     * and from 0 and goes into both maps. A bad manifest is logged and skipped without stopping
     * the scan.
     */
    private static void loadAssetsBundleInfo(Context context){
        AssetManager assets = context.getAssets();
        try {
            String[] subs = assets.list("bundle_android");
            for (String bid : subs) {
                // Names containing a dot are taken as files, not bid folders.
                if(bid.contains(".")){
                    continue;
                }
                try {
                    String json = FileUtil.readAssetsFile(context,"bundle_android/"+bid +"/bundle.json");
                    if(!TextUtils.isEmpty(json)) {
                        BundleInfo info = JsonUtils.fromJson(json, BundleInfo.class);
                        if(info!=null){
                            info.status = 1;
                            info.from = 0;
                            sBundleInfoMap.put(bid, info);
                            sBundleAssetsMap.put(bid, info);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG,bid +"loadAssetsBundleInfo error: "+ Log.getStackTraceString(e));
                }
            }
            LogUtil.i(TAG,"loadAssetsBundleInfo success: "+JsonUtils.toJson(sBundleInfoMap));
        } catch (Exception e) {
            LogUtil.e(TAG,"loadAssetsBundleInfo error: "+ Log.getStackTraceString(e));
        }
    }

    /**
     * Defaults to no version, no refresh target and a normal (not mini app) load.
     */
    public static void loadBizModule(Context context, ReactNativeHost reactNativeHost, String bid, Promise promise){
        loadBizModule(context, reactNativeHost, bid, null, null, false, promise);
    }

    /**
     * Logs event 10001 with the current version. When the manifest was not yet marked loaded, it
     * sets status 1, clears errCount and persists the manifest; otherwise nothing is written.
     */
    public static void loadBundleSuccess(Context context, String bid){
        LogUtil.i(TAG,"loadBundleSuccess:"+bid);
        BundleInfo bundleInfo = getBundleInfo(context, bid);
        Utils.dclog(bid,new RnBadBundleEvent(bid, bundleInfo!=null?bundleInfo.version:"0",10001));
        if(bundleInfo!=null) {
            if(bundleInfo.status!= 1) {
                bundleInfo.status = 1;
                bundleInfo.errCount = 0;
                saveBundleInfo(context, bid, bundleInfo);
            }
        }
    }

    /**
     * Passes the bid's version, or "0" when it has no manifest, to BundleWorker.
     */
    private static void loadLocalBundle(Context context, String bid){
        BidVersion info = getBidVersion(context, bid);
        BundleWorker.getInstance(context).loadLocalBundle(info);
    }

    /**
     * Parses the folder's bundle.json and verifies the folder with BundleWorker.checkBundleFile.
     * On an empty file, a parse failure or a failed check, the whole folder is deleted and null is
     * returned.
     */
    private static BundleInfo loadLocalBundleInfo(String bundleDir){
        String json = FileUtil.readSDCardFile(bundleDir + "/bundle.json");
        LogUtil.i(TAG,bundleDir + "/bundle.json:"+json);
        BundleInfo bundleInfo = null;
        if (!TextUtils.isEmpty(json)) {
            bundleInfo = JsonUtils.fromJson(json, BundleInfo.class);
        }
        if (bundleInfo != null) {
            if (BundleWorker.checkBundleFile(bundleDir, bundleInfo)) {
                return bundleInfo;
            }
        }
        FileUtil.delFolder(bundleDir);
        LogUtil.w(TAG,"loadLocalBundleInfo error:"+bundleDir+":"+json);
        return null;
    }

    /**
     * Runs at most one load per bid at a time, with a second attempt when the first fails. The
     * result is posted as a refresh event under refreshBiz when given, else under the bid: "-2"
     * after a failure or when the loaded version is still older than expectVersion, "1" otherwise.
     */
    private static void loadRemoteBundle(Context context, String bid, String expectVersion, String refreshBiz) {
        // The membership check and the add happen under one lock, so two callers cannot both start
        // a load for the same bid.
        synchronized (sLoadloadingBiz) {
            if(sLoadloadingBiz.contains(bid)){
                LogUtil.i(TAG,"abandon loadRemoteBundle:"+bid+" "+expectVersion+". Task already in queue");
                return;
            }
            sLoadloadingBiz.add(bid);
        }
        LogUtil.i(TAG,"start loadRemoteBundle:"+bid+" "+expectVersion);
        BundleWorker.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                BidVersion bidVersion = getBidVersion(context, bid);
                boolean result = BundleWorker.getInstance(context).loadRemoteBundle(bidVersion);
                String msg = "1st try";
                if(!result){
                    result = BundleWorker.getInstance(context).loadRemoteBundle(bidVersion);
                    msg = "2nd try";
                }
                // Event 10012 records the outcome with code 200 or 0 and whether the first or the
                // second attempt decided it.
                Utils.dclog(bid,new RnBadBundleEvent(bid, expectVersion == null?"0":expectVersion,10012, result?200:0,msg));
                if (!result) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("loadBizModuleStatus", "-2");
                    if(refreshBiz !=null) {
                        EventBus.getDefault().post(new EZHybridRefreshEvent(refreshBiz,writableMap));
                    }else{
                        EventBus.getDefault().post(new EZHybridRefreshEvent(bid,writableMap));
                    }
                }else{
                    LogUtil.e(TAG,bid+" loadRemoteBundle fail v:"+expectVersion);
                    BundleInfo info = getBundleInfo(context,bid);
                    // Example: expectVersion "3.1" with "3.0" installed still posts "-2"; a null
                    // expectVersion always posts "1".
                    if (expectVersion != null && (Utils.compareVersion(expectVersion, info.version)) > 0) {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("loadBizModuleStatus", "-2");
                        if(refreshBiz !=null) {
                            EventBus.getDefault().post(new EZHybridRefreshEvent(refreshBiz,writableMap));
                        }else{
                            EventBus.getDefault().post(new EZHybridRefreshEvent(bid,writableMap));
                        }
                    } else {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("loadBizModuleStatus", "1");
                        if(refreshBiz !=null) {
                            EventBus.getDefault().post(new EZHybridRefreshEvent(refreshBiz,writableMap));
                        }else{
                            EventBus.getDefault().post(new EZHybridRefreshEvent(bid,writableMap));
                        }
                    }
                }
                // Frees the bid so a later loadBizModule call can start another remote load.
                sLoadloadingBiz.remove(bid);
            }
        });
    }

    /**
     * Returns 1 when a load is queued on the JS thread, where the promise is settled. Returns 0
     * when the engine is inactive, was loaded from an http source, or the URL is neither asset nor
     * file, leaving the caller to resolve with the script text. Returns -1 after rejecting with
     * "-4" on an exception.
     */
    private static int loadScript(Context context, ReactNativeHost reactNativeHost, String url, Promise promise, WritableMap writableMap) {
        try{
            ReactContext reactContext = reactNativeHost.getReactInstanceManager().getCurrentReactContext();
            // A null current context throws here and lands in the outer catch, which returns -1.
            if(reactContext.hasActiveCatalystInstance()) {
                CatalystInstance catalystInstance = reactContext.getCatalystInstance();
                if(catalystInstance.getSourceURL().startsWith("http")){
                    return 0;
                }
                if (url.startsWith("assets://") || url.startsWith("file://")) {
                    // The script must be loaded on the JS queue thread, so this method returns
                    // before the promise is settled.
                    reactContext.runOnJSQueueThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                if (url.startsWith("assets://")) {
                                    catalystInstance.loadScriptFromAssets(context.getAssets(), url, true);
                                } else if (url.startsWith("file://")) {
                                    catalystInstance.loadScriptFromFile(url.substring(7),url, true);
                                }
                                writableMap.putString("script", "");
                                promise.resolve(writableMap);
                            }catch (Exception e){
                                e.printStackTrace();
                                promise.reject("-4","load script err");
                            }
                        }
                    });
                    return 1;
                }
            }
            return 0;
        }catch (Exception e){
            e.printStackTrace();
            promise.reject("-4","load script err");
            return -1;
        }
    }

    /**
     * dirType 0 reads the asset; other values read from the folder given by getBundlePath. The
     * manifest records its source in from. Asset manifests also get status 1 and go into the
     * assets map. Every parsed manifest is cached; null when the file is missing or unparseable.
     */
    private static BundleInfo readBundleInfo(Context context, String bid, int dirType){
        LogUtil.i(TAG,bid+" readBundleInfo from:"+dirType);
        BundleInfo info = null;
        try {
            String json;
            if(dirType==0){
                json = FileUtil.readAssetsFile(context,"bundle_android/"+bid +"/bundle.json");
            }else{
                String bidPath = getBundlePath(context, dirType)+"/"+bid;
                json = FileUtil.readSDCardFile(bidPath +"/bundle.json");
            }
            if(!TextUtils.isEmpty(json)) {
                info = JsonUtils.fromJson(json, BundleInfo.class);
                if(info!=null) {
                    info.from = dirType;
                    if (dirType == 0) {
                        info.status = 1;
                        sBundleAssetsMap.put(bid, info);
                    }
                    sBundleInfoMap.put(bid, info);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG,"readBundleInfo fail "+ Log.getStackTraceString(e));
        }
        return info;
    }

    /**
     * Retry-mode check: reuses the cached response and only downloads bids whose earlier download
     * failed.
     */
    public static void recheckBundleInfo(final Context context) {
        LogUtil.i(TAG,"recheckBundleInfo");
        BundleWorker.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                checkBundleVersion(context,true);
            }
        });
    }

    /**
     * Updates memory and rewrites bundle.json in the folder that getBundlePath gives for
     * info.from; a null info is ignored and write errors are only logged.
     */
    public static void saveBundleInfo(Context context, String bid, BundleInfo info){
        if (info == null) {
            return;
        }
        try {
            sBundleInfoMap.put(bid, info);
            FileUtil.saveFileToSDCard(getBundlePath(context,info.from)+ "/" + bid, "bundle.json", JsonUtils.toJson(info).getBytes());
        } catch (Exception e) {
            LogUtil.e(TAG,"saveBundleInfo fail "+  Log.getStackTraceString(e));
        }
    }

    /**
     * Stored in preferences, so the flag outlives the process.
     */
    public static void setBizHide(Context context, String bid, boolean hide){
        PreferenceUtil.setBidHide(context,bid,hide);
    }

    /**
     * Does nothing while a timer exists. Otherwise it creates the timer and runs the first check
     * on the executor; later checks are scheduled on the timer by checkBundleVersion.
     */
    public static void startCheckBundleInfo(Context context) {
        if(sCheckPollingTimer !=null){
            LogUtil.i(TAG,"startCheckBundleInfo return");
            return;
        }
        LogUtil.i(TAG,"startCheckBundleInfo");
        sCheckPollingTimer = new Timer();
        BundleWorker.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                checkBundleVersion(context,false);
            }
        });
    }

    /**
     * Calling it again is a no-op, and startCheckBundleInfo can afterwards create a fresh timer.
     */
    public static void stopCheckBundleInfo() {
        LogUtil.i(TAG,"stopCheckBundleInfo");
        if(sCheckPollingTimer!=null){
            try{
                sCheckPollingTimer.cancel();
            } catch (Exception e){
                e.printStackTrace();
            }
            sCheckPollingTimer = null;
        }
    }

    /**
     * Uses the cached server entry; when there is none, downloadRemoteBundle fetches one with a
     * single-bid request first.
     */
    public static void updateBizModule(Context context, String bid){
        LogUtil.i(TAG,"updateBizModule:"+bid);
        BidVersion bidVersion = getBidVersion(context, bid);
        BidInfo bidInfo = getLocalBidInfo(context, bid);
        downloadRemoteBundle(context, bidVersion, bidInfo);
    }

    /**
     * Drops the cached manifest and reads it again in test, download, assets order, e.g. after
     * clearBundleFolder deleted the local copies.
     */
    public static BundleInfo updateBundleInfo(Context context, String bid){
        sBundleInfoMap.remove(bid);
        return getBundleInfo(context, bid) ;
    }

    /**
     * Replaces the bid's entry, matched ignoring case, in both the persisted JSON and the
     * in-memory response; a null bidInfo only removes it. Only the first match is removed. When
     * memory holds no response, the reloaded persisted one becomes the memory copy.
     */
    private static void updateLocalBidInfo(Context context, String bid, BidInfo bidInfo){
        RnCheckResp resp = null;
        try {
            String json = PreferenceUtil.getString(context,sRnCheckUrl);
            LogUtil.i(TAG,bid+" updateLocalBidInfo old:"+json);
            if(!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<RnCheckResp>() {}.getType();
                resp = JsonUtils.fromJson(json, type);
                if(resp!=null && resp.data!=null) {
                    List<BidInfo> regions = resp.data;
                    if (regions != null) {
                        for (int i = 0; i < regions.size(); i++) {
                            BidInfo info = regions.get(i);
                            if (bid.equalsIgnoreCase(info.getBid())) {
                                regions.remove(info);
                                break;
                            }
                        }
                        if (bidInfo != null) {
                            regions.add(bidInfo);
                        }
                        json = JsonUtils.toJson(resp);
                        LogUtil.i(TAG, bid + " updateLocalBidInfo new:" + json);
                        PreferenceUtil.putString(context, sRnCheckUrl, json);
                    }
                }
            }
            // When memory already holds a response, the same edit is repeated on it, because it is
            // a separate object from the one just parsed.
            if(sRnCheckResp!=null && sRnCheckResp.data!=null){
                List<BidInfo> regions = sRnCheckResp.data;
                for (int i = 0; i < regions.size(); i++) {
                    BidInfo info = regions.get(i);
                    if (bid.equalsIgnoreCase(info.getBid())) {
                        regions.remove(info);
                        break;
                    }
                }
                if (bidInfo != null) {
                    regions.add(bidInfo);
                }
            } else if(resp!=null && resp.data!=null){
                sRnCheckResp = resp;
            }
        } catch (Exception e) {
            LogUtil.e(TAG,"updateLocalBidInfo fail "+ Log.getStackTraceString(e));
        }
    }

    /**
     * Does nothing while no check response is cached. Only the first matching entry is removed,
     * and the change is persisted.
     */
    public static void updateRnCheckRespCache(Context context, String biz) {
        if (sRnCheckResp != null && sRnCheckResp.data != null) {
            for (int i = 0; i < sRnCheckResp.data.size(); ++i) {
                // Matches bids exactly, case-sensitive, unlike the case-insensitive lookups in
                // getLocalBidInfo and updateLocalBidInfo.
                if (Objects.equals(sRnCheckResp.data.get(i).getBid(), biz)) {
                    sRnCheckResp.data.remove(i);
                    PreferenceUtil.putString(context, sRnCheckUrl, JsonUtils.toJson(sRnCheckResp));
                    return;
                }
            }
        }
    }

    /**
     * Never returns null: a bid with no manifest anywhere gets version "0" and no builtInVersion.
     */
    private static BidVersion getBidVersion(Context context, String bid) {
        BidVersion bidVersion = new BidVersion();
        BundleInfo bundleInfo = getBundleInfo(context,bid);
        if(bundleInfo!=null){
            bidVersion.bid = bid;
            bidVersion.version = bundleInfo.version;
            BundleInfo assets = sBundleAssetsMap.get(bidVersion.bid);
            if(assets!=null) {
                bidVersion.builtInVersion = assets.version;
            }
        }else{
            bidVersion.bid = bid;
            bidVersion.version = "0";
        }
        return bidVersion;
    }

    /**
     * Must run after the assets scan, and the download folder before the test folder, because each
     * bid folder is compared with the entry already in the map. Example: assets 1.0 then download
     * 1.2 adopts 1.2; a test folder at 1.3 over a downloaded entry replaces the download folder
     * and the entry ends with from 1.
     */
    private static void loadLocalBundleInfo(Context context, int dirType){
        LogUtil.i(TAG,"loadLocalBundleInfo from "+BundleInfo.fromInfo(dirType));
        try {
            File dir = new File(getBundlePath(context, dirType));
            if(dir.exists()){
                String[] subs = dir.list();
                if(subs!=null){
                    // Failures of one bid folder are logged and the scan goes on with the next.
                    for (String bid : subs) {
                        // skip working directories that are not bundles
                        if(TextUtils.isEmpty(bid) || bid.equalsIgnoreCase("tmp") || bid.equalsIgnoreCase("test") || bid.equalsIgnoreCase("diff")){
                            continue;
                        }
                        try {
                            String bundleDir = dir.getAbsolutePath()+"/"+bid;
                            BundleInfo info = loadLocalBundleInfo(bundleDir);
                            if(info!=null && info.version!=null){
                                BundleInfo current = sBundleInfoMap.get(bid);
                                // Only a strictly higher in-memory version wins; on equal versions
                                // the copy being scanned replaces it.
                                if(current!=null && Utils.compareVersion(current.version, info.version)>0){
                                    FileUtil.delFolder(bundleDir);
                                    LogUtil.i(TAG,bid+" delete downloaded bundleDir "+info.from);
                                }else{
                                    // Applies when the test folder is scanned and the current copy
                                    // came from the download folder: the old download folder is
                                    // deleted before the move so the test folder can take its
                                    // place.
                                    if(current!=null && current.from==1){
                                        FileUtil.delFolder(getBundlePath(context,1)+"/"+bid);
                                        // When the move fails, event 10005 is logged with
                                        // "moveFolder fail" and the test folder is left in place;
                                        // on success the test folder is deleted and 10005 is
                                        // logged without a message.
                                        if(!FileUtil.moveFolderV2(context, bundleDir, getBundlePath(context,1)+"/"+bid)){
                                            LogUtil.w(TAG,bid+" loadLocalBundleInfo moveFolder fail");
                                            Utils.dclog(bid,new RnBadBundleEvent(bid, info.version, 10005, "moveFolder fail"));
                                            Utils.rnHotUpdateErrorLog(bid, info.version, 10005, "moveFolder fail");
                                        }else{
                                            FileUtil.delFolder(bundleDir);
                                            Utils.dclog(bid,new RnBadBundleEvent(bid, info.version, 10005));
                                        }
                                        info.from = 1;
                                    }else{
                                        info.from = dirType;
                                    }
                                    LogUtil.i(TAG,bid+" update bundleDir "+info.from);
                                    sBundleInfoMap.put(bid, info);
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG,"loadLocalBundleInfo fail "+ Log.getStackTraceString(e));
                        }
                    }
                    LogUtil.i(TAG,"loadLocalBundleInfo success: "+JsonUtils.toJson(sBundleInfoMap));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG,"loadLocalBundleInfo fail "+ Log.getStackTraceString(e));
        }
    }

    /**
     * Single-bid check that returns the first entry of the reply. When the local version is "0",
     * meaning no local manifest, event 30002 is logged.
     */
    public static BidInfo getRemoteBidInfo(Context context, BidVersion bidVersion){
        if(bidVersion!=null){
            LogUtil.i(TAG,"getRemoteBidInfo:"+bidVersion.bid);
            List<BidInfo> bidInfos = getRemoteBidInfo(context, Collections.singletonList(bidVersion));
            if(bidInfos!=null && bidInfos.size()>0){
                if(Objects.equals(bidVersion.version,"0")){
                    Utils.dclog(bidVersion.bid,new RnBadBundleEvent(bidVersion.bid, bidVersion.version, 30002));
                }
                return bidInfos.get(0);
            }
            LogUtil.e(TAG,"getRemoteBidInfo fail:"+bidVersion.bid);
        }
        return null;
    }

    /**
     * Non-retry download with no callback.
     */
    public static void downloadRemoteBundle(final Context context, final BidVersion bidVersion, final BidInfo bidInfo) {
        downloadRemoteBundle(context, bidVersion, bidInfo, false, null);
    }

    /**
     * On success it resets the error count, posts an update event and invokes the callback with 1.
     * After an incremental download fails, it marks the manifest isIncreasementalFail, saves it
     * and tries once more. Every failure adds one to the persisted error count and invokes the
     * callback with 0. A null bidVersion is never claimed, so nothing runs and the callback is
     * never called.
     */
    private static void downloadRemoteBundle(final Context context, final BidVersion bidVersion, final BidInfo bidInfo, boolean isretry, final Callback callback) {
        boolean claimed;
        synchronized (sDownloadingBiz) {
            // A bid already in flight is skipped without invoking the callback.
            claimed = bidVersion!=null && !sDownloadingBiz.contains(bidVersion.bid);
            if (claimed) {
                sDownloadingBiz.add(bidVersion.bid);
            }
        }
        if(claimed) {
            LogUtil.i(TAG, "start downloadRemoteBundle:" + bidVersion.bid);
            BundleWorker.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    BidInfo remoteBidInfo = bidInfo;
                    // Without a server entry it asks the server first; if that fails, the download
                    // is counted as failed.
                    if (remoteBidInfo == null) {
                        remoteBidInfo = getRemoteBidInfo(context, bidVersion);
                    }
                    if (remoteBidInfo != null) {
                        BundleInfo currentInfo = getBundleInfo(context, bidVersion.bid);
                        boolean downloadSuccess = BundleWorker.getInstance(context).downloadRemoteBundle(bidVersion, remoteBidInfo, currentInfo);
                        if (downloadSuccess) {
                            PreferenceUtil.setBidErrorCount(context, bidVersion.bid, 0);
                            EventBus.getDefault().post(new EZHybridUpdateEvent(remoteBidInfo));
                            if (callback != null) {
                                callback.invoke(1);
                            }
                        } else if (currentInfo != null && BundleWorker.getInstance(context).isIncrement(remoteBidInfo, currentInfo)) {
                            currentInfo.isIncreasementalFail = true;
                            saveBundleInfo(context,bidVersion.bid,currentInfo);
                            downloadSuccess = BundleWorker.getInstance(context).downloadRemoteBundle(bidVersion, remoteBidInfo, currentInfo);
                            if (downloadSuccess) {
                                PreferenceUtil.setBidErrorCount(context, bidVersion.bid, 0);
                                EventBus.getDefault().post(new EZHybridUpdateEvent(remoteBidInfo));
                                if (callback != null) {
                                    callback.invoke(1);
                                }
                            }else{
                                PreferenceUtil.setBidErrorCount(context, bidVersion.bid, PreferenceUtil.getBidErrorCount(context,bidVersion.bid)+1);
                                if (callback != null) {
                                    callback.invoke(0);
                                }
                            }
                        } else {
                            PreferenceUtil.setBidErrorCount(context, bidVersion.bid, PreferenceUtil.getBidErrorCount(context,bidVersion.bid)+1);
                            if (callback != null) {
                                callback.invoke(0);
                            }
                        }
                    }else {
                        PreferenceUtil.setBidErrorCount(context, bidVersion.bid, PreferenceUtil.getBidErrorCount(context,bidVersion.bid)+1);
                        if (callback != null) {
                            callback.invoke(0);
                        }
                    }
                    // Released before the retry is scheduled, so the retry can claim the bid
                    // again.
                    sDownloadingBiz.remove(bidVersion.bid);

                    // Example: a first failure raises the count from 0 to 1 and schedules one
                    // retry in 15 s; that retry runs with isretry true, so a further failure
                    // raises the count to 2 without scheduling another timer.
                    if(!isretry && remoteBidInfo!=null) {
                        int errCount = PreferenceUtil.getBidErrorCount(context, bidVersion.bid);
                        if (errCount > 0) {
                            final BidInfo bidInfo = remoteBidInfo;
                            final Timer timer = new Timer();
                            final TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    // Cancelling inside the task ends this one-off timer's thread
                                    // after its single run.
                                    timer.cancel();
                                    LogUtil.i(TAG, "downloadRemoteBundle retry");
                                    downloadRemoteBundle(context, bidVersion, bidInfo, true, null);
                                }
                            };
                            timer.schedule(task, 15 * 1000);
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts polling after the scan only when readFromNet is true.
     */
    public static void initBundleInfo(Context context, String rnCheckUrl, boolean readFromNet){
        initBundleInfo(context, EZReactContextManager.getReactNativeHost(), rnCheckUrl, readFromNet);
    }

    /**
     * Stores the URL and start time at once, then runs the scan on the executor. Caches are
     * cleared first so a repeated init rebuilds them from the three locations.
     */
    public static void initBundleInfo(Context context, ReactNativeHost reactNativeHost, String rnCheckUrl, boolean readFromNet){
        sRnCheckUrl = rnCheckUrl;
        sInitTime = System.currentTimeMillis();
        BundleWorker.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG,"initBundleInfo start");
                try {
                    sRnCheckResp = null;
                    sBundleInfoMap.clear();
                    sBundleAssetsMap.clear();
                    sBundleLogsMap.clear();
                    // Order matters: loadLocalBundleInfo compares each folder with entries already
                    // in the map, so assets must be loaded first, then the download folder, then
                    // the test folder.
                    loadAssetsBundleInfo(context);
                    loadLocalBundleInfo(context, 1);
                    loadLocalBundleInfo(context, 2);
                } finally {
                    // Opened in finally, so waiters are released even when the scan throws.
                    sInitCompleted.open();
                    LogUtil.i(TAG,"initBundleInfo completed. scan results:"+JsonUtils.toJson(sBundleInfoMap));
                }
                // Polling starts only after the scan, so the first request carries the scanned
                // versions.
                if(readFromNet) {
                    startCheckBundleInfo(context);
                }
            }
        });
    }

    /**
     * Blocks the calling thread until the init scan has opened sInitCompleted.
     */
    public static void loadBizModule(Context context, ReactNativeHost reactNativeHost, String bid, String version, String refreshBiz, boolean isMiniApp, Promise promise){
        sInitCompleted.block();
        LogUtil.i(TAG,"start to loadBizModule:"+bid+" version:"+version+" refreshBiz:"+refreshBiz+" isMp:"+isMiniApp);
        if(isMiniApp) {
            miniAppFlagMap.add(bid);
        }
        // A hidden bid gets a "-1" refresh event and a short toast, then the method returns
        // without settling the promise.
        if(getBizHide(context,bid)){
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("loadBizModuleStatus", "-1");
            EventBus.getDefault().post(new EZHybridRefreshEvent(bid,writableMap));
            Toast.makeText(context,bid+"被设置了隐藏，如需恢复请清除APP数据",Toast.LENGTH_SHORT).show();
            return;
        }

        // The local path needs no forced update pending and a local copy at least as new as the
        // requested version.
        if (!isBundleVersionForce(context, bid) && isBundleFileExist(context, bid, version)) {
            loadLocalBundle(context, bid);
            BundleInfo bundleInfo = getBundleInfoByFile(context, bid);
            // A manifest whose entryName starts with "src_" makes the method delete the downloaded
            // and test copies and reread the manifest, which then comes from assets.
            if(bundleInfo!=null && bundleInfo.entryName!=null && bundleInfo.entryName.startsWith("src_")){
                clearBundleFolder(context,bid);
                bundleInfo = updateBundleInfo(context,bid);
            }
            // Event 10001 with code 0 records that a local load was started, with the version in
            // use or "0".
            Utils.dclog(bid,new RnBadBundleEvent(bid, bundleInfo!=null?bundleInfo.version:"0",10001, 0, ""));
            if(bundleInfo!=null) {
                String scriptPath = getScriptPath(context, bid, bundleInfo.fileName);
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("entryName", bundleInfo.entryName);
                writableMap.putString("version", bundleInfo.version);
                writableMap.putString("pjtVersion", bundleInfo.pjtVersion);
                writableMap.putString("pubVersion", bundleInfo.pubVersion);
                writableMap.putString("scriptPath", scriptPath);
                // scriptPath points at the bundle's fileName in the first location that has a
                // non-empty copy, or at the asset path.
                int result = loadScript(context, reactNativeHost, scriptPath, promise, writableMap);
                LogUtil.i(TAG, bid + " load script. result " + result);
                // Only result 0 is settled here, with the text read by getBundleData, or "" when
                // it cannot be read; result 1 is settled on the JS thread and -1 was already
                // rejected.
                if (result == 0) {
                    String script = getBundleData(context, bid, bundleInfo.fileName);
                    if (script != null) {
                        writableMap.putString("script", script);
                    } else {
                        writableMap.putString("script", "");
                    }
                    promise.resolve(writableMap);
                }
            }else{
                // No manifest after the checks: the promise is rejected with "-1" and a "-1"
                // refresh event is posted for the bid.
                promise.reject("-1", "not found bundle");
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("loadBizModuleStatus", "-1");
                EventBus.getDefault().post(new EZHybridRefreshEvent(bid,writableMap));
                LogUtil.i(TAG,bid+" loadBizModule fail");
            }
        }else {
            // The remote path rejects at once with "-3"; the real outcome arrives later as a
            // refresh event from loadRemoteBundle.
            Utils.dclog(bid,new RnBadBundleEvent(bid, version!=null?version:"0",10011, 0, ""));
            promise.reject("-3", "downloading bundle");
            LogUtil.i(TAG,"try to loadRemoteBundle:"+bid+" "+version);
            loadRemoteBundle(context, bid, version, refreshBiz);
        }
    }
}
