/*
 * Implements Realm's migration callback with an empty body, so calling it changes no schema.
 */
package com.ys7.saas.common.core.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class YsMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

    }
}
