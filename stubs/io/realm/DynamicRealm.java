/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

import java.io.Closeable;

/** A realm read by class and field names rather than by model classes. */
public class DynamicRealm implements Closeable {
    private final Realm mRealm;

    public interface Transaction {
        void execute(DynamicRealm realm);
    }

    private DynamicRealm(Realm realm) {
        mRealm = realm;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(Realm.getInstance(configuration));
    }

    public RealmSchema getSchema() {
        return new RealmSchema(mRealm.store());
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        RealmObjectSchema schema = getSchema().get(className);
        if (schema == null) {
            throw new IllegalArgumentException("Class does not exist in this Realm: " + className);
        }
        return new RealmQuery<>(mRealm, schema.modelClass(), true);
    }

    public void executeTransaction(final Transaction transaction) {
        mRealm.executeTransaction(realm -> transaction.execute(this));
    }

    @Override
    public void close() {
        mRealm.close();
    }
}
