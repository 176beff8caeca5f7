/*
 * Opens one Realm per Activity and keeps it in a static map keyed by the activity's hash code.
 * init must run once with the Application before any manager is built. with() then creates or
 * returns the cached manager, and close() closes its Realm and drops the entry. The configuration
 * sets the file name and schema version 2, and it deletes the file rather than migrating when the
 * schema changes.
 */
package com.ys7.saas.common.core.realm;

import android.app.Activity;
import android.app.Application;
import android.util.SparseArray;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class RealmManager {
    private static final String REALM_NAME = "ys.realm";
    private static final int REALM_VERSION = 2;
    /**
     * Keyed by Activity.hashCode(). An entry stays until close() is called for that same activity.
     */
    private static SparseArray<RealmManager> rmMap = new SparseArray<>();

    private Realm instance;

    public RealmManager() {
        instance = Realm.getInstance(new RealmConfiguration.Builder()
                .name(REALM_NAME)
                .modules(new LibraryModule(), new Object[0])
                .schemaVersion((long) REALM_VERSION)
                .deleteRealmIfMigrationNeeded()
                .build());
    }

    public Realm get() {
        return instance;
    }

    public static void init(Application application) {
        Realm.init(application);
    }

    public static void close(Activity activity) {
        // Does nothing for an activity that never called with(), so calling it twice is harmless.
        if (rmMap.get(activity.hashCode()) != null) {
            rmMap.get(activity.hashCode()).get().close();
            rmMap.remove(activity.hashCode());
        }
    }

    public static RealmManager with(Activity activity) {
        // Reuses the existing Realm, so repeated calls from one activity share one instance and
        // open no extra ones.
        if (rmMap.get(activity.hashCode()) == null) {
            RealmManager realmManager = new RealmManager();
            rmMap.put(activity.hashCode(), realmManager);
        }
        return rmMap.get(activity.hashCode());
    }

    /**
     * Runs the deletion inside a synchronous transaction on this manager's Realm. The results must
     * belong to that Realm.
     */
    public void delete(final RealmResults<? extends RealmObject> results) {
        instance.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

}
