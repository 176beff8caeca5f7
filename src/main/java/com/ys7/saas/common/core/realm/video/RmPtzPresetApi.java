/*
 * Loads the presets of one device camera asynchronously and gives the caller an unmanaged copy
 * each time the results load or change.
 */
package com.ys7.saas.common.core.realm.video;

import android.app.Activity;

import com.ys7.saas.common.core.realm.RealmCallback;
import com.ys7.saas.common.core.realm.RealmManager;

import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class RmPtzPresetApi {

    public static void queryList(final Activity activity, String deviceSerial, String cameraNo, final RealmCallback<RmPtzPreset> callback) {
        RealmManager realmManager = RealmManager.with(activity);
        RealmQuery<RmPtzPreset> query = realmManager.get().where(RmPtzPreset.class);
        query.equalTo("deviceSerial", deviceSerial);
        query.equalTo("cameraNo", cameraNo);
        // findAllAsync returns at once with results that are not yet loaded. The listener fires
        // when they load and again after each later change, so complete may be called many times.
        // The listener is never removed here.
        final RealmResults<RmPtzPreset> results = query.findAllAsync();
        results.addChangeListener(new RealmChangeListener<RealmResults<RmPtzPreset>>() {
            @Override
            public void onChange(RealmResults<RmPtzPreset> changedResults) {
                // copyFromRealm detaches the rows, so the callback's list stays readable after
                // this activity's Realm is closed.
                callback.complete(RealmManager.with(activity).get().copyFromRealm(results));
            }
        });
    }

}
