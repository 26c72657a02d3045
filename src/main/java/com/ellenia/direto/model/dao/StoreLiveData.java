/*
 * Turns the first row of a Room query into a Store object graph and exposes it as lifecycle-aware
 * LiveData that re-runs the query whenever the "store" table changes. compute() delegates to
 * loadStore(). On its first run, loadStore() registers a weak invalidation observer with the
 * owning DAO's database, then reads every column by name, builds the nested Address (with its
 * UserAddress and DeliveryFee), StoreSettings, Voucher and Brand, and attaches them to a new
 * Store. Three settings values come from app preferences rather than from the row, looked up by
 * the store id. The query object is reused for the life of this instance and released only at
 * finalization.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Brand;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.StoreSettings;
import com.ellenia.direto.model.entity.UserAddress;
import com.ellenia.direto.model.entity.Voucher;

import java.util.Set;

/**
 * The computed value is a single Store or null. ComputableLiveData calls compute() on a background
 * executor when the LiveData becomes active and again after each invalidate(), then posts the
 * result to observers.
 */
class StoreLiveData extends ComputableLiveData<Store> {
    /**
     * Created lazily on the first compute, so registration happens once per instance. It is held
     * in a field because the tracker keeps only a weak reference, and without this strong one the
     * observer could be collected and invalidations would stop arriving.
     */
    private InvalidationTracker.Observer observer;
    /**
     * loadStore reaches the database handle and the converters (custom pages and the Gson
     * instance) through this reference.
     */
    final StoreDao_Impl storeDao;
    /**
     * The same prepared query is executed on every recomputation, so its bound arguments fix which
     * store this LiveData follows. It stays owned by this instance until finalize releases it.
     */
    final RoomSQLiteQuery statement;

    /**
     * Takes an already-built query and runs nothing yet. The first load happens when
     * ComputableLiveData first calls compute().
     */
    StoreLiveData(StoreDao_Impl storeDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.storeDao = storeDao;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Returning null here publishes a null Store to observers when the query matches no row.
     */
    @Override
    protected final Store compute() {
        return loadStore();
    }

    /**
     * Releasing in finalize ties the statement's lifetime to garbage collection of this LiveData,
     * so the query stays usable for every recompute until the object is unreachable.
     */
    @Override
    protected void finalize() {
        statement.release();
    }

    /**
     * Maps only the first row of the result. The four optional embedded groups are each built only
     * when at least one of their columns is non-NULL, and then the Store's own columns are read
     * and everything is attached.
     */
    private Store loadStore() {
        // Each local is assigned in both branches of its null check, so every path reaches the
        // Store construction with either an object or an explicit null.
        Address address;
        StoreSettings storeSettings;
        Voucher voucher;
        Brand brand;
        Store store;
        // Scratch holder reused for every nullable integer column that becomes a Boolean, so that
        // a SQL NULL stays distinct from 0.
        Integer intValue;
        // The null guard keeps repeated recomputations from adding duplicate observers to the
        // tracker.
        if (this.observer == null) {
            // Watches the table named "store". Any write to it that Room tracks marks this
            // LiveData invalid.
            this.observer = new InvalidationTracker.Observer("store") {
                @Override
                public final void onInvalidated(@NonNull Set<String> set) {
                    // invalidate() makes ComputableLiveData schedule compute() again, which
                    // re-runs the query and emits a fresh Store. The set of changed tables is not
                    // inspected.
                    StoreLiveData.this.invalidate();
                }
            };
            // With a weak observer, the tracker does not keep this LiveData alive once nothing
            // else refers to it.
            this.storeDao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        // Runs synchronously on the computing thread. The finally block below guarantees the
        // cursor is closed even if a column lookup throws.
        Cursor cursor = this.storeDao.database.query(this.statement);
        try {
            // Each lookup throws IllegalArgumentException if the query's projection lacks that
            // column. The SELECT must therefore return every name below, including the prefixed
            // ones for embedded objects.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("name");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("description");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("encoded_name");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("lat");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("lng");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("minimum_order");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("max_waiting_time");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("min_waiting_time");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("cover_photo");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("logo_photo");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("formatted_minimum_order");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("is_open_now");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("delivery_status");
            int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("can_order");
            int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("formatted_contact_telephone");
            int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("online_payment_available");
            int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("offline_payment_available");
            int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("save_card_available");
            int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("takeout_status");
            int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("hide_address");
            int columnIndexOrThrow22 = cursor.getColumnIndexOrThrow("takeout_time");
            int columnIndexOrThrow23 = cursor.getColumnIndexOrThrow("cheapest_delivery_fee");
            int columnIndexOrThrow24 = cursor.getColumnIndexOrThrow("reliable_cheapest_delivery_fee");
            int columnIndexOrThrow25 = cursor.getColumnIndexOrThrow("free_delivery_text");
            int columnIndexOrThrow26 = cursor.getColumnIndexOrThrow("custompages");
            int columnIndexOrThrow27 = cursor.getColumnIndexOrThrow("timestamp");
            // Columns prefixed "_address_" belong to the embedded Address. The groups that follow
            // use a second underscore for the UserAddress and DeliveryFee embedded inside Address.
            int columnIndexOrThrow28 = cursor.getColumnIndexOrThrow("_address_uid");
            int columnIndexOrThrow29 = cursor.getColumnIndexOrThrow("_address_id");
            int columnIndexOrThrow30 = cursor.getColumnIndexOrThrow("_address_street");
            int columnIndexOrThrow31 = cursor.getColumnIndexOrThrow("_address_zipcode");
            int columnIndexOrThrow32 = cursor.getColumnIndexOrThrow("_address_zip_code");
            int columnIndexOrThrow33 = cursor.getColumnIndexOrThrow("_address_number");
            int columnIndexOrThrow34 = cursor.getColumnIndexOrThrow("_address_complement");
            int columnIndexOrThrow35 = cursor.getColumnIndexOrThrow("_address_city");
            int columnIndexOrThrow36 = cursor.getColumnIndexOrThrow("_address_state");
            int columnIndexOrThrow37 = cursor.getColumnIndexOrThrow("_address_neighborhood");
            int columnIndexOrThrow38 = cursor.getColumnIndexOrThrow("_address_lat");
            int columnIndexOrThrow39 = cursor.getColumnIndexOrThrow("_address_lng");
            int columnIndexOrThrow40 = cursor.getColumnIndexOrThrow("_address_geo_lat");
            int columnIndexOrThrow41 = cursor.getColumnIndexOrThrow("_address_geo_lng");
            int columnIndexOrThrow42 = cursor.getColumnIndexOrThrow("_address_is_takeout");
            int columnIndexOrThrow43 = cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
            int columnIndexOrThrow44 = cursor.getColumnIndexOrThrow("_address__selected_at_store");
            int columnIndexOrThrow45 = cursor.getColumnIndexOrThrow("_address_timestamp");
            // These five columns are passed positionally to the UserAddress constructor, in this
            // order.
            int columnIndexOrThrow46 = cursor.getColumnIndexOrThrow("_address__user_address_uid");
            int columnIndexOrThrow47 = cursor.getColumnIndexOrThrow("_address__user_address_id");
            int columnIndexOrThrow48 = cursor.getColumnIndexOrThrow("_address__user_address_users_id");
            int columnIndexOrThrow49 = cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
            int columnIndexOrThrow50 = cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
            // The delivery fee columns run through index 71, which is also the last column of the
            // address range tested below.
            int columnIndexOrThrow51 = cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
            int columnIndexOrThrow52 = cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
            int columnIndexOrThrow53 = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
            int columnIndexOrThrow54 = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
            int columnIndexOrThrow55 = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
            int columnIndexOrThrow56 = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
            int columnIndexOrThrow57 = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
            int columnIndexOrThrow58 = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
            int columnIndexOrThrow59 = cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
            int columnIndexOrThrow60 = cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
            int columnIndexOrThrow61 = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
            int columnIndexOrThrow62 = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
            int columnIndexOrThrow63 = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
            int columnIndexOrThrow64 = cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
            int columnIndexOrThrow65 = cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
            int columnIndexOrThrow66 = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
            int columnIndexOrThrow67 = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
            int columnIndexOrThrow68 = cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
            int columnIndexOrThrow69 = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
            int columnIndexOrThrow70 = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
            int columnIndexOrThrow71 = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
            // Columns prefixed "_settings_" fill StoreSettings. Three further settings fields are
            // restored from preferences further down.
            int columnIndexOrThrow72 = cursor.getColumnIndexOrThrow("_settings_uid");
            int columnIndexOrThrow73 = cursor.getColumnIndexOrThrow("_settings_currency");
            int columnIndexOrThrow74 = cursor.getColumnIndexOrThrow("_settings_primary_color");
            int columnIndexOrThrow75 = cursor.getColumnIndexOrThrow("_settings_secondary_color");
            int columnIndexOrThrow76 = cursor.getColumnIndexOrThrow("_settings_font_color");
            int columnIndexOrThrow77 = cursor.getColumnIndexOrThrow("_settings_background_color");
            int columnIndexOrThrow78 = cursor.getColumnIndexOrThrow("_settings_accept_scheduled_orders");
            int columnIndexOrThrow79 = cursor.getColumnIndexOrThrow("_settings_show_user_document_invoice");
            int columnIndexOrThrow80 = cursor.getColumnIndexOrThrow("_settings_only_scheduled_orders");
            int columnIndexOrThrow81 = cursor.getColumnIndexOrThrow("_settings_google_pay_enabled");
            int columnIndexOrThrow82 = cursor.getColumnIndexOrThrow("_settings_google_pay_merchant_id");
            int columnIndexOrThrow83 = cursor.getColumnIndexOrThrow("_settings_free_delivery_minimum_order");
            int columnIndexOrThrow84 = cursor.getColumnIndexOrThrow("_settings_show_underage_notification");
            int columnIndexOrThrow85 = cursor.getColumnIndexOrThrow("_settings_discount_for_cash_payment");
            // Columns prefixed "_mgm_" populate the Voucher that ends up in store.memberGetMember.
            int columnIndexOrThrow86 = cursor.getColumnIndexOrThrow("_mgm_uid");
            int columnIndexOrThrow87 = cursor.getColumnIndexOrThrow("_mgm_id");
            int columnIndexOrThrow88 = cursor.getColumnIndexOrThrow("_mgm_code");
            int columnIndexOrThrow89 = cursor.getColumnIndexOrThrow("_mgm_description");
            int columnIndexOrThrow90 = cursor.getColumnIndexOrThrow("_mgm_value");
            int columnIndexOrThrow91 = cursor.getColumnIndexOrThrow("_mgm_value_text");
            int columnIndexOrThrow92 = cursor.getColumnIndexOrThrow("_mgm_is_fixed");
            int columnIndexOrThrow93 = cursor.getColumnIndexOrThrow("_mgm_is_percent");
            int columnIndexOrThrow94 = cursor.getColumnIndexOrThrow("_mgm_is_custom");
            int columnIndexOrThrow95 = cursor.getColumnIndexOrThrow("_mgm_type");
            int columnIndexOrThrow96 = cursor.getColumnIndexOrThrow("_mgm_min_order");
            int columnIndexOrThrow97 = cursor.getColumnIndexOrThrow("_mgm_applied");
            // Columns prefixed "_brand_" fill the Brand. Its null test below looks only at these
            // five columns.
            int columnIndexOrThrow98 = cursor.getColumnIndexOrThrow("_brand_id");
            int columnIndexOrThrow99 = cursor.getColumnIndexOrThrow("_brand_name");
            int columnIndexOrThrow100 = cursor.getColumnIndexOrThrow("_brand_encoded_name");
            int columnIndexOrThrow101 = cursor.getColumnIndexOrThrow("_brand_cover_photo");
            int columnIndexOrThrow102 = cursor.getColumnIndexOrThrow("_brand_show_store_chooser_by_location");
            // Only the first row is mapped, even if the query returns several. An empty result
            // skips to the else branch and leaves store null.
            if (cursor.moveToFirst()) {
                // An embedded object is only left null when every one of its columns is null.
                if (cursor.isNull(columnIndexOrThrow28) && cursor.isNull(columnIndexOrThrow29) && cursor.isNull(columnIndexOrThrow30) && cursor.isNull(columnIndexOrThrow31) && cursor.isNull(columnIndexOrThrow32) && cursor.isNull(columnIndexOrThrow33) && cursor.isNull(columnIndexOrThrow34) && cursor.isNull(columnIndexOrThrow35) && cursor.isNull(columnIndexOrThrow36) && cursor.isNull(columnIndexOrThrow37) && cursor.isNull(columnIndexOrThrow38) && cursor.isNull(columnIndexOrThrow39) && cursor.isNull(columnIndexOrThrow40) && cursor.isNull(columnIndexOrThrow41) && cursor.isNull(columnIndexOrThrow42) && cursor.isNull(columnIndexOrThrow43) && cursor.isNull(columnIndexOrThrow44) && cursor.isNull(columnIndexOrThrow45) && cursor.isNull(columnIndexOrThrow46) && cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48) && cursor.isNull(columnIndexOrThrow49) && cursor.isNull(columnIndexOrThrow50) && cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52) && cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54) && cursor.isNull(columnIndexOrThrow55) && cursor.isNull(columnIndexOrThrow56) && cursor.isNull(columnIndexOrThrow57) && cursor.isNull(columnIndexOrThrow58) && cursor.isNull(columnIndexOrThrow59) && cursor.isNull(columnIndexOrThrow60) && cursor.isNull(columnIndexOrThrow61) && cursor.isNull(columnIndexOrThrow62) && cursor.isNull(columnIndexOrThrow63) && cursor.isNull(columnIndexOrThrow64) && cursor.isNull(columnIndexOrThrow65) && cursor.isNull(columnIndexOrThrow66) && cursor.isNull(columnIndexOrThrow67) && cursor.isNull(columnIndexOrThrow68) && cursor.isNull(columnIndexOrThrow69) && cursor.isNull(columnIndexOrThrow70) && cursor.isNull(columnIndexOrThrow71)) {
                    // The test above spans columns 28 through 71, which include the user address
                    // and delivery fee groups. For example, a row where only the delivery fee
                    // price is set still yields a non-null Address whose own fields are all null.
                    address = null;
                } else {
                    UserAddress userAddress;
                    // The same all-NULL rule applies one level down. If columns 46 to 50 are all
                    // NULL, address.userAddress stays null even though the Address itself exists.
                    if (cursor.isNull(columnIndexOrThrow46) && cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48) && cursor.isNull(columnIndexOrThrow49) && cursor.isNull(columnIndexOrThrow50)) {
                        userAddress = null;
                    } else {
                        // Each id is boxed only when present, so a NULL column becomes a null Long
                        // rather than a number.
                        userAddress = new UserAddress(
                                cursor.isNull(columnIndexOrThrow46) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow46)),
                                cursor.isNull(columnIndexOrThrow47) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow47)),
                                cursor.isNull(columnIndexOrThrow48) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow48)),
                                cursor.isNull(columnIndexOrThrow49) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow49)),
                                cursor.isNull(columnIndexOrThrow50) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow50)));
                    }
                    DeliveryFee deliveryFee;
                    // If every delivery fee column (51 to 71) is NULL, the Address gets a null
                    // deliveryFee, regardless of whether userAddress was built.
                    if (cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52) && cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54) && cursor.isNull(columnIndexOrThrow55) && cursor.isNull(columnIndexOrThrow56) && cursor.isNull(columnIndexOrThrow57) && cursor.isNull(columnIndexOrThrow58) && cursor.isNull(columnIndexOrThrow59) && cursor.isNull(columnIndexOrThrow60) && cursor.isNull(columnIndexOrThrow61) && cursor.isNull(columnIndexOrThrow62) && cursor.isNull(columnIndexOrThrow63) && cursor.isNull(columnIndexOrThrow64) && cursor.isNull(columnIndexOrThrow65) && cursor.isNull(columnIndexOrThrow66) && cursor.isNull(columnIndexOrThrow67) && cursor.isNull(columnIndexOrThrow68) && cursor.isNull(columnIndexOrThrow69) && cursor.isNull(columnIndexOrThrow70) && cursor.isNull(columnIndexOrThrow71)) {
                        deliveryFee = null;
                    } else {
                        // Fields are assigned directly after a no-argument constructor, unlike
                        // UserAddress, which receives its values through its constructor.
                        deliveryFee = new DeliveryFee();
                        deliveryFee.id = cursor.isNull(columnIndexOrThrow51) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow51));
                        deliveryFee.price = cursor.isNull(columnIndexOrThrow52) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow52));
                        deliveryFee.pricePercent = cursor.isNull(columnIndexOrThrow53) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow53));
                        // Text columns are read without an isNull check, so the field takes
                        // whatever getString gives for a NULL cell. Numeric columns get a check
                        // first, so NULL maps to a null box instead of to what getDouble or getInt
                        // would return.
                        deliveryFee.priceType = cursor.getString(columnIndexOrThrow54);
                        deliveryFee.minPrice = cursor.isNull(columnIndexOrThrow55) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow55));
                        deliveryFee.maxPrice = cursor.isNull(columnIndexOrThrow56) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow56));
                        deliveryFee.minRadius = cursor.isNull(columnIndexOrThrow57) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow57));
                        deliveryFee.maxRadius = cursor.isNull(columnIndexOrThrow58) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow58));
                        deliveryFee.name = cursor.getString(columnIndexOrThrow59);
                        // The polygon is stored as the raw column text, with no parsing at this
                        // point.
                        deliveryFee.polygon = cursor.getString(columnIndexOrThrow60);
                        deliveryFee.storeId = cursor.isNull(columnIndexOrThrow61) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow61));
                        deliveryFee.storeLat = cursor.isNull(columnIndexOrThrow62) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow62));
                        deliveryFee.storeLng = cursor.isNull(columnIndexOrThrow63) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow63));
                        deliveryFee.formattedPrice = cursor.getString(columnIndexOrThrow64);
                        deliveryFee.type = cursor.getString(columnIndexOrThrow65);
                        deliveryFee.centerLat = cursor.isNull(columnIndexOrThrow66) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow66));
                        deliveryFee.centerLng = cursor.isNull(columnIndexOrThrow67) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow67));
                        deliveryFee.radius = cursor.isNull(columnIndexOrThrow68) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow68));
                        deliveryFee.dynamicPriceValue = cursor.isNull(columnIndexOrThrow69) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow69));
                        deliveryFee.dynamicPriceStart = cursor.getString(columnIndexOrThrow70);
                        deliveryFee.dynamicPriceEnd = cursor.getString(columnIndexOrThrow71);
                    }
                    // Created only after its nested objects exist, so they can be attached at the
                    // end of this block.
                    address = new Address();
                    address.uid = cursor.isNull(columnIndexOrThrow28) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow28));
                    address.id = cursor.isNull(columnIndexOrThrow29) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow29));
                    address.street = cursor.getString(columnIndexOrThrow30);
                    address.zipcode = cursor.getString(columnIndexOrThrow31);
                    // The zipcode and zipCode columns are read into two separate fields, and each
                    // keeps its own column's value.
                    address.zipCode = cursor.getString(columnIndexOrThrow32);
                    address.number = cursor.getString(columnIndexOrThrow33);
                    address.complement = cursor.getString(columnIndexOrThrow34);
                    address.city = cursor.getString(columnIndexOrThrow35);
                    address.state = cursor.getString(columnIndexOrThrow36);
                    address.neighborhood = cursor.getString(columnIndexOrThrow37);
                    address.lat = cursor.getString(columnIndexOrThrow38);
                    address.lng = cursor.getString(columnIndexOrThrow39);
                    address.geoLat = cursor.getString(columnIndexOrThrow40);
                    address.geoLng = cursor.getString(columnIndexOrThrow41);
                    // izTakeout stays an Integer rather than being turned into a Boolean like the
                    // flag columns elsewhere.
                    address.izTakeout = cursor.isNull(columnIndexOrThrow42) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow42));
                    address.simpleFormattedAddress = cursor.getString(columnIndexOrThrow43);
                    // Read with getLong and no isNull check, so a NULL cell is not preserved as
                    // null here, unlike the timestamp on the next line.
                    address.selectedAtStore = cursor.getLong(columnIndexOrThrow44);
                    address.timestamp = cursor.isNull(columnIndexOrThrow45) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow45));
                    address.userAddress = userAddress;
                    address.deliveryFee = deliveryFee;
                }
                // Settings stay null only if all fourteen settings columns (72 to 85) are NULL. In
                // that case the preference lookup below is skipped as well.
                if (cursor.isNull(columnIndexOrThrow72) && cursor.isNull(columnIndexOrThrow73) && cursor.isNull(columnIndexOrThrow74) && cursor.isNull(columnIndexOrThrow75) && cursor.isNull(columnIndexOrThrow76) && cursor.isNull(columnIndexOrThrow77) && cursor.isNull(columnIndexOrThrow78) && cursor.isNull(columnIndexOrThrow79) && cursor.isNull(columnIndexOrThrow80) && cursor.isNull(columnIndexOrThrow81) && cursor.isNull(columnIndexOrThrow82) && cursor.isNull(columnIndexOrThrow83) && cursor.isNull(columnIndexOrThrow84) && cursor.isNull(columnIndexOrThrow85)) {
                    storeSettings = null;
                } else {
                    storeSettings = new StoreSettings();
                    storeSettings.uid = cursor.isNull(columnIndexOrThrow72) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow72));
                    storeSettings.currency = cursor.getString(columnIndexOrThrow73);
                    storeSettings.primaryColor = cursor.getString(columnIndexOrThrow74);
                    storeSettings.secondaryColor = cursor.getString(columnIndexOrThrow75);
                    storeSettings.fontColor = cursor.getString(columnIndexOrThrow76);
                    storeSettings.backgroundColor = cursor.getString(columnIndexOrThrow77);
                    // acceptScheduledOrders and onlyScheduledOrders keep their integer values.
                    // showUserDocumentInvoice, googlePayEnabled and showUnderageNotification are
                    // decoded into Booleans.
                    storeSettings.acceptScheduledOrders = cursor.isNull(columnIndexOrThrow78) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow78));
                    intValue = cursor.isNull(columnIndexOrThrow79) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow79));
                    // Any nonzero value maps to true: a stored 2 gives true, 0 gives false, and
                    // NULL gives null.
                    storeSettings.showUserDocumentInvoice = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                    storeSettings.onlyScheduledOrders = cursor.isNull(columnIndexOrThrow80) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow80));
                    intValue = cursor.isNull(columnIndexOrThrow81) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow81));
                    storeSettings.googlePayEnabled = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                    storeSettings.googlePayMerchantId = cursor.getString(columnIndexOrThrow82);
                    storeSettings.freeDeliveryMinimumOrder = cursor.isNull(columnIndexOrThrow83) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow83));
                    intValue = cursor.isNull(columnIndexOrThrow84) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow84));
                    storeSettings.showUnderageNotification = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                    storeSettings.discountForCashPayment = cursor.isNull(columnIndexOrThrow85) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow85));
                    // The settings values without a column are kept beside the store when it is saved.
                    StoreSettings kept = storeDao.converters.gson.fromJson(AppPreferences.getInstance()
                            .getString("store_settings_" + cursor.getLong(columnIndexOrThrow), "{}"), StoreSettings.class);
                    // The preference key joins the prefix with the store id, so store 42 reads
                    // "store_settings_42". deliveryStatus, value and flag come only from that
                    // parsed copy. When the key is absent, the default "{}" parses to a
                    // StoreSettings with none of them set, so these fields take that object's
                    // defaults.
                    storeSettings.deliveryStatus = kept.deliveryStatus;
                    storeSettings.value = kept.value;
                    storeSettings.flag = kept.flag;
                }
                // The Voucher stays null only when all twelve "_mgm_" columns (86 to 97) are NULL.
                if (cursor.isNull(columnIndexOrThrow86) && cursor.isNull(columnIndexOrThrow87) && cursor.isNull(columnIndexOrThrow88) && cursor.isNull(columnIndexOrThrow89) && cursor.isNull(columnIndexOrThrow90) && cursor.isNull(columnIndexOrThrow91) && cursor.isNull(columnIndexOrThrow92) && cursor.isNull(columnIndexOrThrow93) && cursor.isNull(columnIndexOrThrow94) && cursor.isNull(columnIndexOrThrow95) && cursor.isNull(columnIndexOrThrow96) && cursor.isNull(columnIndexOrThrow97)) {
                    voucher = null;
                } else {
                    voucher = new Voucher();
                    voucher.uid = cursor.isNull(columnIndexOrThrow86) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow86));
                    voucher.id = cursor.isNull(columnIndexOrThrow87) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow87));
                    voucher.code = cursor.getString(columnIndexOrThrow88);
                    voucher.description = cursor.getString(columnIndexOrThrow89);
                    voucher.value = cursor.isNull(columnIndexOrThrow90) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow90));
                    voucher.valueText = cursor.getString(columnIndexOrThrow91);
                    // Each voucher flag is decoded through intValue the same way: NULL stays null,
                    // 0 becomes false, and any other integer becomes true.
                    intValue = cursor.isNull(columnIndexOrThrow92) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow92));
                    voucher.isFixed = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                    intValue = cursor.isNull(columnIndexOrThrow93) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow93));
                    voucher.isPercent = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                    intValue = cursor.isNull(columnIndexOrThrow94) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow94));
                    voucher.isCustom = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                    voucher.type = cursor.getString(columnIndexOrThrow95);
                    voucher.minOrder = cursor.isNull(columnIndexOrThrow96) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow96));
                    intValue = cursor.isNull(columnIndexOrThrow97) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow97));
                    voucher.applied = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                }
                // The Brand stays null only when all five brand columns are NULL.
                if (cursor.isNull(columnIndexOrThrow98) && cursor.isNull(columnIndexOrThrow99) && cursor.isNull(columnIndexOrThrow100) && cursor.isNull(columnIndexOrThrow101) && cursor.isNull(columnIndexOrThrow102)) {
                    brand = null;
                } else {
                    brand = new Brand();
                    brand.id = cursor.isNull(columnIndexOrThrow98) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow98));
                    brand.name = cursor.getString(columnIndexOrThrow99);
                    brand.encodedName = cursor.getString(columnIndexOrThrow100);
                    brand.coverPhoto = cursor.getString(columnIndexOrThrow101);
                    intValue = cursor.isNull(columnIndexOrThrow102) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow102));
                    brand.showStoreChooserByLocation = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                }
                // The Store is created last. Its scalar fields are filled from the row, and then
                // the four embedded references built above are attached.
                store = new Store();
                // id, lat and lng are read without isNull checks, unlike most of the columns that
                // follow. The same id also forms the preference key used for settings.
                store.setStoreId(cursor.getLong(columnIndexOrThrow));
                store.name = cursor.getString(columnIndexOrThrow2);
                store.description = cursor.getString(columnIndexOrThrow3);
                // The store id and encoded name go through setters, while the other fields are
                // assigned directly.
                store.setEncodedName(cursor.getString(columnIndexOrThrow4));
                store.latitude = cursor.getDouble(columnIndexOrThrow5);
                store.longitude = cursor.getDouble(columnIndexOrThrow6);
                store.minimumOrder = cursor.isNull(columnIndexOrThrow7) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow7));
                store.maxWaitingTime = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                store.minWaitingTime = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                store.coverPhoto = cursor.getString(columnIndexOrThrow10);
                store.logoPhoto = cursor.getString(columnIndexOrThrow11);
                store.formattedMinimumOrder = cursor.getString(columnIndexOrThrow12);
                intValue = cursor.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow13));
                store.isOpenNow = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                // deliveryStatus and canOrder keep their integer values rather than being decoded
                // into Booleans.
                store.deliveryStatus = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                store.canOrder = cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15));
                store.formattedContactTelephone = cursor.getString(columnIndexOrThrow16);
                intValue = cursor.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow17));
                store.onlinePaymentAvailable = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                intValue = cursor.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow18));
                store.offlinePaymentAvailable = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                intValue = cursor.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow19));
                store.saveCardAvailable = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                store.takeoutStatus = cursor.isNull(columnIndexOrThrow20) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow20));
                intValue = cursor.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow21));
                store.hideAddress = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                // takeoutTime stays a boxed Integer, and cheapestDeliveryFee a boxed Double, so
                // each can be null when its column is NULL.
                store.takeoutTime = cursor.isNull(columnIndexOrThrow22) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow22));
                store.cheapestDeliveryFee = cursor.isNull(columnIndexOrThrow23) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow23));
                intValue = cursor.isNull(columnIndexOrThrow24) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow24));
                store.reliableCheapestDeliveryFee = intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0);
                store.freeDeliveryText = cursor.getString(columnIndexOrThrow25);
                // The custom pages column is handed as text to the DAO's converters to build
                // customPages. It is passed even when NULL, so parseCustomPages receives whatever
                // getString returns for that cell.
                store.customPages = storeDao.converters.parseCustomPages(cursor.getString(columnIndexOrThrow26));
                store.timestamp = cursor.isNull(columnIndexOrThrow27) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow27));
                // Each of the four embedded references may be null on its own, depending on its
                // all-NULL test above.
                store.address = address;
                store.settings = storeSettings;
                store.memberGetMember = voucher;
                store.brand = brand;
            } else {
                // With no matching row, observers receive null rather than an empty Store.
                store = null;
            }
            // Returning inside try still runs the finally block, so the cursor is closed before
            // the value goes back to ComputableLiveData.
            return store;
        } finally {
            // Closing here covers both the normal return and any exception thrown by a column
            // lookup, a converter or the Gson parse.
            cursor.close();
        }
    }
}
