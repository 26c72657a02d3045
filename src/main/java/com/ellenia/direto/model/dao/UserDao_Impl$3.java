/*
 * Backs the live user query: compute() runs on each recomputation of the ComputableLiveData and
 * reads the first row of the query handed in by UserDao_Impl.getAllLive(), returning a User or
 * null. On its first run it registers an invalidation observer for the "user" table with the
 * database's tracker. The query object is held for the life of this instance and goes back to
 * Room's pool only when the instance is finalized.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.User;

class UserDao_Impl$3 extends ComputableLiveData {
    /**
     * Null until the first compute; addWeakObserver keeps only a weak reference, so this field is
     * what keeps the observer alive.
     */
    private InvalidationTracker.Observer observer;
    final UserDao_Impl userDao;
    final RoomSQLiteQuery query;

    UserDao_Impl$3(UserDao_Impl userDao, RoomSQLiteQuery query) {
        this.userDao = userDao;
        this.query = query;
    }

    @Override
    protected final Object compute() {
        return loadUser();
    }

    private User loadUser() {
        // Register once so the live data is refreshed when the user table changes
        if (this.observer == null) {
            this.observer = new UserDao_Impl$3$1(this, "user");
            this.userDao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        final User user;
        // The cursor is closed in the finally block, but the query itself is not released here
        // because later recomputations reuse it.
        final Cursor query = userDao.database.query(this.query);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("uid");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("email");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("document");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("first_name");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("last_name");
            if (query.moveToFirst()) {
                user = new User();
                user.uid = query.getLong(columnIndexOrThrow);
                user.id = query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2));
                user.email = query.getString(columnIndexOrThrow3);
                user.document = query.getString(columnIndexOrThrow4);
                user.firstName = query.getString(columnIndexOrThrow5);
                user.lastName = query.getString(columnIndexOrThrow6);
            } else {
                user = null;
            }
            return user;
        } finally {
            query.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
