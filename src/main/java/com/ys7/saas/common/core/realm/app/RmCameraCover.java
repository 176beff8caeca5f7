/*
 * Realm model for a cover record identified by a long key, holding a cover URL and a millisecond
 * timestamp. The public getters and setters call the realmGet$/realmSet$ accessors declared by the
 * Realm proxy interface. On a managed object those accessors read and write the database. On an
 * unmanaged object they only touch the plain fields below.
 */
package com.ys7.saas.common.core.realm.app;

import io.realm.RealmObject;
import io.realm.RmCameraCoverRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RmCameraCover extends RealmObject implements RmCameraCoverRealmProxyInterface {
    /**
     * Unique per row. RmCameraCoverApi finds records by matching this value.
     */
    @PrimaryKey
    private long id;
    private String coverUrl;
    /**
     * Returned boxed by queryCoverMilliTimeById, where null stands for no record.
     */
    private long milliTime;

    public RmCameraCover() {
        // Managed proxies need their realm context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getCoverUrl() {
        return realmGet$coverUrl();
    }

    public void setCoverUrl(String coverUrl) {
        realmSet$coverUrl(coverUrl);
    }

    public long getMilliTime() {
        return realmGet$milliTime();
    }

    public void setMilliTime(long milliTime) {
        realmSet$milliTime(milliTime);
    }

    @Override
    public String realmGet$coverUrl() {
        return coverUrl;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$milliTime() {
        return milliTime;
    }

    @Override
    public void realmSet$coverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$milliTime(long milliTime) {
        this.milliTime = milliTime;
    }
}
