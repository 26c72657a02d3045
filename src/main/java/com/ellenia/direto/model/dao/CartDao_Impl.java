/*
 * Maps the cart table, together with its item, property and option rows, between SQLite and Cart
 * objects through Room's RoomDatabase, implementing CartDao. Writes go through insertionAdapter,
 * which flattens a Cart and its three embedded groups (voucher, user loyalty and the
 * member-get-member voucher) into 37 bound columns. Reads rebuild the same groups and leave a
 * group null when every one of its columns is NULL. The LiveData variants run their query again
 * each time the InvalidationTracker reports a change to an observed table. The CartWithItems reads
 * run inside a transaction: they read the cart row, register an empty item list under the cart id,
 * and then call three private fetch methods in a chain that fill items, then their properties,
 * then those properties' options, with each level keyed by the uid of the level above.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.model.entity.Cart;
import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.Option;
import com.ellenia.direto.model.entity.Property;
import com.ellenia.direto.model.entity.UserLoyalty;
import com.ellenia.direto.model.entity.Voucher;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties;
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Suppresses the unchecked warnings that come from declaring the two adapter fields with raw types
 * while assigning them anonymous subclasses parameterised on Cart.
 */
@SuppressWarnings("unchecked")
public class CartDao_Impl implements CartDao {
  /**
   * Every query, transaction and invalidation observer in this class goes through this single
   * database instance, which is set once in the constructor and never reassigned.
   */
  final RoomDatabase database;

  /**
   * Holds the INSERT OR REPLACE statement and binder for Cart. It is built once in the constructor
   * and used by insert.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Holds the DELETE-by-id statement and binder for Cart, built in the constructor against the
   * same database as the insertion adapter.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Only wires the two adapters to the given database. No SQL runs until one of the DAO methods is
   * called.
   */
  public CartDao_Impl(RoomDatabase database) {
    this.database = database;
    // The adapter pairs one SQL string with a bind method. The order of placeholders in
    // createQuery and the index passed to each bind call must agree column by column, because
    // SQLite matches them by position and not by name.
    this.insertionAdapter = new EntityInsertionAdapter<Cart>(database) {
      @Override
      public final String createQuery() {
        // With OR REPLACE, a row that collides on a unique key such as an existing id is deleted
        // and the new row is written in its place, so insert also overwrites a whole existing
        // cart. The 37 placeholders are split into 6 cart columns, 12 _voucher_ columns, 7 _ul_
        // columns and 12 _mgm_ columns. Adding a field therefore needs a column name, a
        // placeholder and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `cart`(`id`,`subtotal_price`,`repeating_order_id`,`notes`,`scheduled_timestamp`,`timestamp`,`_voucher_uid`,`_voucher_id`,`_voucher_code`,`_voucher_description`,`_voucher_value`,`_voucher_value_text`,`_voucher_is_fixed`,`_voucher_is_percent`,`_voucher_is_custom`,`_voucher_type`,`_voucher_min_order`,`_voucher_applied`,`_ul_id`,`_ul_description`,`_ul_benefit_type`,`_ul_benefit_value`,`_ul_is_available`,`_ul_is_applied`,`_ul_is_reward_available`,`_mgm_uid`,`_mgm_id`,`_mgm_code`,`_mgm_description`,`_mgm_value`,`_mgm_value_text`,`_mgm_is_fixed`,`_mgm_is_percent`,`_mgm_is_custom`,`_mgm_type`,`_mgm_min_order`,`_mgm_applied`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Cart value) {
        // A null id binds SQL NULL, which leaves the choice of key to the table's schema. insert
        // reports the row id that actually results through insertAndReturnId.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // subtotalPrice is the only cart column bound with no null branch, and the read methods
        // likewise call getDouble on it without an isNull check.
        stmt.bindDouble(2, value.subtotalPrice);
        // repeatingOrderId, scheduledTimestamp and timestamp all follow the same rule: NULL when
        // the boxed Long is null, otherwise its long value at positions 3, 5 and 6.
        if (value.repeatingOrderId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.repeatingOrderId);
        }
        // notes is the first text column. A null string binds NULL, and on reading back getString
        // returns null for that column.
        if (value.notes == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.notes);
        }
        if (value.scheduledTimestamp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.scheduledTimestamp);
        }
        if (value.timestamp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.timestamp);
        }

        // The voucher group takes placeholders 7 to 18 in the field order uid, id, code,
        // description, value, valueText, isFixed, isPercent, isCustom, type, minOrder, applied.
        // The read methods use the same order of column names.
        Voucher _tmpVoucher = value.voucher;
        if (_tmpVoucher != null) {
          // uid and id are both bound as longs at 7 and 8. Each one keeps its own null check, so a
          // voucher can be stored with one of them null and the other set.
          if (_tmpVoucher.uid == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmpVoucher.uid);
          }
          if (_tmpVoucher.id == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpVoucher.id);
          }
          if (_tmpVoucher.code == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpVoucher.code);
          }
          if (_tmpVoucher.description == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpVoucher.description);
          }
          // value and minOrder are stored as REAL through bindDouble, while valueText is a
          // separate text column at 12 that carries its own string.
          if (_tmpVoucher.value == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindDouble(11, _tmpVoucher.value);
          }
          if (_tmpVoucher.valueText == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpVoucher.valueText);
          }

          // Booleans are encoded as integers. A null Boolean stays NULL, true becomes 1 and false
          // becomes 0. The readers turn any nonzero integer back into true, so storing true and
          // reading it back returns true.
          Integer _tmp;
          if (_tmpVoucher.isFixed == null) {
            _tmp = null;
          } else {
            _tmp = _tmpVoucher.isFixed ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp);
          }

          // isPercent goes to 14 with the same three-way encoding, so an unset flag can be told
          // apart from false when it is read back.
          Integer _tmp_1;
          if (_tmpVoucher.isPercent == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpVoucher.isPercent ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp_1);
          }

          // isCustom goes to 15 with the same null, 1 or 0 encoding.
          Integer _tmp_2;
          if (_tmpVoucher.isCustom == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpVoucher.isCustom ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmp_2);
          }
          // type is stored as free text at 16. No value check is done here, so any string the
          // Voucher carries is written as it is.
          if (_tmpVoucher.type == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpVoucher.type);
          }
          if (_tmpVoucher.minOrder == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindDouble(17, _tmpVoucher.minOrder);
          }

          // applied is the last voucher column, at 18, encoded as null, 1 or 0 like the other
          // flags.
          Integer _tmp_3;
          if (_tmpVoucher.applied == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpVoucher.applied ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmp_3);
          }
        } else {
          // A null voucher binds all twelve voucher columns as NULL. The readers test for exactly
          // this all-NULL pattern to return voucher as null, so a Cart saved with no voucher reads
          // back with voucher == null rather than an empty Voucher.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }

        // The user-loyalty group takes placeholders 19 to 25: id, description, benefitType,
        // benefitValue and three boolean flags. A null userLoyalty binds all seven as NULL.
        UserLoyalty _tmpLoyalty = value.userLoyalty;
        if (_tmpLoyalty != null) {
          if (_tmpLoyalty.id == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpLoyalty.id);
          }
          if (_tmpLoyalty.description == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpLoyalty.description);
          }
          if (_tmpLoyalty.benefitType == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpLoyalty.benefitType);
          }
          // benefitValue is bound as a string, not as a number, so whatever format the UserLoyalty
          // holds is stored without conversion.
          if (_tmpLoyalty.benefitValue == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpLoyalty.benefitValue);
          }

          // isAvailable, isApplied and isRewardAvailable at 23, 24 and 25 each use the null, 1 or
          // 0 encoding, checked independently.
          Integer _tmp_4;
          if (_tmpLoyalty.isAvailable == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpLoyalty.isAvailable ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp_4);
          }

          Integer _tmp_5;
          if (_tmpLoyalty.isApplied == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpLoyalty.isApplied ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_5);
          }

          Integer _tmp_6;
          if (_tmpLoyalty.isRewardAvailable == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpLoyalty.isRewardAvailable ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_6);
          }
        } else {
          // All seven loyalty columns are NULL for a cart without loyalty data, which is the
          // condition the readers use to give userLoyalty = null.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }

        // memberGetMember is a second Voucher stored under the _mgm_ prefix. It uses the same
        // twelve fields in the same order as the first voucher, shifted by 19 positions: uid sits
        // at 7 for voucher and at 7 + 19 = 26 here, and applied sits at 18 + 19 = 37.
        Voucher _tmpMgm = value.memberGetMember;
        if (_tmpMgm != null) {
          // Both Voucher groups read the same field names off different objects, so a change to
          // Voucher's fields needs matching edits in both blocks and in every reader.
          if (_tmpMgm.uid == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpMgm.uid);
          }
          if (_tmpMgm.id == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpMgm.id);
          }
          if (_tmpMgm.code == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpMgm.code);
          }
          if (_tmpMgm.description == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpMgm.description);
          }
          if (_tmpMgm.value == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindDouble(30, _tmpMgm.value);
          }
          if (_tmpMgm.valueText == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpMgm.valueText);
          }

          // The flag temporaries are numbered on from the loyalty block (_tmp_7 to _tmp_10). Each
          // one only carries the null, 1 or 0 value to its bind call at 32, 33, 34 and 37.
          Integer _tmp_7;
          if (_tmpMgm.isFixed == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpMgm.isFixed ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmp_7);
          }

          Integer _tmp_8;
          if (_tmpMgm.isPercent == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpMgm.isPercent ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmp_8);
          }

          Integer _tmp_9;
          if (_tmpMgm.isCustom == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmpMgm.isCustom ? 1 : 0;
          }
          if (_tmp_9 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_9);
          }
          if (_tmpMgm.type == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpMgm.type);
          }
          // minOrder of the member-get-member voucher goes to 36 as a double, or NULL when unset.
          if (_tmpMgm.minOrder == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindDouble(36, _tmpMgm.minOrder);
          }

          Integer _tmp_10;
          if (_tmpMgm.applied == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmpMgm.applied ? 1 : 0;
          }
          if (_tmp_10 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmp_10);
          }
        } else {
          // A null memberGetMember binds positions 26 to 37 as NULL. That covers all 37
          // placeholders in each of the three group branches, so no position is left without a
          // value.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }

      }
    };
    // The deletion adapter is keyed on id alone. Every other field of the passed Cart is ignored
    // when the row is deleted.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Cart>(database) {
      @Override
      public final String createQuery() {
        return "DELETE FROM `cart` WHERE `id` = ?";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Cart value) {
        // A null id binds NULL. In SQL, id = NULL is never true, so a Cart without an id matches
        // and deletes no row.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }

      }
    };
  }

  /**
   * Runs the single insert in its own transaction. setTransactionSuccessful is reached only if
   * insertAndReturnId returns normally. If it throws, endTransaction in finally rolls the write
   * back and the exception propagates. The returned value is the row id of the row written or
   * replaced.
   */
  @Override
  public final long insert(Cart cart) {
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(cart);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns a LiveData that holds the cart with the given id and is recomputed whenever the cart
   * table changes. The value is null while no such row exists.
   */
  @Override
  public final LiveData<Cart> getCartLiveData(long id) {
    final String _sql = "SELECT * FROM cart WHERE id = ? LIMIT 1";
    // The statement is acquired and bound once, outside compute, so every recomputation reuses the
    // same bound id. It cannot be released after a single run because compute may run many times,
    // so release is left to finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<Cart>() {
      // _observer is created lazily on the first compute and kept in this field. The tracker holds
      // it only weakly, so this strong reference is what keeps invalidation working for as long as
      // the ComputableLiveData is reachable.
      private InvalidationTracker.Observer _observer;

      @Override
      public Cart compute() {
        // Registration happens once. Later calls skip this block, so recomputing does not add
        // duplicate observers.
        if (_observer == null) {
          // Observes only the cart table. Changes to item, property or option rows do not trigger
          // a recompute of this LiveData.
          _observer = new InvalidationTracker.Observer("cart") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate marks the current value stale and has ComputableLiveData run compute
              // again, which queries the row afresh and emits the new Cart or null.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        // A single-table read, so unlike the CartWithItems variants it runs without a transaction.
        final Cursor _cursor = database.query(_statement);
        try {
          // Column positions are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if any listed column is missing
          // from SELECT *, so a schema change fails loudly instead of reading the wrong index.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSubtotalPrice = _cursor.getColumnIndexOrThrow("subtotal_price");
          final int _cursorIndexOfRepeatingOrderId = _cursor.getColumnIndexOrThrow("repeating_order_id");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          final int _cursorIndexOfScheduledTimestamp = _cursor.getColumnIndexOrThrow("scheduled_timestamp");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          // The twelve _voucher_ indices here, and the _ul_ and _mgm_ ones below, let each
          // embedded object be rebuilt from the same flat row.
          final int _cursorIndexOfUidVoucher = _cursor.getColumnIndexOrThrow("_voucher_uid");
          final int _cursorIndexOfIdVoucher = _cursor.getColumnIndexOrThrow("_voucher_id");
          final int _cursorIndexOfCodeVoucher = _cursor.getColumnIndexOrThrow("_voucher_code");
          final int _cursorIndexOfDescriptionVoucher = _cursor.getColumnIndexOrThrow("_voucher_description");
          final int _cursorIndexOfValueVoucher = _cursor.getColumnIndexOrThrow("_voucher_value");
          final int _cursorIndexOfValueTextVoucher = _cursor.getColumnIndexOrThrow("_voucher_value_text");
          final int _cursorIndexOfIsFixedVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_fixed");
          final int _cursorIndexOfIsPercentVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_percent");
          final int _cursorIndexOfIsCustomVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_custom");
          final int _cursorIndexOfTypeVoucher = _cursor.getColumnIndexOrThrow("_voucher_type");
          final int _cursorIndexOfMinOrderVoucher = _cursor.getColumnIndexOrThrow("_voucher_min_order");
          final int _cursorIndexOfAppliedVoucher = _cursor.getColumnIndexOrThrow("_voucher_applied");
          final int _cursorIndexOfIdLoyalty = _cursor.getColumnIndexOrThrow("_ul_id");
          final int _cursorIndexOfDescriptionLoyalty = _cursor.getColumnIndexOrThrow("_ul_description");
          final int _cursorIndexOfBenefitTypeLoyalty = _cursor.getColumnIndexOrThrow("_ul_benefit_type");
          final int _cursorIndexOfBenefitValueLoyalty = _cursor.getColumnIndexOrThrow("_ul_benefit_value");
          final int _cursorIndexOfIsAvailableLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_available");
          final int _cursorIndexOfIsAppliedLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_applied");
          final int _cursorIndexOfIsRewardAvailableLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_reward_available");
          final int _cursorIndexOfUidMgm = _cursor.getColumnIndexOrThrow("_mgm_uid");
          final int _cursorIndexOfIdMgm = _cursor.getColumnIndexOrThrow("_mgm_id");
          final int _cursorIndexOfCodeMgm = _cursor.getColumnIndexOrThrow("_mgm_code");
          final int _cursorIndexOfDescriptionMgm = _cursor.getColumnIndexOrThrow("_mgm_description");
          final int _cursorIndexOfValueMgm = _cursor.getColumnIndexOrThrow("_mgm_value");
          final int _cursorIndexOfValueTextMgm = _cursor.getColumnIndexOrThrow("_mgm_value_text");
          final int _cursorIndexOfIsFixedMgm = _cursor.getColumnIndexOrThrow("_mgm_is_fixed");
          final int _cursorIndexOfIsPercentMgm = _cursor.getColumnIndexOrThrow("_mgm_is_percent");
          final int _cursorIndexOfIsCustomMgm = _cursor.getColumnIndexOrThrow("_mgm_is_custom");
          final int _cursorIndexOfTypeMgm = _cursor.getColumnIndexOrThrow("_mgm_type");
          final int _cursorIndexOfMinOrderMgm = _cursor.getColumnIndexOrThrow("_mgm_min_order");
          final int _cursorIndexOfAppliedMgm = _cursor.getColumnIndexOrThrow("_mgm_applied");
          final Cart _result;
          // moveToFirst returns false on an empty result and the method then yields null. Because
          // of LIMIT 1, at most one row is ever mapped.
          if(_cursor.moveToFirst()) {
            final Voucher _tmpVoucher;
            // The voucher is rebuilt unless all twelve of its columns are NULL. For example, a row
            // with only _voucher_code set gives a Voucher whose code is filled and whose other
            // eleven fields are null, while twelve NULLs give voucher = null.
            if (!(_cursor.isNull(_cursorIndexOfUidVoucher) && _cursor.isNull(_cursorIndexOfIdVoucher) && _cursor.isNull(_cursorIndexOfCodeVoucher) && _cursor.isNull(_cursorIndexOfDescriptionVoucher) && _cursor.isNull(_cursorIndexOfValueVoucher) && _cursor.isNull(_cursorIndexOfValueTextVoucher) && _cursor.isNull(_cursorIndexOfIsFixedVoucher) && _cursor.isNull(_cursorIndexOfIsPercentVoucher) && _cursor.isNull(_cursorIndexOfIsCustomVoucher) && _cursor.isNull(_cursorIndexOfTypeVoucher) && _cursor.isNull(_cursorIndexOfMinOrderVoucher) && _cursor.isNull(_cursorIndexOfAppliedVoucher))) {
              _tmpVoucher = new Voucher();
              // Numeric columns are tested with isNull first because getLong cannot return null.
              // Without the check, a stored NULL would come back as a number instead of null.
              if (_cursor.isNull(_cursorIndexOfUidVoucher)) {
                _tmpVoucher.uid = null;
              } else {
                _tmpVoucher.uid = _cursor.getLong(_cursorIndexOfUidVoucher);
              }
              if (_cursor.isNull(_cursorIndexOfIdVoucher)) {
                _tmpVoucher.id = null;
              } else {
                _tmpVoucher.id = _cursor.getLong(_cursorIndexOfIdVoucher);
              }
              // Text columns need no check: getString gives null for a NULL column, so code,
              // description and valueText map straight across.
              _tmpVoucher.code = _cursor.getString(_cursorIndexOfCodeVoucher);
              _tmpVoucher.description = _cursor.getString(_cursorIndexOfDescriptionVoucher);
              if (_cursor.isNull(_cursorIndexOfValueVoucher)) {
                _tmpVoucher.value = null;
              } else {
                _tmpVoucher.value = _cursor.getDouble(_cursorIndexOfValueVoucher);
              }
              _tmpVoucher.valueText = _cursor.getString(_cursorIndexOfValueTextVoucher);
              // The flag is first read as a nullable Integer so that NULL, 0 and nonzero stay
              // distinct.
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsFixedVoucher)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsFixedVoucher);
              }
              // NULL gives null, 0 gives false, and any other integer, whether 1 or 5, gives true.
              // This mirrors the 1 or 0 written by the insertion adapter.
              _tmpVoucher.isFixed = _tmp == null ? null : _tmp != 0;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsPercentVoucher)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPercentVoucher);
              }
              _tmpVoucher.isPercent = _tmp_1 == null ? null : _tmp_1 != 0;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsCustomVoucher)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomVoucher);
              }
              _tmpVoucher.isCustom = _tmp_2 == null ? null : _tmp_2 != 0;
              _tmpVoucher.type = _cursor.getString(_cursorIndexOfTypeVoucher);
              // minOrder keeps null for NULL rather than defaulting to 0.0, so callers can tell
              // that no minimum is set apart from a minimum of zero.
              if (_cursor.isNull(_cursorIndexOfMinOrderVoucher)) {
                _tmpVoucher.minOrder = null;
              } else {
                _tmpVoucher.minOrder = _cursor.getDouble(_cursorIndexOfMinOrderVoucher);
              }
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAppliedVoucher)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfAppliedVoucher);
              }
              _tmpVoucher.applied = _tmp_3 == null ? null : _tmp_3 != 0;
            }  else  {
              _tmpVoucher = null;
            }
            // Loyalty follows the same rule over its seven _ul_ columns: null when all seven are
            // NULL, otherwise a UserLoyalty with each column mapped on its own.
            final UserLoyalty _tmpLoyalty;
            if (!(_cursor.isNull(_cursorIndexOfIdLoyalty) && _cursor.isNull(_cursorIndexOfDescriptionLoyalty) && _cursor.isNull(_cursorIndexOfBenefitTypeLoyalty) && _cursor.isNull(_cursorIndexOfBenefitValueLoyalty) && _cursor.isNull(_cursorIndexOfIsAvailableLoyalty) && _cursor.isNull(_cursorIndexOfIsAppliedLoyalty) && _cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty))) {
              _tmpLoyalty = new UserLoyalty();
              if (_cursor.isNull(_cursorIndexOfIdLoyalty)) {
                _tmpLoyalty.id = null;
              } else {
                _tmpLoyalty.id = _cursor.getLong(_cursorIndexOfIdLoyalty);
              }
              // description, benefitType and benefitValue are all read as text, matching the
              // bindString calls at 20, 21 and 22.
              _tmpLoyalty.description = _cursor.getString(_cursorIndexOfDescriptionLoyalty);
              _tmpLoyalty.benefitType = _cursor.getString(_cursorIndexOfBenefitTypeLoyalty);
              _tmpLoyalty.benefitValue = _cursor.getString(_cursorIndexOfBenefitValueLoyalty);
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsAvailableLoyalty)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsAvailableLoyalty);
              }
              _tmpLoyalty.isAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsAppliedLoyalty)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsAppliedLoyalty);
              }
              _tmpLoyalty.isApplied = _tmp_5 == null ? null : _tmp_5 != 0;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsRewardAvailableLoyalty);
              }
              _tmpLoyalty.isRewardAvailable = _tmp_6 == null ? null : _tmp_6 != 0;
            }  else  {
              _tmpLoyalty = null;
            }
            final Voucher _tmpMgm;
            // The member-get-member voucher is decided only by its own twelve _mgm_ columns,
            // independently of the first voucher. A cart can therefore have either one, both or
            // neither.
            if (!(_cursor.isNull(_cursorIndexOfUidMgm) && _cursor.isNull(_cursorIndexOfIdMgm) && _cursor.isNull(_cursorIndexOfCodeMgm) && _cursor.isNull(_cursorIndexOfDescriptionMgm) && _cursor.isNull(_cursorIndexOfValueMgm) && _cursor.isNull(_cursorIndexOfValueTextMgm) && _cursor.isNull(_cursorIndexOfIsFixedMgm) && _cursor.isNull(_cursorIndexOfIsPercentMgm) && _cursor.isNull(_cursorIndexOfIsCustomMgm) && _cursor.isNull(_cursorIndexOfTypeMgm) && _cursor.isNull(_cursorIndexOfMinOrderMgm) && _cursor.isNull(_cursorIndexOfAppliedMgm))) {
              _tmpMgm = new Voucher();
              if (_cursor.isNull(_cursorIndexOfUidMgm)) {
                _tmpMgm.uid = null;
              } else {
                _tmpMgm.uid = _cursor.getLong(_cursorIndexOfUidMgm);
              }
              if (_cursor.isNull(_cursorIndexOfIdMgm)) {
                _tmpMgm.id = null;
              } else {
                _tmpMgm.id = _cursor.getLong(_cursorIndexOfIdMgm);
              }
              _tmpMgm.code = _cursor.getString(_cursorIndexOfCodeMgm);
              _tmpMgm.description = _cursor.getString(_cursorIndexOfDescriptionMgm);
              if (_cursor.isNull(_cursorIndexOfValueMgm)) {
                _tmpMgm.value = null;
              } else {
                _tmpMgm.value = _cursor.getDouble(_cursorIndexOfValueMgm);
              }
              _tmpMgm.valueText = _cursor.getString(_cursorIndexOfValueTextMgm);
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfIsFixedMgm)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsFixedMgm);
              }
              _tmpMgm.isFixed = _tmp_7 == null ? null : _tmp_7 != 0;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsPercentMgm)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsPercentMgm);
              }
              _tmpMgm.isPercent = _tmp_8 == null ? null : _tmp_8 != 0;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfIsCustomMgm)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsCustomMgm);
              }
              _tmpMgm.isCustom = _tmp_9 == null ? null : _tmp_9 != 0;
              _tmpMgm.type = _cursor.getString(_cursorIndexOfTypeMgm);
              if (_cursor.isNull(_cursorIndexOfMinOrderMgm)) {
                _tmpMgm.minOrder = null;
              } else {
                _tmpMgm.minOrder = _cursor.getDouble(_cursorIndexOfMinOrderMgm);
              }
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfAppliedMgm)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfAppliedMgm);
              }
              _tmpMgm.applied = _tmp_10 == null ? null : _tmp_10 != 0;
            }  else  {
              _tmpMgm = null;
            }
            // The three embedded objects are built first and attached to the new Cart at the end.
            // The cart's own nullable columns follow the same isNull-before-read rule.
            _result = new Cart();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
            // subtotalPrice is read with no isNull check, matching the unconditional bindDouble in
            // the insertion adapter.
            _result.subtotalPrice = _cursor.getDouble(_cursorIndexOfSubtotalPrice);
            if (_cursor.isNull(_cursorIndexOfRepeatingOrderId)) {
              _result.repeatingOrderId = null;
            } else {
              _result.repeatingOrderId = _cursor.getLong(_cursorIndexOfRepeatingOrderId);
            }
            // notes maps NULL to null through getString.
            _result.notes = _cursor.getString(_cursorIndexOfNotes);
            if (_cursor.isNull(_cursorIndexOfScheduledTimestamp)) {
              _result.scheduledTimestamp = null;
            } else {
              _result.scheduledTimestamp = _cursor.getLong(_cursorIndexOfScheduledTimestamp);
            }
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _result.timestamp = null;
            } else {
              _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            // Any of the three assignments may be null, as decided by the all-NULL tests above.
            _result.voucher = _tmpVoucher;
            _result.userLoyalty = _tmpLoyalty;
            _result.memberGetMember = _tmpMgm;
          }  else  {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, even when a column lookup throws. The statement is
          // deliberately kept open because the next compute reuses it.
          _cursor.close();
        }
      }

      // Releases the shared statement only when this ComputableLiveData is garbage-collected,
      // since no other point knows that compute will not run again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * A one-shot, synchronous read with the same mapping as getCartLiveData. It runs on the calling
   * thread, registers no observer and returns null when no cart has the id.
   */
  @Override
  public final Cart getCartById(long id) {
    final String _sql = "SELECT * FROM cart WHERE id = ? LIMIT 1";
    // This statement is used once, so it is released in the finally block below rather than in a
    // finalizer.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // A plain query with no transaction, since only the cart table is read.
    final Cursor _cursor = database.query(_statement);
    try {
      // The index lookups repeat on each call. A missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubtotalPrice = _cursor.getColumnIndexOrThrow("subtotal_price");
      final int _cursorIndexOfRepeatingOrderId = _cursor.getColumnIndexOrThrow("repeating_order_id");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfScheduledTimestamp = _cursor.getColumnIndexOrThrow("scheduled_timestamp");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfUidVoucher = _cursor.getColumnIndexOrThrow("_voucher_uid");
      final int _cursorIndexOfIdVoucher = _cursor.getColumnIndexOrThrow("_voucher_id");
      final int _cursorIndexOfCodeVoucher = _cursor.getColumnIndexOrThrow("_voucher_code");
      final int _cursorIndexOfDescriptionVoucher = _cursor.getColumnIndexOrThrow("_voucher_description");
      final int _cursorIndexOfValueVoucher = _cursor.getColumnIndexOrThrow("_voucher_value");
      final int _cursorIndexOfValueTextVoucher = _cursor.getColumnIndexOrThrow("_voucher_value_text");
      final int _cursorIndexOfIsFixedVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_fixed");
      final int _cursorIndexOfIsPercentVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_percent");
      final int _cursorIndexOfIsCustomVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_custom");
      final int _cursorIndexOfTypeVoucher = _cursor.getColumnIndexOrThrow("_voucher_type");
      final int _cursorIndexOfMinOrderVoucher = _cursor.getColumnIndexOrThrow("_voucher_min_order");
      final int _cursorIndexOfAppliedVoucher = _cursor.getColumnIndexOrThrow("_voucher_applied");
      final int _cursorIndexOfIdLoyalty = _cursor.getColumnIndexOrThrow("_ul_id");
      final int _cursorIndexOfDescriptionLoyalty = _cursor.getColumnIndexOrThrow("_ul_description");
      final int _cursorIndexOfBenefitTypeLoyalty = _cursor.getColumnIndexOrThrow("_ul_benefit_type");
      final int _cursorIndexOfBenefitValueLoyalty = _cursor.getColumnIndexOrThrow("_ul_benefit_value");
      final int _cursorIndexOfIsAvailableLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_available");
      final int _cursorIndexOfIsAppliedLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_applied");
      final int _cursorIndexOfIsRewardAvailableLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_reward_available");
      final int _cursorIndexOfUidMgm = _cursor.getColumnIndexOrThrow("_mgm_uid");
      final int _cursorIndexOfIdMgm = _cursor.getColumnIndexOrThrow("_mgm_id");
      final int _cursorIndexOfCodeMgm = _cursor.getColumnIndexOrThrow("_mgm_code");
      final int _cursorIndexOfDescriptionMgm = _cursor.getColumnIndexOrThrow("_mgm_description");
      final int _cursorIndexOfValueMgm = _cursor.getColumnIndexOrThrow("_mgm_value");
      final int _cursorIndexOfValueTextMgm = _cursor.getColumnIndexOrThrow("_mgm_value_text");
      final int _cursorIndexOfIsFixedMgm = _cursor.getColumnIndexOrThrow("_mgm_is_fixed");
      final int _cursorIndexOfIsPercentMgm = _cursor.getColumnIndexOrThrow("_mgm_is_percent");
      final int _cursorIndexOfIsCustomMgm = _cursor.getColumnIndexOrThrow("_mgm_is_custom");
      final int _cursorIndexOfTypeMgm = _cursor.getColumnIndexOrThrow("_mgm_type");
      final int _cursorIndexOfMinOrderMgm = _cursor.getColumnIndexOrThrow("_mgm_min_order");
      final int _cursorIndexOfAppliedMgm = _cursor.getColumnIndexOrThrow("_mgm_applied");
      final Cart _result;
      // An empty cursor gives null, so callers must handle a missing cart.
      if(_cursor.moveToFirst()) {
        final Voucher _tmpVoucher;
        // Voucher reconstruction uses the same all-twelve-NULL test: a partly filled group still
        // produces a Voucher.
        if (!(_cursor.isNull(_cursorIndexOfUidVoucher) && _cursor.isNull(_cursorIndexOfIdVoucher) && _cursor.isNull(_cursorIndexOfCodeVoucher) && _cursor.isNull(_cursorIndexOfDescriptionVoucher) && _cursor.isNull(_cursorIndexOfValueVoucher) && _cursor.isNull(_cursorIndexOfValueTextVoucher) && _cursor.isNull(_cursorIndexOfIsFixedVoucher) && _cursor.isNull(_cursorIndexOfIsPercentVoucher) && _cursor.isNull(_cursorIndexOfIsCustomVoucher) && _cursor.isNull(_cursorIndexOfTypeVoucher) && _cursor.isNull(_cursorIndexOfMinOrderVoucher) && _cursor.isNull(_cursorIndexOfAppliedVoucher))) {
          _tmpVoucher = new Voucher();
          if (_cursor.isNull(_cursorIndexOfUidVoucher)) {
            _tmpVoucher.uid = null;
          } else {
            _tmpVoucher.uid = _cursor.getLong(_cursorIndexOfUidVoucher);
          }
          if (_cursor.isNull(_cursorIndexOfIdVoucher)) {
            _tmpVoucher.id = null;
          } else {
            _tmpVoucher.id = _cursor.getLong(_cursorIndexOfIdVoucher);
          }
          _tmpVoucher.code = _cursor.getString(_cursorIndexOfCodeVoucher);
          _tmpVoucher.description = _cursor.getString(_cursorIndexOfDescriptionVoucher);
          if (_cursor.isNull(_cursorIndexOfValueVoucher)) {
            _tmpVoucher.value = null;
          } else {
            _tmpVoucher.value = _cursor.getDouble(_cursorIndexOfValueVoucher);
          }
          _tmpVoucher.valueText = _cursor.getString(_cursorIndexOfValueTextVoucher);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsFixedVoucher)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsFixedVoucher);
          }
          _tmpVoucher.isFixed = _tmp == null ? null : _tmp != 0;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsPercentVoucher)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPercentVoucher);
          }
          _tmpVoucher.isPercent = _tmp_1 == null ? null : _tmp_1 != 0;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsCustomVoucher)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomVoucher);
          }
          _tmpVoucher.isCustom = _tmp_2 == null ? null : _tmp_2 != 0;
          _tmpVoucher.type = _cursor.getString(_cursorIndexOfTypeVoucher);
          if (_cursor.isNull(_cursorIndexOfMinOrderVoucher)) {
            _tmpVoucher.minOrder = null;
          } else {
            _tmpVoucher.minOrder = _cursor.getDouble(_cursorIndexOfMinOrderVoucher);
          }
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAppliedVoucher)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfAppliedVoucher);
          }
          _tmpVoucher.applied = _tmp_3 == null ? null : _tmp_3 != 0;
        }  else  {
          _tmpVoucher = null;
        }
        final UserLoyalty _tmpLoyalty;
        // Loyalty is null only when all seven _ul_ columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfIdLoyalty) && _cursor.isNull(_cursorIndexOfDescriptionLoyalty) && _cursor.isNull(_cursorIndexOfBenefitTypeLoyalty) && _cursor.isNull(_cursorIndexOfBenefitValueLoyalty) && _cursor.isNull(_cursorIndexOfIsAvailableLoyalty) && _cursor.isNull(_cursorIndexOfIsAppliedLoyalty) && _cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty))) {
          _tmpLoyalty = new UserLoyalty();
          if (_cursor.isNull(_cursorIndexOfIdLoyalty)) {
            _tmpLoyalty.id = null;
          } else {
            _tmpLoyalty.id = _cursor.getLong(_cursorIndexOfIdLoyalty);
          }
          _tmpLoyalty.description = _cursor.getString(_cursorIndexOfDescriptionLoyalty);
          _tmpLoyalty.benefitType = _cursor.getString(_cursorIndexOfBenefitTypeLoyalty);
          _tmpLoyalty.benefitValue = _cursor.getString(_cursorIndexOfBenefitValueLoyalty);
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsAvailableLoyalty)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAvailableLoyalty);
          }
          _tmpLoyalty.isAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfIsAppliedLoyalty)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAppliedLoyalty);
          }
          _tmpLoyalty.isApplied = _tmp_5 == null ? null : _tmp_5 != 0;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRewardAvailableLoyalty);
          }
          _tmpLoyalty.isRewardAvailable = _tmp_6 == null ? null : _tmp_6 != 0;
        }  else  {
          _tmpLoyalty = null;
        }
        final Voucher _tmpMgm;
        // The member-get-member voucher uses its own twelve _mgm_ columns, read in the same field
        // order as the first voucher.
        if (!(_cursor.isNull(_cursorIndexOfUidMgm) && _cursor.isNull(_cursorIndexOfIdMgm) && _cursor.isNull(_cursorIndexOfCodeMgm) && _cursor.isNull(_cursorIndexOfDescriptionMgm) && _cursor.isNull(_cursorIndexOfValueMgm) && _cursor.isNull(_cursorIndexOfValueTextMgm) && _cursor.isNull(_cursorIndexOfIsFixedMgm) && _cursor.isNull(_cursorIndexOfIsPercentMgm) && _cursor.isNull(_cursorIndexOfIsCustomMgm) && _cursor.isNull(_cursorIndexOfTypeMgm) && _cursor.isNull(_cursorIndexOfMinOrderMgm) && _cursor.isNull(_cursorIndexOfAppliedMgm))) {
          _tmpMgm = new Voucher();
          if (_cursor.isNull(_cursorIndexOfUidMgm)) {
            _tmpMgm.uid = null;
          } else {
            _tmpMgm.uid = _cursor.getLong(_cursorIndexOfUidMgm);
          }
          if (_cursor.isNull(_cursorIndexOfIdMgm)) {
            _tmpMgm.id = null;
          } else {
            _tmpMgm.id = _cursor.getLong(_cursorIndexOfIdMgm);
          }
          _tmpMgm.code = _cursor.getString(_cursorIndexOfCodeMgm);
          _tmpMgm.description = _cursor.getString(_cursorIndexOfDescriptionMgm);
          if (_cursor.isNull(_cursorIndexOfValueMgm)) {
            _tmpMgm.value = null;
          } else {
            _tmpMgm.value = _cursor.getDouble(_cursorIndexOfValueMgm);
          }
          _tmpMgm.valueText = _cursor.getString(_cursorIndexOfValueTextMgm);
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfIsFixedMgm)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFixedMgm);
          }
          _tmpMgm.isFixed = _tmp_7 == null ? null : _tmp_7 != 0;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfIsPercentMgm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsPercentMgm);
          }
          _tmpMgm.isPercent = _tmp_8 == null ? null : _tmp_8 != 0;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfIsCustomMgm)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCustomMgm);
          }
          _tmpMgm.isCustom = _tmp_9 == null ? null : _tmp_9 != 0;
          _tmpMgm.type = _cursor.getString(_cursorIndexOfTypeMgm);
          if (_cursor.isNull(_cursorIndexOfMinOrderMgm)) {
            _tmpMgm.minOrder = null;
          } else {
            _tmpMgm.minOrder = _cursor.getDouble(_cursorIndexOfMinOrderMgm);
          }
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfAppliedMgm)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfAppliedMgm);
          }
          _tmpMgm.applied = _tmp_10 == null ? null : _tmp_10 != 0;
        }  else  {
          _tmpMgm = null;
        }
        // The cart's scalar columns are copied after the groups are built, and the groups are then
        // attached.
        _result = new Cart();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.subtotalPrice = _cursor.getDouble(_cursorIndexOfSubtotalPrice);
        if (_cursor.isNull(_cursorIndexOfRepeatingOrderId)) {
          _result.repeatingOrderId = null;
        } else {
          _result.repeatingOrderId = _cursor.getLong(_cursorIndexOfRepeatingOrderId);
        }
        _result.notes = _cursor.getString(_cursorIndexOfNotes);
        if (_cursor.isNull(_cursorIndexOfScheduledTimestamp)) {
          _result.scheduledTimestamp = null;
        } else {
          _result.scheduledTimestamp = _cursor.getLong(_cursorIndexOfScheduledTimestamp);
        }
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _result.timestamp = null;
        } else {
          _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.voucher = _tmpVoucher;
        _result.userLoyalty = _tmpLoyalty;
        _result.memberGetMember = _tmpMgm;
      }  else  {
        // Reached only when moveToFirst found no row.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run whether the body returns
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every cart row with the same per-row mapping, in whatever order SQLite returns them,
   * since the query has no ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public final List<Cart> getAllCarts() {
    final String _sql = "SELECT * FROM cart";
    // The statement is acquired with zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Indices are resolved once before the loop and reused for every row.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubtotalPrice = _cursor.getColumnIndexOrThrow("subtotal_price");
      final int _cursorIndexOfRepeatingOrderId = _cursor.getColumnIndexOrThrow("repeating_order_id");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfScheduledTimestamp = _cursor.getColumnIndexOrThrow("scheduled_timestamp");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfUidVoucher = _cursor.getColumnIndexOrThrow("_voucher_uid");
      final int _cursorIndexOfIdVoucher = _cursor.getColumnIndexOrThrow("_voucher_id");
      final int _cursorIndexOfCodeVoucher = _cursor.getColumnIndexOrThrow("_voucher_code");
      final int _cursorIndexOfDescriptionVoucher = _cursor.getColumnIndexOrThrow("_voucher_description");
      final int _cursorIndexOfValueVoucher = _cursor.getColumnIndexOrThrow("_voucher_value");
      final int _cursorIndexOfValueTextVoucher = _cursor.getColumnIndexOrThrow("_voucher_value_text");
      final int _cursorIndexOfIsFixedVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_fixed");
      final int _cursorIndexOfIsPercentVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_percent");
      final int _cursorIndexOfIsCustomVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_custom");
      final int _cursorIndexOfTypeVoucher = _cursor.getColumnIndexOrThrow("_voucher_type");
      final int _cursorIndexOfMinOrderVoucher = _cursor.getColumnIndexOrThrow("_voucher_min_order");
      final int _cursorIndexOfAppliedVoucher = _cursor.getColumnIndexOrThrow("_voucher_applied");
      final int _cursorIndexOfIdLoyalty = _cursor.getColumnIndexOrThrow("_ul_id");
      final int _cursorIndexOfDescriptionLoyalty = _cursor.getColumnIndexOrThrow("_ul_description");
      final int _cursorIndexOfBenefitTypeLoyalty = _cursor.getColumnIndexOrThrow("_ul_benefit_type");
      final int _cursorIndexOfBenefitValueLoyalty = _cursor.getColumnIndexOrThrow("_ul_benefit_value");
      final int _cursorIndexOfIsAvailableLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_available");
      final int _cursorIndexOfIsAppliedLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_applied");
      final int _cursorIndexOfIsRewardAvailableLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_reward_available");
      final int _cursorIndexOfUidMgm = _cursor.getColumnIndexOrThrow("_mgm_uid");
      final int _cursorIndexOfIdMgm = _cursor.getColumnIndexOrThrow("_mgm_id");
      final int _cursorIndexOfCodeMgm = _cursor.getColumnIndexOrThrow("_mgm_code");
      final int _cursorIndexOfDescriptionMgm = _cursor.getColumnIndexOrThrow("_mgm_description");
      final int _cursorIndexOfValueMgm = _cursor.getColumnIndexOrThrow("_mgm_value");
      final int _cursorIndexOfValueTextMgm = _cursor.getColumnIndexOrThrow("_mgm_value_text");
      final int _cursorIndexOfIsFixedMgm = _cursor.getColumnIndexOrThrow("_mgm_is_fixed");
      final int _cursorIndexOfIsPercentMgm = _cursor.getColumnIndexOrThrow("_mgm_is_percent");
      final int _cursorIndexOfIsCustomMgm = _cursor.getColumnIndexOrThrow("_mgm_is_custom");
      final int _cursorIndexOfTypeMgm = _cursor.getColumnIndexOrThrow("_mgm_type");
      final int _cursorIndexOfMinOrderMgm = _cursor.getColumnIndexOrThrow("_mgm_min_order");
      final int _cursorIndexOfAppliedMgm = _cursor.getColumnIndexOrThrow("_mgm_applied");
      // The list is sized to the cursor's row count up front, so adding the rows does not grow the
      // backing array.
      final List<Cart> _result = new ArrayList<Cart>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call moves to row one and the loop
      // ends once the rows run out, adding nothing for an empty table.
      while(_cursor.moveToNext()) {
        final Voucher _tmpVoucher;
        // Each row decides its voucher on its own. In the same list, one cart can carry a Voucher
        // and the next can carry null.
        if (!(_cursor.isNull(_cursorIndexOfUidVoucher) && _cursor.isNull(_cursorIndexOfIdVoucher) && _cursor.isNull(_cursorIndexOfCodeVoucher) && _cursor.isNull(_cursorIndexOfDescriptionVoucher) && _cursor.isNull(_cursorIndexOfValueVoucher) && _cursor.isNull(_cursorIndexOfValueTextVoucher) && _cursor.isNull(_cursorIndexOfIsFixedVoucher) && _cursor.isNull(_cursorIndexOfIsPercentVoucher) && _cursor.isNull(_cursorIndexOfIsCustomVoucher) && _cursor.isNull(_cursorIndexOfTypeVoucher) && _cursor.isNull(_cursorIndexOfMinOrderVoucher) && _cursor.isNull(_cursorIndexOfAppliedVoucher))) {
          _tmpVoucher = new Voucher();
          if (_cursor.isNull(_cursorIndexOfUidVoucher)) {
            _tmpVoucher.uid = null;
          } else {
            _tmpVoucher.uid = _cursor.getLong(_cursorIndexOfUidVoucher);
          }
          if (_cursor.isNull(_cursorIndexOfIdVoucher)) {
            _tmpVoucher.id = null;
          } else {
            _tmpVoucher.id = _cursor.getLong(_cursorIndexOfIdVoucher);
          }
          _tmpVoucher.code = _cursor.getString(_cursorIndexOfCodeVoucher);
          _tmpVoucher.description = _cursor.getString(_cursorIndexOfDescriptionVoucher);
          if (_cursor.isNull(_cursorIndexOfValueVoucher)) {
            _tmpVoucher.value = null;
          } else {
            _tmpVoucher.value = _cursor.getDouble(_cursorIndexOfValueVoucher);
          }
          _tmpVoucher.valueText = _cursor.getString(_cursorIndexOfValueTextVoucher);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsFixedVoucher)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsFixedVoucher);
          }
          _tmpVoucher.isFixed = _tmp == null ? null : _tmp != 0;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsPercentVoucher)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPercentVoucher);
          }
          _tmpVoucher.isPercent = _tmp_1 == null ? null : _tmp_1 != 0;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsCustomVoucher)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomVoucher);
          }
          _tmpVoucher.isCustom = _tmp_2 == null ? null : _tmp_2 != 0;
          _tmpVoucher.type = _cursor.getString(_cursorIndexOfTypeVoucher);
          if (_cursor.isNull(_cursorIndexOfMinOrderVoucher)) {
            _tmpVoucher.minOrder = null;
          } else {
            _tmpVoucher.minOrder = _cursor.getDouble(_cursorIndexOfMinOrderVoucher);
          }
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAppliedVoucher)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfAppliedVoucher);
          }
          _tmpVoucher.applied = _tmp_3 == null ? null : _tmp_3 != 0;
        }  else  {
          _tmpVoucher = null;
        }
        final UserLoyalty _tmpLoyalty;
        // Per-row loyalty follows the seven-column all-NULL rule.
        if (!(_cursor.isNull(_cursorIndexOfIdLoyalty) && _cursor.isNull(_cursorIndexOfDescriptionLoyalty) && _cursor.isNull(_cursorIndexOfBenefitTypeLoyalty) && _cursor.isNull(_cursorIndexOfBenefitValueLoyalty) && _cursor.isNull(_cursorIndexOfIsAvailableLoyalty) && _cursor.isNull(_cursorIndexOfIsAppliedLoyalty) && _cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty))) {
          _tmpLoyalty = new UserLoyalty();
          if (_cursor.isNull(_cursorIndexOfIdLoyalty)) {
            _tmpLoyalty.id = null;
          } else {
            _tmpLoyalty.id = _cursor.getLong(_cursorIndexOfIdLoyalty);
          }
          _tmpLoyalty.description = _cursor.getString(_cursorIndexOfDescriptionLoyalty);
          _tmpLoyalty.benefitType = _cursor.getString(_cursorIndexOfBenefitTypeLoyalty);
          _tmpLoyalty.benefitValue = _cursor.getString(_cursorIndexOfBenefitValueLoyalty);
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsAvailableLoyalty)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAvailableLoyalty);
          }
          _tmpLoyalty.isAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfIsAppliedLoyalty)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAppliedLoyalty);
          }
          _tmpLoyalty.isApplied = _tmp_5 == null ? null : _tmp_5 != 0;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRewardAvailableLoyalty);
          }
          _tmpLoyalty.isRewardAvailable = _tmp_6 == null ? null : _tmp_6 != 0;
        }  else  {
          _tmpLoyalty = null;
        }
        final Voucher _tmpMgm;
        // Per-row member-get-member voucher, null only when all twelve _mgm_ columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfUidMgm) && _cursor.isNull(_cursorIndexOfIdMgm) && _cursor.isNull(_cursorIndexOfCodeMgm) && _cursor.isNull(_cursorIndexOfDescriptionMgm) && _cursor.isNull(_cursorIndexOfValueMgm) && _cursor.isNull(_cursorIndexOfValueTextMgm) && _cursor.isNull(_cursorIndexOfIsFixedMgm) && _cursor.isNull(_cursorIndexOfIsPercentMgm) && _cursor.isNull(_cursorIndexOfIsCustomMgm) && _cursor.isNull(_cursorIndexOfTypeMgm) && _cursor.isNull(_cursorIndexOfMinOrderMgm) && _cursor.isNull(_cursorIndexOfAppliedMgm))) {
          _tmpMgm = new Voucher();
          if (_cursor.isNull(_cursorIndexOfUidMgm)) {
            _tmpMgm.uid = null;
          } else {
            _tmpMgm.uid = _cursor.getLong(_cursorIndexOfUidMgm);
          }
          if (_cursor.isNull(_cursorIndexOfIdMgm)) {
            _tmpMgm.id = null;
          } else {
            _tmpMgm.id = _cursor.getLong(_cursorIndexOfIdMgm);
          }
          _tmpMgm.code = _cursor.getString(_cursorIndexOfCodeMgm);
          _tmpMgm.description = _cursor.getString(_cursorIndexOfDescriptionMgm);
          if (_cursor.isNull(_cursorIndexOfValueMgm)) {
            _tmpMgm.value = null;
          } else {
            _tmpMgm.value = _cursor.getDouble(_cursorIndexOfValueMgm);
          }
          _tmpMgm.valueText = _cursor.getString(_cursorIndexOfValueTextMgm);
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfIsFixedMgm)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFixedMgm);
          }
          _tmpMgm.isFixed = _tmp_7 == null ? null : _tmp_7 != 0;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfIsPercentMgm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsPercentMgm);
          }
          _tmpMgm.isPercent = _tmp_8 == null ? null : _tmp_8 != 0;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfIsCustomMgm)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCustomMgm);
          }
          _tmpMgm.isCustom = _tmp_9 == null ? null : _tmp_9 != 0;
          _tmpMgm.type = _cursor.getString(_cursorIndexOfTypeMgm);
          // Here minOrder passes through a temporary Double, but the outcome matches the other
          // readers: NULL gives null, otherwise the stored double.
          final Double _tmp_10;
          if (_cursor.isNull(_cursorIndexOfMinOrderMgm)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getDouble(_cursorIndexOfMinOrderMgm);
          }
          _tmpMgm.minOrder = _tmp_10;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfAppliedMgm)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppliedMgm);
          }
          _tmpMgm.applied = _tmp_11 == null ? null : _tmp_11 != 0;
        }  else  {
          _tmpMgm = null;
        }
        // A fresh Cart is created for every row, so list entries never share an instance.
        final Cart _item;
        _item = new Cart();
        // The nullable Long columns pass through temporaries, with the same NULL-to-null rule as
        // the other readers.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        _item.subtotalPrice = _cursor.getDouble(_cursorIndexOfSubtotalPrice);
        final Long _tmpRepeatingOrderId;
        if (_cursor.isNull(_cursorIndexOfRepeatingOrderId)) {
          _tmpRepeatingOrderId = null;
        } else {
          _tmpRepeatingOrderId = _cursor.getLong(_cursorIndexOfRepeatingOrderId);
        }
        _item.repeatingOrderId = _tmpRepeatingOrderId;
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        final Long _tmpScheduledTimestamp;
        if (_cursor.isNull(_cursorIndexOfScheduledTimestamp)) {
          _tmpScheduledTimestamp = null;
        } else {
          _tmpScheduledTimestamp = _cursor.getLong(_cursorIndexOfScheduledTimestamp);
        }
        _item.scheduledTimestamp = _tmpScheduledTimestamp;
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.timestamp = _tmpTimestamp;
        _item.voucher = _tmpVoucher;
        _item.userLoyalty = _tmpLoyalty;
        _item.memberGetMember = _tmpMgm;
        // Rows are appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are both released in finally, so an exception during mapping
      // leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getCartLiveData, but wraps the cart in CartWithItems together with its items, each item's
   * properties and each property's options. The whole tree is rebuilt whenever any of the four
   * tables changes.
   */
  @Override
  public final LiveData<CartWithItems> getCartWithItemsLiveData(long id) {
    final String _sql = "SELECT * FROM cart WHERE id = ? LIMIT 1";
    // The bound statement lives for as long as the LiveData and is reused by every compute, then
    // released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<CartWithItems>() {
      private InvalidationTracker.Observer _observer;

      @Override
      public CartWithItems compute() {
        if (_observer == null) {
          // Observing item, property and option as well as cart means a change to any row at any
          // level of the tree re-runs compute and emits a freshly built CartWithItems.
          _observer = new InvalidationTracker.Observer("item", "property", "option", "cart") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cart query and the three relation queries run inside one transaction so that all
        // four read the same database state.
        database.beginTransaction();
        try {
          final Cursor _cursor = database.query(_statement);
          try {
            // The same 37 cart columns are resolved as in the single-cart readers.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSubtotalPrice = _cursor.getColumnIndexOrThrow("subtotal_price");
            final int _cursorIndexOfRepeatingOrderId = _cursor.getColumnIndexOrThrow("repeating_order_id");
            final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
            final int _cursorIndexOfScheduledTimestamp = _cursor.getColumnIndexOrThrow("scheduled_timestamp");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfUidVoucher = _cursor.getColumnIndexOrThrow("_voucher_uid");
            final int _cursorIndexOfIdVoucher = _cursor.getColumnIndexOrThrow("_voucher_id");
            final int _cursorIndexOfCodeVoucher = _cursor.getColumnIndexOrThrow("_voucher_code");
            final int _cursorIndexOfDescriptionVoucher = _cursor.getColumnIndexOrThrow("_voucher_description");
            final int _cursorIndexOfValueVoucher = _cursor.getColumnIndexOrThrow("_voucher_value");
            final int _cursorIndexOfValueTextVoucher = _cursor.getColumnIndexOrThrow("_voucher_value_text");
            final int _cursorIndexOfIsFixedVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_fixed");
            final int _cursorIndexOfIsPercentVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_percent");
            final int _cursorIndexOfIsCustomVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_custom");
            final int _cursorIndexOfTypeVoucher = _cursor.getColumnIndexOrThrow("_voucher_type");
            final int _cursorIndexOfMinOrderVoucher = _cursor.getColumnIndexOrThrow("_voucher_min_order");
            final int _cursorIndexOfAppliedVoucher = _cursor.getColumnIndexOrThrow("_voucher_applied");
            final int _cursorIndexOfIdLoyalty = _cursor.getColumnIndexOrThrow("_ul_id");
            final int _cursorIndexOfDescriptionLoyalty = _cursor.getColumnIndexOrThrow("_ul_description");
            final int _cursorIndexOfBenefitTypeLoyalty = _cursor.getColumnIndexOrThrow("_ul_benefit_type");
            final int _cursorIndexOfBenefitValueLoyalty = _cursor.getColumnIndexOrThrow("_ul_benefit_value");
            final int _cursorIndexOfIsAvailableLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_available");
            final int _cursorIndexOfIsAppliedLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_applied");
            final int _cursorIndexOfIsRewardAvailableLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_reward_available");
            final int _cursorIndexOfUidMgm = _cursor.getColumnIndexOrThrow("_mgm_uid");
            final int _cursorIndexOfIdMgm = _cursor.getColumnIndexOrThrow("_mgm_id");
            final int _cursorIndexOfCodeMgm = _cursor.getColumnIndexOrThrow("_mgm_code");
            final int _cursorIndexOfDescriptionMgm = _cursor.getColumnIndexOrThrow("_mgm_description");
            final int _cursorIndexOfValueMgm = _cursor.getColumnIndexOrThrow("_mgm_value");
            final int _cursorIndexOfValueTextMgm = _cursor.getColumnIndexOrThrow("_mgm_value_text");
            final int _cursorIndexOfIsFixedMgm = _cursor.getColumnIndexOrThrow("_mgm_is_fixed");
            final int _cursorIndexOfIsPercentMgm = _cursor.getColumnIndexOrThrow("_mgm_is_percent");
            final int _cursorIndexOfIsCustomMgm = _cursor.getColumnIndexOrThrow("_mgm_is_custom");
            final int _cursorIndexOfTypeMgm = _cursor.getColumnIndexOrThrow("_mgm_type");
            final int _cursorIndexOfMinOrderMgm = _cursor.getColumnIndexOrThrow("_mgm_min_order");
            final int _cursorIndexOfAppliedMgm = _cursor.getColumnIndexOrThrow("_mgm_applied");
            final CartWithItems _result;
            // Maps a cart id to the list that will hold that cart's items. The list is placed into
            // the result first and filled later by the fetch call, which works because the map and
            // the result hold the same ArrayList instance.
            final ArrayMap<Long, ArrayList<ItemWithProperties>> _collectionItems = new ArrayMap<Long, ArrayList<ItemWithProperties>>();
            // With no matching row the result is null, and the map stays empty, so the later fetch
            // returns without querying.
            if(_cursor.moveToFirst()) {
              final Cart _tmpCart;
              // The cart itself is null only if every one of its 37 columns is NULL. Otherwise the
              // groups and scalar columns are mapped as in getCartLiveData.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSubtotalPrice) && _cursor.isNull(_cursorIndexOfRepeatingOrderId) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfScheduledTimestamp) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfUidVoucher) && _cursor.isNull(_cursorIndexOfIdVoucher) && _cursor.isNull(_cursorIndexOfCodeVoucher) && _cursor.isNull(_cursorIndexOfDescriptionVoucher) && _cursor.isNull(_cursorIndexOfValueVoucher) && _cursor.isNull(_cursorIndexOfValueTextVoucher) && _cursor.isNull(_cursorIndexOfIsFixedVoucher) && _cursor.isNull(_cursorIndexOfIsPercentVoucher) && _cursor.isNull(_cursorIndexOfIsCustomVoucher) && _cursor.isNull(_cursorIndexOfTypeVoucher) && _cursor.isNull(_cursorIndexOfMinOrderVoucher) && _cursor.isNull(_cursorIndexOfAppliedVoucher) && _cursor.isNull(_cursorIndexOfIdLoyalty) && _cursor.isNull(_cursorIndexOfDescriptionLoyalty) && _cursor.isNull(_cursorIndexOfBenefitTypeLoyalty) && _cursor.isNull(_cursorIndexOfBenefitValueLoyalty) && _cursor.isNull(_cursorIndexOfIsAvailableLoyalty) && _cursor.isNull(_cursorIndexOfIsAppliedLoyalty) && _cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty) && _cursor.isNull(_cursorIndexOfUidMgm) && _cursor.isNull(_cursorIndexOfIdMgm) && _cursor.isNull(_cursorIndexOfCodeMgm) && _cursor.isNull(_cursorIndexOfDescriptionMgm) && _cursor.isNull(_cursorIndexOfValueMgm) && _cursor.isNull(_cursorIndexOfValueTextMgm) && _cursor.isNull(_cursorIndexOfIsFixedMgm) && _cursor.isNull(_cursorIndexOfIsPercentMgm) && _cursor.isNull(_cursorIndexOfIsCustomMgm) && _cursor.isNull(_cursorIndexOfTypeMgm) && _cursor.isNull(_cursorIndexOfMinOrderMgm) && _cursor.isNull(_cursorIndexOfAppliedMgm)) {
                _tmpCart = null;
              } else {
                final Voucher _tmpVoucher;
                // Inside the cart, the voucher is again null only when its twelve columns are all
                // NULL.
                if (!(_cursor.isNull(_cursorIndexOfUidVoucher) && _cursor.isNull(_cursorIndexOfIdVoucher) && _cursor.isNull(_cursorIndexOfCodeVoucher) && _cursor.isNull(_cursorIndexOfDescriptionVoucher) && _cursor.isNull(_cursorIndexOfValueVoucher) && _cursor.isNull(_cursorIndexOfValueTextVoucher) && _cursor.isNull(_cursorIndexOfIsFixedVoucher) && _cursor.isNull(_cursorIndexOfIsPercentVoucher) && _cursor.isNull(_cursorIndexOfIsCustomVoucher) && _cursor.isNull(_cursorIndexOfTypeVoucher) && _cursor.isNull(_cursorIndexOfMinOrderVoucher) && _cursor.isNull(_cursorIndexOfAppliedVoucher))) {
                  _tmpVoucher = new Voucher();
                  if (_cursor.isNull(_cursorIndexOfUidVoucher)) {
                    _tmpVoucher.uid = null;
                  } else {
                    _tmpVoucher.uid = _cursor.getLong(_cursorIndexOfUidVoucher);
                  }
                  if (_cursor.isNull(_cursorIndexOfIdVoucher)) {
                    _tmpVoucher.id = null;
                  } else {
                    _tmpVoucher.id = _cursor.getLong(_cursorIndexOfIdVoucher);
                  }
                  _tmpVoucher.code = _cursor.getString(_cursorIndexOfCodeVoucher);
                  _tmpVoucher.description = _cursor.getString(_cursorIndexOfDescriptionVoucher);
                  if (_cursor.isNull(_cursorIndexOfValueVoucher)) {
                    _tmpVoucher.value = null;
                  } else {
                    _tmpVoucher.value = _cursor.getDouble(_cursorIndexOfValueVoucher);
                  }
                  _tmpVoucher.valueText = _cursor.getString(_cursorIndexOfValueTextVoucher);
                  final Integer _tmp;
                  if (_cursor.isNull(_cursorIndexOfIsFixedVoucher)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsFixedVoucher);
                  }
                  _tmpVoucher.isFixed = _tmp == null ? null : _tmp != 0;
                  final Integer _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfIsPercentVoucher)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsPercentVoucher);
                  }
                  _tmpVoucher.isPercent = _tmp_1 == null ? null : _tmp_1 != 0;
                  final Integer _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfIsCustomVoucher)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomVoucher);
                  }
                  _tmpVoucher.isCustom = _tmp_2 == null ? null : _tmp_2 != 0;
                  _tmpVoucher.type = _cursor.getString(_cursorIndexOfTypeVoucher);
                  if (_cursor.isNull(_cursorIndexOfMinOrderVoucher)) {
                    _tmpVoucher.minOrder = null;
                  } else {
                    _tmpVoucher.minOrder = _cursor.getDouble(_cursorIndexOfMinOrderVoucher);
                  }
                  final Integer _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfAppliedVoucher)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfAppliedVoucher);
                  }
                  _tmpVoucher.applied = _tmp_3 == null ? null : _tmp_3 != 0;
                }  else  {
                  _tmpVoucher = null;
                }
                final UserLoyalty _tmpLoyalty;
                // Loyalty for the wrapped cart follows the seven-column test.
                if (!(_cursor.isNull(_cursorIndexOfIdLoyalty) && _cursor.isNull(_cursorIndexOfDescriptionLoyalty) && _cursor.isNull(_cursorIndexOfBenefitTypeLoyalty) && _cursor.isNull(_cursorIndexOfBenefitValueLoyalty) && _cursor.isNull(_cursorIndexOfIsAvailableLoyalty) && _cursor.isNull(_cursorIndexOfIsAppliedLoyalty) && _cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty))) {
                  _tmpLoyalty = new UserLoyalty();
                  if (_cursor.isNull(_cursorIndexOfIdLoyalty)) {
                    _tmpLoyalty.id = null;
                  } else {
                    _tmpLoyalty.id = _cursor.getLong(_cursorIndexOfIdLoyalty);
                  }
                  _tmpLoyalty.description = _cursor.getString(_cursorIndexOfDescriptionLoyalty);
                  _tmpLoyalty.benefitType = _cursor.getString(_cursorIndexOfBenefitTypeLoyalty);
                  _tmpLoyalty.benefitValue = _cursor.getString(_cursorIndexOfBenefitValueLoyalty);
                  final Integer _tmp_4;
                  if (_cursor.isNull(_cursorIndexOfIsAvailableLoyalty)) {
                    _tmp_4 = null;
                  } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsAvailableLoyalty);
                  }
                  _tmpLoyalty.isAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
                  final Integer _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfIsAppliedLoyalty)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsAppliedLoyalty);
                  }
                  _tmpLoyalty.isApplied = _tmp_5 == null ? null : _tmp_5 != 0;
                  final Integer _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsRewardAvailableLoyalty);
                  }
                  _tmpLoyalty.isRewardAvailable = _tmp_6 == null ? null : _tmp_6 != 0;
                }  else  {
                  _tmpLoyalty = null;
                }
                final Voucher _tmpMgm;
                // Member-get-member voucher for the wrapped cart follows the twelve-column test on
                // the _mgm_ columns.
                if (!(_cursor.isNull(_cursorIndexOfUidMgm) && _cursor.isNull(_cursorIndexOfIdMgm) && _cursor.isNull(_cursorIndexOfCodeMgm) && _cursor.isNull(_cursorIndexOfDescriptionMgm) && _cursor.isNull(_cursorIndexOfValueMgm) && _cursor.isNull(_cursorIndexOfValueTextMgm) && _cursor.isNull(_cursorIndexOfIsFixedMgm) && _cursor.isNull(_cursorIndexOfIsPercentMgm) && _cursor.isNull(_cursorIndexOfIsCustomMgm) && _cursor.isNull(_cursorIndexOfTypeMgm) && _cursor.isNull(_cursorIndexOfMinOrderMgm) && _cursor.isNull(_cursorIndexOfAppliedMgm))) {
                  _tmpMgm = new Voucher();
                  if (_cursor.isNull(_cursorIndexOfUidMgm)) {
                    _tmpMgm.uid = null;
                  } else {
                    _tmpMgm.uid = _cursor.getLong(_cursorIndexOfUidMgm);
                  }
                  if (_cursor.isNull(_cursorIndexOfIdMgm)) {
                    _tmpMgm.id = null;
                  } else {
                    _tmpMgm.id = _cursor.getLong(_cursorIndexOfIdMgm);
                  }
                  _tmpMgm.code = _cursor.getString(_cursorIndexOfCodeMgm);
                  _tmpMgm.description = _cursor.getString(_cursorIndexOfDescriptionMgm);
                  if (_cursor.isNull(_cursorIndexOfValueMgm)) {
                    _tmpMgm.value = null;
                  } else {
                    _tmpMgm.value = _cursor.getDouble(_cursorIndexOfValueMgm);
                  }
                  _tmpMgm.valueText = _cursor.getString(_cursorIndexOfValueTextMgm);
                  final Integer _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfIsFixedMgm)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsFixedMgm);
                  }
                  _tmpMgm.isFixed = _tmp_7 == null ? null : _tmp_7 != 0;
                  final Integer _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfIsPercentMgm)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsPercentMgm);
                  }
                  _tmpMgm.isPercent = _tmp_8 == null ? null : _tmp_8 != 0;
                  final Integer _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfIsCustomMgm)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfIsCustomMgm);
                  }
                  _tmpMgm.isCustom = _tmp_9 == null ? null : _tmp_9 != 0;
                  _tmpMgm.type = _cursor.getString(_cursorIndexOfTypeMgm);
                  if (_cursor.isNull(_cursorIndexOfMinOrderMgm)) {
                    _tmpMgm.minOrder = null;
                  } else {
                    _tmpMgm.minOrder = _cursor.getDouble(_cursorIndexOfMinOrderMgm);
                  }
                  final Integer _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfAppliedMgm)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfAppliedMgm);
                  }
                  _tmpMgm.applied = _tmp_10 == null ? null : _tmp_10 != 0;
                }  else  {
                  _tmpMgm = null;
                }
                // The Cart is assembled as in the other readers before it is placed in the
                // wrapper.
                _tmpCart = new Cart();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpCart.id = null;
                } else {
                  _tmpCart.id = _cursor.getLong(_cursorIndexOfId);
                }
                _tmpCart.subtotalPrice = _cursor.getDouble(_cursorIndexOfSubtotalPrice);
                if (_cursor.isNull(_cursorIndexOfRepeatingOrderId)) {
                  _tmpCart.repeatingOrderId = null;
                } else {
                  _tmpCart.repeatingOrderId = _cursor.getLong(_cursorIndexOfRepeatingOrderId);
                }
                _tmpCart.notes = _cursor.getString(_cursorIndexOfNotes);
                if (_cursor.isNull(_cursorIndexOfScheduledTimestamp)) {
                  _tmpCart.scheduledTimestamp = null;
                } else {
                  _tmpCart.scheduledTimestamp = _cursor.getLong(_cursorIndexOfScheduledTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                  _tmpCart.timestamp = null;
                } else {
                  _tmpCart.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                _tmpCart.voucher = _tmpVoucher;
                _tmpCart.userLoyalty = _tmpLoyalty;
                _tmpCart.memberGetMember = _tmpMgm;
              }
              // A CartWithItems is created for any found row. Its items list is attached only when
              // id is non-NULL, because a NULL key has nothing to match on cart_id.
              _result = new CartWithItems();
              if (!(_cursor.isNull(_cursorIndexOfId))) {
                final Long _tmpKey;
                // The key is the cart's id column, which the item fetch compares against
                // item.cart_id.
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ItemWithProperties> _tmpItems = _collectionItems.get(_tmpKey);
                // A list already registered for the key is reused. A new key gets an empty list
                // registered in the map so the fetch step can find and fill it.
                if (_tmpItems == null) {
                  _tmpItems = new ArrayList<ItemWithProperties>();
                  _collectionItems.put(_tmpKey, _tmpItems);
                }
                _result.items = _tmpItems;
              }
              // The cart is attached after the items list. Both are references, so the order does
              // not affect what the caller sees.
              _result.cart = _tmpCart;
            }  else  {
              _result = null;
            }
            // Runs after the cursor has been read and even when no row was found. The chain fills
            // items, then properties, then options, all before the transaction is marked
            // successful.
            __fetchRelationshipItem_com_ellenia_direto_model_entity_Item(_collectionItems);
            // Marks the transaction for commit. A throw anywhere above skips this, and
            // endTransaction rolls the transaction back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // The cart cursor is closed after the relation fetches return, inside the transaction.
            _cursor.close();
          }
        } finally {
          // endTransaction always runs, committing when marked successful and rolling back
          // otherwise.
          database.endTransaction();
        }
      }

      // Releases the statement when the LiveData holder is collected, as in getCartLiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * A synchronous, one-shot version of getCartWithItemsLiveData. It builds the same tree on the
   * calling thread, registers no observer and returns null when no cart has the id.
   */
  @Override
  public final CartWithItems getCartWithItems(long id) {
    final String _sql = "SELECT * FROM cart WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The transaction starts before the cart query so that the cart row and all nested rows come
    // from one consistent state.
    database.beginTransaction();
    try {
      final Cursor _cursor = database.query(_statement);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfSubtotalPrice = _cursor.getColumnIndexOrThrow("subtotal_price");
        final int _cursorIndexOfRepeatingOrderId = _cursor.getColumnIndexOrThrow("repeating_order_id");
        final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
        final int _cursorIndexOfScheduledTimestamp = _cursor.getColumnIndexOrThrow("scheduled_timestamp");
        final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
        final int _cursorIndexOfUidVoucher = _cursor.getColumnIndexOrThrow("_voucher_uid");
        final int _cursorIndexOfIdVoucher = _cursor.getColumnIndexOrThrow("_voucher_id");
        final int _cursorIndexOfCodeVoucher = _cursor.getColumnIndexOrThrow("_voucher_code");
        final int _cursorIndexOfDescriptionVoucher = _cursor.getColumnIndexOrThrow("_voucher_description");
        final int _cursorIndexOfValueVoucher = _cursor.getColumnIndexOrThrow("_voucher_value");
        final int _cursorIndexOfValueTextVoucher = _cursor.getColumnIndexOrThrow("_voucher_value_text");
        final int _cursorIndexOfIsFixedVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_fixed");
        final int _cursorIndexOfIsPercentVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_percent");
        final int _cursorIndexOfIsCustomVoucher = _cursor.getColumnIndexOrThrow("_voucher_is_custom");
        final int _cursorIndexOfTypeVoucher = _cursor.getColumnIndexOrThrow("_voucher_type");
        final int _cursorIndexOfMinOrderVoucher = _cursor.getColumnIndexOrThrow("_voucher_min_order");
        final int _cursorIndexOfAppliedVoucher = _cursor.getColumnIndexOrThrow("_voucher_applied");
        final int _cursorIndexOfIdLoyalty = _cursor.getColumnIndexOrThrow("_ul_id");
        final int _cursorIndexOfDescriptionLoyalty = _cursor.getColumnIndexOrThrow("_ul_description");
        final int _cursorIndexOfBenefitTypeLoyalty = _cursor.getColumnIndexOrThrow("_ul_benefit_type");
        final int _cursorIndexOfBenefitValueLoyalty = _cursor.getColumnIndexOrThrow("_ul_benefit_value");
        final int _cursorIndexOfIsAvailableLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_available");
        final int _cursorIndexOfIsAppliedLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_applied");
        final int _cursorIndexOfIsRewardAvailableLoyalty = _cursor.getColumnIndexOrThrow("_ul_is_reward_available");
        final int _cursorIndexOfUidMgm = _cursor.getColumnIndexOrThrow("_mgm_uid");
        final int _cursorIndexOfIdMgm = _cursor.getColumnIndexOrThrow("_mgm_id");
        final int _cursorIndexOfCodeMgm = _cursor.getColumnIndexOrThrow("_mgm_code");
        final int _cursorIndexOfDescriptionMgm = _cursor.getColumnIndexOrThrow("_mgm_description");
        final int _cursorIndexOfValueMgm = _cursor.getColumnIndexOrThrow("_mgm_value");
        final int _cursorIndexOfValueTextMgm = _cursor.getColumnIndexOrThrow("_mgm_value_text");
        final int _cursorIndexOfIsFixedMgm = _cursor.getColumnIndexOrThrow("_mgm_is_fixed");
        final int _cursorIndexOfIsPercentMgm = _cursor.getColumnIndexOrThrow("_mgm_is_percent");
        final int _cursorIndexOfIsCustomMgm = _cursor.getColumnIndexOrThrow("_mgm_is_custom");
        final int _cursorIndexOfTypeMgm = _cursor.getColumnIndexOrThrow("_mgm_type");
        final int _cursorIndexOfMinOrderMgm = _cursor.getColumnIndexOrThrow("_mgm_min_order");
        final int _cursorIndexOfAppliedMgm = _cursor.getColumnIndexOrThrow("_mgm_applied");
        final CartWithItems _result;
        // Starts empty. An entry is added only if a cart row with a non-NULL id is found.
        final ArrayMap<Long, ArrayList<ItemWithProperties>> _collectionItems = new ArrayMap<Long, ArrayList<ItemWithProperties>>();
        if(_cursor.moveToFirst()) {
          final Cart _tmpCart;
          // The cart is set to null only when all 37 cart columns are NULL. Any non-NULL column
          // leads to a full Cart.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSubtotalPrice) && _cursor.isNull(_cursorIndexOfRepeatingOrderId) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfScheduledTimestamp) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfUidVoucher) && _cursor.isNull(_cursorIndexOfIdVoucher) && _cursor.isNull(_cursorIndexOfCodeVoucher) && _cursor.isNull(_cursorIndexOfDescriptionVoucher) && _cursor.isNull(_cursorIndexOfValueVoucher) && _cursor.isNull(_cursorIndexOfValueTextVoucher) && _cursor.isNull(_cursorIndexOfIsFixedVoucher) && _cursor.isNull(_cursorIndexOfIsPercentVoucher) && _cursor.isNull(_cursorIndexOfIsCustomVoucher) && _cursor.isNull(_cursorIndexOfTypeVoucher) && _cursor.isNull(_cursorIndexOfMinOrderVoucher) && _cursor.isNull(_cursorIndexOfAppliedVoucher) && _cursor.isNull(_cursorIndexOfIdLoyalty) && _cursor.isNull(_cursorIndexOfDescriptionLoyalty) && _cursor.isNull(_cursorIndexOfBenefitTypeLoyalty) && _cursor.isNull(_cursorIndexOfBenefitValueLoyalty) && _cursor.isNull(_cursorIndexOfIsAvailableLoyalty) && _cursor.isNull(_cursorIndexOfIsAppliedLoyalty) && _cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty) && _cursor.isNull(_cursorIndexOfUidMgm) && _cursor.isNull(_cursorIndexOfIdMgm) && _cursor.isNull(_cursorIndexOfCodeMgm) && _cursor.isNull(_cursorIndexOfDescriptionMgm) && _cursor.isNull(_cursorIndexOfValueMgm) && _cursor.isNull(_cursorIndexOfValueTextMgm) && _cursor.isNull(_cursorIndexOfIsFixedMgm) && _cursor.isNull(_cursorIndexOfIsPercentMgm) && _cursor.isNull(_cursorIndexOfIsCustomMgm) && _cursor.isNull(_cursorIndexOfTypeMgm) && _cursor.isNull(_cursorIndexOfMinOrderMgm) && _cursor.isNull(_cursorIndexOfAppliedMgm)) {
            _tmpCart = null;
          } else {
            final Voucher _tmpVoucher;
            // The voucher mapping follows the rule used by every reader in this class.
            if (!(_cursor.isNull(_cursorIndexOfUidVoucher) && _cursor.isNull(_cursorIndexOfIdVoucher) && _cursor.isNull(_cursorIndexOfCodeVoucher) && _cursor.isNull(_cursorIndexOfDescriptionVoucher) && _cursor.isNull(_cursorIndexOfValueVoucher) && _cursor.isNull(_cursorIndexOfValueTextVoucher) && _cursor.isNull(_cursorIndexOfIsFixedVoucher) && _cursor.isNull(_cursorIndexOfIsPercentVoucher) && _cursor.isNull(_cursorIndexOfIsCustomVoucher) && _cursor.isNull(_cursorIndexOfTypeVoucher) && _cursor.isNull(_cursorIndexOfMinOrderVoucher) && _cursor.isNull(_cursorIndexOfAppliedVoucher))) {
              _tmpVoucher = new Voucher();
              if (_cursor.isNull(_cursorIndexOfUidVoucher)) {
                _tmpVoucher.uid = null;
              } else {
                _tmpVoucher.uid = _cursor.getLong(_cursorIndexOfUidVoucher);
              }
              if (_cursor.isNull(_cursorIndexOfIdVoucher)) {
                _tmpVoucher.id = null;
              } else {
                _tmpVoucher.id = _cursor.getLong(_cursorIndexOfIdVoucher);
              }
              _tmpVoucher.code = _cursor.getString(_cursorIndexOfCodeVoucher);
              _tmpVoucher.description = _cursor.getString(_cursorIndexOfDescriptionVoucher);
              if (_cursor.isNull(_cursorIndexOfValueVoucher)) {
                _tmpVoucher.value = null;
              } else {
                _tmpVoucher.value = _cursor.getDouble(_cursorIndexOfValueVoucher);
              }
              _tmpVoucher.valueText = _cursor.getString(_cursorIndexOfValueTextVoucher);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsFixedVoucher)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsFixedVoucher);
              }
              _tmpVoucher.isFixed = _tmp == null ? null : _tmp != 0;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsPercentVoucher)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPercentVoucher);
              }
              _tmpVoucher.isPercent = _tmp_1 == null ? null : _tmp_1 != 0;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsCustomVoucher)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomVoucher);
              }
              _tmpVoucher.isCustom = _tmp_2 == null ? null : _tmp_2 != 0;
              _tmpVoucher.type = _cursor.getString(_cursorIndexOfTypeVoucher);
              if (_cursor.isNull(_cursorIndexOfMinOrderVoucher)) {
                _tmpVoucher.minOrder = null;
              } else {
                _tmpVoucher.minOrder = _cursor.getDouble(_cursorIndexOfMinOrderVoucher);
              }
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAppliedVoucher)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfAppliedVoucher);
              }
              _tmpVoucher.applied = _tmp_3 == null ? null : _tmp_3 != 0;
            }  else  {
              _tmpVoucher = null;
            }
            final UserLoyalty _tmpLoyalty;
            // Loyalty mapping, null when all _ul_ columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfIdLoyalty) && _cursor.isNull(_cursorIndexOfDescriptionLoyalty) && _cursor.isNull(_cursorIndexOfBenefitTypeLoyalty) && _cursor.isNull(_cursorIndexOfBenefitValueLoyalty) && _cursor.isNull(_cursorIndexOfIsAvailableLoyalty) && _cursor.isNull(_cursorIndexOfIsAppliedLoyalty) && _cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty))) {
              _tmpLoyalty = new UserLoyalty();
              if (_cursor.isNull(_cursorIndexOfIdLoyalty)) {
                _tmpLoyalty.id = null;
              } else {
                _tmpLoyalty.id = _cursor.getLong(_cursorIndexOfIdLoyalty);
              }
              _tmpLoyalty.description = _cursor.getString(_cursorIndexOfDescriptionLoyalty);
              _tmpLoyalty.benefitType = _cursor.getString(_cursorIndexOfBenefitTypeLoyalty);
              _tmpLoyalty.benefitValue = _cursor.getString(_cursorIndexOfBenefitValueLoyalty);
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsAvailableLoyalty)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsAvailableLoyalty);
              }
              _tmpLoyalty.isAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsAppliedLoyalty)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsAppliedLoyalty);
              }
              _tmpLoyalty.isApplied = _tmp_5 == null ? null : _tmp_5 != 0;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIsRewardAvailableLoyalty)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsRewardAvailableLoyalty);
              }
              _tmpLoyalty.isRewardAvailable = _tmp_6 == null ? null : _tmp_6 != 0;
            }  else  {
              _tmpLoyalty = null;
            }
            final Voucher _tmpMgm;
            // Member-get-member voucher mapping over the twelve _mgm_ columns.
            if (!(_cursor.isNull(_cursorIndexOfUidMgm) && _cursor.isNull(_cursorIndexOfIdMgm) && _cursor.isNull(_cursorIndexOfCodeMgm) && _cursor.isNull(_cursorIndexOfDescriptionMgm) && _cursor.isNull(_cursorIndexOfValueMgm) && _cursor.isNull(_cursorIndexOfValueTextMgm) && _cursor.isNull(_cursorIndexOfIsFixedMgm) && _cursor.isNull(_cursorIndexOfIsPercentMgm) && _cursor.isNull(_cursorIndexOfIsCustomMgm) && _cursor.isNull(_cursorIndexOfTypeMgm) && _cursor.isNull(_cursorIndexOfMinOrderMgm) && _cursor.isNull(_cursorIndexOfAppliedMgm))) {
              _tmpMgm = new Voucher();
              if (_cursor.isNull(_cursorIndexOfUidMgm)) {
                _tmpMgm.uid = null;
              } else {
                _tmpMgm.uid = _cursor.getLong(_cursorIndexOfUidMgm);
              }
              if (_cursor.isNull(_cursorIndexOfIdMgm)) {
                _tmpMgm.id = null;
              } else {
                _tmpMgm.id = _cursor.getLong(_cursorIndexOfIdMgm);
              }
              _tmpMgm.code = _cursor.getString(_cursorIndexOfCodeMgm);
              _tmpMgm.description = _cursor.getString(_cursorIndexOfDescriptionMgm);
              if (_cursor.isNull(_cursorIndexOfValueMgm)) {
                _tmpMgm.value = null;
              } else {
                _tmpMgm.value = _cursor.getDouble(_cursorIndexOfValueMgm);
              }
              _tmpMgm.valueText = _cursor.getString(_cursorIndexOfValueTextMgm);
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfIsFixedMgm)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsFixedMgm);
              }
              _tmpMgm.isFixed = _tmp_7 == null ? null : _tmp_7 != 0;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsPercentMgm)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsPercentMgm);
              }
              _tmpMgm.isPercent = _tmp_8 == null ? null : _tmp_8 != 0;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfIsCustomMgm)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsCustomMgm);
              }
              _tmpMgm.isCustom = _tmp_9 == null ? null : _tmp_9 != 0;
              _tmpMgm.type = _cursor.getString(_cursorIndexOfTypeMgm);
              if (_cursor.isNull(_cursorIndexOfMinOrderMgm)) {
                _tmpMgm.minOrder = null;
              } else {
                _tmpMgm.minOrder = _cursor.getDouble(_cursorIndexOfMinOrderMgm);
              }
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfAppliedMgm)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfAppliedMgm);
              }
              _tmpMgm.applied = _tmp_10 == null ? null : _tmp_10 != 0;
            }  else  {
              _tmpMgm = null;
            }
            // Scalar cart fields are set, then the three groups are attached.
            _tmpCart = new Cart();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpCart.id = null;
            } else {
              _tmpCart.id = _cursor.getLong(_cursorIndexOfId);
            }
            _tmpCart.subtotalPrice = _cursor.getDouble(_cursorIndexOfSubtotalPrice);
            if (_cursor.isNull(_cursorIndexOfRepeatingOrderId)) {
              _tmpCart.repeatingOrderId = null;
            } else {
              _tmpCart.repeatingOrderId = _cursor.getLong(_cursorIndexOfRepeatingOrderId);
            }
            _tmpCart.notes = _cursor.getString(_cursorIndexOfNotes);
            if (_cursor.isNull(_cursorIndexOfScheduledTimestamp)) {
              _tmpCart.scheduledTimestamp = null;
            } else {
              _tmpCart.scheduledTimestamp = _cursor.getLong(_cursorIndexOfScheduledTimestamp);
            }
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpCart.timestamp = null;
            } else {
              _tmpCart.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpCart.voucher = _tmpVoucher;
            _tmpCart.userLoyalty = _tmpLoyalty;
            _tmpCart.memberGetMember = _tmpMgm;
          }
          _result = new CartWithItems();
          // Items are keyed by the cart id. When the id is NULL, items is left unset on the
          // result.
          if (!(_cursor.isNull(_cursorIndexOfId))) {
            final Long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            // Registering the list now, before any item is read, lets the fetch step add to the
            // same list the caller will receive.
            ArrayList<ItemWithProperties> _tmpItems = _collectionItems.get(_tmpKey);
            if (_tmpItems == null) {
              _tmpItems = new ArrayList<ItemWithProperties>();
              _collectionItems.put(_tmpKey, _tmpItems);
            }
            _result.items = _tmpItems;
          }
          _result.cart = _tmpCart;
        }  else  {
          _result = null;
        }
        // Fills the registered item lists, their properties and those properties' options before
        // commit.
        __fetchRelationshipItem_com_ellenia_direto_model_entity_Item(_collectionItems);
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the transaction ends in the outer
        // finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Commits when setTransactionSuccessful was reached, otherwise rolls back.
      database.endTransaction();
    }
  }

  /**
   * Fills each list in the map with the items whose cart_id equals its key, each wrapped in
   * ItemWithProperties, and then loads those items' properties. The lists are changed in place and
   * nothing is returned, so results reach the caller through the lists it already holds.
   */
  private void __fetchRelationshipItem_com_ellenia_direto_model_entity_Item(
      final ArrayMap<Long, ArrayList<ItemWithProperties>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // An empty key set returns at once. This avoids running a query with an empty IN list and
    // leaves every list as it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list matches the Item fields mapped below. The IN clause is completed
    // with one placeholder per key.
    _stringBuilder.append("SELECT uid,id,name,numeric_price,formatted_price,type,featured_item_type,title,encoded_name,description,stores_id,status,original_status,cover_photo,total,formatted_total,amount,comments,formatted_promotional_old_price,cart_id,timestamp FROM `item` WHERE cart_id IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders adds one question mark per key, separated by commas. For keys {4, 9} the
    // statement ends with IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because no fixed arguments come before the IN
    // list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order, one per placeholder. A null key would bind
    // NULL, which matches no cart_id under IN.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs on the caller's open transaction, so it sees the same state as the cart read.
    final Cursor _cursor = database.query(_stmt);
    try {
      // getColumnIndex returns -1 when the cursor has no such column. In that case the method
      // returns with the lists still empty, and the finally block still closes the cursor.
      final int _itemKeyIndex = _cursor.getColumnIndex("cart_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // From here on, a missing column throws instead of returning quietly.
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
      // Collects property lists keyed by item uid. Each list is attached to its ItemWithProperties
      // now and filled by the property fetch afterwards.
      final ArrayMap<Long, ArrayList<PropertyWithOptions>> _collectionProperties = new ArrayMap<Long, ArrayList<PropertyWithOptions>>();
      while(_cursor.moveToNext()) {
        // Rows with a NULL cart_id are skipped. Rows whose cart_id is not a key in the map are
        // skipped by the null check on _tmpRelation below.
        if (!(_cursor.isNull(_itemKeyIndex))) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // The list returned is the same instance the cart result already references, so adding
          // to it updates the caller's CartWithItems.
          final ArrayList<ItemWithProperties> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Item _item1;
            // The Item is null only if all 21 selected columns are NULL. A row reaching this point
            // has a non-NULL cart_id, so in practice an Item is built.
            if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNumericPrice) && _cursor.isNull(_cursorIndexOfFormattedPrice) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfFeaturedItemType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfEncodedName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfStoresId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfOriginalStatus) && _cursor.isNull(_cursorIndexOfCoverPhoto) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfFormattedTotal) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfFormattedPromotionalOldPrice) && _cursor.isNull(_cursorIndexOfCartId) && _cursor.isNull(_cursorIndexOfTimestamp))) {
              _item1 = new Item();
              // Each nullable numeric column is checked with isNull before getLong, getDouble or
              // getInt, so NULL stays null and is not turned into 0.
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _item1.uid = null;
              } else {
                _item1.uid = _cursor.getLong(_cursorIndexOfUid);
              }
              if (_cursor.isNull(_cursorIndexOfId)) {
                _item1.id = null;
              } else {
                _item1.id = _cursor.getLong(_cursorIndexOfId);
              }
              _item1.name = _cursor.getString(_cursorIndexOfName);
              if (_cursor.isNull(_cursorIndexOfNumericPrice)) {
                _item1.numericPrice = null;
              } else {
                _item1.numericPrice = _cursor.getDouble(_cursorIndexOfNumericPrice);
              }
              _item1.formattedPrice = _cursor.getString(_cursorIndexOfFormattedPrice);
              _item1.type = _cursor.getString(_cursorIndexOfType);
              _item1.featuredItemType = _cursor.getString(_cursorIndexOfFeaturedItemType);
              _item1.title = _cursor.getString(_cursorIndexOfTitle);
              _item1.encodedName = _cursor.getString(_cursorIndexOfEncodedName);
              _item1.description = _cursor.getString(_cursorIndexOfDescription);
              if (_cursor.isNull(_cursorIndexOfStoresId)) {
                _item1.storesId = null;
              } else {
                // storesId and amount are read as ints, while uid, id, cartId and timestamp are
                // read as longs.
                _item1.storesId = _cursor.getInt(_cursorIndexOfStoresId);
              }
              _item1.status = _cursor.getString(_cursorIndexOfStatus);
              _item1.originalStatus = _cursor.getString(_cursorIndexOfOriginalStatus);
              _item1.coverPhoto = _cursor.getString(_cursorIndexOfCoverPhoto);
              // total is a nullable double. formattedTotal is a separate text column read as it is
              // stored.
              if (_cursor.isNull(_cursorIndexOfTotal)) {
                _item1.total = null;
              } else {
                _item1.total = _cursor.getDouble(_cursorIndexOfTotal);
              }
              _item1.formattedTotal = _cursor.getString(_cursorIndexOfFormattedTotal);
              if (_cursor.isNull(_cursorIndexOfAmount)) {
                _item1.amount = null;
              } else {
                _item1.amount = _cursor.getInt(_cursorIndexOfAmount);
              }
              _item1.comments = _cursor.getString(_cursorIndexOfComments);
              _item1.formattedPromotionalOldPrice = _cursor.getString(_cursorIndexOfFormattedPromotionalOldPrice);
              if (_cursor.isNull(_cursorIndexOfCartId)) {
                _item1.cartId = null;
              } else {
                _item1.cartId = _cursor.getLong(_cursorIndexOfCartId);
              }
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _item1.timestamp = null;
              } else {
                _item1.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
            }  else  {
              _item1 = null;
            }
            final ItemWithProperties _tmpItemWithProperties;
            // A wrapper is created for every matching row, even when _item1 is null, so the list
            // size equals the number of matched item rows.
            _tmpItemWithProperties = new ItemWithProperties((byte) 0);
            // Properties are keyed by the item's uid column, not its id. Items that share a uid
            // share one list, and an item with a NULL uid keeps properties unset.
            if (!(_cursor.isNull(_cursorIndexOfUid))) {
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              // An existing list is reused for a repeated uid. Otherwise a new empty list is
              // registered for the property fetch to fill.
              ArrayList<PropertyWithOptions> _relationPropertyWithOptions = _collectionProperties.get(_tmpKey_1);
              if (_relationPropertyWithOptions == null) {
                _relationPropertyWithOptions = new ArrayList<PropertyWithOptions>();
                _collectionProperties.put(_tmpKey_1, _relationPropertyWithOptions);
              }
              _tmpItemWithProperties.properties = _relationPropertyWithOptions;
            }
            _tmpItemWithProperties.item = _item1;
            // Items are appended in cursor order. The query has no ORDER BY, so that order is not
            // fixed.
            _tmpRelation.add(_tmpItemWithProperties);
          }
        }
      }
      // Called while this cursor is still open, so the item, property and option cursors can be
      // open together. It fills the lists already attached to the wrappers above.
      __fetchRelationshipProperty_com_ellenia_direto_model_entity_PropertyAscomDeliveryDirectoModelEntityOption(_collectionProperties);
    } finally {
      // Closes the item cursor after the whole nested chain has returned or thrown.
      _cursor.close();
    }
  }

  /**
   * Fills each list with the properties whose items_id equals its key, which is an item uid
   * gathered by the item fetch, each wrapped in PropertyWithOptions. It then loads their options
   * the same way.
   */
  private void __fetchRelationshipProperty_com_ellenia_direto_model_entity_PropertyAscomDeliveryDirectoModelEntityOption(
      final ArrayMap<Long, ArrayList<PropertyWithOptions>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      // An empty key set means no item had a uid, so there is nothing to query and the property
      // lists stay empty.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the ten Property columns. items_id is both the filter and the field that links a
    // property back to an item's uid.
    _stringBuilder.append("SELECT uid,id,name,price_calculation_type,description,choice_type,combo_max_choices,combo_min_choices,items_id,view_order FROM `property` WHERE items_id IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per item uid. For three uids the statement ends with IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each uid in set order at 1, 2, 3 and so on, matching the placeholders.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = database.query(_stmt);
    try {
      // If items_id is absent from the cursor, returns and leaves every property list empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("items_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPriceCalculationType = _cursor.getColumnIndexOrThrow("price_calculation_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfChoiceType = _cursor.getColumnIndexOrThrow("choice_type");
      final int _cursorIndexOfComboMaxChoices = _cursor.getColumnIndexOrThrow("combo_max_choices");
      final int _cursorIndexOfComboMinChoices = _cursor.getColumnIndexOrThrow("combo_min_choices");
      final int _cursorIndexOfItemsId = _cursor.getColumnIndexOrThrow("items_id");
      final int _cursorIndexOfViewOrder = _cursor.getColumnIndexOrThrow("view_order");
      // Option lists are keyed by property uid and filled by the option fetch after this loop.
      final ArrayMap<Long, ArrayList<Option>> _collectionOptions = new ArrayMap<Long, ArrayList<Option>>();
      while(_cursor.moveToNext()) {
        // A property with a NULL items_id, or one whose items_id is not a requested uid, is not
        // attached to any item.
        if (!(_cursor.isNull(_itemKeyIndex))) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PropertyWithOptions> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Property _tmpItem;
            // The Property is null only if all ten columns are NULL. Otherwise each field is
            // mapped on its own.
            if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPriceCalculationType) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfChoiceType) && _cursor.isNull(_cursorIndexOfComboMaxChoices) && _cursor.isNull(_cursorIndexOfComboMinChoices) && _cursor.isNull(_cursorIndexOfItemsId) && _cursor.isNull(_cursorIndexOfViewOrder))) {
              _tmpItem = new Property();
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpItem.uid = null;
              } else {
                _tmpItem.uid = _cursor.getLong(_cursorIndexOfUid);
              }
              // id, comboMaxChoices and comboMinChoices are read as text, while uid, itemsId and
              // viewOrder are nullable longs.
              _tmpItem.id = _cursor.getString(_cursorIndexOfId);
              _tmpItem.name = _cursor.getString(_cursorIndexOfName);
              _tmpItem.priceCalculationType = _cursor.getString(_cursorIndexOfPriceCalculationType);
              _tmpItem.description = _cursor.getString(_cursorIndexOfDescription);
              _tmpItem.choiceType = _cursor.getString(_cursorIndexOfChoiceType);
              _tmpItem.comboMaxChoices = _cursor.getString(_cursorIndexOfComboMaxChoices);
              _tmpItem.comboMinChoices = _cursor.getString(_cursorIndexOfComboMinChoices);
              if (_cursor.isNull(_cursorIndexOfItemsId)) {
                _tmpItem.itemsId = null;
              } else {
                _tmpItem.itemsId = _cursor.getLong(_cursorIndexOfItemsId);
              }
              // viewOrder is copied but not used to sort here, so properties keep cursor order.
              if (_cursor.isNull(_cursorIndexOfViewOrder)) {
                _tmpItem.viewOrder = null;
              } else {
                _tmpItem.viewOrder = _cursor.getLong(_cursorIndexOfViewOrder);
              }
            }  else  {
              _tmpItem = null;
            }
            final PropertyWithOptions _tmpPropertyWithOptions;
            // One wrapper per matching row, even if _tmpItem is null, keeping the count equal to
            // the matched rows.
            _tmpPropertyWithOptions = new PropertyWithOptions((byte) 0);
            // Options attach through the property's uid. A property with a NULL uid gets no
            // options list.
            if (!(_cursor.isNull(_cursorIndexOfUid))) {
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              // Reuses the list for a repeated uid, so properties sharing a uid share their
              // options.
              ArrayList<Option> _relationOption = _collectionOptions.get(_tmpKey_1);
              if (_relationOption == null) {
                _relationOption = new ArrayList<Option>();
                _collectionOptions.put(_tmpKey_1, _relationOption);
              }
              _tmpPropertyWithOptions.options = _relationOption;
            }
            _tmpPropertyWithOptions.property = _tmpItem;
            _tmpRelation.add(_tmpPropertyWithOptions);
          }
        }
      }
      // Fills the option lists just attached, while this cursor is still open.
      __fetchRelationshipOption_com_ellenia_direto_model_entity_Option(_collectionOptions);
    } finally {
      // Closes the property cursor once the option fetch has finished.
      _cursor.close();
    }
  }

  /**
   * The last level of the chain: fills each list with the options whose properties_id equals its
   * key, which is a property uid, and makes no further queries.
   */
  private void __fetchRelationshipOption_com_ellenia_direto_model_entity_Option(
      final ArrayMap<Long, ArrayList<Option>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      // No property uids means no options to load.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the eleven Option columns, filtered on properties_id against the property uids.
    _stringBuilder.append("SELECT uid,id,name,price,amount,max_choices,min_choices,description,status,properties_id,view_order FROM `option` WHERE properties_id IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per property uid, with the same building pattern as the two levels above.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the uids in iteration order to positions 1 upward.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = database.query(_stmt);
    try {
      // Without a properties_id column the method returns and the option lists stay empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("properties_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfMaxChoices = _cursor.getColumnIndexOrThrow("max_choices");
      final int _cursorIndexOfMinChoices = _cursor.getColumnIndexOrThrow("min_choices");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPropertiesId = _cursor.getColumnIndexOrThrow("properties_id");
      final int _cursorIndexOfViewOrder = _cursor.getColumnIndexOrThrow("view_order");
      while(_cursor.moveToNext()) {
        // Rows with a NULL properties_id, or a properties_id that was not requested, are skipped.
        if (!(_cursor.isNull(_itemKeyIndex))) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Option> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Option _item1;
            // Unlike Item and Property, an Option is always created for a matched row, with no
            // all-NULL test, so the list never holds a null option.
            _item1 = new Option();
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _item1.uid = null;
            } else {
              _item1.uid = _cursor.getLong(_cursorIndexOfUid);
            }
            _item1.id = _cursor.getString(_cursorIndexOfId);
            _item1.name = _cursor.getString(_cursorIndexOfName);
            // price is a nullable double. amount, maxChoices and minChoices are nullable ints,
            // each checked with isNull before it is read.
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _item1.price = null;
            } else {
              _item1.price = _cursor.getDouble(_cursorIndexOfPrice);
            }
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _item1.amount = null;
            } else {
              _item1.amount = _cursor.getInt(_cursorIndexOfAmount);
            }
            if (_cursor.isNull(_cursorIndexOfMaxChoices)) {
              _item1.maxChoices = null;
            } else {
              _item1.maxChoices = _cursor.getInt(_cursorIndexOfMaxChoices);
            }
            if (_cursor.isNull(_cursorIndexOfMinChoices)) {
              _item1.minChoices = null;
            } else {
              _item1.minChoices = _cursor.getInt(_cursorIndexOfMinChoices);
            }
            // description and status are text, and NULL maps to null.
            _item1.description = _cursor.getString(_cursorIndexOfDescription);
            _item1.status = _cursor.getString(_cursorIndexOfStatus);
            if (_cursor.isNull(_cursorIndexOfPropertiesId)) {
              _item1.propertiesId = null;
            } else {
              _item1.propertiesId = _cursor.getLong(_cursorIndexOfPropertiesId);
            }
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _item1.viewOrder = null;
            } else {
              _item1.viewOrder = _cursor.getLong(_cursorIndexOfViewOrder);
            }
            // Options are appended in cursor order, and viewOrder is stored but not used for
            // ordering.
            _tmpRelation.add(_item1);
          }
        }
      }
    } finally {
      // Closes the option cursor. The property and item cursors are closed by their own callers as
      // the chain unwinds.
      _cursor.close();
    }
  }
}
