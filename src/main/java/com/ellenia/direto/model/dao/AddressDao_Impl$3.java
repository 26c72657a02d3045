/*
 * Loads at most one Address row for a query the caller has already bound, and exposes it through
 * ComputableLiveData, so compute() runs again each time the data is invalidated. On the first
 * compute it creates an AddressDao_Impl$3$1 for the "address" table and registers it with the
 * database's invalidation tracker. Each compute then opens a cursor on the RoomDatabase held by
 * daoImpl, maps the first row into an Address with its embedded UserAddress and DeliveryFee, and
 * closes the cursor. The same query object serves every compute and is released only in
 * finalize().
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.UserAddress;

class AddressDao_Impl$3 extends ComputableLiveData {

  /**
   * Null until the first compute; once set, this class never replaces or clears it.
   */
  private InvalidationTracker.Observer observer;

  /**
   * Supplies, through its db field, the RoomDatabase used both for the invalidation tracker and
   * for running the query.
   */
  final AddressDao_Impl daoImpl;

  /**
   * Already bound by findById with the store id. Every compute runs this same instance, so it must
   * stay unreleased until this object is finalized.
   */
  final RoomSQLiteQuery query;

  AddressDao_Impl$3(AddressDao_Impl daoImpl, RoomSQLiteQuery query) {
    super();
    this.daoImpl = daoImpl;
    this.query = query;
  }

  @Override
  protected final Object compute() {
    // With the raw ComputableLiveData type the override returns Object. The value is an Address,
    // or null when the query matches no row.
    return computeAddress();
  }

  private Address computeAddress() {
    Long p_long0;

    // Register once so the live data is recomputed when the address table changes
    if (this.observer == null) {
      this.observer = new AddressDao_Impl$3$1(this, "address");
      // addWeakObserver holds the observer only weakly, so the observer field is what keeps it
      // reachable for as long as this object lives.
      this.daoImpl.db.getInvalidationTracker().addWeakObserver(this.observer);
    }

    // A new cursor is opened on every compute. The finally block closes it whether mapping
    // succeeds or throws, while the query itself stays open for the next compute.
    Cursor p_query = this.daoImpl.db.query(this.query);

    try {
      Address p_item = null;

      // All 44 column indexes are looked up by name before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if the result set lacks a column, so a renamed column
      // fails here instead of mapping the wrong data.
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

      // Only the first row is mapped. If the store id matches several rows the rest are ignored,
      // and if it matches none, p_item stays null.
      if (p_query.moveToFirst()) {
        UserAddress p_user_address = null;

        // The embedded UserAddress is null only when all five of its columns are NULL, and one
        // non-NULL column is enough to build it: _user_address_id = 7 with the rest NULL gives new
        // UserAddress(null, 7L, null, null, null).
        if (p_query.isNull(p_ndx19) && p_query.isNull(p_ndx20) && p_query.isNull(p_ndx21) && p_query.isNull(p_ndx22) && p_query.isNull(p_ndx23)) {
          p_user_address = null;
        } else {
          Long p_long1 = null;
          Long p_long2 = null;
          Long p_long3 = null;
          Long p_long4 = null;

          p_long0 = null;
          if(!p_query.isNull(p_ndx19)) {
            p_long0 = p_query.getLong(p_ndx19);
          }
          if(!p_query.isNull(p_ndx20)) {
            p_long1 = p_query.getLong(p_ndx20);
          }
          if(!p_query.isNull(p_ndx21)) {
            p_long2 = p_query.getLong(p_ndx21);
          }
          if(!p_query.isNull(p_ndx22)) {
            p_long3 = p_query.getLong(p_ndx22);
          }
          if(!p_query.isNull(p_ndx23)) {
            p_long4 = p_query.getLong(p_ndx23);
          }

          p_user_address = new UserAddress(p_long0, p_long1, p_long2, p_long3, p_long4);
        }

        DeliveryFee p_delivery_fee = null;

        // The DeliveryFee follows the same rule: it stays null only when all 21 prefixed columns
        // are NULL, so a fee written with every field null reads back as a null fee rather than an
        // empty object.
        if (p_query.isNull(p_ndx24) && p_query.isNull(p_ndx25) && p_query.isNull(p_ndx26) && p_query.isNull(p_ndx27) && p_query.isNull(p_ndx28) && p_query.isNull(p_ndx29) && p_query.isNull(p_ndx30) && p_query.isNull(p_ndx31) && p_query.isNull(p_ndx32) && p_query.isNull(p_ndx33) && p_query.isNull(p_ndx34) && p_query.isNull(p_ndx35) && p_query.isNull(p_ndx36) && p_query.isNull(p_ndx37) && p_query.isNull(p_ndx38) && p_query.isNull(p_ndx39) && p_query.isNull(p_ndx40) && p_query.isNull(p_ndx41) && p_query.isNull(p_ndx42) && p_query.isNull(p_ndx43) && p_query.isNull(p_ndx44)) {
          p_delivery_fee = null;
        } else {
          p_delivery_fee = new DeliveryFee();
          p_delivery_fee.id = null;
          if(!p_query.isNull(p_ndx24)) {
            p_delivery_fee.id = p_query.getLong(p_ndx24);
          }
          p_delivery_fee.price = null;
          if(!p_query.isNull(p_ndx25)) {
            p_delivery_fee.price = p_query.getDouble(p_ndx25);
          }
          p_delivery_fee.pricePercent = null;
          if (!p_query.isNull(p_ndx26)) {
            p_delivery_fee.pricePercent = p_query.getDouble(p_ndx26);
          }
          // String columns are read without an isNull check, so whatever getString yields for a
          // NULL column is stored as is. Numeric columns keep the check, so a NULL stays a null
          // boxed value instead of becoming a number.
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
          if(!p_query.isNull(p_ndx34)) {
            p_delivery_fee.storeId = p_query.getLong(p_ndx34);
          }
          p_delivery_fee.storeLat = null;
          if(!p_query.isNull(p_ndx35)) {
            p_delivery_fee.storeLat = p_query.getDouble(p_ndx35);
          }
          p_delivery_fee.storeLng = null;
          if(!p_query.isNull(p_ndx36)){
            p_delivery_fee.storeLng = p_query.getDouble(p_ndx36);
          }
          p_delivery_fee.formattedPrice = p_query.getString(p_ndx37);
          p_delivery_fee.type = p_query.getString(p_ndx38);
          p_delivery_fee.centerLat = null;
          if(!p_query.isNull(p_ndx39)) {
            p_delivery_fee.centerLat = p_query.getDouble(p_ndx39);
          }
          p_delivery_fee.centerLng = null;
          if(!p_query.isNull(p_ndx40)) {
            p_delivery_fee.centerLng = p_query.getDouble(p_ndx40);
          }
          p_delivery_fee.radius = null;
          if(!p_query.isNull(p_ndx41)) {
            p_delivery_fee.radius = p_query.getDouble(p_ndx41);
          }
          p_delivery_fee.dynamicPriceValue = null;
          if(!p_query.isNull(p_ndx42)) {
            p_delivery_fee.dynamicPriceValue = p_query.getDouble(p_ndx42);
          }
          p_delivery_fee.dynamicPriceStart = p_query.getString(p_ndx43);
          p_delivery_fee.dynamicPriceEnd = p_query.getString(p_ndx44);
        }

        p_item = new Address();
        p_item.uid = null;
        if(!p_query.isNull(p_ndx1)) {
          p_item.uid = p_query.getLong(p_ndx1);
        }
        p_item.id = null;
        if(!p_query.isNull(p_ndx2)) {
          p_item.id = p_query.getLong(p_ndx2);
        }
        p_item.street = p_query.getString(p_ndx3);
        p_item.zipcode = p_query.getString(p_ndx4);
        p_item.zipCode = p_query.getString(p_ndx5);
        p_item.number = p_query.getString(p_ndx6);
        p_item.complement = p_query.getString(p_ndx7);
        p_item.city = p_query.getString(p_ndx8);
        p_item.state = p_query.getString(p_ndx9);
        p_item.neighborhood = p_query.getString(p_ndx10);
        p_item.lat = p_query.getString(p_ndx11);
        p_item.lng = p_query.getString(p_ndx12);
        p_item.geoLat = p_query.getString(p_ndx13);
        p_item.geoLng = p_query.getString(p_ndx14);
        p_item.izTakeout = null;
        if(!p_query.isNull(p_ndx15)) {
          p_item.izTakeout = p_query.getInt(p_ndx15);
        }
        p_item.simpleFormattedAddress = p_query.getString(p_ndx16);
        // Unlike the other numeric columns, this one is read without an isNull check, matching the
        // insert adapter, which always binds it with bindLong.
        p_item.selectedAtStore = p_query.getLong(p_ndx17);
        p_item.timestamp = null;
        if(!p_query.isNull(p_ndx18)) {
          p_item.timestamp = p_query.getLong(p_ndx18);
        }
        p_item.userAddress = p_user_address;
        p_item.deliveryFee = p_delivery_fee;
      }
      // Observers of the live data receive this null when no row matched the store id.
      return p_item;
    } finally {
      p_query.close();
    }
  }

  @Override
  protected void finalize() {
    // The query is released only when this object is garbage collected, because compute() may run
    // again on any invalidation and needs the bound query each time. RoomSQLiteQuery.release
    // returns it to Room's shared pool for later acquire calls.
    this.query.release();
  }
}
