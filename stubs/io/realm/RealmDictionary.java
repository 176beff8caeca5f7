/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

import java.util.HashMap;

/** A map field of a model, by string key. */
public class RealmDictionary<V> extends HashMap<String, V> {
}
