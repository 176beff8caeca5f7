/*
 * Maps the RmCameraCover model onto a row in a Realm table with three columns: the integer primary
 * key id, a nullable string coverUrl and a required integer milliTime. The schema description and
 * field-name list are built once when the class loads. The nested column-info class looks up each
 * field's column index in a live schema, and a proxy reads and writes its row through those
 * indexes once b() has filled its proxy state from BaseRealm.n. Static helpers turn a JSONObject
 * or a JsonReader stream into stored objects, copy plain objects in (creating a row, or updating
 * the one found by id), write rows directly through native Table calls, and copy stored objects
 * back out to plain RmCameraCover instances up to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys7.saas.common.core.realm.app.RmCameraCover;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass whose accessors send every field read and write to the stored row; columnInfo and
 * proxyState stay null until b() assigns them.
 */
public class RmCameraCoverRealmProxy extends RmCameraCover
    implements RealmObjectProxy, RmCameraCoverRealmProxyInterface {

    /**
     * Holds one column index per persisted field, looked up from the schema by field name, so the
     * accessors never search by name.
     */
    static final class RmCameraCoverColumnInfo extends ColumnInfo
    {
        long idColumnIndex;
        long coverUrlColumnIndex;
        long milliTimeColumnIndex;

        /**
         * Reads each index from the schema entry named "RmCameraCover"; the 3 passed to super
         * equals the number of fields looked up below.
         */
        RmCameraCoverColumnInfo(OsSchemaInfo schemaInfo)
        {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RmCameraCover");
            this.idColumnIndex = a("id", objectSchemaInfo);
            this.coverUrlColumnIndex = a("coverUrl", objectSchemaInfo);
            this.milliTimeColumnIndex = a("milliTime", objectSchemaInfo);
        }

        /**
         * Copy constructor: super copies the base state with the given mutability, then a(src,
         * this) copies the three indexes.
         */
        RmCameraCoverColumnInfo(ColumnInfo src, boolean mutable)
        {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Returns a new copy of this column info through the copy constructor, passing the
         * mutability flag on.
         */
        @Override
        protected final ColumnInfo a(boolean mutable)
        {
            return new RmCameraCoverColumnInfo(this, mutable);
        }

        /**
         * Copies each index from src to dst; both arguments must be this nested type or the casts
         * throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst)
        {
            RmCameraCoverColumnInfo src = (RmCameraCoverColumnInfo) rawSrc;
            RmCameraCoverColumnInfo dst = (RmCameraCoverColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.coverUrlColumnIndex = src.coverUrlColumnIndex;
            dst.milliTimeColumnIndex = src.milliTimeColumnIndex;
        }
    }

    /**
     * Built once at class load, and d() hands back this same instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
    private static final List<String> fieldNames;
    static
    {
        // Names are listed in the same order as buildSchemaInfo declares the fields, and the
        // wrapper stops callers of e() from changing the list.
        List<String> fieldNameList = new ArrayList<>();
        fieldNameList.add("id");
        fieldNameList.add("coverUrl");
        fieldNameList.add("milliTime");
        fieldNames = Collections.unmodifiableList(fieldNameList);
    }

    private RmCameraCoverColumnInfo columnInfo;
    private ProxyState<RmCameraCover> proxyState;

    /**
     * Table name for this model: the model name after the "class_" prefix.
     */
    public static String f()
    {
        return "class_RmCameraCover";
    }

    RmCameraCoverRealmProxy() {
        proxyState.i();
    }

    /**
     * Copies column info and row state out of the context in BaseRealm.n. The early return keeps
     * the first state on repeat calls. In this file, callers fill that context with
     * objectContext.a(...) just before building a proxy and clear it in a finally block, so this
     * step relies on the context being set at that moment.
     */
    @Override
    public void b()
    {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.n.get();
        this.columnInfo = (RmCameraCoverColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Gives callers the proxy state; the static copy and insert helpers read its c() and d()
     * results to tell whether an object already belongs to a given realm and which row it uses.
     */
    @Override
    public ProxyState<?> a()
    {
        return proxyState;
    }

    /**
     * Declares the three fields in the order the column info reads them. id is the only field
     * given true for all three flags, coverUrl gets false for all of them, and milliTime gets true
     * only for the last.
     */
    private static OsObjectSchemaInfo buildSchemaInfo()
    {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RmCameraCover");
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("coverUrl", RealmFieldType.STRING, false, false, false);
        builder.a("milliTime", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo d() {
        return schemaInfo;
    }

    public static RmCameraCoverColumnInfo a(OsSchemaInfo schemaInfo) {
        return new RmCameraCoverColumnInfo(schemaInfo);
    }

    public static List<String> e() {
        return fieldNames;
    }


    /**
     * Each getter calls proxyState.c().p() first, then reads the column whose index columnInfo
     * holds, from the row given by proxyState.d().
     */
    @Override
    public long realmGet$id() {
        proxyState.c().p();
        return proxyState.d().i(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // When proxyState.f() is false, any call throws, whatever the value, because the key of an
        // existing row cannot be replaced.
        if (proxyState.f()) {
            // id is the primary key so ignore setting it
        } else {
            proxyState.c().p();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$coverUrl() {
        proxyState.c().p();
        return proxyState.d().n(columnInfo.coverUrlColumnIndex);
    }

    /**
     * Takes one of two paths. When proxyState.f() is true it does nothing unless proxyState.a() is
     * also true, and then writes through the row's table with the row index and a trailing true.
     * Otherwise it calls proxyState.c().p() and writes on the row directly. Null takes a separate
     * null-writing call in both paths, since coverUrl is the one nullable column.
     */
    @Override
    public void realmSet$coverUrl(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.a().a(columnInfo.coverUrlColumnIndex, row.O(), true);
            } else {
                row.a().a(columnInfo.coverUrlColumnIndex, row.O(), value, true);
            }
            return;
        }

        proxyState.c().p();
        if (value == null) {
            proxyState.d().b(columnInfo.coverUrlColumnIndex);
            return;
        }
        proxyState.d().a(columnInfo.coverUrlColumnIndex, value);
    }

    @Override
    public long realmGet$milliTime() {
        proxyState.c().p();
        return proxyState.d().i(columnInfo.milliTimeColumnIndex);
    }

    /**
     * Same two paths as the coverUrl setter, but there is no null branch because milliTime is a
     * primitive long.
     */
    @Override
    public void realmSet$milliTime(long value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.a().b(columnInfo.milliTimeColumnIndex, row.O(), value, true);
            return;
        }

        proxyState.c().p();
        proxyState.d().b(columnInfo.milliTimeColumnIndex, value);
    }

    /**
     * For id 7, coverUrl null and milliTime 1000 this gives "RmCameraCover =
     * proxy[{id:7},{coverUrl:null},{milliTime:1000}]"; it returns "Invalid object" if
     * RealmObject.isValid fails, before any column is read.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RmCameraCover = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverUrl:");
        stringBuilder.append(realmGet$coverUrl() != null ? realmGet$coverUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{milliTime:");
        stringBuilder.append(realmGet$milliTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Mixes the same three values that equals compares, so equal proxies hash alike. The row index
     * is folded to an int with (r ^ r >>> 32). With both names null and row index 5: 17, then 527,
     * then 16337, then 31 * 16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().A();
        String tableName = proxyState.d().a().e();
        long rowIndex = proxyState.d().O();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity is by position, not content: the exact class, the realm's A() string, the table
     * name and the row index must all match. Two rows holding the same field values are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RmCameraCoverRealmProxy.class != o.getClass()) return false;

        RmCameraCoverRealmProxy aRmCameraCover = (RmCameraCoverRealmProxy)o;

        String path = proxyState.c().A();
        String otherPath = aRmCameraCover.proxyState.c().A();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().a().e();
        String otherTableName = aRmCameraCover.proxyState.d().a().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().O() != aRmCameraCover.proxyState.d().O()) return false;

        return true;
    }



    /**
     * With update true it looks up the row whose key equals the JSON id; -1 means no such row, and
     * a found row is wrapped in a new proxy. If nothing was found, it creates an object keyed by
     * the JSON id, passing null for a JSON null id, and throws if the key is absent. Only keys
     * present in the JSON are then written. For example, {"id":3,"milliTime":10} with update false
     * creates key 3, sets milliTime to 10 and leaves coverUrl untouched.
     */
    public static RmCameraCover a(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RmCameraCover obj = null;
        if (update) {
            Table table = realm.c(RmCameraCover.class);
            long pkColumnIndex = table.f();
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.c(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
                try {
                    // The context has to be set before the constructor runs so that b() can read
                    // it later, and the finally block clears it even if construction throws.
                    objectContext.a(realm, table.j(rowIndex), realm.B().a(RmCameraCover.class), false, Collections.<String> emptyList());
                    obj = new RmCameraCoverRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (RmCameraCoverRealmProxy) realm.a(RmCameraCover.class, null, true, excludeFields);
                } else {
                    obj = (RmCameraCoverRealmProxy) realm.a(RmCameraCover.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("coverUrl")) {
            if (json.isNull("coverUrl")) {
                ((RmCameraCoverRealmProxyInterface) obj).realmSet$coverUrl(null);
            } else {
                ((RmCameraCoverRealmProxyInterface) obj).realmSet$coverUrl((String) json.getString("coverUrl"));
            }
        }
        // A present but null milliTime throws, because the column is non-nullable; an absent one
        // is left as it is.
        if (json.has("milliTime")) {
            if (json.isNull("milliTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'milliTime' to null.");
            } else {
                ((RmCameraCoverRealmProxyInterface) obj).realmSet$milliTime((long) json.getLong("milliTime"));
            }
        }
        return obj;
    }

    /**
     * Fills a new plain object field by field while it streams, skips unknown names, and only then
     * hands it to realm.b. A null id or null milliTime throws at once. A missing id throws only
     * after the whole object has been read, because the check must wait until every name is seen.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static RmCameraCover a(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        RmCameraCover obj = new RmCameraCover();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consuming the null token before throwing keeps the reader positioned after
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((RmCameraCoverRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("coverUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmCameraCoverRealmProxyInterface) obj).realmSet$coverUrl(null);
                } else {
                    ((RmCameraCoverRealmProxyInterface) obj).realmSet$coverUrl((String) reader.nextString());
                }
            } else if (name.equals("milliTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'milliTime' to null.");
                } else {
                    ((RmCameraCoverRealmProxyInterface) obj).realmSet$milliTime((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.b(obj);
    }

    /**
     * An object that already has a realm throws if its realm's a field differs from this realm's.
     * If the A() strings match it is returned as it is, with no copy. A cache hit returns the
     * earlier result, so one source maps to one stored object. With update, the id is looked up:
     * no row means falling back to creation, and a found row is wrapped, cached, and then has its
     * non-key fields overwritten.
     */
    public static RmCameraCover b(Realm realm, RmCameraCover object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().c() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).a().c();
            if (otherRealm.a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.A().equals(realm.A())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RmCameraCover) cachedRealmObject;
        } else {
            RmCameraCover realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c(RmCameraCover.class);
                long pkColumnIndex = table.f();
                long rowIndex = table.c(pkColumnIndex, ((RmCameraCoverRealmProxyInterface) object).realmGet$id());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.a(realm, table.j(rowIndex), realm.B().a(RmCameraCover.class), false, Collections.<String> emptyList());
                        realmObject = new RmCameraCoverRealmProxy();
                        // Cached inside the same try so the mapping exists before the field copy
                        // that follows.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            // When update was requested but no row had the id, canUpdate is now false, so this
            // creates a row instead.
            return (canUpdate) ? a(realm, realmObject, object, cache) : a(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's id and caches it before copying coverUrl and milliTime,
     * so a repeat of the same source returns this object instead of trying to create the key
     * again.
     */
    public static RmCameraCover a(Realm realm, RmCameraCover newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel realmObject = (RealmObjectProxy) cache.get(newObject);
        if (realmObject != null) {
            return (RmCameraCover) realmObject;
        } else {
            realmObject = realm.a(RmCameraCover.class, ((RmCameraCoverRealmProxyInterface)newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RmCameraCoverRealmProxyInterface) realmObject).realmSet$coverUrl(((RmCameraCoverRealmProxyInterface) newObject).realmGet$coverUrl());
            ((RmCameraCoverRealmProxyInterface) realmObject).realmSet$milliTime(((RmCameraCoverRealmProxyInterface) newObject).realmGet$milliTime());
            return (RmCameraCover) realmObject;
        }
    }

    /**
     * Returns the existing row index, with no writes, for an object already in this realm.
     * Otherwise it finds the row by id, or creates it if there is none. primaryKeyValue is a boxed
     * long, so the null check never skips the lookup. coverUrl is written only when it is
     * non-null, so a matched row keeps its old coverUrl when the source's is null. milliTime is
     * always written.
     */
    public static long a(Realm realm, RmCameraCover object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().c() != null && ((RealmObjectProxy)object).a().c().A().equals(realm.A())) {
            return ((RealmObjectProxy)object).a().d().O();
        }
        Table table = realm.c(RmCameraCover.class);
        long tableNativePtr = table.getNativePtr();
        RmCameraCoverColumnInfo columnInfo = (RmCameraCoverColumnInfo) realm.B().a(RmCameraCover.class);
        long pkColumnIndex = table.f();
        long rowIndex = -1L;
        Object primaryKeyValue = ((RmCameraCoverRealmProxyInterface)object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmCameraCoverRealmProxyInterface)object).realmGet$id());
        }
        // Create new object if primary key does not exist
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((RmCameraCoverRealmProxyInterface)object).realmGet$id());
        } else {
            // Runs only when a row with this id already exists, and is given that key value.
            Table.a(primaryKeyValue);
        }
        // Recording the row index lets the batch version skip this object if it appears again.
        cache.put(object, rowIndex);
        String realmGet$coverUrl = ((RmCameraCoverRealmProxyInterface)object).realmGet$coverUrl();
        if (realmGet$coverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverUrlColumnIndex, rowIndex, realmGet$coverUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.milliTimeColumnIndex, rowIndex, ((RmCameraCoverRealmProxyInterface)object).realmGet$milliTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of the single insert above: objects already in the cache are skipped entirely,
     * and objects of this realm are recorded by their row index without any write.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c(RmCameraCover.class);
        long tableNativePtr = table.getNativePtr();
        RmCameraCoverColumnInfo columnInfo = (RmCameraCoverColumnInfo) realm.B().a(RmCameraCover.class);
        long pkColumnIndex = table.f();
        RmCameraCover object = null;
        while (objects.hasNext()) {
            object = (RmCameraCover) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().c() != null && ((RealmObjectProxy)object).a().c().A().equals(realm.A())) {
                    cache.put(object, ((RealmObjectProxy)object).a().d().O());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((RmCameraCoverRealmProxyInterface)object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmCameraCoverRealmProxyInterface)object).realmGet$id());
                }
                // Create new object if primary key does not exist
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, ((RmCameraCoverRealmProxyInterface)object).realmGet$id());
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$coverUrl = ((RmCameraCoverRealmProxyInterface)object).realmGet$coverUrl();
                if (realmGet$coverUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverUrlColumnIndex, rowIndex, realmGet$coverUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.milliTimeColumnIndex, rowIndex, ((RmCameraCoverRealmProxyInterface)object).realmGet$milliTime(), false);
            }
        }
    }

    /**
     * Differs from the plain insert in two ways: an existing row with the id is reused without the
     * Table.a call, and a null coverUrl is written as null. For example, if row id 4 holds
     * coverUrl "x" and the source has id 4 with coverUrl null, the plain insert leaves "x" while
     * this one clears it.
     */
    public static long b(Realm realm, RmCameraCover object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().c() != null && ((RealmObjectProxy)object).a().c().A().equals(realm.A())) {
            return ((RealmObjectProxy)object).a().d().O();
        }
        Table table = realm.c(RmCameraCover.class);
        long tableNativePtr = table.getNativePtr();
        RmCameraCoverColumnInfo columnInfo = (RmCameraCoverColumnInfo) realm.B().a(RmCameraCover.class);
        long pkColumnIndex = table.f();
        long rowIndex = -1L;
        Object primaryKeyValue = ((RmCameraCoverRealmProxyInterface)object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmCameraCoverRealmProxyInterface)object).realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((RmCameraCoverRealmProxyInterface)object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$coverUrl = ((RmCameraCoverRealmProxyInterface)object).realmGet$coverUrl();
        if (realmGet$coverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverUrlColumnIndex, rowIndex, realmGet$coverUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverUrlColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.milliTimeColumnIndex, rowIndex, ((RmCameraCoverRealmProxyInterface)object).realmGet$milliTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of the update-style insert, with the same cache skip and the same handling for
     * objects already in this realm.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c(RmCameraCover.class);
        long tableNativePtr = table.getNativePtr();
        RmCameraCoverColumnInfo columnInfo = (RmCameraCoverColumnInfo) realm.B().a(RmCameraCover.class);
        long pkColumnIndex = table.f();
        while (objects.hasNext()) {
            RmCameraCover object = (RmCameraCover) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().c() != null
                    && ((RealmObjectProxy)object).a().c().A().equals(realm.A())) {
                cache.put(object, ((RealmObjectProxy)object).a().d().O());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((RmCameraCoverRealmProxyInterface)object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmCameraCoverRealmProxyInterface)object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, ((RmCameraCoverRealmProxyInterface)object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$coverUrl = ((RmCameraCoverRealmProxyInterface)object).realmGet$coverUrl();
            if (realmGet$coverUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coverUrlColumnIndex, rowIndex, realmGet$coverUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.coverUrlColumnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.milliTimeColumnIndex, rowIndex, ((RmCameraCoverRealmProxyInterface)object).realmGet$milliTime(), false);
        }
    }

    /**
     * Returns null past maxDepth or for null input. Each cache entry is built from the depth and
     * the copy, and its a field is compared with currentDepth. Example: first met at depth 2 gives
     * a new copy stored at 2; met again at depth 1, 1 < 2, so the fields are copied again and the
     * entry drops to 1; met at depth 3, 3 >= 1, so the cached copy is returned unchanged.
     */
    public static RmCameraCover a(RmCameraCover realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData)cache.get(realmObject);
        RmCameraCover unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RmCameraCover();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, (RealmModel)unmanagedObject));
        } else {
            // A visit at the same or a deeper level than the stored one returns the existing copy
            // without copying again.
            if (currentDepth >= ((CacheData)cachedObject).a) {
                return (RmCameraCover) ((CacheData)cachedObject).b;
            }
            unmanagedObject = (RmCameraCover) ((CacheData)cachedObject).b;
            ((CacheData)cachedObject).a = currentDepth;
        }
        ((RmCameraCoverRealmProxyInterface) unmanagedObject).realmSet$id(((RmCameraCoverRealmProxyInterface)realmObject).realmGet$id());
        ((RmCameraCoverRealmProxyInterface) unmanagedObject).realmSet$coverUrl(((RmCameraCoverRealmProxyInterface)realmObject).realmGet$coverUrl());
        ((RmCameraCoverRealmProxyInterface) unmanagedObject).realmSet$milliTime(((RmCameraCoverRealmProxyInterface)realmObject).realmGet$milliTime());
        return unmanagedObject;
    }

    /**
     * Overwrites only coverUrl and milliTime from newObject; id is left as it is, since the row
     * was found by that same key.
     */
    static RmCameraCover a(Realm realm, RmCameraCover realmObject, RmCameraCover newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RmCameraCoverRealmProxyInterface) realmObject).realmSet$coverUrl(((RmCameraCoverRealmProxyInterface) newObject).realmGet$coverUrl());
        ((RmCameraCoverRealmProxyInterface) realmObject).realmSet$milliTime(((RmCameraCoverRealmProxyInterface) newObject).realmGet$milliTime());
        return realmObject;
    }

}
