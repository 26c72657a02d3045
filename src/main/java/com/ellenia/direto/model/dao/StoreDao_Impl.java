/*
 * Writes and reads one flat store row through Room. insert runs the shared insertion adapter
 * inside a transaction. It binds the store's own fields to placeholders 1 to 27 and its address,
 * settings, voucher and brand to 28 to 102, writing whole blocks of NULL where a part is absent.
 * Full Store reads hand a pooled statement to StoreLiveData, either as observable data or computed
 * once by loadStoreById. The BasicStore queries select seven columns and map them in
 * basicStoreLiveData, which re-runs while observed whenever Room reports the store table changed.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.ellenia.direto.base.DatabaseConverters;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.BasicStore;
import com.ellenia.direto.model.entity.Brand;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.StoreSettings;
import com.ellenia.direto.model.entity.UserAddress;
import com.ellenia.direto.model.entity.Voucher;

import java.util.Set;

/**
 * Room DAO for the `store` table. The embedded address (with its user address and delivery fee),
 * settings, member-get-member voucher and brand are flattened into the same row under their
 * prefixes; a Store row is read back by StoreLiveData.
 */
public class StoreDao_Impl implements StoreDao {
  /**
   * Package-visible, unlike the adapter, and StoreLiveData is handed this DAO; the same database
   * supplies the transactions, cursors and invalidation tracker used here.
   */
  final RoomDatabase database;

  /**
   * Created with the DAO; the insert path turns customPages into JSON through its gson field, so
   * the custompages column holds JSON text, not a list.
   */
  final DatabaseConverters converters = new DatabaseConverters();

  /**
   * Built once in the constructor and used by every insert, so the SQL text and the bind method
   * below are always paired.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStore;

  public StoreDao_Impl(RoomDatabase database) {
    this.database = database;
    // The anonymous adapter reads converters while binding; field initializers run before this
    // constructor body, so converters is set before any insert can happen.
    this.__insertionAdapterOfStore = new EntityInsertionAdapter<Store>(database) {
      @Override
      public String createQuery() {
        // Columns and placeholders line up one to one: 102 names, 102 question marks, and bind
        // fills positions 1 to 102 in this order. Adding or moving a column means changing the
        // list, the placeholder count and every later index together. With OR REPLACE, a store
        // that clashes with an existing row on a unique or primary key replaces that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `store`(`id`,`name`,`description`,`encoded_name`,`lat`,`lng`,`minimum_order`,`max_waiting_time`,`min_waiting_time`,`cover_photo`,`logo_photo`,`formatted_minimum_order`,`is_open_now`,`delivery_status`,`can_order`,`formatted_contact_telephone`,`online_payment_available`,`offline_payment_available`,`save_card_available`,`takeout_status`,`hide_address`,`takeout_time`,`cheapest_delivery_fee`,`reliable_cheapest_delivery_fee`,`free_delivery_text`,`custompages`,`timestamp`,`_address_uid`,`_address_id`,`_address_street`,`_address_zipcode`,`_address_zip_code`,`_address_number`,`_address_complement`,`_address_city`,`_address_state`,`_address_neighborhood`,`_address_lat`,`_address_lng`,`_address_geo_lat`,`_address_geo_lng`,`_address_is_takeout`,`_address_simple_formatted_address`,`_address__selected_at_store`,`_address_timestamp`,`_address__user_address_uid`,`_address__user_address_id`,`_address__user_address_users_id`,`_address__user_address_stores_id`,`_address__user_address_addresses_id`,`_address__delivery_fee_id`,`_address__delivery_fee_price`,`_address__delivery_fee_price_percent`,`_address__delivery_fee_price_type`,`_address__delivery_fee_min_price`,`_address__delivery_fee_max_price`,`_address__delivery_fee_min_radius`,`_address__delivery_fee_max_radius`,`_address__delivery_fee_name`,`_address__delivery_fee_polygon`,`_address__delivery_fee_store_id`,`_address__delivery_fee_store_lat`,`_address__delivery_fee_store_lng`,`_address__delivery_fee_formatted_price`,`_address__delivery_fee_type`,`_address__delivery_fee_center_lat`,`_address__delivery_fee_center_lng`,`_address__delivery_fee_radius`,`_address__delivery_fee_dynamic_price_value`,`_address__delivery_fee_dynamic_price_start`,`_address__delivery_fee_dynamic_price_end`,`_settings_uid`,`_settings_currency`,`_settings_primary_color`,`_settings_secondary_color`,`_settings_font_color`,`_settings_background_color`,`_settings_accept_scheduled_orders`,`_settings_show_user_document_invoice`,`_settings_only_scheduled_orders`,`_settings_google_pay_enabled`,`_settings_google_pay_merchant_id`,`_settings_free_delivery_minimum_order`,`_settings_show_underage_notification`,`_settings_discount_for_cash_payment`,`_mgm_uid`,`_mgm_id`,`_mgm_code`,`_mgm_description`,`_mgm_value`,`_mgm_value_text`,`_mgm_is_fixed`,`_mgm_is_percent`,`_mgm_is_custom`,`_mgm_type`,`_mgm_min_order`,`_mgm_applied`,`_brand_id`,`_brand_name`,`_brand_encoded_name`,`_brand_cover_photo`,`_brand_show_store_chooser_by_location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills every placeholder on each call. Nullable values are tested one by one and written as
      // NULL when absent. An absent embedded object writes NULL over its whole block, so the row
      // never mixes parts of another address, settings, voucher or brand, and no value bound for
      // an earlier store stays on a reused statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, Store value) {
            // The store id is a primitive long, so it is always bound and is never NULL.
            stmt.bindLong(1, value.getStoreId());
            if (value.name == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.name);
            }
            if (value.description == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, value.description);
            }
            if (value.getEncodedName() == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, value.getEncodedName());
            }
            // Latitude and longitude are primitives, so a value that was never set is stored as
            // 0.0 rather than NULL.
            stmt.bindDouble(5, value.latitude);
            stmt.bindDouble(6, value.longitude);
            // Boxed numbers are checked for null before unboxing, because binding a missing
            // minimumOrder directly would throw NullPointerException.
            if (value.minimumOrder == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindDouble(7, value.minimumOrder);
            }
            if (value.maxWaitingTime == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindLong(8, value.maxWaitingTime);
            }
            if (value.minWaitingTime == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindLong(9, value.minWaitingTime);
            }
            if (value.coverPhoto == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, value.coverPhoto);
            }
            if (value.logoPhoto == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindString(11, value.logoPhoto);
            }
            if (value.formattedMinimumOrder == null) {
                stmt.bindNull(12);
            } else {
                stmt.bindString(12, value.formattedMinimumOrder);
            }
            // Nullable Booleans keep three states in one integer column: null becomes NULL, true
            // becomes 1 and false becomes 0. Any reader that maps them back must treat NULL apart
            // from 0.
            if (value.isOpenNow == null) {
                stmt.bindNull(13);
            } else {
                stmt.bindLong(13, value.isOpenNow ? 1 : 0);
            }
            // deliveryStatus and canOrder are bound with their numeric value as it is, not through
            // the 1/0 mapping, so a status such as 2 is kept.
            if (value.deliveryStatus == null) {
                stmt.bindNull(14);
            } else {
                stmt.bindLong(14, value.deliveryStatus);
            }
            if (value.canOrder == null) {
                stmt.bindNull(15);
            } else {
                stmt.bindLong(15, value.canOrder);
            }
            if (value.formattedContactTelephone == null) {
                stmt.bindNull(16);
            } else {
                stmt.bindString(16, value.formattedContactTelephone);
            }
            if (value.onlinePaymentAvailable == null) {
                stmt.bindNull(17);
            } else {
                stmt.bindLong(17, value.onlinePaymentAvailable ? 1 : 0);
            }
            if (value.offlinePaymentAvailable == null) {
                stmt.bindNull(18);
            } else {
                stmt.bindLong(18, value.offlinePaymentAvailable ? 1 : 0);
            }
            if (value.saveCardAvailable == null) {
                stmt.bindNull(19);
            } else {
                stmt.bindLong(19, value.saveCardAvailable ? 1 : 0);
            }
            if (value.takeoutStatus == null) {
                stmt.bindNull(20);
            } else {
                stmt.bindLong(20, value.takeoutStatus);
            }
            if (value.hideAddress == null) {
                stmt.bindNull(21);
            } else {
                stmt.bindLong(21, value.hideAddress ? 1 : 0);
            }
            if (value.takeoutTime == null) {
                stmt.bindNull(22);
            } else {
                stmt.bindLong(22, value.takeoutTime);
            }
            if (value.cheapestDeliveryFee == null) {
                stmt.bindNull(23);
            } else {
                stmt.bindDouble(23, value.cheapestDeliveryFee);
            }
            if (value.reliableCheapestDeliveryFee == null) {
                stmt.bindNull(24);
            } else {
                stmt.bindLong(24, value.reliableCheapestDeliveryFee ? 1 : 0);
            }
            if (value.freeDeliveryText == null) {
                stmt.bindNull(25);
            } else {
                stmt.bindString(25, value.freeDeliveryText);
            }
            // customPages is the one store field turned into text before binding. A null list
            // gives NULL, while an empty list is still serialized by Gson as an empty JSON array
            // and stored as text, so the two cases stay distinct.
            final String _tmpCustomPages = value.customPages == null ? null : converters.gson.toJson(value.customPages);
            if (_tmpCustomPages == null) {
                stmt.bindNull(26);
            } else {
                stmt.bindString(26, _tmpCustomPages);
            }
            // getStores and getBasicStores sort on this column. SQLite orders NULL below every
            // value, so under DESC a store saved with a null timestamp is returned only when no
            // row has a timestamp.
            if (value.timestamp == null) {
                stmt.bindNull(27);
            } else {
                stmt.bindLong(27, value.timestamp);
            }
            // The address block covers positions 28 to 71: the address's own 18 columns, then its
            // user address (46 to 50) and delivery fee (51 to 71) nested inside it.
            final Address _tmpAddress = value.address;
            if (_tmpAddress != null) {
                    if (_tmpAddress.uid == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindLong(28, _tmpAddress.uid);
                    }
                    if (_tmpAddress.id == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindLong(29, _tmpAddress.id);
                    }
                    if (_tmpAddress.street == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmpAddress.street);
                    }
                    if (_tmpAddress.zipcode == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpAddress.zipcode);
                    }
                    if (_tmpAddress.zipCode == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmpAddress.zipCode);
                    }
                    if (_tmpAddress.number == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpAddress.number);
                    }
                    if (_tmpAddress.complement == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpAddress.complement);
                    }
                    if (_tmpAddress.city == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpAddress.city);
                    }
                    if (_tmpAddress.state == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpAddress.state);
                    }
                    if (_tmpAddress.neighborhood == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, _tmpAddress.neighborhood);
                    }
                    if (_tmpAddress.lat == null) {
                        stmt.bindNull(38);
                    } else {
                        // The address's coordinates are bound as text, while the delivery fee's
                        // store and center coordinates further down go in as doubles.
                        stmt.bindString(38, _tmpAddress.lat);
                    }
                    if (_tmpAddress.lng == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindString(39, _tmpAddress.lng);
                    }
                    if (_tmpAddress.geoLat == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindString(40, _tmpAddress.geoLat);
                    }
                    if (_tmpAddress.geoLng == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindString(41, _tmpAddress.geoLng);
                    }
                    // izTakeout is bound as a number, not through the 1/0 mapping used for
                    // Booleans.
                    if (_tmpAddress.izTakeout == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindLong(42, _tmpAddress.izTakeout);
                    }
                    if (_tmpAddress.simpleFormattedAddress == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindString(43, _tmpAddress.simpleFormattedAddress);
                    }
                    // selectedAtStore is primitive, so with an address present it is always
                    // written; it becomes NULL only when the whole address is missing (position 44
                    // in the else branch).
                    stmt.bindLong(44, _tmpAddress.selectedAtStore);
                    if (_tmpAddress.timestamp == null) {
                        stmt.bindNull(45);
                    } else {
                        stmt.bindLong(45, _tmpAddress.timestamp);
                    }
                    // A missing user address writes NULL to positions 46 to 50, while the rest of
                    // the address keeps its values.
                    final UserAddress _tmpUserAddress = _tmpAddress.userAddress;
                    if (_tmpUserAddress != null) {
                            if (_tmpUserAddress.uid == null) {
                                stmt.bindNull(46);
                            } else {
                                stmt.bindLong(46, _tmpUserAddress.uid);
                            }
                            if (_tmpUserAddress.id == null) {
                                stmt.bindNull(47);
                            } else {
                                stmt.bindLong(47, _tmpUserAddress.id);
                            }
                            if (_tmpUserAddress.usersId == null) {
                                stmt.bindNull(48);
                            } else {
                                stmt.bindLong(48, _tmpUserAddress.usersId);
                            }
                            if (_tmpUserAddress.storesId == null) {
                                stmt.bindNull(49);
                            } else {
                                stmt.bindLong(49, _tmpUserAddress.storesId);
                            }
                            if (_tmpUserAddress.addressesId == null) {
                                stmt.bindNull(50);
                            } else {
                                stmt.bindLong(50, _tmpUserAddress.addressesId);
                            }
                    } else {
                            stmt.bindNull(46);
                            stmt.bindNull(47);
                            stmt.bindNull(48);
                            stmt.bindNull(49);
                            stmt.bindNull(50);
                    }
                    // The delivery fee works the same way: when it is absent, all 21 positions
                    // from 51 to 71 become NULL.
                    final DeliveryFee _tmpDeliveryFee = _tmpAddress.deliveryFee;
                    if (_tmpDeliveryFee != null) {
                            if (_tmpDeliveryFee.id == null) {
                                stmt.bindNull(51);
                            } else {
                                stmt.bindLong(51, _tmpDeliveryFee.id);
                            }
                            if (_tmpDeliveryFee.price == null) {
                                stmt.bindNull(52);
                            } else {
                                stmt.bindDouble(52, _tmpDeliveryFee.price);
                            }
                            if (_tmpDeliveryFee.pricePercent == null) {
                                stmt.bindNull(53);
                            } else {
                                stmt.bindDouble(53, _tmpDeliveryFee.pricePercent);
                            }
                            if (_tmpDeliveryFee.priceType == null) {
                                stmt.bindNull(54);
                            } else {
                                stmt.bindString(54, _tmpDeliveryFee.priceType);
                            }
                            if (_tmpDeliveryFee.minPrice == null) {
                                stmt.bindNull(55);
                            } else {
                                stmt.bindDouble(55, _tmpDeliveryFee.minPrice);
                            }
                            if (_tmpDeliveryFee.maxPrice == null) {
                                stmt.bindNull(56);
                            } else {
                                stmt.bindDouble(56, _tmpDeliveryFee.maxPrice);
                            }
                            if (_tmpDeliveryFee.minRadius == null) {
                                stmt.bindNull(57);
                            } else {
                                stmt.bindLong(57, _tmpDeliveryFee.minRadius);
                            }
                            if (_tmpDeliveryFee.maxRadius == null) {
                                stmt.bindNull(58);
                            } else {
                                stmt.bindLong(58, _tmpDeliveryFee.maxRadius);
                            }
                            if (_tmpDeliveryFee.name == null) {
                                stmt.bindNull(59);
                            } else {
                                stmt.bindString(59, _tmpDeliveryFee.name);
                            }
                            if (_tmpDeliveryFee.polygon == null) {
                                stmt.bindNull(60);
                            } else {
                                stmt.bindString(60, _tmpDeliveryFee.polygon);
                            }
                            if (_tmpDeliveryFee.storeId == null) {
                                stmt.bindNull(61);
                            } else {
                                stmt.bindLong(61, _tmpDeliveryFee.storeId);
                            }
                            if (_tmpDeliveryFee.storeLat == null) {
                                stmt.bindNull(62);
                            } else {
                                stmt.bindDouble(62, _tmpDeliveryFee.storeLat);
                            }
                            if (_tmpDeliveryFee.storeLng == null) {
                                stmt.bindNull(63);
                            } else {
                                stmt.bindDouble(63, _tmpDeliveryFee.storeLng);
                            }
                            if (_tmpDeliveryFee.formattedPrice == null) {
                                stmt.bindNull(64);
                            } else {
                                stmt.bindString(64, _tmpDeliveryFee.formattedPrice);
                            }
                            if (_tmpDeliveryFee.type == null) {
                                stmt.bindNull(65);
                            } else {
                                stmt.bindString(65, _tmpDeliveryFee.type);
                            }
                            if (_tmpDeliveryFee.centerLat == null) {
                                stmt.bindNull(66);
                            } else {
                                stmt.bindDouble(66, _tmpDeliveryFee.centerLat);
                            }
                            if (_tmpDeliveryFee.centerLng == null) {
                                stmt.bindNull(67);
                            } else {
                                stmt.bindDouble(67, _tmpDeliveryFee.centerLng);
                            }
                            if (_tmpDeliveryFee.radius == null) {
                                stmt.bindNull(68);
                            } else {
                                stmt.bindDouble(68, _tmpDeliveryFee.radius);
                            }
                            if (_tmpDeliveryFee.dynamicPriceValue == null) {
                                stmt.bindNull(69);
                            } else {
                                stmt.bindDouble(69, _tmpDeliveryFee.dynamicPriceValue);
                            }
                            if (_tmpDeliveryFee.dynamicPriceStart == null) {
                                stmt.bindNull(70);
                            } else {
                                stmt.bindString(70, _tmpDeliveryFee.dynamicPriceStart);
                            }
                            if (_tmpDeliveryFee.dynamicPriceEnd == null) {
                                stmt.bindNull(71);
                            } else {
                                stmt.bindString(71, _tmpDeliveryFee.dynamicPriceEnd);
                            }
                    } else {
                            stmt.bindNull(51);
                            stmt.bindNull(52);
                            stmt.bindNull(53);
                            stmt.bindNull(54);
                            stmt.bindNull(55);
                            stmt.bindNull(56);
                            stmt.bindNull(57);
                            stmt.bindNull(58);
                            stmt.bindNull(59);
                            stmt.bindNull(60);
                            stmt.bindNull(61);
                            stmt.bindNull(62);
                            stmt.bindNull(63);
                            stmt.bindNull(64);
                            stmt.bindNull(65);
                            stmt.bindNull(66);
                            stmt.bindNull(67);
                            stmt.bindNull(68);
                            stmt.bindNull(69);
                            stmt.bindNull(70);
                            stmt.bindNull(71);
                    }
            } else {
                    // With no address at all, every position from 28 to 71 becomes NULL. That
                    // covers the 18 address columns plus the 26 of the nested user address and
                    // delivery fee, including the primitive selectedAtStore.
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
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                    stmt.bindNull(52);
                    stmt.bindNull(53);
                    stmt.bindNull(54);
                    stmt.bindNull(55);
                    stmt.bindNull(56);
                    stmt.bindNull(57);
                    stmt.bindNull(58);
                    stmt.bindNull(59);
                    stmt.bindNull(60);
                    stmt.bindNull(61);
                    stmt.bindNull(62);
                    stmt.bindNull(63);
                    stmt.bindNull(64);
                    stmt.bindNull(65);
                    stmt.bindNull(66);
                    stmt.bindNull(67);
                    stmt.bindNull(68);
                    stmt.bindNull(69);
                    stmt.bindNull(70);
                    stmt.bindNull(71);
            }
            // The settings block covers positions 72 to 85. acceptScheduledOrders and
            // onlyScheduledOrders are bound as numbers, while the other flags use the 1/0 mapping.
            final StoreSettings _tmpSettings = value.settings;
            if (_tmpSettings != null) {
                    if (_tmpSettings.uid == null) {
                        stmt.bindNull(72);
                    } else {
                        stmt.bindLong(72, _tmpSettings.uid);
                    }
                    if (_tmpSettings.currency == null) {
                        stmt.bindNull(73);
                    } else {
                        stmt.bindString(73, _tmpSettings.currency);
                    }
                    if (_tmpSettings.primaryColor == null) {
                        stmt.bindNull(74);
                    } else {
                        stmt.bindString(74, _tmpSettings.primaryColor);
                    }
                    if (_tmpSettings.secondaryColor == null) {
                        stmt.bindNull(75);
                    } else {
                        stmt.bindString(75, _tmpSettings.secondaryColor);
                    }
                    if (_tmpSettings.fontColor == null) {
                        stmt.bindNull(76);
                    } else {
                        stmt.bindString(76, _tmpSettings.fontColor);
                    }
                    if (_tmpSettings.backgroundColor == null) {
                        stmt.bindNull(77);
                    } else {
                        stmt.bindString(77, _tmpSettings.backgroundColor);
                    }
                    if (_tmpSettings.acceptScheduledOrders == null) {
                        stmt.bindNull(78);
                    } else {
                        stmt.bindLong(78, _tmpSettings.acceptScheduledOrders);
                    }
                    if (_tmpSettings.showUserDocumentInvoice == null) {
                        stmt.bindNull(79);
                    } else {
                        stmt.bindLong(79, _tmpSettings.showUserDocumentInvoice ? 1 : 0);
                    }
                    if (_tmpSettings.onlyScheduledOrders == null) {
                        stmt.bindNull(80);
                    } else {
                        stmt.bindLong(80, _tmpSettings.onlyScheduledOrders);
                    }
                    if (_tmpSettings.googlePayEnabled == null) {
                        stmt.bindNull(81);
                    } else {
                        stmt.bindLong(81, _tmpSettings.googlePayEnabled ? 1 : 0);
                    }
                    if (_tmpSettings.googlePayMerchantId == null) {
                        stmt.bindNull(82);
                    } else {
                        stmt.bindString(82, _tmpSettings.googlePayMerchantId);
                    }
                    if (_tmpSettings.freeDeliveryMinimumOrder == null) {
                        stmt.bindNull(83);
                    } else {
                        stmt.bindDouble(83, _tmpSettings.freeDeliveryMinimumOrder);
                    }
                    if (_tmpSettings.showUnderageNotification == null) {
                        stmt.bindNull(84);
                    } else {
                        stmt.bindLong(84, _tmpSettings.showUnderageNotification ? 1 : 0);
                    }
                    if (_tmpSettings.discountForCashPayment == null) {
                        stmt.bindNull(85);
                    } else {
                        stmt.bindDouble(85, _tmpSettings.discountForCashPayment);
                    }
            } else {
                    // With no settings, all 14 settings columns become NULL, so getBasicStores
                    // then reads null colours and a null underage flag for this store.
                    stmt.bindNull(72);
                    stmt.bindNull(73);
                    stmt.bindNull(74);
                    stmt.bindNull(75);
                    stmt.bindNull(76);
                    stmt.bindNull(77);
                    stmt.bindNull(78);
                    stmt.bindNull(79);
                    stmt.bindNull(80);
                    stmt.bindNull(81);
                    stmt.bindNull(82);
                    stmt.bindNull(83);
                    stmt.bindNull(84);
                    stmt.bindNull(85);
            }
            // The member-get-member voucher fills positions 86 to 97 under the _mgm_ prefix. value
            // and minOrder are doubles, and isFixed, isPercent, isCustom and applied use the 1/0
            // mapping.
            final Voucher _tmpMgm = value.memberGetMember;
            if (_tmpMgm != null) {
                    if (_tmpMgm.uid == null) {
                        stmt.bindNull(86);
                    } else {
                        stmt.bindLong(86, _tmpMgm.uid);
                    }
                    if (_tmpMgm.id == null) {
                        stmt.bindNull(87);
                    } else {
                        stmt.bindLong(87, _tmpMgm.id);
                    }
                    if (_tmpMgm.code == null) {
                        stmt.bindNull(88);
                    } else {
                        stmt.bindString(88, _tmpMgm.code);
                    }
                    if (_tmpMgm.description == null) {
                        stmt.bindNull(89);
                    } else {
                        stmt.bindString(89, _tmpMgm.description);
                    }
                    if (_tmpMgm.value == null) {
                        stmt.bindNull(90);
                    } else {
                        stmt.bindDouble(90, _tmpMgm.value);
                    }
                    if (_tmpMgm.valueText == null) {
                        stmt.bindNull(91);
                    } else {
                        stmt.bindString(91, _tmpMgm.valueText);
                    }
                    if (_tmpMgm.isFixed == null) {
                        stmt.bindNull(92);
                    } else {
                        stmt.bindLong(92, _tmpMgm.isFixed ? 1 : 0);
                    }
                    if (_tmpMgm.isPercent == null) {
                        stmt.bindNull(93);
                    } else {
                        stmt.bindLong(93, _tmpMgm.isPercent ? 1 : 0);
                    }
                    if (_tmpMgm.isCustom == null) {
                        stmt.bindNull(94);
                    } else {
                        stmt.bindLong(94, _tmpMgm.isCustom ? 1 : 0);
                    }
                    if (_tmpMgm.type == null) {
                        stmt.bindNull(95);
                    } else {
                        stmt.bindString(95, _tmpMgm.type);
                    }
                    if (_tmpMgm.minOrder == null) {
                        stmt.bindNull(96);
                    } else {
                        stmt.bindDouble(96, _tmpMgm.minOrder);
                    }
                    if (_tmpMgm.applied == null) {
                        stmt.bindNull(97);
                    } else {
                        stmt.bindLong(97, _tmpMgm.applied ? 1 : 0);
                    }
            } else {
                    stmt.bindNull(86);
                    stmt.bindNull(87);
                    stmt.bindNull(88);
                    stmt.bindNull(89);
                    stmt.bindNull(90);
                    stmt.bindNull(91);
                    stmt.bindNull(92);
                    stmt.bindNull(93);
                    stmt.bindNull(94);
                    stmt.bindNull(95);
                    stmt.bindNull(96);
                    stmt.bindNull(97);
            }
            // The brand block covers positions 98 to 102, the last of the 102 placeholders.
            final Brand _tmpBrand = value.brand;
            if (_tmpBrand != null) {
                    if (_tmpBrand.id == null) {
                        stmt.bindNull(98);
                    } else {
                        stmt.bindLong(98, _tmpBrand.id);
                    }
                    if (_tmpBrand.name == null) {
                        stmt.bindNull(99);
                    } else {
                        stmt.bindString(99, _tmpBrand.name);
                    }
                    if (_tmpBrand.encodedName == null) {
                        stmt.bindNull(100);
                    } else {
                        stmt.bindString(100, _tmpBrand.encodedName);
                    }
                    if (_tmpBrand.coverPhoto == null) {
                        stmt.bindNull(101);
                    } else {
                        stmt.bindString(101, _tmpBrand.coverPhoto);
                    }
                    if (_tmpBrand.showStoreChooserByLocation == null) {
                        stmt.bindNull(102);
                    } else {
                        stmt.bindLong(102, _tmpBrand.showStoreChooserByLocation ? 1 : 0);
                    }
            } else {
                    stmt.bindNull(98);
                    stmt.bindNull(99);
                    stmt.bindNull(100);
                    stmt.bindNull(101);
                    stmt.bindNull(102);
            }
      }
    };
  }

  @Override
  public long insert(Store store) {
    // The insert runs inside a transaction, and setTransactionSuccessful is reached only after the
    // adapter returns. If binding or the insert throws, endTransaction in the finally block rolls
    // the write back and the exception reaches the caller.
    database.beginTransaction();
    try {
      // The result is the row id SQLite reports for the inserted or replacing row, or -1 if SQLite
      // reports that no insert happened.
      long _result = __insertionAdapterOfStore.insertAndReturnId(store);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<Store> getStores() {
    // Despite the plural name, the query yields at most one row: the store with the newest
    // timestamp. When timestamps tie, SQLite picks one of them in no defined order.
    final String _sql = "SELECT * FROM store ORDER BY timestamp DESC LIMIT 1";
    // acquire takes a pooled statement sized for its argument count, here 0 since the SQL has no
    // placeholder. The statement is not released in this method; it passes to StoreLiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new StoreLiveData(this, _statement).getLiveData();
  }

  @Override
  public LiveData<Store> getStoreLiveById(long id) {
    final String _sql = "SELECT * FROM store WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite numbers placeholders from 1, so the id goes to index 1 before the statement leaves
    // this method.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new StoreLiveData(this, _statement).getLiveData();
  }

  @Override
  public Store loadStoreById(long id) {
    // Same SQL and binding as getStoreLiveById, but the Store comes straight back to the caller,
    // so this method blocks while the query runs.
    final String _sql = "SELECT * FROM store WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The row is read with the same mapping as the live queries, once and on this thread; the
    // statement goes back to the pool with that reader.
    return new StoreLiveData(this, _statement).compute();
  }

  @Override
  public LiveData<BasicStore> getBasicStores() {
    // Only the seven columns BasicStore needs are read. Their order here is the index order 0 to 6
    // used in basicStoreLiveData, so the two must change together. Like getStores, this query
    // takes the store with the newest timestamp.
    final String _sql = "SELECT id, encoded_name, name, _settings_secondary_color, _settings_background_color, _settings_font_color, _settings_show_underage_notification FROM store ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return basicStoreLiveData(_statement);
  }

  @Override
  public LiveData<BasicStore> getBasicStoreById(long id) {
    // Same seven columns, filtered by id. An id with no row leaves the live data holding null,
    // since compute then finds no first row.
    final String _sql = "SELECT id, encoded_name, name, _settings_secondary_color, _settings_background_color, _settings_font_color, _settings_show_underage_notification FROM store WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return basicStoreLiveData(_statement);
  }

  /**
   * Shared by both BasicStore queries. The returned live data owns the statement for as long as it
   * lives, runs it again on every compute, and releases it only when the object is finalized.
   */
  private LiveData<BasicStore> basicStoreLiveData(final RoomSQLiteQuery _statement) {
    return new ComputableLiveData<BasicStore>() {
      // Created lazily, so the observer is registered once, on the first compute, rather than when
      // the live data is built.
      private InvalidationTracker.Observer _observer;

      // Runs on ComputableLiveData's background executor, which keeps the query below off the main
      // thread.
      @Override
      protected BasicStore compute() {
        // The tracker holds this observer only weakly. The field keeps it reachable while the live
        // data exists, and once the live data is collected the registration lapses without an
        // explicit remove.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("store") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change Room reports on the store table marks the value stale, and
              // ComputableLiveData then runs compute again to publish fresh data to active
              // observers.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The pooled statement is reused as it is; any id bound to it stays from the time it was
        // acquired.
        final Cursor _cursor = database.query(_statement);
        try {
          final BasicStore _result;
          // No matching row publishes null, so observers must handle a null BasicStore, for
          // instance before the first insert.
          if (_cursor.moveToFirst()) {
            // Column 6 becomes a three-state Boolean: NULL stays null, 0 is false, and any other
            // number, 1 or otherwise, is true.
            final Integer _tmp = _cursor.isNull(6) ? null : _cursor.getInt(6);
            // The string columns are read with getString, which gives null for NULL, so missing
            // settings colours arrive as null.
            _result = new BasicStore(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2),
                _cursor.getString(3), _cursor.getString(4), _cursor.getString(5),
                _tmp == null ? null : _tmp != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when the BasicStore constructor throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here, when the live data is finalized, returns the statement to Room's pool.
        // Releasing after each query would leave later recomputes without a statement to run.
        _statement.release();
      }
    }.getLiveData();
  }
}
