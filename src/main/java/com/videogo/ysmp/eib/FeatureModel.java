/*
 * Indexes a device's feature model JSON into lookup maps and keeps a separate tree of current
 * property values that can be read and updated. The constructor parses both strings, and
 * initCacheMap walks resources and their domains' props, actions and events, storing each
 * definition under a resource#domain#identifier key. getProperty copies a stored definition and
 * merges in the value and timestamp found at localIndex, category and domain. update writes into
 * that same tree and drops the model from the Factory's soft cache, which keys instances by serial
 * and the hashes of both input strings.
 */
package com.videogo.ysmp.eib;

import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.videogo.ysmp.api.DeviceInterface;
import com.videogo.ysmp.api.YsmpConfig;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The keys of featureCache, actionCache and eventCache all have the form
 * resource#domain#identifier, and capacitySupportCache maps a support id to its value.
 * initCacheMap fills these maps once, and featureValueJsonObj is the only state that update
 * changes. update stores a property's time under its identifier plus AND_TIMESTAMP_SUFFIX, and
 * getProperty copies it into the item as "timestamp".
 */
public class FeatureModel {
    /**
     * 能力支持的域标识
     */
    public static final String CAPACITY_SUPPORT = "capacity_support";
    /**
     * 属性定义中的schema字段
     */
    public static final String SCHEMA = "schema";
    /**
     * 时间戳后缀
     */
    public static final String TIMESTAMP_SUFFIX = "timestamp";
    /**
     * 时间戳后缀 带&
     */
    public static final String AND_TIMESTAMP_SUFFIX = "&timestamp";
    /**
     * 标识字段名
     */
    private static final String IDENTIFIER = "identifier";
    /**
     * 缓存key
     */
    private String key;
    /**
     * resourceIdentifier -> resourceCategory 的映射
     */
    private HashMap<String/*resourceIdentifier*/, String/*resourceCategory*/> resourceIdentifierToCategoryMap;
    /**
     * 属性缓存数据
     */
    private HashMap<String, JSONObject/*featureDef*/> featureCache;
    /***
     * 动作缓存数据
     */
    private HashMap<String, JSONObject/*featureDef*/> actionCache;
    /***
     * 报警事件缓存数据
     */
    private HashMap<String, JSONObject/*featureDef*/> eventCache;
    /***
     * 能力support 缓存
     */
    private SparseArray<String/*support caps*/> capacitySupportCache;
    /**
     * eib数据模型
     */
    private JSONObject featureDefJsonObj;
    /**
     * 属性值
     */
    private JSONObject featureValueJsonObj;

    /**
     * Builds the shared key format. Example: "cam", "video" and "quality" give
     * "cam#video#quality", which split("[#]") later breaks back into its three parts.
     */
    @NotNull
    private String getDefUnionKey(String resourceIdentifier, String domainIdentifier, String identifier) {
        return resourceIdentifier + "#" + domainIdentifier + "#" + identifier;
    }

    /**
     * 初始化缓存
     */
    private void initCacheMap() {
        // If the model string failed to parse, featureDefJsonObj is null, so no maps are filled
        // and every lookup finds nothing.
        if (featureDefJsonObj == null) {
            return;
        }
        JSONArray resources = featureDefJsonObj.optJSONArray("resources");
        for (int resourceIndex = 0; resourceIndex < resources.length(); resourceIndex++) {
            JSONObject resourceJsonObj = resources.optJSONObject(resourceIndex);
            boolean isGlobal = resourceJsonObj.optBoolean("global");
            JSONArray domainsJsonArr = resourceJsonObj.optJSONArray("domains");
            String resourceIdentifier = resourceJsonObj.optString(IDENTIFIER);
            String resourceCategory = resourceJsonObj.optString("resourceCategory");
            // The category is recorded because the values tree is indexed by resourceCategory, not
            // by resource identifier. getProperty and update look it up here.
            resourceIdentifierToCategoryMap.put(resourceIdentifier, resourceCategory);
            for (int domainsIndex = 0; domainsIndex < domainsJsonArr.length(); domainsIndex++) {
                JSONObject domainJsonObj = domainsJsonArr.optJSONObject(domainsIndex);
                String domainIdentifier = domainJsonObj.optString(IDENTIFIER);
                boolean isCapacitySupport = CAPACITY_SUPPORT.equals(domainIdentifier);
                JSONArray propsJsonArr = domainJsonObj.optJSONArray("props");
                if (propsJsonArr != null) {
                    for (int i = 0; i < propsJsonArr.length(); i++) {
                        JSONObject propJsonObj = propsJsonArr.optJSONObject(i);
                        // Support values come only from global resources in the capacity_support
                        // domain whose schema format is "support". The const id and value pair is
                        // stored, and the prop is still cached below as an ordinary property.
                        if (isGlobal && isCapacitySupport) {
                            JSONObject schemaJsonObj = propJsonObj.optJSONObject(SCHEMA);
                            if ("support".equals(schemaJsonObj.optString("format"))) {
                                JSONObject constJsonObj = schemaJsonObj.optJSONObject("const");
                                capacitySupportCache.put(constJsonObj.optInt("id"), constJsonObj.optString("value"));
                            }
                        }
                        String identifier = propJsonObj.optString(IDENTIFIER);
                        String key = getDefUnionKey(resourceIdentifier, domainIdentifier, identifier);
                        // A repeated key replaces the earlier definition, so the last one in the
                        // model wins.
                        featureCache.put(key, propJsonObj);
                    }
                }
                JSONArray actionArray = domainJsonObj.optJSONArray("actions");
                if (actionArray != null) {
                    for (int i = 0; i < actionArray.length(); i++) {
                        JSONObject actionObj = actionArray.optJSONObject(i);
                        String identifier = actionObj.optString(IDENTIFIER);
                        String key = getDefUnionKey(resourceIdentifier, domainIdentifier, identifier);
                        actionCache.put(key, actionObj);
                    }
                }
                JSONArray eventArray = domainJsonObj.optJSONArray("events");
                if (eventArray != null) {
                    for (int i = 0; i < eventArray.length(); i++) {
                        JSONObject eventObj = eventArray.optJSONObject(i);
                        String identifier = eventObj.optString(IDENTIFIER);
                        String key = getDefUnionKey(resourceIdentifier, domainIdentifier, identifier);
                        eventCache.put(key, eventObj);
                    }
                }
            }
        }
    }

    /**
     * An unknown key gives an ActionItem with empty rawData rather than null.
     */
    public ActionItem getAction(String key, String localIndex) {
        JSONObject actionObj = this.actionCache.get(key);
        return new ActionItem(actionObj, key, localIndex);
    }

    public JSONObject getAllProperties(String resourceIdentifier, String localIndex) {
        try {
            JSONObject obj = new JSONObject();
            // The trailing '#' stops resource "cam" from matching keys of "camera". The result
            // maps each full key to its definition with the current value merged in.
            String unionPart = resourceIdentifier + "#";
            for (String key : featureCache.keySet()) {
                if (key.startsWith(unionPart)) {
                    PropertyItem item = getProperty(key, localIndex);
                    obj.put(key, item.rawData);
                }
            }
            return obj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when building the result throws; an empty object is returned instead.
        return new JSONObject();
    }

    public EventItem getEvent(String key, String localIndex) {
        JSONObject eventObj = this.eventCache.get(key);
        return new EventItem(eventObj, key, localIndex);
    }

    /**
     * Events cannot be reached here; any key that is not an action is treated as a property.
     */
    public FeatureItem getFeatureItem(String key, String localIndex, boolean isAction) {
        if (isAction) {
            return this.getAction(key, localIndex);
        } else {
            return this.getProperty(key, localIndex);
        }
    }

    public PropertyItem getProperty(String key, String localIndex) {
        // The key must have three '#'-separated parts. resourceCategory comes from the map that
        // initCacheMap filled.
        String[] keyArr = key.split("[#]");
        String resourceIdentifier = keyArr[0];
        String resourceCategory = resourceIdentifierToCategoryMap.get(resourceIdentifier);
        String domainIdentifier = keyArr[1];
        String propertyIdentifier = keyArr[2];
        PropertyItem item = null;
        try {
            // The definition is copied so that merging value and timestamp never changes the
            // cached definition shared by later calls.
            JSONObject featureDef = new JSONObject(featureCache.get(key).toString());
            // The item wraps featureDef itself, so the value and timestamp put below are visible
            // through it.
            item = new PropertyItem(featureDef, key, localIndex);
            //当前索引对应的数据
            if (featureValueJsonObj.has(localIndex)) {
                JSONObject currentLocalIndexJsonObj = featureValueJsonObj.getJSONObject(localIndex);
                JSONObject currentResourceCategoryJsonObj = currentLocalIndexJsonObj.getJSONObject(resourceCategory);
                JSONObject currentDomainIdentifierJsonObj = currentResourceCategoryJsonObj.getJSONObject(domainIdentifier);
                if (currentDomainIdentifierJsonObj.has(propertyIdentifier)) {
                    featureDef.put("value", currentDomainIdentifierJsonObj.get(propertyIdentifier));
                }
                if (currentDomainIdentifierJsonObj.has(propertyIdentifier + AND_TIMESTAMP_SUFFIX)) {
                    featureDef.put("timestamp", currentDomainIdentifierJsonObj.get(propertyIdentifier + AND_TIMESTAMP_SUFFIX));
                }
            }
        } catch (JSONException ignored) {
        }
        // Null only if copying the definition threw JSONException.
        return item;
    }

    /***
     * 通过能力id 获取支持的value
     * @param capId 支持的能力id
     */
    public String getSupportValue(int capId) {
        // Returns null when no support value was recorded for capId.
        return capacitySupportCache.get(capId);
    }

    public String update(String resourceIdentifier, String domainIdentifier, String propertyIdentifier, String localIndex, Object dataValue) {
        String key = getDefUnionKey(resourceIdentifier, domainIdentifier, propertyIdentifier);
        return this.update(key, localIndex, dataValue);
    }

    /**
     * Private, so instances come from Factory, which supplies the cache key.
     */
    private FeatureModel(String key, String eibValues, String eibModel) {
        this.key = key;
        this.resourceIdentifierToCategoryMap = new HashMap<>();
        this.featureCache = new HashMap<>();
        this.actionCache = new HashMap<>();
        this.eventCache = new HashMap<>();
        this.capacitySupportCache = new SparseArray<>();
        try {
            // The model is parsed first. If it fails, the values line is skipped as well and
            // values start empty. If only the values fail, the model is kept and values start
            // empty.
            featureDefJsonObj = new JSONObject(eibModel);
            featureValueJsonObj = new JSONObject(eibValues);
        } catch (Exception e) {
            featureValueJsonObj = new JSONObject();
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
        }
        try {
            // An exception while walking the model is logged, and the maps keep whatever was added
            // before the failure.
            initCacheMap();
        } catch (Exception e) {
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
        }
    }

    /**
     * 属性更新返回json
     */
    public String update(String key, String localIndex, Object dataValue) {
        return update(key, localIndex, dataValue, null);
    }

    /**
     * 支持传入时间戳参数
     *
     * @param key        属性key
     * @param localIndex 索引
     * @param dataValue  属性值
     * @param timestamp  时间戳
     * @return 返回json
     */
    public String update(String key, String localIndex, Object dataValue, Long timestamp) {
        // Missing levels are created on the way down. Example: key "cam#video#quality" with
        // category "camera", index "1" and value 2 turns an empty tree into
        // {"1":{"camera":{"video":{"quality":2}}}}.
        try {
            String[] keyArr = key.split("[#]");
            String resourceIdentifier = keyArr[0];
            String resourceCategory = resourceIdentifierToCategoryMap.get(resourceIdentifier);
            String domainIdentifier = keyArr[1];
            String propertyIdentifier = keyArr[2];
            if (featureValueJsonObj.optJSONObject(localIndex) == null) {
                featureValueJsonObj.put(localIndex, new JSONObject());
            }
            if (featureValueJsonObj.optJSONObject(localIndex).optJSONObject(resourceCategory) == null) {
                featureValueJsonObj.optJSONObject(localIndex).put(resourceCategory, new JSONObject());
            }
            if (featureValueJsonObj.optJSONObject(localIndex).optJSONObject(resourceCategory).optJSONObject(domainIdentifier) == null) {
                featureValueJsonObj.optJSONObject(localIndex).optJSONObject(resourceCategory).put(domainIdentifier, new JSONObject());
            }
            featureValueJsonObj.optJSONObject(localIndex).optJSONObject(resourceCategory).optJSONObject(domainIdentifier).put(propertyIdentifier, dataValue);
            if (timestamp != null) {
                // The time is stored next to the value under the "&timestamp" suffix; getProperty
                // reads it back as "timestamp".
                featureValueJsonObj.optJSONObject(localIndex).optJSONObject(resourceCategory).optJSONObject(domainIdentifier).put(propertyIdentifier + AND_TIMESTAMP_SUFFIX, timestamp);
            }
            // Drops this model's Factory entry, so a later obtain with the same strings builds a
            // fresh model instead of returning this changed one.
            Factory.updateCache(this);

            // Returns the whole values tree for every index, not just the changed property.
            return featureValueJsonObj.toString();
        } catch (Exception e) {
            Log.e(FeatureModel.class.getName(), Log.getStackTraceString(e));
            // On failure, the tree is returned as far as it got, including any levels already
            // created.
            return featureValueJsonObj.toString();
        }
    }

    /**
     * Wraps an action definition whose input schema sits under input.schema. Value, property
     * identifier and timestamp do not apply, so they return null or 0.
     */
    public static class ActionItem implements FeatureItem {
        String key;
        String localIndex;
        JSONObject rawData;

        ActionItem(JSONObject rawData, String key, String localIndex) {
            this.localIndex = localIndex;
            this.key = key;
            this.rawData = rawData;
            // A missing definition becomes an empty object, so the accessors need no null checks.
            if (null == this.rawData) {
                this.rawData = new JSONObject();
            }
        }

        @Override
        public String getActionIdentifier() {
            String[] keyArr = key.split("[#]");
            return keyArr[2];
        }

        @Override
        public String getDataType() {
            // Returns input.schema.type, or null when input or its schema is absent; PropertyItem
            // returns "unknown" in that case.
            if (!this.rawData.isNull("input")) {
                JSONObject inputJsonObj = this.rawData.optJSONObject("input");
                if (!inputJsonObj.isNull(SCHEMA)) {
                    JSONObject schemaJsonObj = inputJsonObj.optJSONObject(SCHEMA);
                    return schemaJsonObj.optString("type");
                }
            }
            return null;
        }

        @Override
        public Object getDataValue() {
            return null;
        }

        @Override
        public String getDomainIdentifier() {
            String[] keyArr = key.split("[#]");
            return keyArr[1];
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getLocalIndex() {
            return localIndex;
        }

        @Override
        public String getPropertyIdentifier() {
            return null;
        }

        public JSONObject getRawData() {
            return rawData;
        }

        @Override
        public String getResourceIdentifier() {
            String[] keyArr = key.split("[#]");
            return keyArr[0];
        }

        @Override
        public long getTimeStamp() {
            return 0;
        }

        @Override
        public boolean isEnum() {
            if (!this.rawData.isNull("input")) {
                JSONObject inputJsonObj = this.rawData.optJSONObject("input");
                if (!inputJsonObj.isNull(SCHEMA)) {
                    JSONObject schemaJsonObj = inputJsonObj.optJSONObject(SCHEMA);
                    return schemaJsonObj.has("enum");
                }
            }
            return false;
        }

        public String toJson() {
            return rawData.toString();
        }
    }

    /**
     * Wraps an event definition and does not implement FeatureItem. Its getActionIdentifier
     * returns the event identifier, taken from the third part of the key.
     */
    public static class EventItem {
        String key;
        String localIndex;
        JSONObject rawData;

        EventItem(JSONObject rawData, String key, String localIndex) {
            this.localIndex = localIndex;
            this.key = key;
            this.rawData = rawData;
            if (null == this.rawData) {
                this.rawData = new JSONObject();
            }
        }

        public String getActionIdentifier() {
            String[] keyArr = key.split("[#]");
            return keyArr[2];
        }

        public String getDomainIdentifier() {
            String[] keyArr = key.split("[#]");
            return keyArr[1];
        }

        public String getKey() {
            return key;
        }

        public String getLocalIndex() {
            return localIndex;
        }

        public JSONObject getRawData() {
            return rawData;
        }

        public String getResourceIdentifier() {
            String[] keyArr = key.split("[#]");
            return keyArr[0];
        }

        public String toJson() {
            return rawData.toString();
        }
    }

    /**
     * Wraps the definition copy made by getProperty, carrying its schema and, when a value was
     * found, the value and timestamp.
     */
    public static class PropertyItem implements FeatureItem {
        String key;
        String localIndex;
        JSONObject rawData;

        PropertyItem(JSONObject rawData, String key, String localIndex) {
            this.localIndex = localIndex;
            this.key = key;
            this.rawData = rawData;
            if (null == this.rawData) {
                this.rawData = new JSONObject();
            }
        }

        @Override
        public String getActionIdentifier() {
            return null;
        }

        @Override
        public String getDataType() {
            if (rawData.has(SCHEMA)) {
                JSONObject schemaJsonObj = rawData.optJSONObject(SCHEMA);
                if (schemaJsonObj.has("type")) {
                    return schemaJsonObj.optString("type");
                }
            }
            // Fallback when the definition has no schema, or the schema has no type.
            return "unknown";
        }

        @Nullable
        @Override
        public Object getDataValue() {
            Object optValue = rawData.opt("value");
            // In an integer property, a Double such as 3.0 becomes Integer 3. The fraction is
            // dropped, so 2.7 gives 2.
            if ("integer".equals(this.getDataType()) && optValue instanceof Double) {
                optValue = ((Double) optValue).intValue();
            }
            return optValue;
        }

        @Override
        public String getDomainIdentifier() {
            String[] keyArr = key.split("[#]");
            return keyArr[1];
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getLocalIndex() {
            return localIndex;
        }

        @Override
        public String getPropertyIdentifier() {
            String[] keyArr = key.split("[#]");
            return keyArr[2];
        }

        public JSONObject getRawData() {
            return rawData;
        }

        @Override
        public String getResourceIdentifier() {
            String[] keyArr = key.split("[#]");
            return keyArr[0];
        }

        @Override
        public long getTimeStamp() {
            // optLong gives 0 when no timestamp was stored; hasTimeStamp tells that case apart
            // from a stored 0.
            return rawData.optLong(TIMESTAMP_SUFFIX);
        }

        public boolean hasTimeStamp() {
            return rawData.has(TIMESTAMP_SUFFIX);
        }

        @Override
        public boolean isEnum() {
            if (rawData.has(SCHEMA)) {
                JSONObject schemaJsonObj = rawData.optJSONObject(SCHEMA);
                return schemaJsonObj.has("enum");
            }
            return false;
        }

        public String toJson() {
            return rawData.toString();
        }
    }

    /**
     * Caches models through SoftReference, so the garbage collector may free one under memory
     * pressure and the next obtain rebuilds it.
     */
    public static class Factory {
        private static HashMap<String/*key*/, SoftReference<FeatureModel>> featureModelCacheMap = new HashMap<>();

        public static FeatureModel obtain(String deviceSerial) {
            // Reads the device's stored profile and values from the DeviceInterface. Note that the
            // three-argument obtain takes model before values, while the constructor takes values
            // before model.
            DeviceInterface.LocalProfile localProfile = YsmpConfig.getInstance().getDeviceInterface().getLocalProfile(deviceSerial);
            String eibValues = localProfile.values;
            String eibModel = localProfile.profile;
            return obtain(deviceSerial, eibModel, eibValues);
        }

        private static void updateCache(FeatureModel featureModel) {
            featureModelCacheMap.remove(featureModel.key);
        }

        public static FeatureModel obtain(String deviceSerial, String eibModel, String eibValues) {
            // The key joins the serial and both hash codes as text. Example: serial "S1" with
            // hashes 12 and -7 gives "S112-7".
            String key = deviceSerial + eibModel.hashCode() + eibValues.hashCode();
            SoftReference<FeatureModel> featureModelSoftReference = featureModelCacheMap.get(key);
            FeatureModel cachedModel = featureModelSoftReference != null ? featureModelSoftReference.get() : null;
            if (cachedModel != null) {
                return cachedModel;
            }
            // Clears an entry whose referent was already collected before storing the new model.
            featureModelCacheMap.remove(key);
            FeatureModel featureModel = new FeatureModel(key, eibValues, eibModel);
            featureModelCacheMap.put(key, new SoftReference<>(featureModel));
            return featureModel;
        }
    }
}
