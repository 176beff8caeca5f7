/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

import java.util.HashSet;

/** A set field of a model. */
public class RealmSet<E> extends HashSet<E> {
}
