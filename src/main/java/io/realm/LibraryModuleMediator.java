/*
 * Routes each per-model request to the static methods of the matching proxy class for the three
 * models RmCameraCover, RmCloudFile and RmPtzPreset. Each method picks the proxy by exact class
 * equality and throws what d(clazz) returns for any other class. Methods that receive an instance
 * first replace a RealmObjectProxy with its superclass, so proxy objects are routed like their
 * model class. Adding a model means adding it to MODEL_CLASSES and to the map in a(), and adding a
 * branch to every dispatching method, because each one keeps its own chain.
 */
package io.realm;

import android.util.JsonReader;

import com.ys7.saas.common.core.realm.app.RmCameraCover;
import com.ys7.saas.common.core.realm.video.RmCloudFile;
import com.ys7.saas.common.core.realm.video.RmPtzPreset;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm代理类
 *
 */
@RealmModule
class LibraryModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped as unmodifiable, so b() can hand out the same set
     * on every call without callers changing it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(RmCameraCover.class);
        modelClasses.add(RmCloudFile.class);
        modelClasses.add(RmPtzPreset.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a() {
        // A fresh map is built on each call with one entry per model class; the values come from
        // each proxy's d().
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        map.put(RmCameraCover.class, RmCameraCoverRealmProxy.d());
        map.put(RmCloudFile.class, io.realm.RmCloudFileRealmProxy.d());
        map.put(RmPtzPreset.class, io.realm.RmPtzPresetRealmProxy.d());
        return map;
    }

    /**
     * Resolves the class to the string returned by its proxy's f().
     */
    @Override
    public String b(Class<? extends RealmModel> clazz) {
        c(clazz);

        // Exact equality is used, so a subclass of a model class reaches the throw in the else
        // branch.
        if (clazz.equals(RmCameraCover.class)) {
            return RmCameraCoverRealmProxy.f();
        } else if (clazz.equals(RmCloudFile.class)) {
            return io.realm.RmCloudFileRealmProxy.f();
        } else if (clazz.equals(RmPtzPreset.class)) {
            return io.realm.RmPtzPresetRealmProxy.f();
        } else {
            throw d(clazz);
        }
    }

    /**
     * The schema info is passed to the chosen proxy's a(schemaInfo), and the ColumnInfo it returns
     * is handed back as is.
     */
    @Override
    public ColumnInfo a(Class<? extends RealmModel> clazz,
                                              OsSchemaInfo schemaInfo) {
        c(clazz);

        if (clazz.equals(RmCameraCover.class)) {
            return RmCameraCoverRealmProxy.a(schemaInfo);
        } else if (clazz.equals(RmCloudFile.class)) {
            return io.realm.RmCloudFileRealmProxy.a(schemaInfo);
        } else if (clazz.equals(RmPtzPreset.class)) {
            return io.realm.RmPtzPresetRealmProxy.a(schemaInfo);
        } else {
            throw d(clazz);
        }
    }

    /**
     * Returns the shared unmodifiable set, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> b() {
        return MODEL_CLASSES;
    }

    @Override
    public void b(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // For a RealmObjectProxy instance the superclass is compared, so proxy objects and plain
        // model objects of one type take the same branch.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(RmCameraCover.class)) {
            RmCameraCoverRealmProxy.b(realm, (RmCameraCover) object, cache);
        } else if (clazz.equals(RmCloudFile.class)) {
            RmCloudFileRealmProxy.b(realm, (RmCloudFile) object, cache);
        } else if (clazz.equals(RmPtzPreset.class)) {
            io.realm.RmPtzPresetRealmProxy.b(realm, (RmPtzPreset) object, cache);
        } else {
            throw d(clazz);
        }
    }

    @Override
    public List<String> a(Class<? extends RealmModel> clazz) {
        c(clazz);

        if (clazz.equals(RmCameraCover.class)) {
            return RmCameraCoverRealmProxy.e();
        } else if (clazz.equals(RmCloudFile.class)) {
            return io.realm.RmCloudFileRealmProxy.e();
        } else if (clazz.equals(RmPtzPreset.class)) {
            return io.realm.RmPtzPresetRealmProxy.e();
        } else {
            throw d(clazz);
        }
    }

    @Override
    public void b(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is sized to the collection and shared by the single-object call and the
        // iterator call below, so both work from one map.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection does nothing and leaves the cache unused.
        if (iterator.hasNext()) {
            //  以第一个对象的类处理整个集合，假设集合中的所有对象都是相同的类型
            RealmModel firstObject = iterator.next();
            // Only the first object's class is examined; the remaining objects are handed to that
            // class's proxy without a class check of their own.
            Class clazz = (firstObject instanceof RealmObjectProxy) ? firstObject.getClass().getSuperclass() : firstObject.getClass();

            if (clazz.equals(RmCameraCover.class)) {
                RmCameraCoverRealmProxy.b(realm, (RmCameraCover) firstObject, cache);
            } else if (clazz.equals(RmCloudFile.class)) {
                RmCloudFileRealmProxy.b(realm, (RmCloudFile) firstObject, cache);
            } else if (clazz.equals(RmPtzPreset.class)) {
                RmPtzPresetRealmProxy.b(realm, (RmPtzPreset) firstObject, cache);
            } else {
                // An unknown first class throws before any object is passed on, so nothing in the
                // collection reaches a proxy.
                throw d(clazz);
            }
            // The iterator has already moved past the first object, so the proxy's iterator method
            // receives only the rest and the first object is not handled twice; a one-element
            // collection stops after the single call.
            if (iterator.hasNext()) {
                if (clazz.equals(RmCameraCover.class)) {
                    RmCameraCoverRealmProxy.b(realm, iterator, cache);
                } else if (clazz.equals(RmCloudFile.class)) {
                    RmCloudFileRealmProxy.b(realm, iterator, cache);
                } else if (clazz.equals(RmPtzPreset.class)) {
                    RmPtzPresetRealmProxy.b(realm, iterator, cache);
                } else {
                    throw d(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E a(Class<E> clazz, Object baseRealm,
                                      Row row, ColumnInfo columnInfo,
                                      boolean acceptDefaultValue, List<String> excludeFields) {
        // The shared object context is filled before the proxy constructor runs, and
        // objectContext.a() in the finally block runs on every exit, including when c or d throws
        // for an unknown class.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        try {
            objectContext.a((BaseRealm) baseRealm, row,
                    columnInfo,
                    acceptDefaultValue,
                    excludeFields);
            c(clazz);

            if (clazz.equals(RmCameraCover.class)) {
                // Each branch builds a new proxy with its no-argument constructor while the filled
                // context is in place.
                return clazz.cast(new RmCameraCoverRealmProxy());
            } else if (clazz.equals(RmCloudFile.class)) {
                return clazz.cast(new RmCloudFileRealmProxy());
            } else if (clazz.equals(RmPtzPreset.class)) {
                return clazz.cast(new RmPtzPresetRealmProxy());
            } else {
                throw d(clazz);
            }
        } finally {
            objectContext.a();
        }
    }

    @Override
    public <E extends RealmModel> E a(Realm realm, E obj,
                                                      boolean update,
                                                      Map<RealmModel, RealmObjectProxy> cache) {
        // The update flag and identity cache are passed on unchanged, and the proxy's result is
        // cast back to the caller's type E.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(RmCameraCover.class)) {
            return (E) clazz.cast(RmCameraCoverRealmProxy.b(realm, (RmCameraCover) obj, update, cache));
        } else if (clazz.equals(RmCloudFile.class)) {
            return (E) clazz.cast(RmCloudFileRealmProxy.b(realm, (RmCloudFile) obj, update, cache));
        } else if (clazz.equals(RmPtzPreset.class)) {
            return (E) clazz.cast(io.realm.RmPtzPresetRealmProxy.b(realm, (RmPtzPreset) obj, update, cache));
        } else {
            throw d(clazz);
        }
    }

    /**
     * Same dispatch as the b variant that takes one object and a Long cache, but it calls each
     * proxy's a overload.
     */
    @Override
    public void a(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(RmCameraCover.class)) {
            RmCameraCoverRealmProxy.a(realm, (RmCameraCover) object, cache);
        } else if (clazz.equals(RmCloudFile.class)) {
            RmCloudFileRealmProxy.a(realm, (RmCloudFile) object, cache);
        } else if (clazz.equals(RmPtzPreset.class)) {
            io.realm.RmPtzPresetRealmProxy.a(realm, (RmPtzPreset) object, cache);
        } else {
            throw d(clazz);
        }
    }

    /**
     * Mirrors the b collection method: empty input does nothing, the first object's class decides,
     * and the first object goes alone before the rest go through the shared iterator and cache.
     */
    @Override
    public void a(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  以第一个对象的类处理整个集合，假设集合中的所有对象都是相同的类型
            RealmModel firstObject = iterator.next();
            Class clazz = (firstObject instanceof RealmObjectProxy) ? firstObject.getClass().getSuperclass() : firstObject.getClass();

            if (clazz.equals(RmCameraCover.class)) {
                RmCameraCoverRealmProxy.a(realm, (RmCameraCover) firstObject, cache);
            } else if (clazz.equals(RmCloudFile.class)) {
                RmCloudFileRealmProxy.a(realm, (RmCloudFile) firstObject, cache);
            } else if (clazz.equals(RmPtzPreset.class)) {
                RmPtzPresetRealmProxy.a(realm, (RmPtzPreset) firstObject, cache);
            } else {
                throw d(clazz);
            }
            if (iterator.hasNext()) {
                if (clazz.equals(RmCameraCover.class)) {
                    RmCameraCoverRealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(RmCloudFile.class)) {
                    RmCloudFileRealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(RmPtzPreset.class)) {
                    RmPtzPresetRealmProxy.a(realm, iterator, cache);
                } else {
                    throw d(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E a(Class<E> clazz, Realm realm,
                                      JSONObject json,
                                      boolean update)
            throws JSONException {
        c(clazz);
        // The update flag is passed through, and a JSONException from the proxy reaches the caller
        // unchanged.
        if (clazz.equals(RmCameraCover.class)) {
            return clazz.cast(RmCameraCoverRealmProxy.a(realm, json, update));
        } else if (clazz.equals(RmCloudFile.class)) {
            return clazz.cast(RmCloudFileRealmProxy.a(realm, json, update));
        } else if (clazz.equals(RmPtzPreset.class)) {
            return clazz.cast(io.realm.RmPtzPresetRealmProxy.a(realm, json, update));
        } else {
            throw d(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E a(Class<E> clazz, Realm realm,
                                                      JsonReader reader)
            throws IOException {
        c(clazz);
        // The class is chosen before the proxy reads anything, and an IOException from the
        // JsonReader reaches the caller unchanged.
        if (clazz.equals(RmCameraCover.class)) {
            return clazz.cast(RmCameraCoverRealmProxy.a(realm, reader));
        } else if (clazz.equals(RmCloudFile.class)) {
            return clazz.cast(RmCloudFileRealmProxy.a(realm, reader));
        } else if (clazz.equals(RmPtzPreset.class)) {
            return clazz.cast(io.realm.RmPtzPresetRealmProxy.a(realm, reader));
        } else {
            throw d(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E a(E realmObject, int maxDepth,
                                                          Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is either generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The copy starts at depth 0 and passes maxDepth and the cache through; the superclass is
        // taken here without the RealmObjectProxy test used by the other dispatchers.
        if (clazz.equals(RmCameraCover.class)) {
            return clazz.cast(RmCameraCoverRealmProxy.a((RmCameraCover) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RmCloudFile.class)) {
            return clazz.cast(RmCloudFileRealmProxy.a((RmCloudFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RmPtzPreset.class)) {
            return clazz.cast(io.realm.RmPtzPresetRealmProxy.a((RmPtzPreset) realmObject, 0, maxDepth, cache));
        } else {
            throw d(clazz);
        }
    }

    /**
     * Returns the constant true and depends on no state.
     */
    @Override
    public boolean c() {
        return true;
    }
}
