/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The objects of one realm file, by class, shared by every instance opened on that file. */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    final List<RealmResults<?>> liveResults = new CopyOnWriteArrayList<>();
    long schemaVersion;

    /** A file opened with a newer schema version is migrated by deleting its data, if allowed. */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new RealmStore();
            store.schemaVersion = configuration.getSchemaVersion();
            STORES.put(configuration.getPath(), store);
        } else if (store.schemaVersion != configuration.getSchemaVersion()) {
            if (store.schemaVersion > configuration.getSchemaVersion()) {
                throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                        + " is less than last set version " + store.schemaVersion + ".");
            }
            if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                // This stub throws a plain IllegalStateException, where Realm throws
                // RealmMigrationNeededException. The stub also compares only version numbers,
                // while Realm also detects changed model classes at the same version.
                throw new IllegalStateException("Migration is required due to schema version change");
            }
            store.tables.clear();
            store.schemaVersion = configuration.getSchemaVersion();
        }
        return store;
    }

    synchronized List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    synchronized Map<Class<?>, List<Object>> snapshot() {
        Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    synchronized void restore(Map<Class<?>, List<Object>> snapshot) {
        tables.clear();
        tables.putAll(snapshot);
    }

    /** Live results hear of each commit on the main thread, as Realm notifies on a looper. */
    void notifyCommitted() {
        for (final RealmResults<?> results : liveResults) {
            new Handler(Looper.getMainLooper()).post(results::notifyChanged);
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field by field copy of the object, made through its no-argument constructor. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass() + " needs a public no-argument constructor", e);
        }
    }
}
