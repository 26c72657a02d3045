/*
 * Stores Item objects in the item table of a Room database and reads them back. The constructor
 * builds two statement adapters over the shared database: an insert-or-replace that binds 21
 * fields by position, and a delete that binds only uid. insert, delete and deleteAll each wrap one
 * adapter call in a transaction. getItemsByCartId runs a one-argument query outside any
 * transaction and rebuilds each row into a new Item by column name. The insert column list and the
 * bind indices must stay in the same order; the read side does not depend on column order.
 */
package com.ellenia.direto.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Item;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class ItemDao_Impl implements ItemDao {
  // Shared by both adapters and every method; each write method opens and ends its own transaction
  // on it.
  private final RoomDatabase database;

  // Built once in the constructor; insert binds each Item into its statement.
  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionOrUpdateAdapter;

  public ItemDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Item>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a conflict on a unique or primary key remove the existing row
        // and write the new one instead of failing. Inserting an Item whose key matches a stored
        // row therefore overwrites every column of that row, writing NULL wherever the new Item
        // has a null field.
        return "INSERT OR REPLACE INTO `item`(`uid`,`id`,`name`,`numeric_price`,`formatted_price`,`type`,`featured_item_type`,`title`,`encoded_name`,`description`,`stores_id`,`status`,`original_status`,`cover_photo`,`total`,`formatted_total`,`amount`,`comments`,`formatted_promotional_old_price`,`cart_id`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.uid);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.numericPrice == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.numericPrice);
        }
        if (value.formattedPrice == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.formattedPrice);
        }
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.type);
        }
        if (value.featuredItemType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.featuredItemType);
        }
        if (value.title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.title);
        }
        if (value.encodedName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.encodedName);
        }
        if (value.description == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.description);
        }
        if (value.storesId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.storesId);
        }
        if (value.status == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.status);
        }
        if (value.originalStatus == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.originalStatus);
        }
        if (value.coverPhoto == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.coverPhoto);
        }
        if (value.total == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.total);
        }
        if (value.formattedTotal == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.formattedTotal);
        }
        if (value.amount == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.amount);
        }
        if (value.comments == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.comments);
        }
        if (value.formattedPromotionalOldPrice == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.formattedPromotionalOldPrice);
        }
        if (value.cartId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.cartId);
        }
        if (value.timestamp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.timestamp);
        }
      }
    };
    // Built once; delete and deleteAll both pass Items through it, and only their uid is read.
    this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<Item>(database) {
      @Override
      public String createQuery() {
        // Only uid identifies the row; every other field of the passed Item is ignored. An Item
        // with a null uid binds NULL, and uid = NULL is never true in SQL, so no row is deleted.
        return "DELETE FROM `item` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.uid);
        }
      }
    };
  }

  @Override
  public long insert(Item item) {
    // The insert commits only if setTransactionSuccessful is reached. An exception from the
    // adapter skips that call, and endTransaction in the finally block then rolls the insert back.
    database.beginTransaction();
    try {
      // The row id SQLite reports for the inserted or replacing row.
      long _result = insertionAdapter.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(Item item) {
    database.beginTransaction();
    try {
      // handle returns how many rows were deleted, but the count is dropped, so deleting an Item
      // that is no longer stored passes without notice.
      deletionOrUpdateAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Removes the given items through the deletion adapter.
  @Override
  public void deleteAll(List<Item> items) {
    database.beginTransaction();
    try {
      // All deletes share this one transaction: if any of them throws, none of the earlier deletes
      // in the list are committed.
      deletionOrUpdateAdapter.handleMultiple(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Item> getItemsByCartId(long cartId) {
    final String _sql = "SELECT * FROM item WHERE cart_id = ?";
    // Takes a pooled statement sized for one argument; the finally block returns it through
    // release even when reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cartId);
    // Runs without a transaction; the cursor holds the matching rows and is closed in the finally
    // block.
    final Cursor _cursor = database.query(_statement);
    try {
      // Indices are looked up by name once, before the loop, so a missing column makes
      // getColumnIndexOrThrow throw before any Item is built. Because the query is SELECT *, the
      // table's column order does not matter here.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNumericPrice = _cursor.getColumnIndexOrThrow("numeric_price");
      final int _cursorIndexOfFormattedPrice = _cursor.getColumnIndexOrThrow("formatted_price");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFeaturedItemType = _cursor.getColumnIndexOrThrow("featured_item_type");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfEncodedName = _cursor.getColumnIndexOrThrow("encoded_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfStoresId = _cursor.getColumnIndexOrThrow("stores_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfOriginalStatus = _cursor.getColumnIndexOrThrow("original_status");
      final int _cursorIndexOfCoverPhoto = _cursor.getColumnIndexOrThrow("cover_photo");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfFormattedTotal = _cursor.getColumnIndexOrThrow("formatted_total");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfFormattedPromotionalOldPrice = _cursor.getColumnIndexOrThrow("formatted_promotional_old_price");
      final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("cart_id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      // Sized from the row count; a cart with no rows yields an empty list, never null.
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Item _item;
        _item = new Item();
        final Long _tmpUid;
        // Nullable numeric columns are checked with isNull first, so a stored NULL becomes a null
        // field instead of a number. This keeps a missing uid distinguishable from 0.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _item.uid = _tmpUid;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        // Text columns need no check, because getString returns null for a NULL column.
        _item.name = _cursor.getString(_cursorIndexOfName);
        final Double _tmpNumericPrice;
        if (_cursor.isNull(_cursorIndexOfNumericPrice)) {
          _tmpNumericPrice = null;
        } else {
          _tmpNumericPrice = _cursor.getDouble(_cursorIndexOfNumericPrice);
        }
        _item.numericPrice = _tmpNumericPrice;
        _item.formattedPrice = _cursor.getString(_cursorIndexOfFormattedPrice);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.featuredItemType = _cursor.getString(_cursorIndexOfFeaturedItemType);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.encodedName = _cursor.getString(_cursorIndexOfEncodedName);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        final Integer _tmpStoresId;
        if (_cursor.isNull(_cursorIndexOfStoresId)) {
          _tmpStoresId = null;
        } else {
          _tmpStoresId = _cursor.getInt(_cursorIndexOfStoresId);
        }
        _item.storesId = _tmpStoresId;
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.originalStatus = _cursor.getString(_cursorIndexOfOriginalStatus);
        _item.coverPhoto = _cursor.getString(_cursorIndexOfCoverPhoto);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.total = _tmpTotal;
        _item.formattedTotal = _cursor.getString(_cursorIndexOfFormattedTotal);
        final Integer _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        }
        _item.amount = _tmpAmount;
        _item.comments = _cursor.getString(_cursorIndexOfComments);
        _item.formattedPromotionalOldPrice = _cursor.getString(_cursorIndexOfFormattedPromotionalOldPrice);
        final Long _tmpCartId;
        if (_cursor.isNull(_cursorIndexOfCartId)) {
          _tmpCartId = null;
        } else {
          _tmpCartId = _cursor.getLong(_cursorIndexOfCartId);
        }
        _item.cartId = _tmpCartId;
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.timestamp = _tmpTimestamp;
        // Rows are appended in cursor order; the query has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
