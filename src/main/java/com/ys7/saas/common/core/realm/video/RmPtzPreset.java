/*
 * Realm model for a preset of a device camera, holding its index, a title and optional cover image
 * bytes. It declares no primary key, so the database does not deduplicate rows, and several
 * presets can share the same serial, camera and index. RmPtzPresetApi selects rows by deviceSerial
 * and cameraNo. The accessors go through realmGet$/realmSet$ like the other models.
 */
package com.ys7.saas.common.core.realm.video;

import io.realm.RealmObject;
import io.realm.RmPtzPresetRealmProxyInterface;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

public class RmPtzPreset extends RealmObject implements RmPtzPresetRealmProxyInterface {
    @Required
    private String deviceSerial;
    /**
     * Stored as a String here, unlike the int cameraNo in RmCloudFile. Queries must pass it as
     * text.
     */
    @Required
    private String cameraNo;
    /**
     * Plain int with no uniqueness rule.
     */
    private int index;
    @Required
    private String presetTitle;
    private byte[] coverData;

    public RmPtzPreset() {
        // Managed proxies need their realm context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getCameraNo() {
        return realmGet$cameraNo();
    }

    public void setCameraNo(String cameraNo) {
        realmSet$cameraNo(cameraNo);
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    public String getPresetTitle() {
        return realmGet$presetTitle();
    }

    public void setPresetTitle(String presetTitle) {
        realmSet$presetTitle(presetTitle);
    }

    public byte[] getCoverData() {
        return realmGet$coverData();
    }

    public void setCoverData(byte[] coverData) {
        realmSet$coverData(coverData);
    }

    @Override
    public String realmGet$cameraNo() {
        return cameraNo;
    }

    @Override
    public byte[] realmGet$coverData() {
        return coverData;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$presetTitle() {
        return presetTitle;
    }

    @Override
    public void realmSet$cameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    @Override
    public void realmSet$coverData(byte[] coverData) {
        this.coverData = coverData;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$presetTitle(String presetTitle) {
        this.presetTitle = presetTitle;
    }
}
