/*
 * Implements UserDao on top of Room. An insertion adapter and a deletion adapter are built once
 * per database and reused, writes run inside explicit transactions, and reads map the columns of
 * the user table onto a User by name. getUser() reads synchronously, while getAllLive() hands a
 * pooled query to UserDao_Impl$3, which keeps re-running it for observers.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.User;

public class UserDao_Impl implements UserDao {
    /**
     * Package-private so UserDao_Impl$3 can reach the query method and the invalidation tracker.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public UserDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // Rows that clash with a unique constraint are replaced rather than making the
                // insert fail.
                return "INSERT OR REPLACE INTO `user`(`uid`,`id`,`email`,`document`,`first_name`,`last_name`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object o) {
                User user = (User) o;
                // Placeholders 1 to 6 follow the column list in createQuery; uid is a primitive
                // and always bound, while each nullable field binds SQL NULL when absent.
                stmt.bindLong(1, user.uid);
                if (user.id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, user.id.longValue());
                }
                if (user.email == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, user.email);
                }
                if (user.document == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, user.document);
                }
                if (user.firstName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, user.firstName);
                }
                if (user.lastName == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, user.lastName);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                // Deletion matches on uid alone, so the other fields of the passed User play no
                // part.
                return "DELETE FROM `user` WHERE `uid` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object o) {
                stmt.bindLong(1, ((User) o).uid);
            }
        };
    }

    @Override
    public final long insert(User user) {
        database.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row.
            long insert = this.insertionAdapter.insertAndReturnId(user);
            // Marked successful only after the write returns; if it throws, endTransaction in the
            // finally block rolls the transaction back.
            database.setTransactionSuccessful();
            return insert;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int delete(User user) {
        database.beginTransaction();
        try {
            // handle returns how many rows were deleted, so 0 means no row had that uid.
            int handle = 0 + this.deletionAdapter.handle(user);
            database.setTransactionSuccessful();
            return handle;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final User getUser() {
        final User user;
        // Acquired from Room's shared pool with no bind arguments and released in the finally
        // block after the cursor is closed.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
        final Cursor query = database.query(roomQuery);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("uid");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("email");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("document");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("first_name");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("last_name");
            // With no ORDER BY, whichever row the cursor yields first becomes the result; an empty
            // table gives null.
            if (query.moveToFirst()) {
                user = new User();
                user.uid = query.getLong(columnIndexOrThrow);
                // id is read through isNull so a NULL column stays null instead of turning into 0.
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
            roomQuery.release();
        }
    }

    @Override
    public final LiveData<User> getAllLive() {
        // The query is not released here; UserDao_Impl$3 keeps it for every recomputation and
        // releases it when finalized.
        return new UserDao_Impl$3(this, RoomSQLiteQuery.acquire("SELECT * FROM user", 0)).getLiveData();
    }
}
