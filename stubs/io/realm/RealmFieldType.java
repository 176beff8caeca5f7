/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

/** The kind of a field as the dynamic API reports it. */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST,
    INTEGER_LIST, BOOLEAN_LIST, STRING_LIST, BINARY_LIST, DATE_LIST, FLOAT_LIST, DOUBLE_LIST,
    DECIMAL128_LIST, OBJECT_ID_LIST, UUID_LIST, MIXED_LIST
}
