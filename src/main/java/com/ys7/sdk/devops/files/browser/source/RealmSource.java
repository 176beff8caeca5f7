/*
 * Opens a Realm file through DynamicRealm, without model classes, and renders its classes and
 * objects as JSON. setFile builds the configuration that every later call opens a realm from, so
 * it must run first. Each call opens its own realm and closes it before returning. queryRows
 * passes each object to rowToJson, which recurses into linked objects, lists, dictionaries and
 * sets, and uses the visiting set to stop at an object that is already being rendered. A field
 * that fails is logged and shown as a fixed unsupported-field message instead of failing its row.
 */
package com.ys7.sdk.devops.files.browser.source;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmAny;
import io.realm.RealmConfiguration;
import io.realm.RealmDictionary;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.RealmSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance. schema is filled by listTables or queryRows.
 */
public class RealmSource extends BaseSource implements QueryInterface {
    public static final String TAG = "RealmSource";
    RealmSchema schema;
    Set<RealmObjectSchema> schemas;
    RealmConfiguration configuration;
    /**
     * Objects on the current rowToJson path: each is added on entry and removed on exit, so an
     * object reached twice through separate branches is rendered twice, but a cycle ends in an
     * empty object.
     */
    private final Set<DynamicRealmObject> visiting = new HashSet<>();

    private static RealmSource instance;
    private RealmSource() {
        // Realm must be initialised with the app context before any configuration is built or
        // realm opened.
        Realm.init(DevOps.getContext());
    }

    public static RealmSource getInstance() {
        if (instance == null) {
            instance = new RealmSource();
        }
        return instance;
    }


    /**
     * 获取 Realm 中表结构的主键
     */
    public String getPrimaryKey(String tableName) {
        // Needs setFile to have run first; an unknown table name yields null here,
        // the case queryRows checks for.
        DynamicRealm realm = DynamicRealm.getInstance(configuration);
        try {
            RealmObjectSchema schema = realm.getSchema().get(tableName);
            return schema.getPrimaryKey();
        } finally {
            // Closed in finally, so the realm is released even when the lookup throws.
            realm.close();
        }
    }

    @Override
    public void setFile(File file, boolean copy) {
        super.setFile(file, copy);
        // Points straight at the file's folder and name. Writes and queries are allowed on the UI
        // thread, and the schema version is set to Integer.MAX_VALUE so that it is not below the
        // version the file records.
        configuration = new RealmConfiguration.Builder()
            .directory(this.file.getParentFile())
            .name(this.file.getName())
            .allowWritesOnUiThread(true)
            .allowQueriesOnUiThread(true)
            .schemaVersion((long) Integer.MAX_VALUE)
            .build();
    }

    /**
     * 获取 Realm 中的表名
     */
    @Override
    public List<String> listTables() {
        DynamicRealm realm = DynamicRealm.getInstance(configuration);
        schema = realm.getSchema();
        schemas = schema.getAll();

        ArrayList<String> tableNames = new ArrayList<>();
        for (RealmObjectSchema objectSchema : schemas) {
            tableNames.add(objectSchema.getClassName());
        }
        // Names are copied into plain strings first, so the list stays usable after the close.
        realm.close();
        return tableNames;
    }

    /**
     * 读取 Realm 中某张表中的数据
     */
    @Override
    public List<JSONObject> queryRows(String name) {
        DynamicRealm realm = DynamicRealm.getInstance(configuration);
        schema = realm.getSchema();
        RealmObjectSchema objectSchema = schema.get(name);
        // An unknown class name gives an empty list, and the realm is closed before returning.
        if (objectSchema == null) {
            realm.close();
            return Collections.emptyList();
        }

        final DynamicRealm dynamicRealm = realm;
        final RealmObjectSchema finalObjectSchema = objectSchema;
        final List<JSONObject> rows = new ArrayList<>();

        realm.executeTransaction(new DynamicRealm.Transaction() {
            @Override
            public void execute(DynamicRealm realm) {
                for (DynamicRealmObject obj : dynamicRealm.where(finalObjectSchema.getClassName()).findAll()) {
                    try {
                        // Cleared before each top-level row, so a row that threw partway cannot
                        // leave entries that would blank objects in later rows.
                        visiting.clear();
                        JSONObject jsonObject = rowToJson(obj);
                        rows.add(jsonObject);
                    } catch (Exception e) {
                        YLog.error("YLOG", TAG, e);
                    }
                }
            }
        });

        // Rows hold only JSON copies, so they remain valid after the realm is closed.
        realm.close();
        return rows;
    }

    /**
     * Builds one object's JSON field by field: the eleven primitive list types go through
     * putListField, linked objects and their collections recurse, and every other value is stored
     * as its toString text.
     */
    private JSONObject rowToJson(DynamicRealmObject obj) {
        JSONObject jsonObject = new JSONObject();
        // Meeting an object already on the path returns {}: if A links to B and B links back to A,
        // then A's JSON holds B, and B's field for A is {}.
        if (!visiting.add(obj)) {
            return jsonObject;
        }
        for (String key : obj.getFieldNames()) {
            RealmFieldType realmFieldType = obj.getFieldType(key);
            if (realmFieldType == RealmFieldType.STRING_LIST) {
                putListField(obj, jsonObject, key, String.class);
            } else if (realmFieldType == RealmFieldType.INTEGER_LIST) {
                putListField(obj, jsonObject, key, Integer.class);
            } else if (realmFieldType == RealmFieldType.BOOLEAN_LIST) {
                putListField(obj, jsonObject, key, Boolean.class);
            } else if (realmFieldType == RealmFieldType.BINARY_LIST) {
                putListField(obj, jsonObject, key, byte[].class);
            } else if (realmFieldType == RealmFieldType.DATE_LIST) {
                putListField(obj, jsonObject, key, Date.class);
            } else if (realmFieldType == RealmFieldType.FLOAT_LIST) {
                putListField(obj, jsonObject, key, Float.class);
            } else if (realmFieldType == RealmFieldType.DOUBLE_LIST) {
                putListField(obj, jsonObject, key, Double.class);
            } else if (realmFieldType == RealmFieldType.DECIMAL128_LIST) {
                putListField(obj, jsonObject, key, Decimal128.class);
            } else if (realmFieldType == RealmFieldType.OBJECT_ID_LIST) {
                putListField(obj, jsonObject, key, ObjectId.class);
            } else if (realmFieldType == RealmFieldType.UUID_LIST) {
                putListField(obj, jsonObject, key, UUID.class);
            } else if (realmFieldType == RealmFieldType.MIXED_LIST) {
                putListField(obj, jsonObject, key, RealmAny.class);
            } else {
                try {
                    Object value = obj.get(key);
                    // Written as the text "null" because putOpt drops null values, which would
                    // hide the field.
                    if (value == null) {
                        putValue(jsonObject, key, "null");
                    } else if (value instanceof DynamicRealmObject) {
                        putValue(jsonObject, key,
                            rowToJson((DynamicRealmObject) value));
                    } else if (value instanceof RealmList) {
                        // The untyped getList reads the field as a list of linked objects, each
                        // rendered through rowToJson.
                        RealmList<DynamicRealmObject> list = obj.getList(key);
                        JSONArray jsonArray = new JSONArray();
                        for (DynamicRealmObject obj1 : list) {
                            jsonArray.put(rowToJson(obj1));
                        }
                        try {
                            jsonObject.putOpt(key, jsonArray);
                        } catch (JSONException e) {
                            YLog.error("YLOG", TAG, e);
                        }
                    } else if (value instanceof RealmDictionary) {
                        // Values are rendered as objects; a value that is not one fails the cast,
                        // and the field falls back to the placeholder below.
                        RealmDictionary dictionary = (RealmDictionary) value;
                        Set<Map.Entry<String, DynamicRealmObject>> entries = dictionary.entrySet();
                        JSONObject dicJson = new JSONObject();
                        for (Map.Entry<String, DynamicRealmObject> entry : entries) {
                            putValue(dicJson, entry.getKey(),
                                rowToJson(entry.getValue()));
                        }
                        putValue(jsonObject, key, dicJson);
                    } else if (value instanceof RealmSet) {
                        // Set items are cast to objects too, so a set of plain values ends in the
                        // placeholder.
                        RealmSet realmSet = (RealmSet) value;
                        JSONArray jsonArray = new JSONArray();
                        for (Object obj1 : realmSet) {
                            jsonArray.put(rowToJson((DynamicRealmObject) obj1));
                        }
                        putValue(jsonObject, key, jsonArray);
                    } else {
                        // Any other value, such as a number, date or string, is stored as its
                        // toString text.
                        putValue(jsonObject, key, value.toString());
                    }
                } catch (Exception e) {
                    YLog.error("YLOG", TAG, e);
                    // Keeps the field visible with a fixed unsupported-field message instead of
                    // dropping it.
                    putValue(jsonObject, key, "该字段暂未支持，请联系开发者");
                }
            }
        }
        // Removed on exit, so later branches of the same row may render this object again.
        visiting.remove(obj);
        return jsonObject;
    }

    /**
     * Reads the list with its element class and adds the elements to a JSONArray as they are; any
     * failure is logged and stores the placeholder message instead.
     */
    private <E> void putListField(DynamicRealmObject obj, JSONObject json, String key, Class<E> clz) {
        try {
            RealmList<E> list = obj.getList(key, clz);
            JSONArray jsonArray = new JSONArray();
            for (E element : list) {
                jsonArray.put(element);
            }
            putValue(json, key, jsonArray);
        } catch (Exception e) {
            YLog.error("YLOG", TAG, e);
            putValue(json, key, "该字段暂未支持，请联系开发者");
        }
    }

    /**
     * putOpt skips null values, and a failed put is only logged, so in both cases the key is left
     * out.
     */
    private void putValue(JSONObject json, String key, Object value) {
        try {
            json.putOpt(key, value);
        } catch (JSONException e) {
            YLog.error("YLOG", TAG, e);
        }
    }

    /**
     * Matches the same eleven list types that rowToJson sends to putListField.
     */
    private boolean isListType(RealmFieldType realmFieldType) {
        return realmFieldType == RealmFieldType.INTEGER_LIST
            || realmFieldType == RealmFieldType.BOOLEAN_LIST
            || realmFieldType == RealmFieldType.STRING_LIST
            || realmFieldType == RealmFieldType.BINARY_LIST
            || realmFieldType == RealmFieldType.DATE_LIST
            || realmFieldType == RealmFieldType.FLOAT_LIST
            || realmFieldType == RealmFieldType.DOUBLE_LIST
            || realmFieldType == RealmFieldType.DECIMAL128_LIST
            || realmFieldType == RealmFieldType.OBJECT_ID_LIST
            || realmFieldType == RealmFieldType.UUID_LIST
            || realmFieldType == RealmFieldType.MIXED_LIST;
    }
}
