/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

/** A field that may hold a value of any kind; this store keeps such values as they are. */
public final class RealmAny {
}
