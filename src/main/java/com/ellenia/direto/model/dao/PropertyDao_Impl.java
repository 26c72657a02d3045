/*
 * Writes Property objects to the property table of a Room database and deletes them by uid. An
 * insert-or-replace adapter binds 10 fields by position and a delete adapter binds only uid.
 * insert, insertAll and delete each call one adapter inside their own transaction. endTransaction
 * rolls that transaction back unless the call returned and setTransactionSuccessful ran.
 */
package com.ellenia.direto.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.ellenia.direto.model.entity.Property;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class PropertyDao_Impl implements PropertyDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionOrUpdateAdapter;

  public PropertyDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Property>(database) {
      @Override
      public String createQuery() {
        // A conflicting key replaces the existing row instead of failing the insert; the column
        // order here fixes the placeholder indices used in bind.
        return "INSERT OR REPLACE INTO `property`(`uid`,`id`,`name`,`price_calculation_type`,`description`,`choice_type`,`combo_max_choices`,`combo_min_choices`,`items_id`,`view_order`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Property value) {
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
        if (value.priceCalculationType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.priceCalculationType);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.choiceType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.choiceType);
        }
        if (value.comboMaxChoices == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.comboMaxChoices);
        }
        if (value.comboMinChoices == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.comboMinChoices);
        }
        if (value.itemsId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.itemsId);
        }
        if (value.viewOrder == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.viewOrder);
        }
      }
    };
    this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<Property>(database) {
      @Override
      public String createQuery() {
        // Only uid selects the row; a Property with a null uid binds NULL and matches nothing.
        return "DELETE FROM `property` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Property value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.uid);
        }
      }
    };
  }

  @Override
  public long insert(Property property) {
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(property);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<Property> properties) {
    database.beginTransaction();
    try {
      // One transaction covers the whole list. The ids come back one per Property in input order,
      // and a failure part way through rolls back the ones already written.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(properties);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(Property property) {
    database.beginTransaction();
    try {
      // handle reports the number of deleted rows, but the count is dropped here.
      deletionOrUpdateAdapter.handle(property);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
