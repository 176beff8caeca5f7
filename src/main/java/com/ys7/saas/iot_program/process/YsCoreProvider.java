/*
 * Exposes YsLocalRepository to other processes through ContentProvider.call. The method name picks
 * an operation, its arguments come from extras, and getProductModel is the one case that takes its
 * key from arg. Results come back in a Bundle with "success" and, for reads, a "value" entry.
 * Every call first blocks until SaasRNModule.isInitialized is set. Any exception becomes a failure
 * bundle carrying the message under "error", and the URI-based provider operations all throw
 * UnsupportedOperationException.
 */
package com.ys7.saas.iot_program.process;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ys7.saas.iot_program.SaasRNModule;
import com.ys7.saas.iot_program.models.DeviceModel;
import com.ys7.saas.iot_program.models.ResourceModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class YsCoreProvider extends ContentProvider {
    private String content;
    /**
     * Every call branch delegates to this one instance, which is created along with the provider.
     */
    YsLocalRepository ysLocalRepository = new YsLocalRepository();

    /**
     * Polls every 20 ms with no timeout, so a caller's thread stays blocked until the flag turns
     * true. An interrupt is printed and polling goes on, so interrupting does not end the wait.
     */
    private void waitingForServiceRegistryInitialized() {
        while (!SaasRNModule.isInitialized) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreate() {

        // No setup is done here, because the repository comes from the field initializer.
        return false;
    }

    @Nullable
    @Override
    public Bundle call(@NonNull @NotNull String method, @Nullable @org.jetbrains.annotations.Nullable String arg, @Nullable @org.jetbrains.annotations.Nullable Bundle extras) {
        // The wait comes before the method name is examined, so even unmatched names wait for
        // initialization.
        waitingForServiceRegistryInitialized();
        try {
            if (method.equals("getDeviceInfo")) {
                // If extras is null, getString throws NullPointerException here, and the catch
                // below turns it into a failure bundle.
                String deviceSerial = extras.getString("deviceSerial");
                DeviceModel deviceModel = ysLocalRepository.getDeviceInfo(deviceSerial);
                Bundle bundle = getSuccess();
                bundle.putParcelable("value", deviceModel);
                return bundle;
            } else if (method.equals("getProductModel")) {
                Bundle bundle = getSuccess();
                // The category id travels in arg rather than extras, which matches how the remote
                // side sends it.
                bundle.putParcelable("value", ysLocalRepository.getProductModel(arg));
                return bundle;
            } else if (method.equals("updateFeatureValue")) {
                String deviceSerial = extras.getString("deviceSerial");
                String newFeatureValueOfDevice = extras.getString("newFeatureValueOfDevice");

                ysLocalRepository.updateFeatureValue(deviceSerial, newFeatureValueOfDevice);

                Bundle bundle = getSuccess();
                bundle.putBoolean("success", true);
                return bundle;
            } else if (method.equals("getEibResourceBySerialIndex")) {
                String deviceSerial = extras.getString("deviceSerial");
                String localIndex = extras.getString("localIndex");
                ResourceModel resourceModel = ysLocalRepository.getEibResourceBySerialIndex(deviceSerial, localIndex);
                Bundle bundle = getSuccess();
                bundle.putParcelable("value", resourceModel);
                return bundle;
            } else if (method.equals("getEibResourceBySerialIndexIdentifier")) {
                String deviceSerial = extras.getString("deviceSerial");
                String localIndex = extras.getString("localIndex");
                String resourceIdentifier = extras.getString("resourceIdentifier");

                ResourceModel resourceModel = ysLocalRepository.getEibResourceBySerialIndexIdentifier(deviceSerial, resourceIdentifier, localIndex);

                Bundle bundle = getSuccess();
                bundle.putParcelable("value", resourceModel);
                return bundle;
            } else if (method.equals("getEibResourceListBySerial")) {
                String deviceSerial = extras.getString("deviceSerial");
                List<ResourceModel> resources = ysLocalRepository.getEibResourceListBySerial(deviceSerial);

                Bundle bundle = getSuccess();
                // The cast needs the repository to return an ArrayList or null. Any other List
                // type throws ClassCastException, which the catch reports as a failure.
                bundle.putParcelableArrayList("value", (ArrayList<? extends Parcelable>) resources);
                return bundle;
            } else if (method.equals("saveDeviceInfoToLocal")) {
                DeviceModel deviceModel = extras.getParcelable("deviceModel");
                // Once it reaches this process, the model is written by YsLocalRepository through
                // DeviceRepository.addOrUpdate.
                ysLocalRepository.saveDeviceInfoToLocal(deviceModel);

                return getSuccess();
            } else if (method.equals("getResourceGroups")) {
                List<ResourceModel> resourceGroups = ysLocalRepository.getResourceGroups();

                Bundle bundle = getSuccess();
                bundle.putParcelableArrayList("value", (ArrayList<? extends Parcelable>) resourceGroups);
                return bundle;
            } else if (method.equals("deleteDevice")) {
                String deviceSerial = extras.getString("deviceSerial");
                ysLocalRepository.deleteDevice(deviceSerial);

                return getSuccess();
            } else if (method.equals("modifyDeviceName")) {
                String deviceSerial = extras.getString("deviceSerial");
                String name = extras.getString("name");
                String localIndex = extras.getString("localIndex");

                ysLocalRepository.modifyDeviceName(deviceSerial, localIndex, name);

                return getSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return getFail(e.getMessage());
        }

        // Method names not matched above reach ContentProvider's default call.
        return super.call(method, arg, extras);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Only call() is served. Cursor-based access and the other URI operations are rejected.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Starts every successful reply, and the branches then add "value" to it where there is a
     * result.
     */
    Bundle getSuccess() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", true);
        return bundle;
    }

    /**
     * Reply used when an exception escapes a branch. Callers check "success" before reading
     * anything else.
     */
    Bundle getFail(String ex) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", false);
        bundle.putString("error", ex);
        return bundle;
    }
}
