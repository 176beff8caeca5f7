/*
 * Implements the SDK's DeviceInterface so the React side can read and change device data held by
 * YsRemoteRepository, mostly by turning repository models into JSON with Gson. Reads of device
 * info, resources, groups, local profile and entry config go to the local repository. Writes
 * either go to the repository or, for renaming, call DeviceNetRepository and update the local copy
 * on success. Several interface methods only log and return null or do nothing, and their
 * callbacks are never invoked.
 */
package com.ys7.saas.iot_program.ezrn.ysmp;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.videogo.ysmp.api.DeviceInterface;
import com.videogo.ysmp.api.DeviceSettingsInterface;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.SuccessCallback;
import com.videogo.ysmp.data.model.EntryConfigInfo;
import com.videogo.ysmp.eib.FeatureModel;
import com.ys7.saas.common.core.event.HomeDataChangedEvent;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.home_sdk.http.bean.HomeDeviceInfo;
import com.ys7.saas.home_sdk.http.data.HomeDataCenter;
import com.ys7.saas.iot_program.data.UpdateResourceInfoNameRequest;
import com.ys7.saas.iot_program.data.network.DeviceNetRepository;
import com.ys7.saas.iot_program.models.DeviceModel;
import com.ys7.saas.iot_program.models.ProductModel;
import com.ys7.saas.iot_program.models.ResourceModel;
import com.ys7.saas.iot_program.process.YsRemoteRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class DeviceConfigImpl implements DeviceInterface {

    /**
     * Log tag for every message from this class; even routine calls are logged with Log.e.
     */
    String TAG = "EZEibDeviceConfig";

    public DeviceConfigImpl() {

    }

    @Override
    public DeviceSettingsInterface getSettingInterface(ReactApplicationContext reactApplicationContext) {
        Log.e(TAG, "getSettingInterface");
        // A new settings object bound to the given React context is created on every call, so no
        // instance is shared between callers.
        return new DeviceSettingsImpl(reactApplicationContext);
    }

    @Override
    public String getResourceInfoFromLocal(String deviceSerial, String localIndex) {
        ResourceModel resource = YsRemoteRepository.getInstance().getEibResourceBySerialIndex(deviceSerial, localIndex);
        // Gson turns a missing resource into the string "null", not a Java null.
        return new Gson().toJson(resource);
    }

    @Override
    public void getResourceInfoList(String deviceSerial, Callback<String> callback) {
        Log.e(TAG, "getResourceInfoList");
        // The callback is called synchronously, on the caller's thread, with the same JSON as
        // getResourceInfoListFromLocal; onFail is never used here.
        String resourceListStr = getResourceInfoListFromLocal(deviceSerial);
        callback.onSuccess(resourceListStr);
    }

    @Override
    public String getGroupInfo(String deviceSerial, String groupId, String categoryId) {
        // Its return value is discarded, and only the getDeviceById lookup shapes the reply.
        HomeDataCenter.getAllDevicesByFamilyId();
        HomeDeviceInfo deviceInfo = HomeDataCenter.getDeviceById(deviceSerial, 1);
        if (deviceInfo != null) {
            // the group name is quoted so that it cannot break the JSON
            return "{\"groupId\":\"1\",\"groupName\":" + JSONObject.quote(String.valueOf(deviceInfo.getGroupName())) + "}";
        }
        // Without a matching device, a fixed fallback JSON with the same groupId is returned.
        return "{\"groupId\":\"1\",\"groupName\":\"测试\"}";
    }

    @Override
    public String getGroupInfo(String deviceSerial, int groupId) {
        Log.e(TAG, "getGroupInfo ");
        // Returns null rather than JSON, unlike the three-argument overload.
        return null;
    }

    @Override
    public void getSubDevicesList(String deviceSerial, Callback<String> callback) {
        // The callback is never invoked, so a caller waiting on it gets no reply.
        Log.e(TAG, "getSubDevicesList ");
    }

    @Override
    public void editResourceName(String deviceSerial, String localIndex, String name, Callback<Boolean> callback) {
        Log.e(TAG, "editResourceName2  deviceSerial:" + deviceSerial + " localIndex:" + localIndex + " name:" + name);
    }

    @Override
    public String getGroupInfo(String deviceSerial, String groupId) {
        Log.e(TAG, "getGroupInfo 1");
        return null;
    }

    @Override
    public void updateFeatureValue(String deviceSerial, String itemKey, String localIndex, Object value) {
        try {
            // A FeatureModel is obtained for the device serial, and its update call builds the
            // change string that is passed to the repository's updateFeatureValue.
            FeatureModel model = FeatureModel.Factory.obtain(deviceSerial);
            // itemKey needs at least three '#'-separated parts, e.g. "a#b#c" gives keys a, b
            // and c; extra parts are ignored. With fewer parts the index access throws. The catch
            // below swallows that and every other failure, and nothing is updated.
            String[] keys = itemKey.split("[#]");

            String updateStr = model.update(keys[0], keys[1], keys[2], localIndex, value);
            YsRemoteRepository.getInstance().updateFeatureValue(deviceSerial, updateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject getFeatureValue(String deviceSerial, String itemKey, String localIndex) {
        Log.e(TAG, "getFeatureValue 2 deviceSerial:" + deviceSerial + " itemKey:" + itemKey + " localIndex:" + localIndex);
        // itemKey and localIndex go to getProperty unsplit, unlike updateFeatureValue, which
        // splits itemKey on '#'.
        return FeatureModel.Factory.obtain(deviceSerial).getProperty(itemKey, localIndex).getRawData();
    }

    @Override
    public JSONObject getEvent(String deviceSerial, String localIndex, String eventId) {
        Log.e(TAG, "getEvent");
        return null;
    }

    @Override
    public JSONObject getAction(String deviceSerial, String localIndex, String actionId) {
        Log.e(TAG, "getAction");
        return null;
    }

    @Override
    public JSONObject getFeatureValue(String deviceSerial, String localIndex) {
        Log.e(TAG, "getFeatureValue 1");
        return null;
    }

    @Override
    public JSONObject getEvents(String deviceSerial, String localIndex) {
        Log.e(TAG, "getEvents");
        return null;
    }

    @Override
    public JSONObject getActions(String deviceSerial, String localIndex) {
        Log.e(TAG, "getActions");
        return null;
    }


    @Override
    public void addDevice(String deviceSerial) {
        Log.e(TAG, "addDevice");
    }

    @Override
    public void reloadGroup(ReadableMap readableMap) {
        Log.e(TAG, "reloadGroup");
    }


    @Override
    public String getDeviceInfoFromLocal(String deviceSerial) {
        DeviceModel deviceModel = YsRemoteRepository.getInstance().getDeviceInfo(deviceSerial);
        // A device missing from the repository is turned into the string "null".
        return new Gson().toJson(deviceModel);
    }

    @Override
    public void getDeviceInfoFromServer(String deviceSerial, Callback<String> callback) {
        // Logs only; the callback is never called, so no server data arrives through this method.
        Log.e(TAG, "getDeviceInfoFromServer ");
    }

    @Override
    public void saveDeviceInfoToLocal(String deviceInfo) {
        Log.e(TAG, "saveDeviceInfoToLocal ");
        // Gson maps the JSON onto DeviceModel by field name before the model is stored.
        DeviceModel deviceModel = new Gson().fromJson(deviceInfo, DeviceModel.class);
        YsRemoteRepository.getInstance().saveDeviceInfoToLocal(deviceModel);
    }

    @Override
    public String getResourceInfoListFromLocal(String deviceSerial) {
        List<ResourceModel> resourceList = YsRemoteRepository.getInstance().getEibResourceListBySerial(deviceSerial);
        // An empty list becomes "[]" and a null list becomes "null".
        return new Gson().toJson(resourceList);
    }

    @Override
    public void shareDevice(String deviceSerial, String uri) {
        Log.e(TAG, "shareDevice");
    }

    @Override
    public LocalProfile getLocalProfile(String deviceSerial) {
        // Returns null unless both the device and its product model are found; the profile comes
        // from the product and the feature values come from the device.
        DeviceModel deviceModel = YsRemoteRepository.getInstance().getDeviceInfo(deviceSerial);
        if (deviceModel == null) {
            return null;
        }
        String featureValues = deviceModel.getFeatureValues();
        Log.e(TAG, "featureValues:" + featureValues);
        String productId = deviceModel.getProductPrimaryKey();
        ProductModel productModel = YsRemoteRepository.getInstance().getProductModel(productId);
        if (productModel == null) {
            return null;
        }
        Log.e(TAG, "profile:" + productModel.getProfile());
        return new LocalProfile(productModel.getProfile(), featureValues);
    }

    @Override
    public String getGroups() {
        // Unlike the other methods here, a null group list returns a Java null rather than the
        // string "null"; an empty list gives "[]".
        List<ResourceModel> resourceGroups = YsRemoteRepository.getInstance().getResourceGroups();
        if (resourceGroups == null) {
            return null;
        }
        return new Gson().toJson(resourceGroups);
    }

    @Override
    public void getResourceForPreviewEIb(String deviceSerial, String resourceIdentifier, @Nullable String localIndex, SuccessCallback<PreivewResourceInfo> callback) {
        // Logs only and never calls the success callback.
        Log.e(TAG, "getResourceForPreviewEIb");
    }

    @Override
    public void editResourceName(String deviceSerial, String resourceIdentifier, String localIndex, String newName, Callback<Boolean> callback) {
        //编辑单个资源，如果resourceIdentifier=="global"，则同时修改设备整体名称。
        //修改成功后同步更新本地保存的名称。
        if ("global".equals(resourceIdentifier)) {
            // Runs alongside the resource rename below, and its result never reaches callback.
            // Only a true result builds a HomeDataChangedEvent, which is passed to
            // EventBus.getDefault().post.
            DeviceNetRepository.modifyDeviceName(deviceSerial, newName)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(@NotNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NotNull Boolean renamed) {
                            if (renamed) {
                                HomeDataChangedEvent event = new HomeDataChangedEvent();
                                event.biz = "HomePage";
                                event.action = "ACTION_MODIFY_DEVICE_NAME";
                                event.deviceSerial = deviceSerial;
                                event.nameNew = newName;
                                EventBus.getDefault().post(event);
                            }
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        // The resource is looked up by serial, identifier and local index, while the local name
        // update below uses only the serial and index.
        ResourceModel resourceModel = YsRemoteRepository.getInstance().getEibResourceBySerialIndexIdentifier(deviceSerial, resourceIdentifier, localIndex);
        UpdateResourceInfoNameRequest request = new UpdateResourceInfoNameRequest();
        request.name = newName;
        // When no local resource matches, no request is sent and callback reports failure.
        if (resourceModel != null) {
            request.resourceId = resourceModel.resourceId;
            // The request carries only the new name and the resourceId of the local match.
            DeviceNetRepository.updateResourceInfoName(request, new YsCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    // The local name is changed only after the server call succeeds, and then the
                    // callback reports true.
                    YsRemoteRepository.getInstance().modifyDeviceName(deviceSerial, localIndex, newName);
                    callback.onSuccess(true);
                }

                @Override
                public void onError(Throwable e) {
                    // Both failure paths call onFail with true, the same value that success
                    // passes, so callers tell the outcomes apart by which method runs.
                    callback.onFail(true);
                }
            });
        } else {
            callback.onFail(true);
        }
    }

    @Override
    public String getResourceInfoFromLocal(String deviceSerial, String resourceIdentifier, String localIndex) {
        ResourceModel resource = YsRemoteRepository.getInstance().getEibResourceBySerialIndexIdentifier(deviceSerial, resourceIdentifier, localIndex);
        return new Gson().toJson(resource);
    }

    @Override
    public EntryConfigInfo getEntryConfigInfo(String deviceSerial) {
        // Returns null when the device or its product is unknown; otherwise the product's
        // rnPackage string is parsed into the entry config.
        DeviceModel deviceInfo = YsRemoteRepository.getInstance().getDeviceInfo(deviceSerial);
        if (deviceInfo == null) {
            return null;
        }
        String productId = deviceInfo.getProductPrimaryKey();
        ProductModel productModel = YsRemoteRepository.getInstance().getProductModel(productId);
        if (productModel == null) {
            return null;
        }
        return EntryConfigInfo.parse(productModel.getRnPackage());
    }

}
