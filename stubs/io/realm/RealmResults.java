/* Stand-in for Realm (io.realm): its database engine is native. A small working object store kept in memory per realm file; see README. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The objects a query found, updated after each committed write while listeners are attached. */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm mRealm;
    private final RealmQuery<E> mQuery;
    private final List<RealmChangeListener<RealmResults<E>>> mListeners = new CopyOnWriteArrayList<>();
    private List<E> mRows;

    RealmResults(Realm realm, RealmQuery<E> query, boolean async) {
        mRealm = realm;
        mQuery = query;
        if (async) {
            mRows = new ArrayList<>();
            // Results always load on the main looper here. Realm delivers them on the looper of
            // the thread that called findAllAsync.
            new Handler(Looper.getMainLooper()).post(this::notifyChanged);
        } else {
            mRows = query.run();
        }
    }

    Realm realm() {
        return mRealm;
    }

    @Override
    public E get(int location) {
        return mRows.get(location);
    }

    @Override
    public int size() {
        return mRows.size();
    }

    public E first() {
        if (mRows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return mRows.get(0);
    }

    public boolean deleteAllFromRealm() {
        mRealm.checkInTransaction();
        if (mRows.isEmpty()) {
            return false;
        }
        synchronized (mRealm.store()) {
            for (E row : mRows) {
                mRealm.store().table(row.getClass()).remove(row);
            }
        }
        mRows = new ArrayList<>();
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener is taken here and fails on the next notification. Realm throws
        // IllegalArgumentException at once.
        mListeners.add(listener);
        if (mRealm.store().liveResults.stream().noneMatch(results -> results == this)) {
            mRealm.store().liveResults.add(this);
        }
    }

    void notifyChanged() {
        if (mRealm.isClosed()) {
            return;
        }
        mRows = mQuery.run();
        for (RealmChangeListener<RealmResults<E>> listener : mListeners) {
            listener.onChange(this);
        }
    }
}
