/*
 * Supplies Room live data with the app configuration by running the stored query and mapping the
 * first row to an AppConfig, or to null when the table is empty. The first compute registers an
 * observer on the appconfig table, and each later change invalidates this object, which makes it
 * compute again. The acquired query is released when this object is finalized.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.AppConfig;

class AppConfigDao_Impl$3 extends ComputableLiveData<AppConfig> {
    final AppConfigDao_Impl daoImpl;
    /**
     * Kept in a field because the tracker holds the observer only weakly; without this reference
     * it could be collected and updates would stop.
     */
    private InvalidationTracker.Observer observer;
    final RoomSQLiteQuery query;

    AppConfigDao_Impl$3(AppConfigDao_Impl appConfigDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.daoImpl = appConfigDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    protected final AppConfig compute() {
        AppConfig readConfig;
        // Register once so changes to the appconfig table trigger a recompute.
        if (this.observer == null) {
            this.observer = new AppConfigDao_Impl$3$1(this, "appconfig");
            this.daoImpl.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        Cursor cursor = this.daoImpl.database.query(this.query);
        try {
            // Both lookups throw if the result set lacks the id or min_app_version column.
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int minAppVersionColumn = cursor.getColumnIndexOrThrow("min_app_version");
            // Rows after the first are ignored.
            if (cursor.moveToFirst()) {
                readConfig = new AppConfig();
                readConfig.id = cursor.getLong(idColumn);
                readConfig.minAppVersion = cursor.getString(minAppVersionColumn);
            } else {
                readConfig = null;
            }
            return readConfig;
        } finally {
            // Closed in finally so the cursor is freed even if a column read throws.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        this.query.release();
    }
}
