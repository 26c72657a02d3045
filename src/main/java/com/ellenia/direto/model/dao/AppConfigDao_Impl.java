/*
 * Implements AppConfigDao on a Room database. Insert binds an AppConfig into a replace-on-conflict
 * statement inside a transaction and returns the insertion adapter's id. getConfig wraps a query
 * for all appconfig rows in live data that recomputes whenever that table changes.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.ellenia.direto.model.entity.AppConfig;

public class AppConfigDao_Impl implements AppConfigDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public AppConfigDao_Impl(RoomDatabase db) {
        this.database = db;
        // Binds id to placeholder 1 and minAppVersion to placeholder 2, writing SQL NULL when the
        // version is null.
        this.insertionAdapter = new EntityInsertionAdapter(db) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                AppConfig appConfig = (AppConfig) obj;
                supportSQLiteStatement.bindLong(1, appConfig.id);
                if (appConfig.minAppVersion == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, appConfig.minAppVersion);
                }
            }

            @Override
            public final String createQuery() {
                // With OR REPLACE, inserting a config whose id already exists overwrites that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `appconfig`(`id`,`min_app_version`) VALUES (?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                supportSQLiteStatement.bindLong(1, ((AppConfig) obj).id);
            }

            @Override
            public final String createQuery() {
                return "DELETE FROM `appconfig` WHERE `id` = ?";
            }
        };
    }

    @Override
    public final long insert(AppConfig appConfig) {
        // setTransactionSuccessful is reached only if the insert does not throw, so endTransaction
        // in finally commits on success and rolls back on failure.
        this.database.beginTransaction();
        try {
            long rowId = this.insertionAdapter.insertAndReturnId(appConfig);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final LiveData<AppConfig> getConfig() {
        // The query has no bind arguments, hence zero; it is released when the returned live-data
        // computation is finalized.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM appconfig", 0);
        return new AppConfigDao_Impl$3(this, query).getLiveData();
    }
}
