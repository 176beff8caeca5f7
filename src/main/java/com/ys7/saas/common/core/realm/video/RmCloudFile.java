/*
 * Realm model that caches one cloud-file query result for a device camera over a time window, as a
 * JSON string. The primary key is a string that RmCloudFileApi builds from deviceSerial, cameraNo
 * and queryBegin. Saving the same triple again therefore overwrites the earlier row. As in the
 * other models, the accessors go through realmGet$/realmSet$ so that managed instances read from
 * the database.
 */
package com.ys7.saas.common.core.realm.video;

import io.realm.RealmObject;
import io.realm.RmCloudFileRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RmCloudFile extends RealmObject implements RmCloudFileRealmProxyInterface {
    /**
     * Joined with no separator: serial "A1", camera 2 and begin 1000 give "A121000". It must be
     * set before copyToRealmOrUpdate, which matches existing rows on this value.
     */
    @PrimaryKey
    private String key;
    private String deviceSerial;
    private int cameraNo;
    /**
     * Part of the key. Two saves with the same serial and camera but different begins make
     * separate rows.
     */
    private long queryBegin;
    /**
     * Not part of the key. A save that differs from an earlier one only in queryEnd replaces that
     * row.
     */
    private long queryEnd;
    /**
     * Raw JSON text. This class neither parses nor checks it.
     */
    private String dataJson;

    public RmCloudFile() {
        // Managed proxies need their realm context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public int getCameraNo() {
        return realmGet$cameraNo();
    }

    public void setCameraNo(int cameraNo) {
        realmSet$cameraNo(cameraNo);
    }

    public long getQueryBegin() {
        return realmGet$queryBegin();
    }

    public void setQueryBegin(long queryBegin) {
        realmSet$queryBegin(queryBegin);
    }

    public long getQueryEnd() {
        return realmGet$queryEnd();
    }

    public void setQueryEnd(long queryEnd) {
        realmSet$queryEnd(queryEnd);
    }

    public String getDataJson() {
        return realmGet$dataJson();
    }

    public void setDataJson(String dataJson) {
        realmSet$dataJson(dataJson);
    }

    @Override
    public int realmGet$cameraNo() {
        return cameraNo;
    }

    @Override
    public String realmGet$dataJson() {
        return dataJson;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public long realmGet$queryBegin() {
        return queryBegin;
    }

    @Override
    public long realmGet$queryEnd() {
        return queryEnd;
    }

    @Override
    public void realmSet$cameraNo(int cameraNo) {
        this.cameraNo = cameraNo;
    }

    @Override
    public void realmSet$dataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$queryBegin(long queryBegin) {
        this.queryBegin = queryBegin;
    }

    @Override
    public void realmSet$queryEnd(long queryEnd) {
        this.queryEnd = queryEnd;
    }

}
