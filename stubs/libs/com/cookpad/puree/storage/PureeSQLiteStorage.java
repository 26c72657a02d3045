// Stand-in for Puree (not served here): keeps buffered logs in an SQLite table of the app, so logs
// not yet sent survive until a later run sends them.
package com.cookpad.puree.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PureeSQLiteStorage extends SQLiteOpenHelper implements PureeStorage {
    private static final String DATABASE_NAME = "puree.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "logs";

    public PureeSQLiteStorage(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, log TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    @Override
    public synchronized void insert(String type, String jsonLog) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("log", jsonLog);
        getWritableDatabase().insert(TABLE, null, values);
    }

    @Override
    public synchronized Records select(String type, int limit) {
        Records records = new Records();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "log"}, "type = ?",
                new String[]{type}, null, null, "id ASC", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                records.add(new Records.Record(cursor.getLong(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    @Override
    public synchronized int count(String type) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "type = ?", new String[]{type});
    }

    @Override
    public synchronized void delete(Records records) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Records.Record record : records) {
                db.delete(TABLE, "id = ?", new String[]{String.valueOf(record.id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
