/*
 * Client side of YsCoreProvider. Each method packs its arguments into a Bundle under the keys the
 * provider reads, then calls ContentResolver.call through remoteCall and unpacks the "value"
 * entry. Reads return null when the reply is missing or "success" is false, so a missing record
 * and a failed call look the same to callers. Write methods ignore the reply entirely. The
 * instance is a lazily created singleton, and the provider URI is built once from the
 * application's package name.
 */
package com.ys7.saas.iot_program.process;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ys7.saas.iot_program.SaasRNModule;
import com.ys7.saas.iot_program.models.DeviceModel;
import com.ys7.saas.iot_program.models.ProductModel;
import com.ys7.saas.iot_program.models.ResourceModel;

import java.util.List;

public class YsRemoteRepository implements IProcessRepository {
    /**
     * Built on the first remoteCall and then reused by every later call.
     */
    private static Uri uri;

    private static YsRemoteRepository processRepository = null;

    /**
     * Double-checked creation, so the instance is built at most once, under the class lock.
     */
    public static YsRemoteRepository getInstance() {
        if (processRepository == null) {
            synchronized (YsRemoteRepository.class) {
                if (processRepository == null) {
                    processRepository = new YsRemoteRepository();
                }
            }
        }
        return processRepository;
    }

    /**
     * A null reply or a reply with no "success" key both count as failure.
     */
    private boolean isSuccess(Bundle bundle) {
        if (bundle == null) {
            return false;
        }

        return bundle.getBoolean("success", false);
    }

    @Override
    public DeviceModel getDeviceInfo(String deviceSerial) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceSerial", deviceSerial);
        // The serial goes both as arg and in extras, and the provider reads only the extras copy.
        bundle = remoteCall("getDeviceInfo", deviceSerial, bundle);
        if (bundle == null) {
            return null;
        }
        // The class loader is set before any read, so the bundle can rebuild DeviceModel from the
        // unmarshalled data when "value" is read.
        bundle.setClassLoader(DeviceModel.class.getClassLoader());

        if (!isSuccess(bundle)) {
            return null;
        }

        return bundle.getParcelable("value");
    }

    @Override
    public ProductModel getProductModel(String categoryId) {
        // The id is sent as arg with no extras, because the provider reads this one operation's
        // key from arg.
        Bundle bundle = remoteCall("getProductModel", categoryId, null);
        if (bundle == null) {
            return null;
        }
        bundle.setClassLoader(ProductModel.class.getClassLoader());

        if (!isSuccess(bundle)) {
            return null;
        }

        return bundle.getParcelable("value");
    }

    @Override
    public void updateFeatureValue(String deviceSerial, String feature) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceSerial", deviceSerial);
        bundle.putString("newFeatureValueOfDevice", feature);

        // The reply is discarded, so a failed update cannot be seen from here.
        remoteCall("updateFeatureValue", null, bundle);
    }

    @Override
    public ResourceModel getEibResourceBySerialIndex(String deviceSerial, String localIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceSerial", deviceSerial);
        bundle.putString("localIndex", localIndex);

        bundle = remoteCall("getEibResourceBySerialIndex", null, bundle);
        if (bundle == null) {
            return null;
        }
        bundle.setClassLoader(ResourceModel.class.getClassLoader());

        if (!isSuccess(bundle)) {
            return null;
        }
        return bundle.getParcelable("value");
    }

    @Override
    public ResourceModel getEibResourceBySerialIndexIdentifier(String deviceSerial, String resourceIdentifier, String localIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceSerial", deviceSerial);
        bundle.putString("resourceIdentifier", resourceIdentifier);
        bundle.putString("localIndex", localIndex);

        bundle = remoteCall("getEibResourceBySerialIndexIdentifier", null, bundle);
        if (bundle == null) {
            return null;
        }
        bundle.setClassLoader(ResourceModel.class.getClassLoader());
        if (!isSuccess(bundle)) {
            return null;
        }

        return bundle.getParcelable("value");
    }

    @Override
    public List<ResourceModel> getEibResourceListBySerial(String deviceSerial) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceSerial", deviceSerial);

        bundle = remoteCall("getEibResourceListBySerial", null, bundle);
        if (bundle == null) {
            return null;
        }
        bundle.setClassLoader(ResourceModel.class.getClassLoader());

        if (!isSuccess(bundle)) {
            return null;
        }

        // Returns whatever list the provider put, and that is null when the local repository
        // returned null.
        return bundle.getParcelableArrayList("value");
    }

    @Override
    public void saveDeviceInfoToLocal(DeviceModel deviceModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("deviceModel", deviceModel);

        remoteCall("saveDeviceInfoToLocal", null, bundle);
    }

    @Override
    public List<ResourceModel> getResourceGroups() {
        // An empty Bundle is sent because this operation has no arguments.
        Bundle bundle = remoteCall("getResourceGroups", null, new Bundle());
        if (bundle == null) {
            return null;
        }
        bundle.setClassLoader(ResourceModel.class.getClassLoader());

        if (!isSuccess(bundle)) {
            return null;
        }
        return bundle.getParcelableArrayList("value");
    }

    @Override
    public void deleteDevice(String deviceSerial) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceSerial", deviceSerial);
        // The reply is dropped. The provider-side delete also posts the refresh event in the
        // provider's process.
        remoteCall("deleteDevice", null, bundle);
    }

    @Override
    public void modifyDeviceName(String deviceSerial, String localIndex, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceSerial", deviceSerial);
        bundle.putString("name", name);
        bundle.putString("localIndex", localIndex);

        remoteCall("modifyDeviceName", null, bundle);
    }

    /**
     * Every exception, including an unset SaasRNModule.application or a missing provider, becomes
     * a failure bundle, so callers only need to check "success". The result can still be null,
     * because ContentProvider's default call returns null for method names the provider does not
     * match.
     */
    private static Bundle remoteCall(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        Bundle result = null;
        try {
            if (uri == null) {
                synchronized (YsRemoteRepository.class) {
                    if (uri == null) {
                        // The authority is "<package>.reactnative.authorities", and it must match
                        // the authority under which YsCoreProvider is registered.
                        uri = Uri.parse("content://" + SaasRNModule.application.getPackageName() + ".reactnative.authorities");
                    }
                }
            }

            result = SaasRNModule.application.getContentResolver().call(uri, method, arg, extras);
        } catch (Exception ex) {
            ex.printStackTrace();

            result = new Bundle();
            result.putBoolean("success", false);
            result.putString("error", ex.getMessage());
        }
        return result;
    }

}
