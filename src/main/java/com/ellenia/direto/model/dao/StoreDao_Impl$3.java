/*
 * Supplies a LiveData whose value is a single Store loaded from the outer DAO's database, and
 * loads it again whenever the "store" table is reported as changed. compute() hands off to
 * loadStore. On its first run, loadStore creates a table observer whose callback calls
 * invalidate() and passes it to the database's c.a. Each run then gets a cursor from database.a
 * for the captured statement and turns the first row into a Store with nested Address,
 * UserAddress, DeliveryFee, StoreSettings, Voucher and Brand objects. The cursor is closed
 * afterwards, and an empty result gives null.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Brand;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.StoreSettings;
import com.ellenia.direto.model.entity.UserAddress;
import com.ellenia.direto.model.entity.Voucher;

import java.util.Set;

/**
 * Inner class of StoreDao_Impl. ComputableLiveData calls compute() to produce each new LiveData
 * value, and calling invalidate() makes it compute again. All state lives in the three fields
 * below, which every recomputation shares.
 */
class StoreDao_Impl$3 extends ComputableLiveData {
    /**
     * Created lazily on the first loadStore call and kept for the object's lifetime. The null
     * check in loadStore means at most one observer is ever created per instance, however often
     * the value is recomputed.
     */
    private InvalidationTracker.Observer _observer;
    /**
     * Outer DAO instance. Its database field provides both the observer hookup and the cursor, and
     * its converter field parses the custompages column.
     */
    final StoreDao_Impl this$0;
    /**
     * Prepared query captured when the DAO built this LiveData. The same statement, with whatever
     * arguments were bound to it, is reused on every recomputation.
     */
    final RoomSQLiteQuery val$_statement;
    
    /**
     * Only stores the two references. Nothing is queried and no observer is created until the
     * first compute() call.
     */
    StoreDao_Impl$3(final StoreDao_Impl this$0, final RoomSQLiteQuery theOne) {
        this.this$0 = this$0;
        this.val$_statement = theOne;
    }
    
    /**
     * Called by ComputableLiveData to produce the next value. The returned Store, or null when no
     * row matched, becomes what observers of this LiveData receive.
     */
    @Override
    protected final Object compute() {
        return this.loadStore();
    }
    
    /**
     * Runs only when the garbage collector finalizes this object. Its timing is not fixed. The
     * statement is needed by every recomputation, so it is not touched here before this object is
     * unreachable.
     */
    @Override
    protected void finalize() {
        // Passes the captured statement to its b method as the last step of this object's life. No
        // later compute can follow, because the instance is no longer reachable.
        this.val$_statement.b();
    }
    
    /**
     * Builds one Store from the first row of the query, or returns null when there is none. Nested
     * objects are created only when at least one of their own columns is non-NULL, so a missing
     * join yields a null field rather than an object full of nulls. Any exception from a column
     * lookup or getter still reaches the finally block, which closes the cursor.
     */
    private Store loadStore() {
        if (this._observer == null) {
            // Recompute whenever the "store" table changes
            this._observer = new InvalidationTracker.Observer("store") {
                // Receives the set of changed table names. The set is ignored, because this
                // observer was created for "store" alone, so any call means the held Store may be
                // stale.
                @Override
                public final void onInvalidated(final Set<String> set) {
                    // invalidate() belongs to the enclosing ComputableLiveData, not to the
                    // observer. It marks the current value stale so compute() runs again.
                    invalidate();
                }
            };
            // Hands the observer to the database's c.a. The observer is created and passed only
            // once, guarded by the null check above.
            this.this$0.database.c.a(this._observer);
        }
        // Every call asks for a fresh cursor through the outer database with the same statement.
        // Each recomputation therefore reflects the table's current contents.
        final Cursor cursor = this.this$0.database.a(this.val$_statement);
        // The try block covers every column lookup and all mapping, so the cursor is closed on
        // both normal return and exception.
        try {
            // All 102 column indices are resolved before the row is read. getColumnIndexOrThrow
            // throws IllegalArgumentException if a name is absent from the result, so a query that
            // does not select every expected column fails here, before any object is built.
            final int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            final int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("name");
            final int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("description");
            final int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("encoded_name");
            final int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("lat");
            final int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("lng");
            final int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("minimum_order");
            final int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("max_waiting_time");
            final int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("min_waiting_time");
            final int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("cover_photo");
            final int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("logo_photo");
            final int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("formatted_minimum_order");
            final int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("is_open_now");
            final int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("delivery_status");
            final int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("can_order");
            final int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("formatted_contact_telephone");
            final int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("online_payment_available");
            final int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("offline_payment_available");
            final int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("save_card_available");
            final int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("takeout_status");
            final int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("hide_address");
            final int columnIndexOrThrow22 = cursor.getColumnIndexOrThrow("takeout_time");
            final int columnIndexOrThrow23 = cursor.getColumnIndexOrThrow("cheapest_delivery_fee");
            final int columnIndexOrThrow24 = cursor.getColumnIndexOrThrow("reliable_cheapest_delivery_fee");
            final int columnIndexOrThrow25 = cursor.getColumnIndexOrThrow("free_delivery_text");
            final int columnIndexOrThrow26 = cursor.getColumnIndexOrThrow("custompages");
            final int columnIndexOrThrow27 = cursor.getColumnIndexOrThrow("timestamp");
            // Columns 28 to 71 (44 of them) carry the "_address_" prefix and form the embedded
            // Address. Of these, 46 to 50 are its nested user address and 51 to 71 its nested
            // delivery fee.
            final int columnIndexOrThrow28 = cursor.getColumnIndexOrThrow("_address_uid");
            final int columnIndexOrThrow29 = cursor.getColumnIndexOrThrow("_address_id");
            final int columnIndexOrThrow30 = cursor.getColumnIndexOrThrow("_address_street");
            final int columnIndexOrThrow31 = cursor.getColumnIndexOrThrow("_address_zipcode");
            final int columnIndexOrThrow32 = cursor.getColumnIndexOrThrow("_address_zip_code");
            final int columnIndexOrThrow33 = cursor.getColumnIndexOrThrow("_address_number");
            final int columnIndexOrThrow34 = cursor.getColumnIndexOrThrow("_address_complement");
            final int columnIndexOrThrow35 = cursor.getColumnIndexOrThrow("_address_city");
            final int columnIndexOrThrow36 = cursor.getColumnIndexOrThrow("_address_state");
            final int columnIndexOrThrow37 = cursor.getColumnIndexOrThrow("_address_neighborhood");
            final int columnIndexOrThrow38 = cursor.getColumnIndexOrThrow("_address_lat");
            final int columnIndexOrThrow39 = cursor.getColumnIndexOrThrow("_address_lng");
            final int columnIndexOrThrow40 = cursor.getColumnIndexOrThrow("_address_geo_lat");
            final int columnIndexOrThrow41 = cursor.getColumnIndexOrThrow("_address_geo_lng");
            final int columnIndexOrThrow42 = cursor.getColumnIndexOrThrow("_address_is_takeout");
            final int columnIndexOrThrow43 = cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
            final int columnIndexOrThrow44 = cursor.getColumnIndexOrThrow("_address__selected_at_store");
            final int columnIndexOrThrow45 = cursor.getColumnIndexOrThrow("_address_timestamp");
            final int columnIndexOrThrow46 = cursor.getColumnIndexOrThrow("_address__user_address_uid");
            final int columnIndexOrThrow47 = cursor.getColumnIndexOrThrow("_address__user_address_id");
            final int columnIndexOrThrow48 = cursor.getColumnIndexOrThrow("_address__user_address_users_id");
            final int columnIndexOrThrow49 = cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
            final int columnIndexOrThrow50 = cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
            final int columnIndexOrThrow51 = cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
            final int columnIndexOrThrow52 = cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
            final int columnIndexOrThrow53 = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
            final int columnIndexOrThrow54 = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
            final int columnIndexOrThrow55 = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
            final int columnIndexOrThrow56 = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
            final int columnIndexOrThrow57 = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
            final int columnIndexOrThrow58 = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
            final int columnIndexOrThrow59 = cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
            final int columnIndexOrThrow60 = cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
            final int columnIndexOrThrow61 = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
            final int columnIndexOrThrow62 = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
            final int columnIndexOrThrow63 = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
            final int columnIndexOrThrow64 = cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
            final int columnIndexOrThrow65 = cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
            final int columnIndexOrThrow66 = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
            final int columnIndexOrThrow67 = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
            final int columnIndexOrThrow68 = cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
            final int columnIndexOrThrow69 = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
            final int columnIndexOrThrow70 = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
            final int columnIndexOrThrow71 = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
            // The next 14 columns, prefixed "_settings_", feed StoreSettings. After them come 12
            // "_mgm_" columns for the Voucher and 5 "_brand_" columns for the Brand.
            final int columnIndexOrThrow72 = cursor.getColumnIndexOrThrow("_settings_uid");
            final int columnIndexOrThrow73 = cursor.getColumnIndexOrThrow("_settings_currency");
            final int columnIndexOrThrow74 = cursor.getColumnIndexOrThrow("_settings_primary_color");
            final int columnIndexOrThrow75 = cursor.getColumnIndexOrThrow("_settings_secondary_color");
            final int columnIndexOrThrow76 = cursor.getColumnIndexOrThrow("_settings_font_color");
            final int columnIndexOrThrow77 = cursor.getColumnIndexOrThrow("_settings_background_color");
            final int columnIndexOrThrow78 = cursor.getColumnIndexOrThrow("_settings_accept_scheduled_orders");
            final int columnIndexOrThrow79 = cursor.getColumnIndexOrThrow("_settings_show_user_document_invoice");
            final int columnIndexOrThrow80 = cursor.getColumnIndexOrThrow("_settings_only_scheduled_orders");
            final int columnIndexOrThrow81 = cursor.getColumnIndexOrThrow("_settings_google_pay_enabled");
            final int columnIndexOrThrow82 = cursor.getColumnIndexOrThrow("_settings_google_pay_merchant_id");
            final int columnIndexOrThrow83 = cursor.getColumnIndexOrThrow("_settings_free_delivery_minimum_order");
            final int columnIndexOrThrow84 = cursor.getColumnIndexOrThrow("_settings_show_underage_notification");
            final int columnIndexOrThrow85 = cursor.getColumnIndexOrThrow("_settings_discount_for_cash_payment");
            final int columnIndexOrThrow86 = cursor.getColumnIndexOrThrow("_mgm_uid");
            final int columnIndexOrThrow87 = cursor.getColumnIndexOrThrow("_mgm_id");
            final int columnIndexOrThrow88 = cursor.getColumnIndexOrThrow("_mgm_code");
            final int columnIndexOrThrow89 = cursor.getColumnIndexOrThrow("_mgm_description");
            final int columnIndexOrThrow90 = cursor.getColumnIndexOrThrow("_mgm_value");
            final int columnIndexOrThrow91 = cursor.getColumnIndexOrThrow("_mgm_value_text");
            final int columnIndexOrThrow92 = cursor.getColumnIndexOrThrow("_mgm_is_fixed");
            final int columnIndexOrThrow93 = cursor.getColumnIndexOrThrow("_mgm_is_percent");
            final int columnIndexOrThrow94 = cursor.getColumnIndexOrThrow("_mgm_is_custom");
            final int columnIndexOrThrow95 = cursor.getColumnIndexOrThrow("_mgm_type");
            final int columnIndexOrThrow96 = cursor.getColumnIndexOrThrow("_mgm_min_order");
            final int columnIndexOrThrow97 = cursor.getColumnIndexOrThrow("_mgm_applied");
            final int columnIndexOrThrow98 = cursor.getColumnIndexOrThrow("_brand_id");
            final int columnIndexOrThrow99 = cursor.getColumnIndexOrThrow("_brand_name");
            final int columnIndexOrThrow100 = cursor.getColumnIndexOrThrow("_brand_encoded_name");
            final int columnIndexOrThrow101 = cursor.getColumnIndexOrThrow("_brand_cover_photo");
            final int columnIndexOrThrow102 = cursor.getColumnIndexOrThrow("_brand_show_store_chooser_by_location");
            // Preset to null so the empty-result branch returns null.
            final Store store = null;
            Store store2;
            // Only the first row is read. If the query matches several rows, the rest are ignored.
            // If it matches none, moveToFirst returns false and the method returns null.
            if (cursor.moveToFirst()) {
                // Stays null unless one of the 44 address columns holds a value.
                Address address = null;
                // The test spans every address column, including the nested user address and
                // delivery fee ones. For example, if only _address__delivery_fee_price is
                // non-NULL, an Address is still created; its user address is null, and its
                // delivery fee has only b set.
                if (!cursor.isNull(columnIndexOrThrow28) || !cursor.isNull(columnIndexOrThrow29) || !cursor.isNull(columnIndexOrThrow30) || !cursor.isNull(columnIndexOrThrow31) || !cursor.isNull(columnIndexOrThrow32) || !cursor.isNull(columnIndexOrThrow33) || !cursor.isNull(columnIndexOrThrow34) || !cursor.isNull(columnIndexOrThrow35) || !cursor.isNull(columnIndexOrThrow36) || !cursor.isNull(columnIndexOrThrow37) || !cursor.isNull(columnIndexOrThrow38) || !cursor.isNull(columnIndexOrThrow39) || !cursor.isNull(columnIndexOrThrow40) || !cursor.isNull(columnIndexOrThrow41) || !cursor.isNull(columnIndexOrThrow42) || !cursor.isNull(columnIndexOrThrow43) || !cursor.isNull(columnIndexOrThrow44) || !cursor.isNull(columnIndexOrThrow45) || !cursor.isNull(columnIndexOrThrow46) || !cursor.isNull(columnIndexOrThrow47) || !cursor.isNull(columnIndexOrThrow48) || !cursor.isNull(columnIndexOrThrow49) || !cursor.isNull(columnIndexOrThrow50) || !cursor.isNull(columnIndexOrThrow51) || !cursor.isNull(columnIndexOrThrow52) || !cursor.isNull(columnIndexOrThrow53) || !cursor.isNull(columnIndexOrThrow54) || !cursor.isNull(columnIndexOrThrow55) || !cursor.isNull(columnIndexOrThrow56) || !cursor.isNull(columnIndexOrThrow57) || !cursor.isNull(columnIndexOrThrow58) || !cursor.isNull(columnIndexOrThrow59) || !cursor.isNull(columnIndexOrThrow60) || !cursor.isNull(columnIndexOrThrow61) || !cursor.isNull(columnIndexOrThrow62) || !cursor.isNull(columnIndexOrThrow63) || !cursor.isNull(columnIndexOrThrow64) || !cursor.isNull(columnIndexOrThrow65) || !cursor.isNull(columnIndexOrThrow66) || !cursor.isNull(columnIndexOrThrow67) || !cursor.isNull(columnIndexOrThrow68) || !cursor.isNull(columnIndexOrThrow69) || !cursor.isNull(columnIndexOrThrow70) || !cursor.isNull(columnIndexOrThrow71)) {
                    UserAddress userAddress2;
                    // The user address is created only when at least one of its 5 columns is
                    // non-NULL. Otherwise it stays null even though the enclosing Address exists.
                    if (!cursor.isNull(columnIndexOrThrow46) || !cursor.isNull(columnIndexOrThrow47) || !cursor.isNull(columnIndexOrThrow48) || !cursor.isNull(columnIndexOrThrow49) || !cursor.isNull(columnIndexOrThrow50)) {
                        // Each of the 5 Long arguments is null exactly when its column is NULL.
                        // That keeps a NULL apart from a stored 0, which getLong alone would not
                        // do.
                        userAddress2 = new UserAddress((Long)(cursor.isNull(columnIndexOrThrow46) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow46))), (Long)(cursor.isNull(columnIndexOrThrow47) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow47))), (Long)(cursor.isNull(columnIndexOrThrow48) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow48))), (Long)(cursor.isNull(columnIndexOrThrow49) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow49))), (Long)(cursor.isNull(columnIndexOrThrow50) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow50))));
                    }
                    else {
                        userAddress2 = null;
                    }
                    DeliveryFee deliveryFee;
                    // The delivery fee is left null only when all 21 of its columns are NULL. One
                    // non-NULL value among them is enough to create it.
                    if (cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52) && cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54) && cursor.isNull(columnIndexOrThrow55) && cursor.isNull(columnIndexOrThrow56) && cursor.isNull(columnIndexOrThrow57) && cursor.isNull(columnIndexOrThrow58) && cursor.isNull(columnIndexOrThrow59) && cursor.isNull(columnIndexOrThrow60) && cursor.isNull(columnIndexOrThrow61) && cursor.isNull(columnIndexOrThrow62) && cursor.isNull(columnIndexOrThrow63) && cursor.isNull(columnIndexOrThrow64) && cursor.isNull(columnIndexOrThrow65) && cursor.isNull(columnIndexOrThrow66) && cursor.isNull(columnIndexOrThrow67) && cursor.isNull(columnIndexOrThrow68) && cursor.isNull(columnIndexOrThrow69) && cursor.isNull(columnIndexOrThrow70) && cursor.isNull(columnIndexOrThrow71)) {
                        deliveryFee = null;
                    }
                    else {
                        // Fields are assigned one by one after construction, in the same column
                        // order as the index list above.
                        deliveryFee = new DeliveryFee((byte) 0);
                        // Numeric columns go through an isNull check so that NULL becomes a null
                        // wrapper. String columns such as the one for field d below are read with
                        // getString and no check.
                        deliveryFee.a = (Long)(cursor.isNull(columnIndexOrThrow51) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow51)));
                        deliveryFee.b = (cursor.isNull(columnIndexOrThrow52) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow52)));
                        deliveryFee.c = (cursor.isNull(columnIndexOrThrow53) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow53)));
                        deliveryFee.d = cursor.getString(columnIndexOrThrow54);
                        deliveryFee.e = (cursor.isNull(columnIndexOrThrow55) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow55)));
                        deliveryFee.f = (cursor.isNull(columnIndexOrThrow56) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow56)));
                        deliveryFee.g = (cursor.isNull(columnIndexOrThrow57) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow57)));
                        deliveryFee.h = (cursor.isNull(columnIndexOrThrow58) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow58)));
                        deliveryFee.i = cursor.getString(columnIndexOrThrow59);
                        deliveryFee.j = cursor.getString(columnIndexOrThrow60);
                        deliveryFee.k = (Long)(cursor.isNull(columnIndexOrThrow61) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow61)));
                        deliveryFee.l = (cursor.isNull(columnIndexOrThrow62) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow62)));
                        deliveryFee.m = (cursor.isNull(columnIndexOrThrow63) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow63)));
                        deliveryFee.n = cursor.getString(columnIndexOrThrow64);
                        deliveryFee.o = cursor.getString(columnIndexOrThrow65);
                        deliveryFee.p = (cursor.isNull(columnIndexOrThrow66) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow66)));
                        deliveryFee.q = (cursor.isNull(columnIndexOrThrow67) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow67)));
                        deliveryFee.r = (cursor.isNull(columnIndexOrThrow68) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow68)));
                        deliveryFee.s = (cursor.isNull(columnIndexOrThrow69) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow69)));
                        deliveryFee.t = cursor.getString(columnIndexOrThrow70);
                        deliveryFee.u = cursor.getString(columnIndexOrThrow71);
                    }
                    // Created once the test above has passed, and assigned after the nested
                    // objects so that r and s can be wired in at the end.
                    address = new Address();
                    address.a = (Long)(cursor.isNull(columnIndexOrThrow28) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow28)));
                    address.b = (Long)(cursor.isNull(columnIndexOrThrow29) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow29)));
                    address.c = cursor.getString(columnIndexOrThrow30);
                    address.d = cursor.getString(columnIndexOrThrow31);
                    address.e = cursor.getString(columnIndexOrThrow32);
                    address.f = cursor.getString(columnIndexOrThrow33);
                    address.g = cursor.getString(columnIndexOrThrow34);
                    address.h = cursor.getString(columnIndexOrThrow35);
                    address.i = cursor.getString(columnIndexOrThrow36);
                    address.j = cursor.getString(columnIndexOrThrow37);
                    address.k = cursor.getString(columnIndexOrThrow38);
                    address.l = cursor.getString(columnIndexOrThrow39);
                    address.m = cursor.getString(columnIndexOrThrow40);
                    address.n = cursor.getString(columnIndexOrThrow41);
                    address.o = (cursor.isNull(columnIndexOrThrow42) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow42)));
                    address.p = cursor.getString(columnIndexOrThrow43);
                    // Unlike the other numeric address columns, this one is read with getLong
                    // directly and no isNull check, so q is a primitive value that cannot carry
                    // null.
                    address.q = cursor.getLong(columnIndexOrThrow44);
                    address.t = (Long)(cursor.isNull(columnIndexOrThrow45) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow45)));
                    // The nested objects built above are attached last. Either may be null on its
                    // own while the Address itself exists.
                    address.r = userAddress2;
                    address.s = deliveryFee;
                }
                StoreSettings storeSettings;
                // Settings are treated as absent only when all 14 "_settings_" columns are NULL.
                if (cursor.isNull(columnIndexOrThrow72) && cursor.isNull(columnIndexOrThrow73) && cursor.isNull(columnIndexOrThrow74) && cursor.isNull(columnIndexOrThrow75) && cursor.isNull(columnIndexOrThrow76) && cursor.isNull(columnIndexOrThrow77) && cursor.isNull(columnIndexOrThrow78) && cursor.isNull(columnIndexOrThrow79) && cursor.isNull(columnIndexOrThrow80) && cursor.isNull(columnIndexOrThrow81) && cursor.isNull(columnIndexOrThrow82) && cursor.isNull(columnIndexOrThrow83) && cursor.isNull(columnIndexOrThrow84) && cursor.isNull(columnIndexOrThrow85)) {
                    storeSettings = null;
                }
                else {
                    // Holds two names for one new object: storeSettings carries it out of the
                    // block, while storeSettings2 receives the field writes.
                    final StoreSettings storeSettings2 = storeSettings = new StoreSettings((byte) 0);
                    storeSettings2.a = (Long)(cursor.isNull(columnIndexOrThrow72) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow72)));
                    storeSettings2.b = cursor.getString(columnIndexOrThrow73);
                    storeSettings2.c = cursor.getString(columnIndexOrThrow74);
                    storeSettings2.d = cursor.getString(columnIndexOrThrow75);
                    storeSettings2.e = cursor.getString(columnIndexOrThrow76);
                    storeSettings2.f = cursor.getString(columnIndexOrThrow77);
                    // This flag column is kept as a nullable Integer. The neighbouring flag
                    // columns are turned into Boolean.
                    storeSettings2.g = (cursor.isNull(columnIndexOrThrow78) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow78)));
                    // Integer-to-Boolean conversion used throughout: NULL becomes null, 0 becomes
                    // false, and any other value becomes true. For example, a stored 2 gives true.
                    final Integer showDocumentInvoice = cursor.isNull(columnIndexOrThrow79) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow79));
                    storeSettings2.h = (showDocumentInvoice == null) ? null : Boolean.valueOf(showDocumentInvoice != 0);
                    storeSettings2.i = (cursor.isNull(columnIndexOrThrow80) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow80)));
                    final Integer googlePayEnabled = cursor.isNull(columnIndexOrThrow81) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow81));
                    storeSettings2.j = (googlePayEnabled == null) ? null : Boolean.valueOf(googlePayEnabled != 0);
                    storeSettings2.k = cursor.getString(columnIndexOrThrow82);
                    storeSettings2.l = (cursor.isNull(columnIndexOrThrow83) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow83)));
                    // The branching that follows applies the same rule in long form: NULL gives
                    // null, 0 gives false, and any non-zero value sets the flag to true before it
                    // is boxed.
                    final Integer showUnderage = cursor.isNull(columnIndexOrThrow84) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow84));
                    boolean showUnderageFlag = false;
                    Boolean showUnderageNotification;
                    if (showUnderage == null) {
                        showUnderageNotification = null;
                    }
                    else {
                        if (showUnderage != 0) {
                            showUnderageFlag = true;
                        }
                        showUnderageNotification = showUnderageFlag;
                    }
                    storeSettings2.m = showUnderageNotification;
                    storeSettings2.n = (cursor.isNull(columnIndexOrThrow85) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow85)));
                }
                Voucher voucher;
                // The Voucher is built only if at least one of the 12 "_mgm_" columns is non-NULL.
                if (cursor.isNull(columnIndexOrThrow86) && cursor.isNull(columnIndexOrThrow87) && cursor.isNull(columnIndexOrThrow88) && cursor.isNull(columnIndexOrThrow89) && cursor.isNull(columnIndexOrThrow90) && cursor.isNull(columnIndexOrThrow91) && cursor.isNull(columnIndexOrThrow92) && cursor.isNull(columnIndexOrThrow93) && cursor.isNull(columnIndexOrThrow94) && cursor.isNull(columnIndexOrThrow95) && cursor.isNull(columnIndexOrThrow96) && cursor.isNull(columnIndexOrThrow97)) {
                    voucher = null;
                }
                else {
                    // Same pattern as the settings block: one name is used for writes, the other
                    // carries the result out.
                    final Voucher voucher2 = voucher = new Voucher((byte) 0);
                    voucher2.a = (Long)(cursor.isNull(columnIndexOrThrow86) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow86)));
                    voucher2.b = (cursor.isNull(columnIndexOrThrow87) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow87)));
                    voucher2.c = cursor.getString(columnIndexOrThrow88);
                    voucher2.d = cursor.getString(columnIndexOrThrow89);
                    voucher2.e = (cursor.isNull(columnIndexOrThrow90) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow90)));
                    voucher2.f = cursor.getString(columnIndexOrThrow91);
                    // Each of the 4 flag columns in this block (92, 93, 94 and 97) uses the
                    // NULL/0/non-zero to null/false/true rule.
                    final Integer isFixed = cursor.isNull(columnIndexOrThrow92) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow92));
                    voucher2.g = (isFixed == null) ? null : Boolean.valueOf(isFixed != 0);
                    final Integer isPercent = cursor.isNull(columnIndexOrThrow93) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow93));
                    voucher2.h = (isPercent == null) ? null : Boolean.valueOf(isPercent != 0);
                    final Integer isCustom = cursor.isNull(columnIndexOrThrow94) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow94));
                    voucher2.i = (isCustom == null) ? null : Boolean.valueOf(isCustom != 0);
                    voucher2.j = cursor.getString(columnIndexOrThrow95);
                    voucher2.k = (cursor.isNull(columnIndexOrThrow96) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow96)));
                    final Integer applied = cursor.isNull(columnIndexOrThrow97) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow97));
                    voucher2.l = (applied == null) ? null : Boolean.valueOf(applied != 0);
                }
                Brand brand;
                // The Brand is null only when all 5 "_brand_" columns are NULL.
                if (cursor.isNull(columnIndexOrThrow98) && cursor.isNull(columnIndexOrThrow99) && cursor.isNull(columnIndexOrThrow100) && cursor.isNull(columnIndexOrThrow101) && cursor.isNull(columnIndexOrThrow102)) {
                    brand = null;
                }
                else {
                    final Brand brand2 = brand = new Brand((byte) 0);
                    brand2.a = (Long)(cursor.isNull(columnIndexOrThrow98) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow98)));
                    brand2.b = cursor.getString(columnIndexOrThrow99);
                    brand2.c = cursor.getString(columnIndexOrThrow100);
                    brand2.d = cursor.getString(columnIndexOrThrow101);
                    // NULL gives null, 0 gives false, and any other value gives true.
                    final Integer showChooser = cursor.isNull(columnIndexOrThrow102) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow102));
                    brand2.e = (showChooser == null) ? null : Boolean.valueOf(showChooser != 0);
                }
                // The Store itself is always created once a row exists, even if every nested group
                // came out null.
                final Store store3 = new Store((byte) 0);
                // Read without an isNull check, so a NULL here is not mapped to null. The same
                // holds for the two getDouble columns e and f just below.
                store3.a = cursor.getLong(columnIndexOrThrow);
                store3.b = cursor.getString(columnIndexOrThrow2);
                store3.c = cursor.getString(columnIndexOrThrow3);
                store3.d = cursor.getString(columnIndexOrThrow4);
                store3.e = cursor.getDouble(columnIndexOrThrow5);
                store3.f = cursor.getDouble(columnIndexOrThrow6);
                // From this column on, numeric store fields are nullable wrappers, null exactly
                // when the column is NULL.
                store3.g = (cursor.isNull(columnIndexOrThrow7) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow7)));
                store3.h = (cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8)));
                store3.i = (cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9)));
                store3.j = cursor.getString(columnIndexOrThrow10);
                store3.k = cursor.getString(columnIndexOrThrow11);
                store3.l = cursor.getString(columnIndexOrThrow12);
                // The five Boolean store fields (m, q, r, s, u) each map NULL to null, 0 to false
                // and non-zero to true.
                final Integer openNow = cursor.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow13));
                store3.m = (openNow == null) ? null : Boolean.valueOf(openNow != 0);
                store3.n = (cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14)));
                store3.o = (cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15)));
                store3.p = cursor.getString(columnIndexOrThrow16);
                final Integer onlinePayment = cursor.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow17));
                store3.q = (onlinePayment == null) ? null : Boolean.valueOf(onlinePayment != 0);
                final Integer offlinePayment = cursor.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow18));
                store3.r = (offlinePayment == null) ? null : Boolean.valueOf(offlinePayment != 0);
                final Integer saveCard = cursor.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow19));
                store3.s = (saveCard == null) ? null : Boolean.valueOf(saveCard != 0);
                store3.t = (cursor.isNull(columnIndexOrThrow20) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow20)));
                final Integer hideAddress = cursor.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow21));
                store3.u = (hideAddress == null) ? null : Boolean.valueOf(hideAddress != 0);
                store3.v = (cursor.isNull(columnIndexOrThrow22) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow22)));
                store3.w = (cursor.isNull(columnIndexOrThrow23) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow23)));
                // The branching that follows is the long form of the same flag rule: NULL gives
                // null, 0 gives false, and for example a stored 1 gives true.
                final Integer reliableFee = cursor.isNull(columnIndexOrThrow24) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow24));
                boolean reliableFlag = false;
                Boolean reliableCheapestDeliveryFee;
                if (reliableFee == null) {
                    reliableCheapestDeliveryFee = null;
                }
                else {
                    if (reliableFee != 0) {
                        reliableFlag = true;
                    }
                    reliableCheapestDeliveryFee = reliableFlag;
                }
                store3.x = reliableCheapestDeliveryFee;
                store3.y = cursor.getString(columnIndexOrThrow25);
                // The custompages column is read as raw text. It is read with no isNull check, so
                // a NULL column is passed on as whatever getString returns.
                final String customPages = cursor.getString(columnIndexOrThrow26);
                // The outer DAO's converter turns the stored text into the value kept in D. Its
                // behaviour on null or malformed text is decided there, not here.
                store3.D = this.this$0.converter.toCustomPages(customPages);
                store3.E = (cursor.isNull(columnIndexOrThrow27) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow27)));
                // Nested groups are attached after the scalar fields. Any of the four may be null
                // independently.
                store3.z = address;
                store3.A = storeSettings;
                store3.B = voucher;
                store3.C = brand;
                store2 = store3;
            }
            else {
                // Reached only when the cursor had no first row. The LiveData then holds null, and
                // observers must handle that.
                store2 = store;
            }
            // Returned from inside the try block, so the finally block below still closes the
            // cursor before the caller receives the value.
            return store2;
        }
        finally {
            // Runs on every path out of the try block, including exceptions from a column lookup
            // or getter. Each recomputation closes its own cursor before the next one opens a new
            // cursor.
            cursor.close();
        }
    }
}
