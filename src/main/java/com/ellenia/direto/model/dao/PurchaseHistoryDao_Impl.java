/*
 * Stores purchase records in the purchase_history table and reads them back, flattening each
 * PurchaseHistory with its Address, UserAddress and DeliveryFee into one 53-column row. Writes go
 * through two adapters built in the constructor: an INSERT OR REPLACE adapter that binds every
 * column, and a DELETE adapter keyed on id. Each write runs inside a begin, mark-successful, end
 * transaction. Reads either run synchronously and return a list, or hand a bound query to a live
 * wrapper that re-runs it on table changes. Those wrappers share this object's database handle and
 * converter, and every reader rebuilds nested objects with the same all-NULL rules.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.base.DatabaseConverters;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.ItemsList;
import com.ellenia.direto.model.entity.PurchaseHistory;
import com.ellenia.direto.model.entity.UserAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method works against the one database handle passed to the constructor.
 */
public class PurchaseHistoryDao_Impl implements PurchaseHistoryDao {
    /**
     * Runs the delete-by-id statement. Only id is bound, so the other fields of the passed objects
     * have no effect on which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPurchaseHistory;
    /**
     * Runs the insert-or-replace statement, with all 53 columns bound from the entity and its
     * nested objects.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPurchaseHistory;
    /**
     * Package-visible so the live wrappers can query, and register observers on, the same
     * database.
     */
    final RoomDatabase __db;
    /**
     * One converter per DAO instance. The live wrappers also use it to parse the items column, and
     * the insert path serialises items through its gson field.
     */
    final DatabaseConverters __converter = new DatabaseConverters();

    /**
     * Only stores the database and creates the two adapters. Their statements are used once insert
     * or deleteAll runs.
     */
    public PurchaseHistoryDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The insertion adapter pairs the SQL from createQuery() with bind(), which fills the
        // placeholders for one entity each time a row is written.
        this.__insertionAdapterOfPurchaseHistory = new EntityInsertionAdapter<PurchaseHistory>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder numbers used by bind(). Placeholders 1 to
                // 9 hold the purchase's own fields, 10 to 27 the Address, 28 to 32 its UserAddress
                // and 33 to 53 its DeliveryFee. OR REPLACE means a row that collides with an
                // existing one on a unique key overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `purchase_history`(`id`,`store_id`,`timestamp`,`status`,`status_string`,`total`,`payment`,`is_scheduled`,`items`,`_address_uid`,`_address_id`,`_address_street`,`_address_zipcode`,`_address_zip_code`,`_address_number`,`_address_complement`,`_address_city`,`_address_state`,`_address_neighborhood`,`_address_lat`,`_address_lng`,`_address_geo_lat`,`_address_geo_lng`,`_address_is_takeout`,`_address_simple_formatted_address`,`_address__selected_at_store`,`_address_timestamp`,`_address__user_address_uid`,`_address__user_address_id`,`_address__user_address_users_id`,`_address__user_address_stores_id`,`_address__user_address_addresses_id`,`_address__delivery_fee_id`,`_address__delivery_fee_price`,`_address__delivery_fee_price_percent`,`_address__delivery_fee_price_type`,`_address__delivery_fee_min_price`,`_address__delivery_fee_max_price`,`_address__delivery_fee_min_radius`,`_address__delivery_fee_max_radius`,`_address__delivery_fee_name`,`_address__delivery_fee_polygon`,`_address__delivery_fee_store_id`,`_address__delivery_fee_store_lat`,`_address__delivery_fee_store_lng`,`_address__delivery_fee_formatted_price`,`_address__delivery_fee_type`,`_address__delivery_fee_center_lat`,`_address__delivery_fee_center_lng`,`_address__delivery_fee_radius`,`_address__delivery_fee_dynamic_price_value`,`_address__delivery_fee_dynamic_price_start`,`_address__delivery_fee_dynamic_price_end`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Every path through this method binds each of the 53 placeholders exactly once. A
            // column added to the SQL therefore needs a bind in the value branch and in every null
            // branch that covers it.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PurchaseHistory value) {
                // Nullable numeric fields are checked for null because bindLong and bindDouble
                // take primitives, and unboxing a null would throw.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.storeId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.storeId);
                }
                if (value.timestamp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.timestamp);
                }
                if (value.status == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.status);
                }
                if (value.statusString == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.statusString);
                }
                if (value.total == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.total);
                }
                if (value.payment == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.payment);
                }
                // is_scheduled is stored as an integer: true becomes 1, false becomes 0 and null
                // stays NULL. The readers turn any non-zero value back into true.
                final Integer _tmp;
                if (value.isScheduled == null) {
                    _tmp = null;
                } else {
                    _tmp = ((value.isScheduled))?(1):(0);
                }
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp);
                }
                // items is serialised to text here and parsed back by __converter.parseItems on
                // read, so the two must stay compatible.
                final String _tmp_1 = __converter.gson.toJson(value.items);
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                // With a null Address, the else branch sends all 44 address-related placeholders
                // (10 to 53) to NULL, and the readers then rebuild address as null.
                final Address _tmpAddress = value.address;
                // The nested objects are bound only inside this branch, because their fields are
                // reached through the Address.
                if (_tmpAddress != null) {
                    if (_tmpAddress.uid == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindLong(10, _tmpAddress.uid);
                    }
                    if (_tmpAddress.id == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindLong(11, _tmpAddress.id);
                    }
                    if (_tmpAddress.street == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpAddress.street);
                    }
                    if (_tmpAddress.zipcode == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpAddress.zipcode);
                    }
                    if (_tmpAddress.zipCode == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpAddress.zipCode);
                    }
                    if (_tmpAddress.number == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpAddress.number);
                    }
                    if (_tmpAddress.complement == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpAddress.complement);
                    }
                    if (_tmpAddress.city == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpAddress.city);
                    }
                    if (_tmpAddress.state == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpAddress.state);
                    }
                    if (_tmpAddress.neighborhood == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpAddress.neighborhood);
                    }
                    if (_tmpAddress.lat == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpAddress.lat);
                    }
                    if (_tmpAddress.lng == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpAddress.lng);
                    }
                    if (_tmpAddress.geoLat == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpAddress.geoLat);
                    }
                    if (_tmpAddress.geoLng == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpAddress.geoLng);
                    }
                    // izTakeout is a nullable Integer written with bindLong, with no Boolean
                    // conversion.
                    if (_tmpAddress.izTakeout == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindLong(24, _tmpAddress.izTakeout);
                    }
                    if (_tmpAddress.simpleFormattedAddress == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpAddress.simpleFormattedAddress);
                    }
                    // selectedAtStore is a primitive bound unconditionally, so every row written
                    // with a non-null Address has a value in column 26. This is what lets the
                    // readers recognise the Address even when all its other fields are null.
                    stmt.bindLong(26, _tmpAddress.selectedAtStore);
                    if (_tmpAddress.timestamp == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindLong(27, _tmpAddress.timestamp);
                    }
                    // The UserAddress fills placeholders 28 to 32. When it is null, the else
                    // branch nulls exactly those five.
                    final UserAddress _tmpUserAddress = _tmpAddress.userAddress;
                    if (_tmpUserAddress != null) {
                        if (_tmpUserAddress.uid == null) {
                            stmt.bindNull(28);
                        } else {
                            stmt.bindLong(28, _tmpUserAddress.uid);
                        }
                        if (_tmpUserAddress.id == null) {
                            stmt.bindNull(29);
                        } else {
                            stmt.bindLong(29, _tmpUserAddress.id);
                        }
                        if (_tmpUserAddress.usersId == null) {
                            stmt.bindNull(30);
                        } else {
                            stmt.bindLong(30, _tmpUserAddress.usersId);
                        }
                        if (_tmpUserAddress.storesId == null) {
                            stmt.bindNull(31);
                        } else {
                            stmt.bindLong(31, _tmpUserAddress.storesId);
                        }
                        if (_tmpUserAddress.addressesId == null) {
                            stmt.bindNull(32);
                        } else {
                            stmt.bindLong(32, _tmpUserAddress.addressesId);
                        }
                    } else {
                        // These five NULLs keep placeholders 28 to 32 bound when the Address
                        // exists but has no UserAddress. Such a row reads back with a null
                        // userAddress.
                        stmt.bindNull(28);
                        stmt.bindNull(29);
                        stmt.bindNull(30);
                        stmt.bindNull(31);
                        stmt.bindNull(32);
                    }
                    // The DeliveryFee fills placeholders 33 to 53. Worked case: a DeliveryFee
                    // whose fields are all null binds 21 NULLs, and the readers then return a null
                    // deliveryFee rather than an empty one.
                    final DeliveryFee _tmpDeliveryFee = _tmpAddress.deliveryFee;
                    if (_tmpDeliveryFee != null) {
                        if (_tmpDeliveryFee.id == null) {
                            stmt.bindNull(33);
                        } else {
                            stmt.bindLong(33, _tmpDeliveryFee.id);
                        }
                        if (_tmpDeliveryFee.price == null) {
                            stmt.bindNull(34);
                        } else {
                            stmt.bindDouble(34, _tmpDeliveryFee.price);
                        }
                        if (_tmpDeliveryFee.pricePercent == null) {
                            stmt.bindNull(35);
                        } else {
                            stmt.bindDouble(35, _tmpDeliveryFee.pricePercent);
                        }
                        if (_tmpDeliveryFee.priceType == null) {
                            stmt.bindNull(36);
                        } else {
                            stmt.bindString(36, _tmpDeliveryFee.priceType);
                        }
                        if (_tmpDeliveryFee.minPrice == null) {
                            stmt.bindNull(37);
                        } else {
                            stmt.bindDouble(37, _tmpDeliveryFee.minPrice);
                        }
                        if (_tmpDeliveryFee.maxPrice == null) {
                            stmt.bindNull(38);
                        } else {
                            stmt.bindDouble(38, _tmpDeliveryFee.maxPrice);
                        }
                        // minRadius and maxRadius are Integers bound with bindLong, while radius
                        // and the price and coordinate fields are bound as doubles.
                        if (_tmpDeliveryFee.minRadius == null) {
                            stmt.bindNull(39);
                        } else {
                            stmt.bindLong(39, _tmpDeliveryFee.minRadius);
                        }
                        if (_tmpDeliveryFee.maxRadius == null) {
                            stmt.bindNull(40);
                        } else {
                            stmt.bindLong(40, _tmpDeliveryFee.maxRadius);
                        }
                        if (_tmpDeliveryFee.name == null) {
                            stmt.bindNull(41);
                        } else {
                            stmt.bindString(41, _tmpDeliveryFee.name);
                        }
                        if (_tmpDeliveryFee.polygon == null) {
                            stmt.bindNull(42);
                        } else {
                            stmt.bindString(42, _tmpDeliveryFee.polygon);
                        }
                        if (_tmpDeliveryFee.storeId == null) {
                            stmt.bindNull(43);
                        } else {
                            stmt.bindLong(43, _tmpDeliveryFee.storeId);
                        }
                        if (_tmpDeliveryFee.storeLat == null) {
                            stmt.bindNull(44);
                        } else {
                            stmt.bindDouble(44, _tmpDeliveryFee.storeLat);
                        }
                        if (_tmpDeliveryFee.storeLng == null) {
                            stmt.bindNull(45);
                        } else {
                            stmt.bindDouble(45, _tmpDeliveryFee.storeLng);
                        }
                        if (_tmpDeliveryFee.formattedPrice == null) {
                            stmt.bindNull(46);
                        } else {
                            stmt.bindString(46, _tmpDeliveryFee.formattedPrice);
                        }
                        if (_tmpDeliveryFee.type == null) {
                            stmt.bindNull(47);
                        } else {
                            stmt.bindString(47, _tmpDeliveryFee.type);
                        }
                        if (_tmpDeliveryFee.centerLat == null) {
                            stmt.bindNull(48);
                        } else {
                            stmt.bindDouble(48, _tmpDeliveryFee.centerLat);
                        }
                        if (_tmpDeliveryFee.centerLng == null) {
                            stmt.bindNull(49);
                        } else {
                            stmt.bindDouble(49, _tmpDeliveryFee.centerLng);
                        }
                        if (_tmpDeliveryFee.radius == null) {
                            stmt.bindNull(50);
                        } else {
                            stmt.bindDouble(50, _tmpDeliveryFee.radius);
                        }
                        if (_tmpDeliveryFee.dynamicPriceValue == null) {
                            stmt.bindNull(51);
                        } else {
                            stmt.bindDouble(51, _tmpDeliveryFee.dynamicPriceValue);
                        }
                        if (_tmpDeliveryFee.dynamicPriceStart == null) {
                            stmt.bindNull(52);
                        } else {
                            stmt.bindString(52, _tmpDeliveryFee.dynamicPriceStart);
                        }
                        if (_tmpDeliveryFee.dynamicPriceEnd == null) {
                            stmt.bindNull(53);
                        } else {
                            stmt.bindString(53, _tmpDeliveryFee.dynamicPriceEnd);
                        }
                    } else {
                        // These 21 indices must match the DeliveryFee range above. Adding a fee
                        // column means extending the column list, this branch and the non-null
                        // branch together.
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
                    }
                } else {
                    // With no Address, every placeholder from 10 to 53 is nulled, including the
                    // nested ranges, so the row carries no address data.
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    // Column 26 is nulled only on this path. That NULL, together with the 43
                    // others, is what makes the readers return a null Address.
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
                }
            }
        };
        // The delete adapter's single statement is bound and executed once for each entity passed
        // to handleMultiple.
        this.__deletionAdapterOfPurchaseHistory = new EntityDeletionOrUpdateAdapter<PurchaseHistory>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone.
                return "DELETE FROM `purchase_history` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final PurchaseHistory value) {
                // A null id is bound as NULL. Since id = NULL is never true in SQL, such an entity
                // deletes no row.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
            }
        };
    }

    /**
     * Inserts one purchase and returns the adapter's long result. The call runs between
     * beginTransaction() and setTransactionSuccessful(), and endTransaction() runs in finally, so it
     * is reached even if the insert throws.
     */
    @Override
    public long insert(final PurchaseHistory purchaseHistory) {
        // The same transaction order is used in the list method below. If the adapter throws,
        // setTransactionSuccessful() is skipped.
        __db.beginTransaction();
        try {
            // Executes the insert statement for this one entity and hands back the new row id.
            long _result = __insertionAdapterOfPurchaseHistory.insertAndReturnId(purchaseHistory);
            // Marks the work committed, so endTransaction() commits instead of rolling back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every purchase in the list by id under the same transaction sequence. An empty list
     * still runs that sequence.
     */
    @Override
    public void deleteAll(final List<PurchaseHistory> purchaseHistoryList) {
        __db.beginTransaction();
        try {
            // Runs the delete once per element and sums the affected rows, a count that is
            // discarded here. A duplicate id in the list just makes the later delete match
            // nothing.
            __deletionAdapterOfPurchaseHistory.handleMultiple(purchaseHistoryList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns a LiveData that emits the row with the given id, or null while no such row exists.
     * It re-emits after each change to purchase_history.
     */
    @Override
    public LiveData<PurchaseHistory> getPurchaseHistoryLiveById(long id) {
        final String _sql = "SELECT * FROM purchase_history WHERE id = ?";
        // acquire takes a query object with one argument slot from the shared pool. Ownership
        // passes to the wrapper, which releases it in finalize(), so it is not released here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // getLiveData() returns immediately. The query runs later on a background thread, once the
        // LiveData has an active observer.
        return new PurchaseHistoryDao_Impl$3(this, _statement).getLiveData();
    }

    /**
     * The storeId argument filters on store_id, so the result is every purchase for that store,
     * newest first, refreshed after each table change.
     */
    @Override
    public LiveData<List<PurchaseHistory>> getPurchaseHistoriesById(long storeId) {
        // SQLite orders NULL below every other value, so rows with a NULL timestamp come last in
        // this DESC order.
        final String _sql = "SELECT * FROM purchase_history WHERE store_id = ? ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, storeId);
        // As in the single-row method, the wrapper takes over the bound query and rebuilds the
        // list on each change.
        return new PurchaseHistoryDao_Impl$4(this, _statement).getLiveData();
    }

    /**
     * Reads every purchase synchronously on the calling thread. The SQL has no ORDER BY, so the
     * order of the result is not fixed.
     */
    @Override
    public List<PurchaseHistory> getAllPurchaseHistories() {
        final String _sql = "SELECT * FROM purchase_history";
        // Zero argument slots, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs at once. The finally block below closes the cursor and releases the
        // statement on both normal return and exception.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indices are resolved once before the loop. A renamed or missing column throws here,
            // before any row is mapped, and the finally block still runs.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfStatusString = _cursor.getColumnIndexOrThrow("status_string");
            final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            final int _cursorIndexOfPayment = _cursor.getColumnIndexOrThrow("payment");
            final int _cursorIndexOfIsScheduled = _cursor.getColumnIndexOrThrow("is_scheduled");
            final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("items");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("_address_uid");
            final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("_address_id");
            final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("_address_street");
            final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("_address_zipcode");
            final int _cursorIndexOfZipCode = _cursor.getColumnIndexOrThrow("_address_zip_code");
            final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("_address_number");
            final int _cursorIndexOfComplement = _cursor.getColumnIndexOrThrow("_address_complement");
            final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("_address_city");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("_address_state");
            final int _cursorIndexOfNeighborhood = _cursor.getColumnIndexOrThrow("_address_neighborhood");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("_address_lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("_address_lng");
            final int _cursorIndexOfGeoLat = _cursor.getColumnIndexOrThrow("_address_geo_lat");
            final int _cursorIndexOfGeoLng = _cursor.getColumnIndexOrThrow("_address_geo_lng");
            final int _cursorIndexOfIsTakeout = _cursor.getColumnIndexOrThrow("_address_is_takeout");
            final int _cursorIndexOfSimpleFormattedAddress = _cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
            final int _cursorIndexOfSelectedAtStore = _cursor.getColumnIndexOrThrow("_address__selected_at_store");
            final int _cursorIndexOfTimestamp_1 = _cursor.getColumnIndexOrThrow("_address_timestamp");
            final int _cursorIndexOfUid_1 = _cursor.getColumnIndexOrThrow("_address__user_address_uid");
            final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("_address__user_address_id");
            final int _cursorIndexOfUsersId = _cursor.getColumnIndexOrThrow("_address__user_address_users_id");
            final int _cursorIndexOfStoresId = _cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
            final int _cursorIndexOfAddressesId = _cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
            final int _cursorIndexOfId_3 = _cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
            final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
            final int _cursorIndexOfPricePercent = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
            final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
            final int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
            final int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
            final int _cursorIndexOfMinRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
            final int _cursorIndexOfMaxRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
            final int _cursorIndexOfPolygon = _cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
            final int _cursorIndexOfStoreId_1 = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
            final int _cursorIndexOfStoreLat = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
            final int _cursorIndexOfStoreLng = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
            final int _cursorIndexOfFormattedPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
            final int _cursorIndexOfCenterLat = _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
            final int _cursorIndexOfCenterLng = _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
            final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
            final int _cursorIndexOfDynamicPriceValue = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
            final int _cursorIndexOfDynamicPriceStart = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
            final int _cursorIndexOfDynamicPriceEnd = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
            // Presized to the row count; an empty table yields an empty list, not null.
            final List<PurchaseHistory> _result = new ArrayList<PurchaseHistory>(_cursor.getCount());
            // moveToNext() starts before the first row, so the loop visits each row exactly once.
            while(_cursor.moveToNext()) {
                final PurchaseHistory _item;
                final Long _tmpId;
                // The per-row mapping from here on follows the same rules as the two live
                // wrappers. A schema change must be applied to all three readers and to the insert
                // adapter.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpStoreId;
                if (_cursor.isNull(_cursorIndexOfStoreId)) {
                    _tmpStoreId = null;
                } else {
                    _tmpStoreId = _cursor.getLong(_cursorIndexOfStoreId);
                }
                final Long _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpStatusString;
                _tmpStatusString = _cursor.getString(_cursorIndexOfStatusString);
                final String _tmpTotal;
                _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
                final String _tmpPayment;
                _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
                final Boolean _tmpIsScheduled;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsScheduled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsScheduled);
                }
                if (_tmp == null) {
                    _tmpIsScheduled = null;
                } else {
                    // Any non-zero integer becomes true, mirroring the 1 and 0 written by the
                    // insert adapter.
                    _tmpIsScheduled = _tmp != 0;
                }
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfItems);
                // parseItems receives the raw column text, including whatever getString returns
                // for NULL. What it makes of that is up to the converter.
                final ItemsList _tmpItems = __converter.parseItems(_tmp_1);
                final Address _tmpAddress;
                // An Address is created only if at least one of the 44 address columns is
                // non-null. Rows written by the insert adapter with a non-null Address have
                // _address__selected_at_store set, so they pass this test. Rows written with a
                // null address fail it and get a null address.
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfComplement) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfNeighborhood) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfGeoLat) && _cursor.isNull(_cursorIndexOfGeoLng) && _cursor.isNull(_cursorIndexOfIsTakeout) && _cursor.isNull(_cursorIndexOfSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfSelectedAtStore) && _cursor.isNull(_cursorIndexOfTimestamp_1) && _cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfUsersId) && _cursor.isNull(_cursorIndexOfStoresId) && _cursor.isNull(_cursorIndexOfAddressesId) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfPricePercent) && _cursor.isNull(_cursorIndexOfPriceType) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMaxPrice) && _cursor.isNull(_cursorIndexOfMinRadius) && _cursor.isNull(_cursorIndexOfMaxRadius) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPolygon) && _cursor.isNull(_cursorIndexOfStoreId_1) && _cursor.isNull(_cursorIndexOfStoreLat) && _cursor.isNull(_cursorIndexOfStoreLng) && _cursor.isNull(_cursorIndexOfFormattedPrice) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCenterLat) && _cursor.isNull(_cursorIndexOfCenterLng) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfDynamicPriceValue) && _cursor.isNull(_cursorIndexOfDynamicPriceStart) && _cursor.isNull(_cursorIndexOfDynamicPriceEnd))) {
                    UserAddress _tmpUserAddress;
                    // The UserAddress has its own test over its five columns, so an Address can
                    // come back with a null userAddress.
                    if (!(_cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfUsersId) && _cursor.isNull(_cursorIndexOfStoresId) && _cursor.isNull(_cursorIndexOfAddressesId))) {
                        final Long _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid_1)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getLong(_cursorIndexOfUid_1);
                        }
                        final Long _tmpId_2;
                        if (_cursor.isNull(_cursorIndexOfId_2)) {
                            _tmpId_2 = null;
                        } else {
                            _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                        }
                        final Long _tmpUsersId;
                        if (_cursor.isNull(_cursorIndexOfUsersId)) {
                            _tmpUsersId = null;
                        } else {
                            _tmpUsersId = _cursor.getLong(_cursorIndexOfUsersId);
                        }
                        final Long _tmpStoresId;
                        if (_cursor.isNull(_cursorIndexOfStoresId)) {
                            _tmpStoresId = null;
                        } else {
                            _tmpStoresId = _cursor.getLong(_cursorIndexOfStoresId);
                        }
                        final Long _tmpAddressesId;
                        if (_cursor.isNull(_cursorIndexOfAddressesId)) {
                            _tmpAddressesId = null;
                        } else {
                            _tmpAddressesId = _cursor.getLong(_cursorIndexOfAddressesId);
                        }
                        // Constructed directly from the five values, whereas Address and
                        // DeliveryFee are filled field by field after an empty constructor.
                        _tmpUserAddress = new UserAddress(_tmpUid,_tmpId_2,_tmpUsersId,_tmpStoresId,_tmpAddressesId);
                    } else {
                        _tmpUserAddress = null;
                    }
                    final DeliveryFee _tmpDeliveryFee;
                    // A DeliveryFee needs at least one of its 21 columns to be non-null; otherwise
                    // deliveryFee is left null.
                    if (!(_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfPricePercent) && _cursor.isNull(_cursorIndexOfPriceType) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMaxPrice) && _cursor.isNull(_cursorIndexOfMinRadius) && _cursor.isNull(_cursorIndexOfMaxRadius) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPolygon) && _cursor.isNull(_cursorIndexOfStoreId_1) && _cursor.isNull(_cursorIndexOfStoreLat) && _cursor.isNull(_cursorIndexOfStoreLng) && _cursor.isNull(_cursorIndexOfFormattedPrice) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCenterLat) && _cursor.isNull(_cursorIndexOfCenterLng) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfDynamicPriceValue) && _cursor.isNull(_cursorIndexOfDynamicPriceStart) && _cursor.isNull(_cursorIndexOfDynamicPriceEnd))) {
                        _tmpDeliveryFee = new DeliveryFee();
                        final Long _tmpId_3;
                        if (_cursor.isNull(_cursorIndexOfId_3)) {
                            _tmpId_3 = null;
                        } else {
                            _tmpId_3 = _cursor.getLong(_cursorIndexOfId_3);
                        }
                        _tmpDeliveryFee.id = _tmpId_3;
                        final Double _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        }
                        _tmpDeliveryFee.price = _tmpPrice;
                        final Double _tmpPricePercent;
                        if (_cursor.isNull(_cursorIndexOfPricePercent)) {
                            _tmpPricePercent = null;
                        } else {
                            _tmpPricePercent = _cursor.getDouble(_cursorIndexOfPricePercent);
                        }
                        _tmpDeliveryFee.pricePercent = _tmpPricePercent;
                        final String _tmpPriceType;
                        _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
                        _tmpDeliveryFee.priceType = _tmpPriceType;
                        final Double _tmpMinPrice;
                        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
                            _tmpMinPrice = null;
                        } else {
                            _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
                        }
                        _tmpDeliveryFee.minPrice = _tmpMinPrice;
                        final Double _tmpMaxPrice;
                        if (_cursor.isNull(_cursorIndexOfMaxPrice)) {
                            _tmpMaxPrice = null;
                        } else {
                            _tmpMaxPrice = _cursor.getDouble(_cursorIndexOfMaxPrice);
                        }
                        _tmpDeliveryFee.maxPrice = _tmpMaxPrice;
                        final Integer _tmpMinRadius;
                        if (_cursor.isNull(_cursorIndexOfMinRadius)) {
                            _tmpMinRadius = null;
                        } else {
                            _tmpMinRadius = _cursor.getInt(_cursorIndexOfMinRadius);
                        }
                        _tmpDeliveryFee.minRadius = _tmpMinRadius;
                        final Integer _tmpMaxRadius;
                        if (_cursor.isNull(_cursorIndexOfMaxRadius)) {
                            _tmpMaxRadius = null;
                        } else {
                            _tmpMaxRadius = _cursor.getInt(_cursorIndexOfMaxRadius);
                        }
                        _tmpDeliveryFee.maxRadius = _tmpMaxRadius;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _tmpDeliveryFee.name = _tmpName;
                        final String _tmpPolygon;
                        _tmpPolygon = _cursor.getString(_cursorIndexOfPolygon);
                        _tmpDeliveryFee.polygon = _tmpPolygon;
                        final Long _tmpStoreId_1;
                        if (_cursor.isNull(_cursorIndexOfStoreId_1)) {
                            _tmpStoreId_1 = null;
                        } else {
                            _tmpStoreId_1 = _cursor.getLong(_cursorIndexOfStoreId_1);
                        }
                        _tmpDeliveryFee.storeId = _tmpStoreId_1;
                        final Double _tmpStoreLat;
                        if (_cursor.isNull(_cursorIndexOfStoreLat)) {
                            _tmpStoreLat = null;
                        } else {
                            _tmpStoreLat = _cursor.getDouble(_cursorIndexOfStoreLat);
                        }
                        _tmpDeliveryFee.storeLat = _tmpStoreLat;
                        final Double _tmpStoreLng;
                        if (_cursor.isNull(_cursorIndexOfStoreLng)) {
                            _tmpStoreLng = null;
                        } else {
                            _tmpStoreLng = _cursor.getDouble(_cursorIndexOfStoreLng);
                        }
                        _tmpDeliveryFee.storeLng = _tmpStoreLng;
                        final String _tmpFormattedPrice;
                        _tmpFormattedPrice = _cursor.getString(_cursorIndexOfFormattedPrice);
                        _tmpDeliveryFee.formattedPrice = _tmpFormattedPrice;
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _tmpDeliveryFee.type = _tmpType;
                        final Double _tmpCenterLat;
                        if (_cursor.isNull(_cursorIndexOfCenterLat)) {
                            _tmpCenterLat = null;
                        } else {
                            _tmpCenterLat = _cursor.getDouble(_cursorIndexOfCenterLat);
                        }
                        _tmpDeliveryFee.centerLat = _tmpCenterLat;
                        final Double _tmpCenterLng;
                        if (_cursor.isNull(_cursorIndexOfCenterLng)) {
                            _tmpCenterLng = null;
                        } else {
                            _tmpCenterLng = _cursor.getDouble(_cursorIndexOfCenterLng);
                        }
                        _tmpDeliveryFee.centerLng = _tmpCenterLng;
                        final Double _tmpRadius;
                        if (_cursor.isNull(_cursorIndexOfRadius)) {
                            _tmpRadius = null;
                        } else {
                            _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
                        }
                        _tmpDeliveryFee.radius = _tmpRadius;
                        final Double _tmpDynamicPriceValue;
                        if (_cursor.isNull(_cursorIndexOfDynamicPriceValue)) {
                            _tmpDynamicPriceValue = null;
                        } else {
                            _tmpDynamicPriceValue = _cursor.getDouble(_cursorIndexOfDynamicPriceValue);
                        }
                        _tmpDeliveryFee.dynamicPriceValue = _tmpDynamicPriceValue;
                        final String _tmpDynamicPriceStart;
                        _tmpDynamicPriceStart = _cursor.getString(_cursorIndexOfDynamicPriceStart);
                        _tmpDeliveryFee.dynamicPriceStart = _tmpDynamicPriceStart;
                        final String _tmpDynamicPriceEnd;
                        _tmpDynamicPriceEnd = _cursor.getString(_cursorIndexOfDynamicPriceEnd);
                        _tmpDeliveryFee.dynamicPriceEnd = _tmpDynamicPriceEnd;
                    } else {
                        _tmpDeliveryFee = null;
                    }
                    // The Address is filled after its nested objects exist, and they are attached
                    // as the last two steps.
                    _tmpAddress = new Address();
                    final Long _tmpUid_1;
                    if (_cursor.isNull(_cursorIndexOfUid)) {
                        _tmpUid_1 = null;
                    } else {
                        _tmpUid_1 = _cursor.getLong(_cursorIndexOfUid);
                    }
                    _tmpAddress.uid = _tmpUid_1;
                    final Long _tmpId_4;
                    if (_cursor.isNull(_cursorIndexOfId_1)) {
                        _tmpId_4 = null;
                    } else {
                        _tmpId_4 = _cursor.getLong(_cursorIndexOfId_1);
                    }
                    _tmpAddress.id = _tmpId_4;
                    final String _tmpStreet;
                    _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                    _tmpAddress.street = _tmpStreet;
                    final String _tmpZipcode;
                    _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                    _tmpAddress.zipcode = _tmpZipcode;
                    final String _tmpZipCode;
                    _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
                    _tmpAddress.zipCode = _tmpZipCode;
                    final String _tmpNumber;
                    _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                    _tmpAddress.number = _tmpNumber;
                    final String _tmpComplement;
                    _tmpComplement = _cursor.getString(_cursorIndexOfComplement);
                    _tmpAddress.complement = _tmpComplement;
                    final String _tmpCity;
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                    _tmpAddress.city = _tmpCity;
                    final String _tmpState;
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                    _tmpAddress.state = _tmpState;
                    final String _tmpNeighborhood;
                    _tmpNeighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
                    _tmpAddress.neighborhood = _tmpNeighborhood;
                    final String _tmpLat;
                    _tmpLat = _cursor.getString(_cursorIndexOfLat);
                    _tmpAddress.lat = _tmpLat;
                    final String _tmpLng;
                    _tmpLng = _cursor.getString(_cursorIndexOfLng);
                    _tmpAddress.lng = _tmpLng;
                    final String _tmpGeoLat;
                    _tmpGeoLat = _cursor.getString(_cursorIndexOfGeoLat);
                    _tmpAddress.geoLat = _tmpGeoLat;
                    final String _tmpGeoLng;
                    _tmpGeoLng = _cursor.getString(_cursorIndexOfGeoLng);
                    _tmpAddress.geoLng = _tmpGeoLng;
                    final Integer _tmpIsTakeout;
                    if (_cursor.isNull(_cursorIndexOfIsTakeout)) {
                        _tmpIsTakeout = null;
                    } else {
                        _tmpIsTakeout = _cursor.getInt(_cursorIndexOfIsTakeout);
                    }
                    _tmpAddress.izTakeout = _tmpIsTakeout;
                    final String _tmpSimpleFormattedAddress;
                    _tmpSimpleFormattedAddress = _cursor.getString(_cursorIndexOfSimpleFormattedAddress);
                    _tmpAddress.simpleFormattedAddress = _tmpSimpleFormattedAddress;
                    // Read as a primitive with no isNull check, matching the unconditional
                    // primitive bind on write, so this field cannot carry null back.
                    final long _tmpSelectedAtStore;
                    _tmpSelectedAtStore = _cursor.getLong(_cursorIndexOfSelectedAtStore);
                    _tmpAddress.selectedAtStore = _tmpSelectedAtStore;
                    final Long _tmpTimestamp_1;
                    if (_cursor.isNull(_cursorIndexOfTimestamp_1)) {
                        _tmpTimestamp_1 = null;
                    } else {
                        _tmpTimestamp_1 = _cursor.getLong(_cursorIndexOfTimestamp_1);
                    }
                    _tmpAddress.timestamp = _tmpTimestamp_1;
                    _tmpAddress.userAddress = _tmpUserAddress;
                    _tmpAddress.deliveryFee = _tmpDeliveryFee;
                } else {
                    _tmpAddress = null;
                }
                // Argument order must follow the PurchaseHistory constructor. Several neighbouring
                // arguments share a type, so a swap would still compile.
                _item = new PurchaseHistory(_tmpId,_tmpStoreId,_tmpTimestamp,_tmpStatus,_tmpStatusString,_tmpTotal,_tmpPayment,_tmpIsScheduled,_tmpItems,_tmpAddress);
                _result.add(_item);
            }
            // A new ArrayList is built and returned on each call.
            return _result;
        } finally {
            // The cursor is closed first and then the statement is returned to its pool, whether
            // the method returns or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
