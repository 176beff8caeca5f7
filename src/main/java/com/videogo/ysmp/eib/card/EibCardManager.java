/*
 * Builds display data for device cards from EIB card configuration JSON. getCardInfo fetches one
 * resource's config through CardConfigManager, parses it with the V1 or V2 parser chosen by
 * versionCode, and keeps the result in a soft-referenced memory cache. getCardInfoList loads one
 * EIB string, from local config or remotely through getEib, and parses one card per resource with
 * the V2 parser. getPreviewCardInfo parses JSON supplied by the caller, with no fetch and no
 * cache. performBtnClick sends button clicks to the parser that matches the card's isNewEibCard
 * flag.
 */
package com.videogo.ysmp.eib.card;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.videogo.ysmp.api.ConfigInterface;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.SuccessCallback;
import com.videogo.ysmp.eib.FeatureModel;
import com.videogo.ysmp.eib.ResourceInfo;
import com.videogo.ysmp.util.LogUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class EibCardManager {
    public static final String TAG = "EibCardManager";

    public static final String CONDITION_DARK_MODE = "isDarkMode";
    public static final String CONDITION_OFFLINE = "isOffLine";

    /**
     * Soft reference, so the garbage collector may drop the whole cache under memory pressure;
     * read it only through getCardInfoCacheMap, which rebuilds it when cleared.
     */
    private static SoftReference<HashMap<String, CardInfoImpl>> cardInfoCacheRef;

    private static final WeakHashMap<String, CardInfoImpl> cardJsonCacheMap;

    static {
        cardJsonCacheMap = new WeakHashMap<>();
        cardInfoCacheRef = new SoftReference<>(new HashMap<String, CardInfoImpl>());
    }

    /**
     * Asynchronous; cardInfoCallback is called only when the config loads and parses, while fetch
     * failures and parse exceptions are only logged, so a caller waiting on the callback gets no
     * signal.
     */
    public static void getCardInfo(final ResourceInfo resourceInfo,
                                   final SuccessCallback<CardInfo> cardInfoCallback) {
        try {
            // Start time for the debug log's timeSpent, which therefore includes the config fetch
            // as well as parsing.
            final long currentTimeMillis = System.currentTimeMillis();

            CardConfigManager.getCardConfig(resourceInfo.getEibMd5(),
                    resourceInfo.getResourceIdentifier(),
                    resourceInfo.getDeviceType(),
                    resourceInfo.getVersion(),
                    new Callback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            try {
                                // Obtained on every call and compared by reference against the
                                // cached card below.
                                FeatureModel featureModel = FeatureModel.Factory.obtain(resourceInfo.getDeviceSerial());

                                ConfigInterface configInterface = YsmpConfig.getInstance().getConfigInterface();

                                final String currentLocale = YsmpConfig.getInstance().getPubParams().getLanguage();
                                // Plain concatenation with no separators, e.g. false + "SN1" +
                                // true + "cam" + "en" + "0" + true gives "falseSN1truecamen0true";
                                // a change in old mode, dark mode, locale or online state gives a
                                // different key, so each variant is parsed and cached on its own.
                                String cacheKey = configInterface.isOldMode()
                                        + resourceInfo.getDeviceSerial()
                                        + configInterface.isDarkMode()
                                        + resourceInfo.getResourceIdentifier()
                                        + currentLocale
                                        + resourceInfo.getLocalIndex()
                                        + resourceInfo.isOnline();

                                CardInfoImpl cardInfo = getCardInfoCacheMap().get(cacheKey);
                                boolean fromCache = cardInfo != null;

                                //清理缓存，如果FeatureModel发生变化
                                if (cardInfo != null && cardInfo.featureModel != featureModel) {
                                    getCardInfoCacheMap().remove(cacheKey);
                                    cardInfo = null;
                                    fromCache = false;
                                }

                                if (cardInfo == null) {
                                    cardInfo = new CardInfoImpl();
                                    cardInfo.resourceInfo = resourceInfo;
                                    cardInfo.featureModel = featureModel;
                                    // getJSONObject throws when cardConfig is missing; the catch
                                    // below logs it, nothing is cached and the callback is not
                                    // called.
                                    cardInfo.rawEib = result.getJSONObject("cardConfig");
                                    cardInfo.version = cardInfo.rawEib.optInt("versionCode");
                                    // optJSONObject leaves linkageCenter null when the response
                                    // has no linkage object.
                                    cardInfo.linkageCenter = result.optJSONObject("linkage");
                                    // The entry is stored after setup succeeds. Later calls with the
                                    // same key get this instance and skip parsing.
                                    // optInt gives 0 for a missing or non-numeric versionCode,
                                    // which selects the V1 parser. Only a positive value selects
                                    // V2.
                                    if (cardInfo.version > 0) {
                                        EibCardDataParserV2.setupCardInfo(cardInfo, cardInfo.rawEib);
                                    } else {
                                        EibCardDataParserV1.setupCardInfo(cardInfo, cardInfo.rawEib);
                                    }
                                    getCardInfoCacheMap().put(cacheKey, cardInfo);
                                }

                                // Debug builds log only a selection of the parsed fields,
                                // serialized with Gson, together with whether the card came from
                                // the cache.
                                if (YsmpConfig.getInstance().isDebug()) {
                                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                    map.put("timeSpent", System.currentTimeMillis() - currentTimeMillis);
                                    map.put("iconLink", cardInfo.iconLink);
                                    map.put("statusText", cardInfo.statusText);
                                    map.put("btnIconLink", cardInfo.btnIconLink);
                                    map.put("statusIcons", cardInfo.statusIcons);
                                    map.put("showActionBtn", cardInfo.showActionBtn);
                                    map.put("extra", cardInfo.extra);
                                    map.put("image", cardInfo.image);
                                    LogUtil.d(TAG, "GetCardInfo >>> FromCache:" + fromCache
                                            + " DeviceSerial:" + resourceInfo.getDeviceSerial()
                                            + " ResourceIdentifier:" + resourceInfo.getResourceIdentifier()
                                            + " LocalIndex:" + resourceInfo.getLocalIndex()
                                            + " eibMd5:" + resourceInfo.getEibMd5()
                                            + " deviceType:" + resourceInfo.getDeviceType()
                                            + " version:" + resourceInfo.getVersion()
                                            + " CardInfo:\n"
                                            + new Gson().toJson(map));
                                }
                                // This call is inside the try, so an exception thrown by the
                                // caller's callback is caught and logged like a parse failure.
                                cardInfoCallback.onSuccess(cardInfo);
                            } catch (Throwable e) {
                                LogUtil.e(TAG, "c:" + resourceInfo.getDeviceSerial()
                                        + "#" + resourceInfo.getResourceIdentifier()
                                        + "#" + resourceInfo.getLocalIndex()
                                        + "\n" + Log.getStackTraceString(e));
                            }
                        }

                        @Override
                        public void onFail(JSONObject object) {
                            // Failure is only logged; cardInfoCallback is never notified.
                            LogUtil.e(TAG, "获取卡片信息失败 "
                                    + "DeviceSerial:" + resourceInfo.getDeviceSerial()
                                    + "#" + resourceInfo.getResourceIdentifier()
                                    + "#" + resourceInfo.getLocalIndex());
                        }
                    });
        } catch (Throwable e) {
            LogUtil.e(TAG, "DeviceSerial:" + resourceInfo.getDeviceSerial()
                    + "#" + resourceInfo.getResourceIdentifier()
                    + "#" + resourceInfo.getLocalIndex()
                    + "\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Returns the live shared map rather than a copy; if the soft reference was cleared, a new
     * empty map and reference replace it, so every earlier entry is lost and the next lookups
     * miss.
     */
    static HashMap<String, CardInfoImpl> getCardInfoCacheMap() {
        HashMap<String, CardInfoImpl> map = cardInfoCacheRef.get();
        if (map == null) {
            map = new HashMap<>();
            cardInfoCacheRef = new SoftReference<>(map);
        }
        return map;
    }

    /**
     * @param resourceInfoList 所有的资源
     * @param cardInfoCallback 回调
     */
    public static void getCardInfoList(final List<ResourceInfo> resourceInfoList,
                                       final SuccessCallback<List<CardInfo>> cardInfoCallback) {
        final ResourceInfo resourceInfo = resourceInfoList.get(0);
        try {
            getEib(resourceInfo.getEibMd5(), resourceInfo.getDeviceType(), resourceInfo.getVersion(), new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    List<CardInfo> cardInfoList = new ArrayList<>(resourceInfoList.size());
                    for (ResourceInfo info : resourceInfoList) {
                        try {
                            CardInfoImpl cardInfo = new CardInfoImpl();
                            // The card is added before parsing, so a resource that fails still has
                            // a partly filled card at its index; the result keeps the input's size
                            // and order.
                            cardInfoList.add(cardInfo);
                            cardInfo.resourceInfo = info;
                            cardInfo.featureModel = FeatureModel.Factory.obtain(info.getDeviceSerial());
                            // The whole EIB string is parsed again for each resource; eibData is
                            // keyed by resource identifier.
                            JSONObject eibDataObject = new JSONObject(result).getJSONObject("eibData"); //<ResourceIdentifier, EIb>
                            // A missing identifier or cardConfig throws, which is logged for that
                            // resource only, and the loop moves on.
                            JSONObject cardConfigObject = eibDataObject.getJSONObject(info.getResourceIdentifier()).getJSONObject("cardConfig");
                            // isNull is true both for a missing key and for an explicit JSON null,
                            // so either case leaves linkageCenter null.
                            if (!eibDataObject.isNull("EIBDataCenter")) {
                                JSONObject eibDataCenterObject = eibDataObject.getJSONObject("EIBDataCenter");
                                if (!eibDataCenterObject.isNull("linkage")) {
                                    cardInfo.linkageCenter = eibDataCenterObject.getJSONObject("linkage");
                                }
                            }
                            cardInfo.rawEib = cardConfigObject;
                            cardInfo.version = cardInfo.rawEib.optInt("versionCode");
                            // The V2 parser is used whatever versionCode holds, unlike
                            // getCardInfo; the version is still stored on the card.
                            EibCardDataParserV2.setupCardInfo(cardInfo, cardConfigObject);
                        } catch (Throwable e) {
                            LogUtil.e(TAG,
                                    "DeviceSerial:" + info.getDeviceSerial()
                                            + "#" + info.getResourceIdentifier()
                                            + "#" + info.getLocalIndex()
                                            + "\n" + Log.getStackTraceString(e));
                        }
                    }
                    // Called once with every card, including the partly filled ones; onFail below
                    // only logs, so the callback never hears of a load failure.
                    cardInfoCallback.onSuccess(cardInfoList);
                }

                @Override
                public void onFail(String msg) {
                    LogUtil.e(TAG, "DeviceSerial:" + resourceInfo.getDeviceSerial() + "  " + msg);
                }
            });
        } catch (Throwable e) {
            LogUtil.e(TAG, "DeviceSerial:" + resourceInfo.getDeviceSerial()
                    + "\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * The locally stored config for eibMd5 wins; only a null or empty value leads to a remote
     * fetch by device type and version. With a local hit the callback runs at once, inside this
     * call.
     */
    private static void getEib(String eibMd5, String deviceType, String version, final Callback<String> callback) {
        final String eib = Ysmp.getConfig(eibMd5);
        if (TextUtils.isEmpty(eib)) {
            Ysmp.getConfig(deviceType, version, new Callback<String>() {
                @Override
                public void onFail(String msg) {
                    // Failure is forwarded before it is logged, so the caller sees it first.
                    callback.onFail(msg);
                    LogUtil.w(TAG, "getEib()->onFail() msg:" + msg);
                }

                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
            });
        } else {
            callback.onSuccess(eib);
        }
    }

    /**
     * Synchronous; any exception is logged and an empty CardInfoImpl is returned instead of null,
     * so callers always get an object with default fields.
     */
    public static CardInfo getPreviewCardInfo(ResourceInfo resourceInfo, JSONObject eibData) {
        try {
            CardInfoImpl cardInfo = new CardInfoImpl();
            cardInfo.resourceInfo = resourceInfo;
            cardInfo.featureModel = FeatureModel.Factory.obtain(resourceInfo.getDeviceSerial());
            if (!eibData.isNull("EIBDataCenter")) {
                JSONObject eibDataCenterObject = eibData.optJSONObject("EIBDataCenter");
                cardInfo.linkageCenter = eibDataCenterObject.optJSONObject("linkage");
            }
            // Rebuilding the object from its string gives the parser a separate copy, so changes
            // it makes to cardConfig do not reach the caller's eibData.
            JSONObject cardConfig = new JSONObject(eibData.getJSONObject("cardConfig").toString());
            // This flag makes performBtnClick use the V2 handler for preview cards; in this class
            // no other method sets it.
            cardInfo.isNewEibCard = true;
            EibCardDataParserV2.setupCardInfo(cardInfo, cardConfig);
            return cardInfo;
        } catch (Throwable e) {
            LogUtil.e("获取卡片预览数据失败 DeviceSerial:" + resourceInfo.getDeviceSerial()
                    + "#" + resourceInfo.getResourceIdentifier()
                    + "#" + resourceInfo.getLocalIndex()
                    + "\n" + Log.getStackTraceString(e));
            return new CardInfoImpl();
        }
    }

    public static void performBtnClick(View view, CardInfo cardInfo, CardAdapter cardAdapter) {
        // The cast needs a CardInfoImpl; any other CardInfo implementation throws
        // ClassCastException here.
        if (((CardInfoImpl) cardInfo).isNewEibCard) {
            EibCardDataParserV2.performBtnClick(view, cardInfo, cardAdapter);
        } else {
            EibCardDataParserV1.performBtnClick(view, cardInfo, cardAdapter);
        }
    }
}
