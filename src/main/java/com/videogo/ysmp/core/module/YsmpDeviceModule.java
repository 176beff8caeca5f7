/*
 * Bridges device-related calls from React Native JavaScript to native device services, under the
 * module name "Device". Each exposed method unwraps the request with ParamUtil.getParam, reads
 * keys such as the device serial, localIndex and itemKey, and hands the work to one of four
 * places: the device interface from the YsmpConfig singleton, a connected DeviceController, the
 * server APIs (FeatureApi, ShareApi, Ysmp.getConfig), or the settings interface. Results and
 * errors go back to the JavaScript callback through CallHelper. Feature writes and actions use the
 * first controller in YsmpConfig's array that reports the device connected and report the device
 * offline when none does, while feature reads fall back to FeatureApi. A successful write, action
 * or read updates the cached feature value in the device interface, which the local getters read
 * later.
 */
package com.videogo.ysmp.core.module;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.control.DeviceController;
import com.videogo.ysmp.data.http.api.FeatureApi;
import com.videogo.ysmp.data.http.api.ShareApi;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.ParamUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YsmpDeviceModule extends BaseJavaModule {

    /**
     * Set once in the constructor and used only by openAddSharePage, which needs it to obtain the
     * settings interface.
     */
    private ReactApplicationContext reactContext;

    public YsmpDeviceModule(ReactApplicationContext reactContext){
        super();
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this returned name, so changing it breaks every JS
        // call into this class.
        return "Device";
    }

    /**
     * Compares the cached feature's "value" field with the response's "data" field using equals
     * and writes the cache only when the new value is non-null and different. For example, cached
     * 1 with response data 1 writes nothing, while response data 2 stores 2. With org.json,
     * data.get throws JSONException when "data" is absent. getFeature's handler catches and prints
     * that exception.
     */
    private void updateFeatureValueIfNecessary(JSONObject data, String deviceSerial, String itemKey, String localIndex) throws JSONException {
        Object featV = YsmpConfig.getInstance().getDeviceInterface().getFeatureValue(deviceSerial, itemKey, localIndex).
                get("value");
        Object newV = data.get("data");
        if (newV != null && !newV.equals(featV)) {
            YsmpConfig.getInstance().getDeviceInterface().updateFeatureValue(deviceSerial, itemKey ,localIndex ,newV);
        }
    }

    @Keep
    public void setFeatureValue(ReadableMap map, final Callback callback) {
        try {
            // The JSON copy of the parameters is read with getString, which throws JSONException
            // when localIndex or itemKey is missing. The catch block at the end turns that into an
            // internal error.
            ReadableMap param = ParamUtil.getParam(map);

            String deviceSerial = ParamUtil.getDeviceSerial(param);
            JSONObject param_json = ParamUtil.convertMapToJson(param);
            final String localIndex = param_json.getString("localIndex");
            // When the request has no "value" key, a new plain Object is passed to the controller
            // and to the cache.
            final Object value = param_json.has("value") ? param_json.opt("value") : new Object();
            final String itemKey = param_json.getString("itemKey");

            // The regex character class matches '#' literally, so "A#B#C" gives ["A","B","C"].
            // items[0] is passed before localIndex, and items[1] and items[2] after it. itemKey
            // needs at least two '#' separators, or the index reads go out of range.
            String[] items = itemKey.split("[#]");

            boolean isLocalControlled = false;

            // Only a locally connected controller can write the feature; otherwise report offline
            DeviceController[] deviceControllers = YsmpConfig.getInstance().getDeviceControllers();
            // Controllers are tried in array order. The break after the first connected one
            // ensures only one controller receives the write.
            for (DeviceController deviceController: deviceControllers) {

                if (deviceController.isConnected(deviceSerial)) {
                    isLocalControlled = true;
                    deviceController.putFeature(deviceSerial, items[0],
                            localIndex, items[1], items[2],
                            value, new com.videogo.ysmp.data.http.Callback<DataWrapper>() {
                                @Override
                                public void onSuccess(DataWrapper dataWrapper) {
                                    // Caches the written value under the full, unsplit itemKey, so
                                    // getLocalFeature and getLocalFeatures see it without another
                                    // device round trip.
                                    YsmpConfig.getInstance().getDeviceInterface().updateFeatureValue(deviceSerial, itemKey ,localIndex ,value);
                                    CallHelper.callSucceed(callback);
                                }

                                @Override
                                public void onFail(DataWrapper dataWrapper) {
                                    CallHelper.error(dataWrapper, callback);
                                }
                            });
                    break;
                }
            }

            // Also reached when the controller array is empty. The write is never sent through the
            // server here, unlike getFeature's read path.
            if (!isLocalControlled) {
                CallHelper.deviceOffline(callback);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            // Sends the exception message to JavaScript as an internal error. Exceptions other
            // than JSONException are not caught here.
            CallHelper.internalError(e.getMessage(), callback);
        }
    }

    @Keep
    public void setFeatureAction(ReadableMap map, final Callback callback) {
        try {
            ReadableMap param = ParamUtil.getParam(map);

            String deviceSerial = ParamUtil.getDeviceSerial(param);
            JSONObject param_json = ParamUtil.convertMapToJson(param);
            final String localIndex = param_json.getString("localIndex");
            final Object value = param_json.has("value") ? param_json.opt("value") : new Object();
            final String itemKey = param_json.getString("itemKey");

            // Optional request headers for the action, copied into a plain String map. Each value
            // goes through String.valueOf, so a boolean true becomes "true". An absent "headers"
            // key leaves the map empty.
            Map<String, String> headers = new HashMap<>();

            if (param.hasKey("headers")) {
                Iterator<Map.Entry<String, Object>> entryIterator = param.getMap("headers").getEntryIterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, Object> entry = entryIterator.next();
                    headers.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }

            String[] items = itemKey.split("[#]");

            boolean isLocalControlled = false;

            DeviceController[] deviceControllers = YsmpConfig.getInstance().getDeviceControllers();
            for (DeviceController deviceController: deviceControllers) {

                if (deviceController.isConnected(deviceSerial)) {
                    isLocalControlled = true;
                    // The call follows the same pattern as setFeatureValue, with the same split of
                    // itemKey and the same first-connected-controller rule, plus the header map as
                    // the first argument.
                    deviceController.setAction(headers, deviceSerial, items[0],
                            localIndex, items[1], items[2],
                            value, new com.videogo.ysmp.data.http.Callback<DataWrapper>() {
                                @Override
                                public void onSuccess(DataWrapper dataWrapper) {
                                    YsmpConfig.getInstance().getDeviceInterface().updateFeatureValue(deviceSerial, itemKey ,localIndex ,value);
                                    // Unlike setFeatureValue, the raw response body is handed to
                                    // JavaScript, so the action's reply payload reaches the
                                    // caller.
                                    CallHelper.callSucceed(dataWrapper.raw, callback);
                                }

                                @Override
                                public void onFail(DataWrapper dataWrapper) {
                                    CallHelper.error(dataWrapper, callback);
                                }
                            });
                    break;
                }
            }

            if (!isLocalControlled) {
                CallHelper.deviceOffline(callback);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            CallHelper.internalError(e.getMessage(), callback);
        }
    }

    @Keep
    public void getDeviceInfo(ReadableMap map, final Callback callback) {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        // Fetches device info from the server and passes the success string through unchanged. The
        // failure string becomes the internal error message.
        YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromServer(deviceSerial, new com.videogo.ysmp.data.http.Callback<String>() {


            @Override
            public void onFail(String v) {
                CallHelper.internalError(v , callback);
            }

            @Override
            public void onSuccess(String v) {
                CallHelper.callSucceed(v , callback);

            }
        });
    }

    @Keep
    public void getLocalDeviceInfo(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String deviceStr = YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(deviceSerial);
        // Null or empty local info is reported as an error rather than an empty success. This
        // differs from the event, feature and action getters further down.
        if (!TextUtils.isEmpty(deviceStr)) {
            // With "skeleton" set, the heavy "productInfo" section is dropped. If the stored
            // string is not valid JSON, deviceStr is never reassigned and the original string is
            // returned unchanged.
            if (ParamUtil.getBoolean(param, "skeleton")) {
                try {
                    JSONObject deviceJSON = new JSONObject(deviceStr);
                    deviceJSON.remove("productInfo");
                    deviceStr = deviceJSON.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            CallHelper.callSucceed(deviceStr,callback);
        } else {
            CallHelper.internalError(new RuntimeException("No deviceinfo "), callback);
        }
    }

    @Keep
    public void getLocalResourceInfoList(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        // Passes the local list through as-is, with no empty check, unlike getResourceInfoList,
        // which rejects an empty server reply.
        CallHelper.callSucceed(YsmpConfig.getInstance().getDeviceInterface().getResourceInfoListFromLocal(deviceSerial), callback);
    }


    @Keep
    public void getResourceInfoList(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        YsmpConfig.getInstance().getDeviceInterface().getResourceInfoList(deviceSerial, new com.videogo.ysmp.data.http.Callback<String>() {
            @Override
            public void onFail(String v) {
                CallHelper.internalError(v, callback);
            }

            @Override
            public void onSuccess(String v) {
                // An empty server response counts as a failure, so JavaScript never receives an
                // empty success string here.
                if (!TextUtils.isEmpty(v)) {
                    CallHelper.callSucceed(v,callback);
                } else {
                    CallHelper.internalError(new RuntimeException("No resourceInfo "), callback);
                }
            }
        });
    }


    @Deprecated
    @Keep
    public void getLanguageConfig(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceType = param.getString("deviceType");
        String version = param.getString("version");
        // Requests the "LANG" config for the given device type and version, and relays the result
        // string or error string unchanged.
        Ysmp.getConfig(deviceType, version, "LANG",new com.videogo.ysmp.data.http.Callback<String>() {
            @Override
            public void onSuccess(String s) {
                CallHelper.callSucceed(s,callback);
            }

            @Override
            public void onFail(String s) {
                CallHelper.internalError(s, callback);
            }
        });
    }

    @Keep
    public void getEIBConfig(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceType = param.getString("deviceType");
        String version = param.getString("version");
       // An absent resourceIdentifier becomes "", and "" means the whole EIB config is returned
       // untouched.
       final String resourceIdentifier = ParamUtil.getStringWithEmptyDefault(param, "resourceIdentifier");
        Ysmp.getConfig(deviceType, version, "EIB",new com.videogo.ysmp.data.http.Callback<String>() {
            @Override
            public void onSuccess(String s) {


                // With a resourceIdentifier, the reply is cut down to that resource and
                // "EIBDataCenter", and "cardConfig" is stripped from the resource.
                if (TextUtils.isEmpty(resourceIdentifier)) {
                    CallHelper.callSucceed(s,callback);
                } else {
                    // Keep only the requested resource and the data center, without its card config
                    try {
                        JSONObject jobj = new JSONObject(s);
                        // Two layouts are handled. When "packageInfo" is present, the resources
                        // sit under "eibData" and only that key is replaced, so packageInfo and
                        // other top-level keys survive. Otherwise the top level holds the
                        // resources and is rebuilt from scratch. Example:
                        // {"r1":{"a":1,"cardConfig":{}},"r2":{},"EIBDataCenter":{}} with r1 gives
                        // {"r1":{"a":1},"EIBDataCenter":{}}.
                        if (jobj.has("packageInfo")) {
                            JSONObject eibData = jobj.getJSONObject("eibData");
                            JSONObject eibCenter = eibData.optJSONObject("EIBDataCenter");
                            JSONObject rs = eibData.optJSONObject(resourceIdentifier);
                            rs.remove("cardConfig");
                            eibData = new JSONObject();
                            eibData.put(resourceIdentifier, rs);
                            eibData.put("EIBDataCenter", eibCenter);
                            jobj.put("eibData", eibData);
                        } else {
                            JSONObject rs  = jobj.optJSONObject(resourceIdentifier);
                            JSONObject eibCenter = jobj.optJSONObject("EIBDataCenter");
                            rs.remove("cardConfig");
                            jobj = new JSONObject();
                            jobj.put(resourceIdentifier, rs);
                            jobj.put("EIBDataCenter", eibCenter);
                        }

                        CallHelper.callSucceed(jobj.toString() ,callback);
                    } catch (Exception e) {
                        // Any exception while trimming, such as an unparseable string, returns the
                        // untrimmed config instead, so this branch still reports success.
                        CallHelper.callSucceed(s, callback);
                    }
                }
            }

            @Override
            public void onFail(String s) {
                CallHelper.internalError(s, callback);
            }
        });
    }

    @Keep
    public void getLocalEvents(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String localIndex = param.getString("localIndex");
        JSONObject events = YsmpConfig.getInstance().getDeviceInterface().getEvents(deviceSerial, localIndex);
        // A null or key-less result is answered with a successful empty string rather than an
        // error. JavaScript has to treat "" as not found, and the other local getters below follow
        // the same convention.
        if (events != null && events.keys().hasNext()) {
            CallHelper.callSucceed(events.toString(), callback);
        } else {
            CallHelper.callSucceed("", callback);
        }
    }

    @Keep
    public void getLocalEvent(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String itemKey = param.getString("itemKey");
        String localIndex = param.getString("localIndex");
        // Looks up a single event by itemKey and localIndex. The getString calls read the React
        // map directly with no try/catch, unlike the setters.
        JSONObject event = YsmpConfig.getInstance().getDeviceInterface().getEvent(deviceSerial, itemKey, localIndex);
        if (event != null && event.keys().hasNext()) {
            CallHelper.callSucceed(event.toString(), callback);
        } else {
            CallHelper.callSucceed("", callback);
        }
    }

    @Keep
    public void getLocalFeature(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String itemKey = param.getString("itemKey");
        String localIndex = param.getString("localIndex");
        // Reads the cached value for one feature. Entries put there by setFeatureValue,
        // setFeatureAction and getFeature show up here.
        JSONObject feature = YsmpConfig.getInstance().getDeviceInterface().getFeatureValue(deviceSerial, itemKey, localIndex);
        if (feature != null && feature.keys().hasNext()) {
            CallHelper.callSucceed(feature.toString(), callback);
        } else {
            CallHelper.callSucceed("", callback);
        }
    }

    @Keep
    public void getLocalFeatures(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String localIndex = param.getString("localIndex");
        // The two-argument overload returns every cached feature for the localIndex rather than
        // one item.
        JSONObject features = YsmpConfig.getInstance().getDeviceInterface().getFeatureValue(deviceSerial, localIndex);
        if (features != null && features.keys().hasNext()) {
            CallHelper.callSucceed(features.toString(), callback);
        } else {
            CallHelper.callSucceed("", callback);
        }
    }

    @Keep
    public void getLocalProfile(ReadableMap map, final Callback callback) throws JSONException {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        JSONObject localName = new JSONObject();

        // Without localIndex, the device's whole local profile is serialised through toJson.
        // Otherwise features, events and actions for that index are combined into one object.
        if (!param.hasKey("localIndex")) {
            CallHelper.callSucceed(YsmpConfig.getInstance().getDeviceInterface().getLocalProfile(deviceSerial).toJson().toString(), callback);
           return;
        }
        String localIndex = param.getString("localIndex");

        JSONObject features = YsmpConfig.getInstance().getDeviceInterface().getFeatureValue(deviceSerial, localIndex);
        // Under org.json, putting a null value removes the key, so a missing section is simply
        // absent from the reply rather than null.
        localName.put("features",features);

        JSONObject events = YsmpConfig.getInstance().getDeviceInterface().getEvents(deviceSerial, localIndex);
        localName.put("events",events);

        JSONObject actions = YsmpConfig.getInstance().getDeviceInterface().getActions(deviceSerial, localIndex);
        localName.put("actions", actions);

        CallHelper.callSucceed(localName.toString(), callback);
    }

    @Keep
    public void getLocalAction(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String itemKey = param.getString("itemKey");
        String localIndex = param.getString("localIndex");
        JSONObject action = YsmpConfig.getInstance().getDeviceInterface().getAction(deviceSerial, itemKey, localIndex);
        // The test is written the other way round from the getters above, but gives the same
        // result: "" for null or empty, the JSON text otherwise.
        if (action == null || !action.keys().hasNext()) {
            CallHelper.callSucceed("", callback);
        } else {
            CallHelper.callSucceed(action.toString(), callback);
        }
    }

    @Keep
    public void getLocalActions(ReadableMap map,final  Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String localIndex = param.getString("localIndex");
        JSONObject actions = YsmpConfig.getInstance().getDeviceInterface().getActions(deviceSerial,localIndex);
        if (actions == null || !actions.keys().hasNext()) {
            CallHelper.callSucceed("", callback);
        } else {
            CallHelper.callSucceed(actions.toString(), callback);
        }
    }

    @Keep
    public void saveLocalDeviceInfo(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceInfo = param.getString("deviceInfo");
        // The deviceInfo string is saved without parsing, and success is reported as soon as the
        // save call returns.
        YsmpConfig.getInstance().getDeviceInterface().saveDeviceInfoToLocal(deviceInfo);
        CallHelper.callSucceed(callback);
    }

    @Keep
    public void addDevice(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        YsmpConfig.getInstance().getDeviceInterface().addDevice(deviceSerial);
        CallHelper.callSucceed(callback);
    }

    @Keep
    public void reloadGroup(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        // The whole parameter map is forwarded to reloadGroup. quitShare calls the same method
        // with null.
        YsmpConfig.getInstance().getDeviceInterface().reloadGroup(param);
        CallHelper.callSucceed(callback);
    }

    @Keep
    public void getGroups( ReadableMap map,  Callback callback)  {
        // The request map is ignored, and the groups result is passed straight to the callback.
        CallHelper.callSucceed(YsmpConfig.getInstance().getDeviceInterface().getGroups(), callback);
    }

    @Keep
    public void getGroupInfo(ReadableMap map,final  Callback callback ) {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        // Picks the getGroupInfo overload. With no localIndex it uses the channel number. With
        // localIndex and no resourceIdentifier it uses (serial, localIndex). With both it uses
        // (serial, resourceIdentifier, localIndex). Example: {localIndex:"2"} with no
        // resourceIdentifier takes the middle branch.
        String localIndex = ParamUtil.getStringWithEmptyDefault(param, "localIndex");
        if (TextUtils.isEmpty(localIndex)) {
            int channelNo = ParamUtil.getChannelNo(param);

            CallHelper.callSucceed(YsmpConfig.getInstance().getDeviceInterface().getGroupInfo(deviceSerial, channelNo), callback);
        } else {
            String resourceIdentifier = ParamUtil.getStringWithDefaultValue(param,
                    "resourceIdentifier", null);

            if (TextUtils.isEmpty(resourceIdentifier)) {
                CallHelper.callSucceed(YsmpConfig.getInstance().getDeviceInterface().getGroupInfo(deviceSerial, localIndex), callback);
            } else {
                CallHelper.callSucceed(YsmpConfig.getInstance().getDeviceInterface().getGroupInfo(deviceSerial, resourceIdentifier, localIndex), callback);
            }
        }
    }

    @Keep
    public void shareDevice(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String localIndex = param.getString("localIndex");
        // Success is reported right after shareDevice returns, and no result from it is relayed.
        YsmpConfig.getInstance().getDeviceInterface().shareDevice(deviceSerial,localIndex);
        CallHelper.callSucceed(callback);
    }

    @Keep
    public void cancelShare(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String localIndex = param.getString("localIndex");
        // Cancelling a share goes straight to ShareApi. The server's meta.message becomes the
        // error text on failure.
        ShareApi.cancelShare(deviceSerial,
                localIndex, new com.videogo.ysmp.data.http.Callback<DataWrapper<Object>>() {
                    @Override
                    public void onFail(DataWrapper<Object> dataWrapper) {
                        CallHelper.internalError(dataWrapper.meta.message,callback);
                    }

                    @Override
                    public void onSuccess(DataWrapper<Object> dataWrapper) {
                        CallHelper.callSucceed(callback);
                    }
                });
    }

    @Keep
    public void quitShare(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String localIndex = param.getString("localIndex");
        // The activity is captured before the asynchronous call, so the one finished on success is
        // the activity that was current when the request was made, even if another became current
        // meanwhile.
        final Activity activity = YsmpConfig.getInstance().getCurrentActivity();
        ShareApi.quitShare(deviceSerial,
                localIndex, new com.videogo.ysmp.data.http.Callback<DataWrapper<Object>>() {
                    @Override
                    public void onFail(DataWrapper<Object> dataWrapper) {
                        CallHelper.internalError(dataWrapper.meta.message,callback);
                    }

                    @Override
                    public void onSuccess(DataWrapper<Object> dataWrapper) {
                        // After a successful quit, the steps run in order: answer JavaScript,
                        // reload the group list, navigate to the main page, then close the
                        // captured activity.
                        CallHelper.callSucceed(callback);
                        YsmpConfig.getInstance().getDeviceInterface().reloadGroup(null);
                        YsmpConfig.getInstance().getNavigator().navigateToMainPage();
                        activity.finish();
                    }
                });
    }

    @Keep
    public void openAddSharePage(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceSerial = ParamUtil.getDeviceSerial(param);

        // Opens the native add-share screen through the settings interface built from the stored
        // React context. Success is reported right after the open call returns, without waiting
        // for that screen's outcome.
        YsmpConfig.getInstance().getDeviceInterface().getSettingInterface(this.reactContext).openAddShareVC(deviceSerial);
        CallHelper.callSucceed(callback);
    }



    @Keep
    public void getSubDevicesList(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String parentDeviceSerial = ParamUtil.getDeviceSerial(param);
        // The serial read from the request is treated as the parent device, and its sub-device
        // list string is relayed unchanged.
        YsmpConfig.getInstance().getDeviceInterface().getSubDevicesList(parentDeviceSerial, new com.videogo.ysmp.data.http.Callback<String>() {
            @Override
            public void onFail(String v) {
                CallHelper.internalError(v, callback);
            }

            @Override
            public void onSuccess(String v) {
                CallHelper.callSucceed(v, callback);
            }
        });

    }



    @Keep
    public void getDeviceListByDeviceType(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);
        String deviceType = param.getString("deviceType");
        // The device list returned for the type is converted with toString before being passed
        // back.
        CallHelper.callSucceed(YsmpConfig.getInstance().getDeviceInterface().getDeviceListByDeviceType(deviceType).toString(),callback);
    }

    @Keep
    public void editResourceName(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);

        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String localIndex = ParamUtil.getStringWithEmptyDefault(param, "localIndex");
        String name = param.getString("name");
        // One callback serves both rename overloads. A failure, or a success carrying false, is
        // reported as an internal error with an empty message. Only true reports success.
        com.videogo.ysmp.data.http.Callback<Boolean> bcallback = new com.videogo.ysmp.data.http.Callback<Boolean>() {
            @Override
            public void onFail(Boolean v) {
                CallHelper.internalError("", callback);
            }

            @Override
            public void onSuccess(Boolean v) {
                if (v) {
                    CallHelper.callSucceed(callback);
                } else {
                    CallHelper.internalError("", callback);
                }
            }
        };

        String resourceIdentifier = ParamUtil.getStringWithEmptyDefault(param, "resourceIdentifier");
        // An absent resourceIdentifier defaults to "", which selects the overload without it.
        // localIndex defaults to "" the same way.
        if (TextUtils.isEmpty(resourceIdentifier)) {
            YsmpConfig.getInstance().getDeviceInterface().editResourceName(deviceSerial, localIndex, name, bcallback);
        } else {
            YsmpConfig.getInstance().getDeviceInterface().editResourceName(deviceSerial,resourceIdentifier, localIndex,name, bcallback);
        }
    }

    @Keep
    public void getFeature(ReadableMap map, final Callback callback)  {
        ReadableMap param = ParamUtil.getParam(map);

        final String localIndex = param.getString("localIndex");
        // Read from the React map directly rather than through the JSON copy, so this method has
        // no JSONException handling. itemKey is split on '#' as in setFeatureValue and needs three
        // parts.
        final String itemKey =  param.getString("itemKey");

        String[] items = itemKey.split("[#]");

        boolean isLocalControlled = false;

        final String deviceSerial = ParamUtil.getDeviceSerial(param);

        DeviceController[] deviceControllers = YsmpConfig.getInstance().getDeviceControllers();

        // The same handler serves both the controller path and the server path, so the reply
        // format and cache update are identical whichever source answered.
        com.videogo.ysmp.data.http.Callback<DataWrapper<Object>> featCallback = new com.videogo.ysmp.data.http.Callback<DataWrapper<Object>>() {
            @Override
            public void onFail(DataWrapper<Object> objectDataWrapper) {
                CallHelper.error(objectDataWrapper, callback);
            }

            @Override
            public void onSuccess(DataWrapper<Object> objectDataWrapper) {
                JSONObject data = null;

                try {
                    // The raw response is parsed, its "meta" block is dropped, and the rest is
                    // sent to JavaScript. The cache is updated only after the callback, so a
                    // failure in updateFeatureValueIfNecessary does not affect the reply already
                    // sent.
                    data = new JSONObject(objectDataWrapper.raw);
                    data.remove("meta");
                    CallHelper.callSucceed(ParamUtil.fromJson(data), callback);

                    updateFeatureValueIfNecessary(data, deviceSerial, itemKey, localIndex);

                } catch (Exception e) {
                    // Parse and cache errors are only printed.
                    e.printStackTrace();
                }




            }
        };
        // As in the setters, only the first connected controller is asked, and the break stops any
        // later controller from receiving the same read.
        for (DeviceController deviceController: deviceControllers) {

            if (deviceController.isConnected(deviceSerial)) {
                isLocalControlled = true;
                deviceController.getFeature(deviceSerial, items[0],
                        localIndex, items[1], items[2],
                        featCallback);
                break;
            }
        }

        // No connected local controller: query the feature through the server API
        if (!isLocalControlled) {

            FeatureApi.getFeature(deviceSerial, items[0],
                    localIndex, items[1], items[2],
                    featCallback);
        }
    }
}
