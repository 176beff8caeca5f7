/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

/** The classes a realm holds objects of. */
public class RealmSchema {
    private final RealmStore mStore;

    RealmSchema(RealmStore store) {
        mStore = store;
    }

    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        synchronized (mStore) {
            for (Class<?> clazz : mStore.tables.keySet()) {
                all.add(new RealmObjectSchema(clazz));
            }
        }
        return all;
    }

    /** The class of that simple name, or null. */
    public RealmObjectSchema get(String className) {
        for (RealmObjectSchema schema : getAll()) {
            if (schema.getClassName().equals(className)) {
                return schema;
            }
        }
        return null;
    }
}
