/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm.internal;

/** Implemented by managed copies; the stand-in stores plain objects, so none implements it. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
