/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Objects of one class whose fields equal the given values. */
public class RealmQuery<E> {
    private final Realm mRealm;
    private final Class<?> mClass;
    private final boolean mDynamic;
    private final List<Field> mFields = new ArrayList<>();
    private final List<Object> mValues = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, false);
    }

    /** With dynamic set, the objects of modelClass are found as DynamicRealmObjects. */
    RealmQuery(Realm realm, Class<?> modelClass, boolean dynamic) {
        mRealm = realm;
        mClass = modelClass;
        mDynamic = dynamic;
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        mFields.add(RealmStore.field(mClass, fieldName));
        mValues.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    private static boolean matches(Object actual, Object expected) {
        if (actual instanceof Number && expected instanceof Number) {
            return ((Number) actual).longValue() == ((Number) expected).longValue();
        }
        return actual == null ? expected == null : actual.equals(expected);
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> rows = new ArrayList<>();
        synchronized (mRealm.store()) {
            for (Object object : mRealm.store().table(mClass)) {
                boolean match = true;
                for (int i = 0; i < mFields.size() && match; i++) {
                    match = matches(RealmStore.read(object, mFields.get(i)), mValues.get(i));
                }
                if (match) {
                    rows.add((E) (mDynamic ? new DynamicRealmObject(object) : object));
                }
            }
        }
        return rows;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mRealm, this, false);
    }

    /** The results load after this call returns; their change listeners hear when they have. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(mRealm, this, true);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
