/*
 * Looks up one cover record by id in the activity's Realm and returns its URL or its timestamp.
 * Both methods return null when no row matches or when any throwable occurs. The URL lookup prints
 * the stack trace, while the timestamp lookup discards it.
 */
package com.ys7.saas.common.core.realm.app;

import android.app.Activity;

import com.ys7.saas.common.core.realm.RealmManager;

import io.realm.RealmQuery;
import io.realm.RealmResults;

public class RmCameraCoverApi {

    public static String queryCoverById(Activity activity, long id) {
        try {
            RealmManager realmManager = RealmManager.with(activity);
            RealmQuery<RmCameraCover> query = realmManager.get().where(RmCameraCover.class);
            // The string must match the model's field name. Boxing to Long picks the equalTo
            // overload that takes a Long.
            query.equalTo("id", Long.valueOf(id));
            RealmResults<RmCameraCover> results = query.findAll();
            // first() throws on an empty result, so this check returns null before it is called.
            if (results.size() == 0) return null;
            RmCameraCover rmCameraCover = results.first();
            if (rmCameraCover != null) {
                return rmCameraCover.getCoverUrl();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Long queryCoverMilliTimeById(Activity activity, long id) {
        try {
            RealmManager realmManager = RealmManager.with(activity);
            RealmQuery<RmCameraCover> query = realmManager.get().where(RmCameraCover.class);
            query.equalTo("id", Long.valueOf(id));
            RealmResults<RmCameraCover> results = query.findAll();
            if (results.size() == 0) return null;
            RmCameraCover rmCameraCover = results.first();
            if (rmCameraCover != null) {
                // Autoboxed, so a null result always means no row or a failure and never a zero
                // timestamp.
                return rmCameraCover.getMilliTime();
            }
        } catch (Throwable e) {

        }
        return null;
    }

}
