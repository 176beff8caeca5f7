/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

import java.util.ArrayList;

/** A list field of a model. */
public class RealmList<E> extends ArrayList<E> {
}
