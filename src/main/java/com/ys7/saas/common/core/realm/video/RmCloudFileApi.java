/*
 * Reads and writes RmCloudFile cache rows in the activity's Realm. Each row is addressed by the
 * same concatenated key of deviceSerial, cameraNo and queryBegin. queryData runs synchronously on
 * the caller's thread and returns a managed object or null. saveData posts an upsert transaction
 * to the activity's UI thread.
 */
package com.ys7.saas.common.core.realm.video;

import android.app.Activity;

import com.ys7.saas.common.core.realm.RealmManager;

import io.realm.Realm;
import io.realm.RealmQuery;

public class RmCloudFileApi {

    /**
     * 查找
     */
    public static RmCloudFile queryData(long queryBegin, String deviceSerial, int cameraNo, Activity activity) {
        try {
            RealmManager realmManager = RealmManager.with(activity);
            RealmQuery<RmCloudFile> query = realmManager.get().where(RmCloudFile.class);
            // Must build the key exactly as saveData does, or the lookup misses rows that exist.
            query.equalTo("key", deviceSerial + cameraNo + queryBegin);
            // Returns a live managed object bound to this Realm. Reading it after
            // RealmManager.close closes that Realm throws.
            return query.findFirst();
        } catch (Exception e) {
            // Any exception reads as a cache miss, so callers cannot tell a failure from an absent
            // row.
            return null;
        }
    }


    /**
     * 插入
     */
    public static void saveData(final long queryBegin,
                                final long queryEnd,
                                final String dataJson,
                                final String deviceSerial,
                                final int cameraNo,
                                final Activity activity) {
        // Without an activity there is no UI thread and no cached Realm to use, so the save is
        // dropped.
        if (activity == null) return;
        // Realm instances are confined to the thread that opened them. The write therefore runs on
        // the activity's UI thread with the manager cached for that activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    RealmManager realmManager = RealmManager.with(activity);
                    Realm realm = realmManager.get();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Catching here lets the transaction commit with nothing written
                            // instead of being cancelled and rethrown.
                            try {
                                // Unmanaged object. copyToRealmOrUpdate inserts it, or overwrites
                                // the row that has the same key.
                                RmCloudFile rmCloudFile = new RmCloudFile();
                                rmCloudFile.setKey(deviceSerial + cameraNo + queryBegin);
                                rmCloudFile.setDeviceSerial(deviceSerial);
                                rmCloudFile.setCameraNo(cameraNo);
                                rmCloudFile.setQueryBegin(queryBegin);
                                rmCloudFile.setQueryEnd(queryEnd);
                                rmCloudFile.setDataJson(dataJson);
                                realm.copyToRealmOrUpdate(rmCloudFile);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
