/*
 * Reads and writes Address rows in the "address" table through a RoomDatabase. The constructor
 * builds two statement adapters: one inserts or replaces a row by binding all 44 columns,
 * flattening the embedded UserAddress and DeliveryFee into prefixed columns, and the other deletes
 * a row by uid. insert() and deleteAll() run those adapters inside a transaction. findById() hands
 * a bound query to AddressDao_Impl$3 for observable results, and getAll() maps every row into a
 * list on the calling thread. Both readers rebuild the embedded objects from the same column
 * layout the insert adapter writes, so the binding and the mapping must change together.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.UserAddress;

import java.util.ArrayList;
import java.util.List;

public class AddressDao_Impl implements AddressDao {
  /**
   * Package-visible so AddressDao_Impl$3 can run queries and reach the invalidation tracker on the
   * same database.
   */
  final RoomDatabase db;

  /**
   * Built once in the constructor and reused by every insert(); its SQL is fixed by createQuery().
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Used by deleteAll() with the DELETE-by-uid statement below.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  public AddressDao_Impl(RoomDatabase p_db) {
    this.db = p_db;
    this.insertionAdapter = new EntityInsertionAdapter(p_db) {
      @Override
      public final String createQuery() {
        // With INSERT OR REPLACE, a new row that conflicts with a uniqueness constraint of an
        // existing row makes SQLite remove the old row and insert this one instead of failing. The
        // 44 placeholders follow the column list in order, and bind() must fill them at the same
        // positions.
        return "INSERT OR REPLACE INTO `address`(`uid`,`id`,`street`,`zipcode`,`zip_code`,`number`,`complement`,`city`,`state`,`neighborhood`,`lat`,`lng`,`geo_lat`,`geo_lng`,`is_takeout`,`simple_formatted_address`,`_selected_at_store`,`timestamp`,`_user_address_uid`,`_user_address_id`,`_user_address_users_id`,`_user_address_stores_id`,`_user_address_addresses_id`,`_delivery_fee_id`,`_delivery_fee_price`,`_delivery_fee_price_percent`,`_delivery_fee_price_type`,`_delivery_fee_min_price`,`_delivery_fee_max_price`,`_delivery_fee_min_radius`,`_delivery_fee_max_radius`,`_delivery_fee_name`,`_delivery_fee_polygon`,`_delivery_fee_store_id`,`_delivery_fee_store_lat`,`_delivery_fee_store_lng`,`_delivery_fee_formatted_price`,`_delivery_fee_type`,`_delivery_fee_center_lat`,`_delivery_fee_center_lng`,`_delivery_fee_radius`,`_delivery_fee_dynamic_price_value`,`_delivery_fee_dynamic_price_start`,`_delivery_fee_dynamic_price_end`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement p_stmt, Object p_value) {
        // bind() receives an Object and casts it, so passing anything other than an Address fails
        // with ClassCastException when the statement is bound.
        Address p_obj = (Address) p_value;
        // Placeholder indexes are 1-based and follow the column list: 1 is uid, 3 is street, 17 is
        // _selected_at_store. Each nullable field binds NULL explicitly, so a null Java field is
        // stored as SQL NULL and read back as null by the readers' isNull checks.
        if (p_obj.uid == null) {
          p_stmt.bindNull(1);
        } else {
          p_stmt.bindLong(1, p_obj.uid);
        }

        if (p_obj.id == null) {
          p_stmt.bindNull(2);
        } else {
          p_stmt.bindLong(2, p_obj.id);
        }

        if (p_obj.street == null) {
          p_stmt.bindNull(3);
        } else {
          p_stmt.bindString(3, p_obj.street);
        }

        if (p_obj.zipcode == null) {
          p_stmt.bindNull(4);
        } else {
          p_stmt.bindString(4, p_obj.zipcode);
        }

        if (p_obj.zipCode == null) {
          p_stmt.bindNull(5);
        } else {
          p_stmt.bindString(5, p_obj.zipCode);
        }

        if (p_obj.number == null) {
          p_stmt.bindNull(6);
        } else {
          p_stmt.bindString(6, p_obj.number);
        }

        if (p_obj.complement == null) {
          p_stmt.bindNull(7);
        } else {
          p_stmt.bindString(7, p_obj.complement);
        }

        if (p_obj.city == null) {
          p_stmt.bindNull(8);
        } else {
          p_stmt.bindString(8, p_obj.city);
        }

        if (p_obj.state == null) {
          p_stmt.bindNull(9);
        } else {
          p_stmt.bindString(9, p_obj.state);
        }

        if (p_obj.neighborhood == null) {
          p_stmt.bindNull(10);
        } else {
          p_stmt.bindString(10, p_obj.neighborhood);
        }

        if (p_obj.lat == null) {
          p_stmt.bindNull(11);
        } else {
          p_stmt.bindString(11, p_obj.lat);
        }

        if (p_obj.lng == null) {
          p_stmt.bindNull(12);
        } else {
          p_stmt.bindString(12, p_obj.lng);
        }

        if (p_obj.geoLat == null) {
          p_stmt.bindNull(13);
        } else {
          p_stmt.bindString(13, p_obj.geoLat);
        }

        if (p_obj.geoLng == null) {
          p_stmt.bindNull(14);
        } else {
          p_stmt.bindString(14, p_obj.geoLng);
        }

        // izTakeout is widened to long for binding and read back with getInt.
        if (p_obj.izTakeout == null) {
          p_stmt.bindNull(15);
        } else {
          p_stmt.bindLong(15, p_obj.izTakeout);
        }

        if (p_obj.simpleFormattedAddress == null) {
          p_stmt.bindNull(16);
        } else {
          p_stmt.bindString(16, p_obj.simpleFormattedAddress);
        }

        // selectedAtStore is the only top-level field bound with no null branch, and findById
        // filters on this column.
        p_stmt.bindLong(17, p_obj.selectedAtStore);
        if (p_obj.timestamp == null) {
          p_stmt.bindNull(18);
        } else {
          p_stmt.bindLong(18, p_obj.timestamp);
        }

        UserAddress tmp;

        // The embedded UserAddress fills placeholders 19 to 23, and each of its fields may be null
        // on its own.
        tmp = p_obj.userAddress;
        if(tmp != null) {
          if (tmp.uid == null) {
            p_stmt.bindNull(19);
          } else {
            p_stmt.bindLong(19, tmp.uid);
          }

          if (tmp.id == null) {
            p_stmt.bindNull(20);
          } else {
            p_stmt.bindLong(20, tmp.id);
          }

          if (tmp.usersId == null) {
            p_stmt.bindNull(21);
          } else {
            p_stmt.bindLong(21, tmp.usersId);
          }

          if (tmp.storesId == null) {
            p_stmt.bindNull(22);
          } else {
            p_stmt.bindLong(22, tmp.storesId);
          }

          if (tmp.addressesId == null) {
            p_stmt.bindNull(23);
          } else {
            p_stmt.bindLong(23, tmp.addressesId);
          }
        } else {
          // With no UserAddress, all five columns are NULL, which is exactly the case the readers
          // turn back into a null userAddress. A UserAddress whose five fields are all null is
          // stored the same way, so it also reads back as null.
          p_stmt.bindNull(19);
          p_stmt.bindNull(20);
          p_stmt.bindNull(21);
          p_stmt.bindNull(22);
          p_stmt.bindNull(23);
        }

        DeliveryFee tmp2;

        // The embedded DeliveryFee fills placeholders 24 to 44 in the same order as the column
        // list.
        tmp2 = p_obj.deliveryFee;
        if (tmp2 != null) {
          if (tmp2.id == null) {
            p_stmt.bindNull(24);
          } else {
            p_stmt.bindLong(24, tmp2.id);
          }

          if (tmp2.price == null) {
            p_stmt.bindNull(25);
          } else {
            p_stmt.bindDouble(25, tmp2.price);
          }

          if (tmp2.pricePercent == null) {
            p_stmt.bindNull(26);
          } else {
            p_stmt.bindDouble(26, tmp2.pricePercent);
          }

          if (tmp2.priceType == null) {
            p_stmt.bindNull(27);
          } else {
            p_stmt.bindString(27, tmp2.priceType);
          }

          if (tmp2.minPrice == null) {
            p_stmt.bindNull(28);
          } else {
            p_stmt.bindDouble(28, tmp2.minPrice);
          }

          if (tmp2.maxPrice == null) {
            p_stmt.bindNull(29);
          } else {
            p_stmt.bindDouble(29, tmp2.maxPrice);
          }

          // minRadius and maxRadius are widened to long here and read back with getInt.
          if (tmp2.minRadius == null) {
            p_stmt.bindNull(30);
          } else {
            p_stmt.bindLong(30, tmp2.minRadius);
          }

          if (tmp2.maxRadius == null) {
            p_stmt.bindNull(31);
          } else {
            p_stmt.bindLong(31, tmp2.maxRadius);
          }

          if (tmp2.name == null) {
            p_stmt.bindNull(32);
          } else {
            p_stmt.bindString(32, tmp2.name);
          }

          if (tmp2.polygon == null) {
            p_stmt.bindNull(33);
          } else {
            p_stmt.bindString(33, tmp2.polygon);
          }

          if (tmp2.storeId == null) {
            p_stmt.bindNull(34);
          } else {
            p_stmt.bindLong(34, tmp2.storeId);
          }

          if (tmp2.storeLat == null) {
            p_stmt.bindNull(35);
          } else {
            p_stmt.bindDouble(35, tmp2.storeLat);
          }

          if (tmp2.storeLng == null) {
            p_stmt.bindNull(36);
          } else {
            p_stmt.bindDouble(36, tmp2.storeLng);
          }

          if (tmp2.formattedPrice == null) {
            p_stmt.bindNull(37);
          } else {
            p_stmt.bindString(37, tmp2.formattedPrice);
          }

          if (tmp2.type == null) {
            p_stmt.bindNull(38);
          } else {
            p_stmt.bindString(38, tmp2.type);
          }

          if (tmp2.centerLat == null) {
            p_stmt.bindNull(39);
          } else {
            p_stmt.bindDouble(39, tmp2.centerLat);
          }

          if (tmp2.centerLng == null) {
            p_stmt.bindNull(40);
          } else {
            p_stmt.bindDouble(40, tmp2.centerLng);
          }

          if (tmp2.radius == null) {
            p_stmt.bindNull(41);
          } else {
            p_stmt.bindDouble(41, tmp2.radius);
          }

          if (tmp2.dynamicPriceValue == null) {
            p_stmt.bindNull(42);
          } else {
            p_stmt.bindDouble(42, tmp2.dynamicPriceValue);
          }

          if (tmp2.dynamicPriceStart == null) {
            p_stmt.bindNull(43);
          } else {
            p_stmt.bindString(43, tmp2.dynamicPriceStart);
          }

          if (tmp2.dynamicPriceEnd == null) {
            p_stmt.bindNull(44);
          } else {
            p_stmt.bindString(44, tmp2.dynamicPriceEnd);
          }
        } else {
          // All 21 fee columns become NULL, so the readers restore deliveryFee as null.
          p_stmt.bindNull(24);
          p_stmt.bindNull(25);
          p_stmt.bindNull(26);
          p_stmt.bindNull(27);
          p_stmt.bindNull(28);
          p_stmt.bindNull(29);
          p_stmt.bindNull(30);
          p_stmt.bindNull(31);
          p_stmt.bindNull(32);
          p_stmt.bindNull(33);
          p_stmt.bindNull(34);
          p_stmt.bindNull(35);
          p_stmt.bindNull(36);
          p_stmt.bindNull(37);
          p_stmt.bindNull(38);
          p_stmt.bindNull(39);
          p_stmt.bindNull(40);
          p_stmt.bindNull(41);
          p_stmt.bindNull(42);
          p_stmt.bindNull(43);
          p_stmt.bindNull(44);
        }
      }
    };

    // Deletion adapter keyed on uid; its bind() fills a single placeholder.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter(p_db) {
      @Override
      public final String createQuery() {
        // Only uid identifies the row to delete; every other field of the Address passed in is
        // ignored.
        return "DELETE FROM `address` WHERE `uid` = ?";
      }

      @Override
      public final void bind(SupportSQLiteStatement p_stmt, Object p_value) {
        Address p_obj = (Address) p_value;
        // A null uid binds NULL, and `uid = NULL` is never true in SQL, so such an element deletes
        // nothing.
        if (p_obj.uid == null) {
          p_stmt.bindNull(1);
        } else {
          p_stmt.bindLong(1, p_obj.uid);
        }
      }
    };
  }

  /**
   * Returns the value from the insertion adapter. The db calls around it must stay in this order:
   * beginTransaction() before the work, setTransactionSuccessful() only after the work completes
   * without throwing, and endTransaction() in finally on every path.
   */
  @Override
  public final long insert(Address p_obj) {
    this.db.beginTransaction();

    try {
      final long p_value;
      // insertAndReturnId returns the rowid SQLite assigns to the inserted row.
      p_value = this.insertionAdapter.insertAndReturnId(p_obj);
      // setTransactionSuccessful() is skipped when the adapter throws, because control jumps
      // straight to finally.
      this.db.setTransactionSuccessful();
      return p_value;
    } finally {
      // Runs even on an exception, so begin and end always stay balanced.
      this.db.endTransaction();
    }
  }

  /**
   * The list goes to the deletion adapter, so each element is matched by its uid as in the DELETE
   * statement above. The transaction calls are ordered as in insert().
   */
  @Override
  public final void deleteAll(List<Address> p_objs) {
    this.db.beginTransaction();

    try {
      // handleMultiple runs the DELETE once per element inside this single transaction, so all
      // deletions commit together or none do. An empty list commits a transaction that changes
      // nothing.
      this.deletionAdapter.handleMultiple(p_objs);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * The LiveData is returned at once. Its value becomes the first matching Address, or null, after
   * the first compute.
   */
  @Override
  public final LiveData<Address> findById(long p_store_id) {
    final RoomSQLiteQuery p_query;
    // The parameter is matched against _selected_at_store, not against id or uid, and the second
    // argument declares one bind slot.
    p_query = RoomSQLiteQuery.acquire("SELECT * FROM address WHERE _selected_at_store = ?", 1);
    // Bound here before the query is handed over, because AddressDao_Impl$3 runs it without
    // binding again.
    p_query.bindLong(1, p_store_id);
    // Ownership of the query passes to the AddressDao_Impl$3 instance, which releases it in
    // finalize(). The SQL runs when the live data computes, not in this call.
    return new AddressDao_Impl$3(this, p_query).getLiveData();
  }

  /**
   * Reads the whole table into Address objects, applying the same column mapping and null rules as
   * AddressDao_Impl$3 to every row.
   */
  @Override
  public final List<Address> getAll() {
    // The count passed to acquire is 0 because this statement has no bind arguments.
    RoomSQLiteQuery p_sql = RoomSQLiteQuery.acquire("SELECT * FROM address", 0);

    // Unlike findById(), this runs synchronously on the calling thread.
    Cursor p_query = this.db.query(p_sql);

    try {
      // Column indexes are resolved by name once before the loop, not per row. A missing column
      // throws IllegalArgumentException before any row is read.
      int p_ndx1 = p_query.getColumnIndexOrThrow("uid");
      int p_ndx2 = p_query.getColumnIndexOrThrow("id");
      int p_ndx3 = p_query.getColumnIndexOrThrow("street");
      int p_ndx4 = p_query.getColumnIndexOrThrow("zipcode");
      int p_ndx5 = p_query.getColumnIndexOrThrow("zip_code");
      int p_ndx6 = p_query.getColumnIndexOrThrow("number");
      int p_ndx7 = p_query.getColumnIndexOrThrow("complement");
      int p_ndx8 = p_query.getColumnIndexOrThrow("city");
      int p_ndx9 = p_query.getColumnIndexOrThrow("state");
      int p_ndx10 = p_query.getColumnIndexOrThrow("neighborhood");
      int p_ndx11 = p_query.getColumnIndexOrThrow("lat");
      int p_ndx12 = p_query.getColumnIndexOrThrow("lng");
      int p_ndx13 = p_query.getColumnIndexOrThrow("geo_lat");
      int p_ndx14 = p_query.getColumnIndexOrThrow("geo_lng");
      int p_ndx15 = p_query.getColumnIndexOrThrow("is_takeout");
      int p_ndx16 = p_query.getColumnIndexOrThrow("simple_formatted_address");
      int p_ndx17 = p_query.getColumnIndexOrThrow("_selected_at_store");
      int p_ndx18 = p_query.getColumnIndexOrThrow("timestamp");
      int p_ndx19 = p_query.getColumnIndexOrThrow("_user_address_uid");
      int p_ndx20 = p_query.getColumnIndexOrThrow("_user_address_id");
      int p_ndx21 = p_query.getColumnIndexOrThrow("_user_address_users_id");
      int p_ndx22 = p_query.getColumnIndexOrThrow("_user_address_stores_id");
      int p_ndx23 = p_query.getColumnIndexOrThrow("_user_address_addresses_id");
      int p_ndx24 = p_query.getColumnIndexOrThrow("_delivery_fee_id");
      int p_ndx25 = p_query.getColumnIndexOrThrow("_delivery_fee_price");
      int p_ndx26 = p_query.getColumnIndexOrThrow("_delivery_fee_price_percent");
      int p_ndx27 = p_query.getColumnIndexOrThrow("_delivery_fee_price_type");
      int p_ndx28 = p_query.getColumnIndexOrThrow("_delivery_fee_min_price");
      int p_ndx29 = p_query.getColumnIndexOrThrow("_delivery_fee_max_price");
      int p_ndx30 = p_query.getColumnIndexOrThrow("_delivery_fee_min_radius");
      int p_ndx31 = p_query.getColumnIndexOrThrow("_delivery_fee_max_radius");
      int p_ndx32 = p_query.getColumnIndexOrThrow("_delivery_fee_name");
      int p_ndx33 = p_query.getColumnIndexOrThrow("_delivery_fee_polygon");
      int p_ndx34 = p_query.getColumnIndexOrThrow("_delivery_fee_store_id");
      int p_ndx35 = p_query.getColumnIndexOrThrow("_delivery_fee_store_lat");
      int p_ndx36 = p_query.getColumnIndexOrThrow("_delivery_fee_store_lng");
      int p_ndx37 = p_query.getColumnIndexOrThrow("_delivery_fee_formatted_price");
      int p_ndx38 = p_query.getColumnIndexOrThrow("_delivery_fee_type");
      int p_ndx39 = p_query.getColumnIndexOrThrow("_delivery_fee_center_lat");
      int p_ndx40 = p_query.getColumnIndexOrThrow("_delivery_fee_center_lng");
      int p_ndx41 = p_query.getColumnIndexOrThrow("_delivery_fee_radius");
      int p_ndx42 = p_query.getColumnIndexOrThrow("_delivery_fee_dynamic_price_value");
      int p_ndx43 = p_query.getColumnIndexOrThrow("_delivery_fee_dynamic_price_start");
      int p_ndx44 = p_query.getColumnIndexOrThrow("_delivery_fee_dynamic_price_end");

      // getCount() presizes the list; an empty table yields an empty list, never null.
      List<Address> p_dao = new ArrayList<>(p_query.getCount());

      // The cursor starts before the first row, so moveToNext() visits each row once and returns
      // false after the last.
      while(p_query.moveToNext()) {
        // p_long0 is shared by the UserAddress uid and, later, by the timestamp of the same row.
        Long p_long0;

        // The embedded user address stays null only when all of its columns are null
        UserAddress p_user_address = null;
        {
          Long p_long2 = null;
          Long p_long3 = null;
          Long p_long4 = null;
          Long p_long5 = null;

          // This OR of not-null checks is the inverse of the AND of null checks in
          // AddressDao_Impl$3: one non-NULL _user_address_ column is enough to build the
          // UserAddress.
          if (!p_query.isNull(p_ndx19) || !p_query.isNull(p_ndx20) || !p_query.isNull(p_ndx21) || !p_query.isNull(p_ndx22) || !p_query.isNull(p_ndx23)) {
            p_long0 = null;
            if (!p_query.isNull(p_ndx19)) {
              p_long0 = p_query.getLong(p_ndx19);
            }

            p_long2 = null;
            if (!p_query.isNull(p_ndx20)) {
              p_long2 = p_query.getLong(p_ndx20);
            }
            p_long3 = null;

            if (!p_query.isNull(p_ndx21)) {
              p_long3 = p_query.getLong(p_ndx21);
            }

            p_long4 = null;
            if (!p_query.isNull(p_ndx22)) {
              p_long4 = p_query.getLong(p_ndx22);
            }

            p_long5 = null;
            if (!p_query.isNull(p_ndx23)) {
              p_long5 = p_query.getLong(p_ndx23);
            }

            // Arguments follow the column order from _user_address_uid to
            // _user_address_addresses_id, the same order AddressDao_Impl$3 uses. A row with only
            // _user_address_stores_id = 3 passes (null, null, null, 3L, null).
            p_user_address = new UserAddress(p_long0, p_long2, p_long3, p_long4, p_long5);
          }
        }

        // The embedded delivery fee stays null only when all of its columns are null
        DeliveryFee p_delivery_fee = null;
        {
            // These temporaries are declared inside the loop, so no value carries over from one
            // row to the next.
            Double p_double0 = null;
            Double p_double1 = null;
            Double p_double3 = null;
            Double p_double4 = null;
            Double p_double5 = null;

          // The fee is built when any one of its 21 columns is non-NULL, so a fee stored with
          // every field null reads back as null.
          if (!p_query.isNull(p_ndx24) || !p_query.isNull(p_ndx25) || !p_query.isNull(p_ndx26) || !p_query.isNull(p_ndx27) || !p_query.isNull(p_ndx28) || !p_query.isNull(p_ndx29) || !p_query.isNull(p_ndx30) || !p_query.isNull(p_ndx31) || !p_query.isNull(p_ndx32) || !p_query.isNull(p_ndx33) || !p_query.isNull(p_ndx34) || !p_query.isNull(p_ndx35) || !p_query.isNull(p_ndx36) || !p_query.isNull(p_ndx37) || !p_query.isNull(p_ndx38) || !p_query.isNull(p_ndx39) || !p_query.isNull(p_ndx40) || !p_query.isNull(p_ndx41) || !p_query.isNull(p_ndx42) || !p_query.isNull(p_ndx43) || !p_query.isNull(p_ndx44)) {
            p_delivery_fee = new DeliveryFee();
            p_delivery_fee.id = null;
            if (!p_query.isNull(p_ndx24)) {
              p_delivery_fee.id = p_query.getLong(p_ndx24);
            }
            p_delivery_fee.price = null;
            if (!p_query.isNull(p_ndx25)) {
              p_delivery_fee.price = p_query.getDouble(p_ndx25);
            }
            p_delivery_fee.pricePercent = null;
            if (!p_query.isNull(p_ndx26)) {
              p_delivery_fee.pricePercent = p_query.getDouble(p_ndx26);
            }

            // String fields skip the isNull check, while numeric ones keep it so that a NULL stays
            // a null boxed value rather than a number.
            p_delivery_fee.priceType = p_query.getString(p_ndx27);
            p_delivery_fee.minPrice = null;
            if (!p_query.isNull(p_ndx28)) {
              p_delivery_fee.minPrice = p_query.getDouble(p_ndx28);
            }
            p_delivery_fee.maxPrice = null;
            if (!p_query.isNull(p_ndx29)) {
              p_delivery_fee.maxPrice = p_query.getDouble(p_ndx29);
            }
            p_delivery_fee.minRadius = null;
            if (!p_query.isNull(p_ndx30)) {
              p_delivery_fee.minRadius = p_query.getInt(p_ndx30);
            }
            p_delivery_fee.maxRadius = null;
            if (!p_query.isNull(p_ndx31)) {
              p_delivery_fee.maxRadius = p_query.getInt(p_ndx31);
            }

            p_delivery_fee.name = p_query.getString(p_ndx32);
            p_delivery_fee.polygon = p_query.getString(p_ndx33);
            p_delivery_fee.storeId = null;
            if (!p_query.isNull(p_ndx34)) {
              p_delivery_fee.storeId = p_query.getLong(p_ndx34);
            }

            // Each temporary is reset to null right before its read, so a NULL column gives a null
            // field.
            p_double1 = null;
            if (!p_query.isNull(p_ndx35)) {
              p_double1 = p_query.getDouble(p_ndx35);
            }

            p_delivery_fee.storeLat = p_double1;
            p_double0 = null;

            if (!p_query.isNull(p_ndx36)) {
              p_double0 = p_query.getDouble(p_ndx36);
            }

            p_delivery_fee.storeLng = p_double0;
            p_delivery_fee.formattedPrice = p_query.getString(p_ndx37);
            p_delivery_fee.type = p_query.getString(p_ndx38);

            p_double5 = null;
            if (!p_query.isNull(p_ndx39)) {
              p_double5 = p_query.getDouble(p_ndx39);
            }

            p_delivery_fee.centerLat = p_double5;
            p_double4 = null;

            if (!p_query.isNull(p_ndx40)) {
              p_double4 = p_query.getDouble(p_ndx40);
            }

            p_delivery_fee.centerLng = p_double4;
            p_double3 = null;

            if (!p_query.isNull(p_ndx41)) {
              p_double3 = p_query.getDouble(p_ndx41);
            }

            p_delivery_fee.radius = p_double3;
            p_delivery_fee.dynamicPriceValue = null;

            if (!p_query.isNull(p_ndx42)) {
              p_delivery_fee.dynamicPriceValue = p_query.getDouble(p_ndx42);
            }

            p_delivery_fee.dynamicPriceStart = p_query.getString(p_ndx43);
            p_delivery_fee.dynamicPriceEnd = p_query.getString(p_ndx44);
          }
        }

        {
          final Address p_dao_instance;

          p_dao_instance = new Address();
          p_dao_instance.uid = null;
          if(!p_query.isNull(p_ndx1)) {
            p_dao_instance.uid = p_query.getLong(p_ndx1);
          }

          p_dao_instance.id = null;
          if(!p_query.isNull(p_ndx2)) {
            p_dao_instance.id = p_query.getLong(p_ndx2);
          }

          p_dao_instance.street = p_query.getString(p_ndx3);
          // This reset is required because p_long0 may still hold the UserAddress uid from above.
          // Without it, a row with a NULL timestamp would get that uid as its timestamp.
          p_long0 = null;
          p_dao_instance.zipcode = p_query.getString(p_ndx4);
          p_dao_instance.zipCode = p_query.getString(p_ndx5);
          p_dao_instance.number = p_query.getString(p_ndx6);
          p_dao_instance.complement = p_query.getString(p_ndx7);
          p_dao_instance.city = p_query.getString(p_ndx8);
          p_dao_instance.state = p_query.getString(p_ndx9);
          p_dao_instance.neighborhood = p_query.getString(p_ndx10);
          p_dao_instance.lat = p_query.getString(p_ndx11);
          p_dao_instance.lng = p_query.getString(p_ndx12);
          p_dao_instance.geoLat = p_query.getString(p_ndx13);
          p_dao_instance.geoLng = p_query.getString(p_ndx14);

          Integer p_integer = null;
          {
            if(!p_query.isNull(p_ndx15)) {
              p_integer = p_query.getInt(p_ndx15);
            }

            p_dao_instance.izTakeout = p_integer;
          }

          p_dao_instance.simpleFormattedAddress = p_query.getString(p_ndx16);
          // Read without an isNull check, matching the unconditional bindLong in the insert
          // adapter.
          p_dao_instance.selectedAtStore = p_query.getLong(p_ndx17);

          if(!p_query.isNull(p_ndx18)) {
            p_long0 = p_query.getLong(p_ndx18);
          }

          p_dao_instance.timestamp = p_long0;
          p_dao_instance.userAddress = p_user_address;
          p_dao_instance.deliveryFee = p_delivery_fee;
          // Rows are added in cursor order; the query has no ORDER BY, so the order is whatever
          // SQLite returns.
          p_dao.add(p_dao_instance);

        }
      }
      return p_dao;
    } finally {
      // The cursor is closed and the query released on every path, including an exception from
      // getColumnIndexOrThrow. The returned list depends on neither afterwards.
      p_query.close();
      p_sql.release();
    }
  }
}
