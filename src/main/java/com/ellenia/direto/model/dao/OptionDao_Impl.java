/*
 * Writes Option objects to the option table of a Room database and deletes them by uid. The
 * constructor builds an insert-or-replace adapter that binds 11 fields by position and a delete
 * adapter that binds only uid. insert, insertAll and delete each run one adapter call inside their
 * own transaction, which commits only when the call returns normally.
 */
package com.ellenia.direto.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.ellenia.direto.model.entity.Option;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class OptionDao_Impl implements OptionDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionOrUpdateAdapter;

  public OptionDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Option>(database) {
      @Override
      public String createQuery() {
        // On a key conflict the stored row is replaced rather than the insert failing; the order
        // of the 11 column names fixes which field each placeholder index receives.
        return "INSERT OR REPLACE INTO `option`(`uid`,`id`,`name`,`price`,`amount`,`max_choices`,`min_choices`,`description`,`status`,`properties_id`,`view_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Option value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.uid);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.price == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.price);
        }
        if (value.amount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.amount);
        }
        if (value.maxChoices == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.maxChoices);
        }
        if (value.minChoices == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.minChoices);
        }
        if (value.description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.description);
        }
        if (value.status == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.status);
        }
        if (value.propertiesId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.propertiesId);
        }
        if (value.viewOrder == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.viewOrder);
        }
      }
    };
    this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<Option>(database) {
      @Override
      public String createQuery() {
        // Matches on uid alone, so an Option with a null uid deletes nothing, because uid = NULL
        // is never true.
        return "DELETE FROM `option` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Option value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.uid);
        }
      }
    };
  }

  @Override
  public long insert(Option option) {
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(option);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<Option> options) {
    database.beginTransaction();
    try {
      // All rows go in under one transaction. The returned list holds one row id per Option in
      // input order, and an exception part way through rolls back every row already inserted.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(options);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(Option option) {
    database.beginTransaction();
    try {
      // The deleted-row count from handle is discarded, so a missing row is not reported.
      deletionOrUpdateAdapter.handle(option);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
