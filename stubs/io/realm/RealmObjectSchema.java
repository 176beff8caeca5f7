/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

import java.lang.reflect.Field;

/** One stored class: its name and primary key. */
public class RealmObjectSchema {
    private final Class<?> mClass;

    RealmObjectSchema(Class<?> clazz) {
        mClass = clazz;
    }

    Class<?> modelClass() {
        return mClass;
    }

    public String getClassName() {
        return mClass.getSimpleName();
    }

    public String getPrimaryKey() {
        Field key = RealmStore.primaryKey(mClass);
        if (key == null) {
            throw new IllegalStateException(getClassName() + " does not have a primary key.");
        }
        return key.getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RealmObjectSchema && ((RealmObjectSchema) other).mClass == mClass;
    }

    @Override
    public int hashCode() {
        return mClass.hashCode();
    }
}
