/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** One open instance of a realm file: queries, and writes inside transactions. */
public class Realm implements Closeable {
    private static Context sApplicationContext;

    private final RealmStore mStore;
    private Map<Class<?>, List<Object>> mTransactionSnapshot;
    private boolean mClosed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmStore store) {
        mStore = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        sApplicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static File defaultDirectory() {
        if (sApplicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return sApplicationContext.getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(RealmStore.open(configuration));
    }

    RealmStore store() {
        return mStore;
    }

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (mTransactionSnapshot == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public boolean isInTransaction() {
        return mTransactionSnapshot != null;
    }

    public void beginTransaction() {
        checkOpen();
        mTransactionSnapshot = mStore.snapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        mTransactionSnapshot = null;
        mStore.notifyCommitted();
    }

    public void cancelTransaction() {
        checkInTransaction();
        mStore.restore(mTransactionSnapshot);
        mTransactionSnapshot = null;
    }

    /** Runs the block in a transaction; if it throws, its writes are undone. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of the object, replacing the one with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = RealmStore.primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        E managed = RealmStore.copy(object);
        synchronized (mStore) {
            List<Object> table = mStore.table(object.getClass());
            Object id = RealmStore.read(object, key);
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(RealmStore.read(table.get(i), key), id)) {
                    table.set(i, managed);
                    return managed;
                }
            }
            table.add(managed);
        }
        return managed;
    }

    /** Unmanaged copies of the objects. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(RealmStore.copy(object));
        }
        return copies;
    }

    public boolean isClosed() {
        return mClosed;
    }

    @Override
    public void close() {
        mClosed = true;
        mStore.liveResults.removeIf(results -> results.realm() == this);
    }
}
