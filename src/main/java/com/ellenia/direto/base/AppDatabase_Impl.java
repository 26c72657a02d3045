/*
 * Builds the app's SQLite database from sixteen entity tables and hands out the DAOs that read and
 * write them. The open helper from createOpenHelper drives the lifecycle: createAllTables builds a
 * fresh file, validateMigration checks each live table against an expected TableInfo after an
 * upgrade, and onOpen records the database and starts the invalidation tracker before user
 * callbacks run. The CREATE strings, the expected TableInfo maps, the DROP and DELETE lists and
 * the invalidation tracker's list all name the same sixteen tables, so any schema change has to be
 * made in each of them in step. DAO instances are built lazily, once per database object, and each
 * receives this database in its constructor.
 */
package com.ellenia.direto.base;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.ellenia.direto.model.dao.AddressDao;
import com.ellenia.direto.model.dao.AddressDao_Impl;
import com.ellenia.direto.model.dao.AppConfigDao;
import com.ellenia.direto.model.dao.AppConfigDao_Impl;
import com.ellenia.direto.model.dao.CartDao;
import com.ellenia.direto.model.dao.CartDao_Impl;
import com.ellenia.direto.model.dao.InvoiceDao;
import com.ellenia.direto.model.dao.InvoiceDao_Impl;
import com.ellenia.direto.model.dao.ItemDao;
import com.ellenia.direto.model.dao.ItemDao_Impl;
import com.ellenia.direto.model.dao.OptionDao;
import com.ellenia.direto.model.dao.OptionDao_Impl;
import com.ellenia.direto.model.dao.PropertyDao;
import com.ellenia.direto.model.dao.PropertyDao_Impl;
import com.ellenia.direto.model.dao.PurchaseHistoryDao;
import com.ellenia.direto.model.dao.PurchaseHistoryDao_Impl;
import com.ellenia.direto.model.dao.StoreDao;
import com.ellenia.direto.model.dao.StoreDao_Impl;
import com.ellenia.direto.model.dao.UserDao;
import com.ellenia.direto.model.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class; every table, index and DAO it knows about is spelled out in this class
 * rather than derived at runtime from the entity classes.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its accessor; volatile lets a thread
   * that skips the lock still see a fully built DAO.
   */
  private volatile StoreDao _storeDao;

  /**
   * Same lazy, write-once pattern as the other DAO fields; filled only inside addressDao's
   * synchronized block.
   */
  private volatile AddressDao _addressDao;

  /**
   * Written under the lock in userDao; read without a lock on the fast path.
   */
  private volatile UserDao _userDao;

  private volatile InvoiceDao _invoiceDao;

  private volatile CartDao _cartDao;

  private volatile ItemDao _itemDao;

  private volatile PropertyDao _propertyDao;

  private volatile OptionDao _optionDao;

  /**
   * Written once in purchaseHistoryDao; volatile pairs with the unlocked null check that accessor
   * does first.
   */
  private volatile PurchaseHistoryDao _purchaseHistoryDao;

  /**
   * Cache for appConfigDao, filled on first call and reused for the life of this database object.
   */
  private volatile AppConfigDao _appConfigDao;

  /**
   * Builds the SupportSQLiteOpenHelper whose callback creates, validates and opens the schema,
   * then lets the configured factory produce the real helper. The database is not touched here;
   * the callbacks below run only when the helper first opens the file.
   */
  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. The string passed after the delegate must be
    // identical to the one written into room_master_table in createAllTables, because on every
    // later open the stored value is compared with it and a difference stops the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a brand-new database file; creates every entity table and index and finally the
      // bookkeeping table, so a fresh file matches exactly what validateMigration expects.
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Address table with 44 columns: its own fields plus two flattened groups, the
        // `_user_address_` columns and the `_delivery_fee_` columns, which repeat the delivery_fee
        // table's fields under a prefix. uid is an INTEGER PRIMARY KEY with AUTOINCREMENT, so
        // SQLite assigns increasing ids that are not reused after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `street` TEXT, `zipcode` TEXT, `zip_code` TEXT, `number` TEXT, `complement` TEXT, `city` TEXT, `state` TEXT, `neighborhood` TEXT, `lat` TEXT, `lng` TEXT, `geo_lat` TEXT, `geo_lng` TEXT, `is_takeout` INTEGER, `simple_formatted_address` TEXT, `_selected_at_store` INTEGER NOT NULL, `timestamp` INTEGER, `_user_address_uid` INTEGER, `_user_address_id` INTEGER, `_user_address_users_id` INTEGER, `_user_address_stores_id` INTEGER, `_user_address_addresses_id` INTEGER, `_delivery_fee_id` INTEGER, `_delivery_fee_price` REAL, `_delivery_fee_price_percent` REAL, `_delivery_fee_price_type` TEXT, `_delivery_fee_min_price` REAL, `_delivery_fee_max_price` REAL, `_delivery_fee_min_radius` INTEGER, `_delivery_fee_max_radius` INTEGER, `_delivery_fee_name` TEXT, `_delivery_fee_polygon` TEXT, `_delivery_fee_store_id` INTEGER, `_delivery_fee_store_lat` REAL, `_delivery_fee_store_lng` REAL, `_delivery_fee_formatted_price` TEXT, `_delivery_fee_type` TEXT, `_delivery_fee_center_lat` REAL, `_delivery_fee_center_lng` REAL, `_delivery_fee_radius` REAL, `_delivery_fee_dynamic_price_value` REAL, `_delivery_fee_dynamic_price_start` TEXT, `_delivery_fee_dynamic_price_end` TEXT)");
        // Unique index on a NOT NULL column: every address row holds a value, and no two rows may
        // hold the same one, so a second row with an already used value breaks the constraint.
        _db.execSQL("CREATE UNIQUE INDEX `index_address__selected_at_store` ON `address` (`_selected_at_store`)");
        // Brand rows keyed by a nullable INTEGER id; in SQLite a single-column INTEGER PRIMARY KEY
        // aliases the rowid, so inserting NULL gets a fresh id assigned instead of failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`id` INTEGER, `name` TEXT NOT NULL, `encoded_name` TEXT NOT NULL, `cover_photo` TEXT NOT NULL, `show_store_chooser_by_location` INTEGER, PRIMARY KEY(`id`))");
        // Custom pages get an autoincrement uid; no other column is required, so an all-null row
        // apart from uid is accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_page` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT, `title` TEXT, `text` TEXT, `text_length` INTEGER)");
        // Standalone delivery fee rows; the same 21 fields also appear flattened into address
        // under `_delivery_fee_` and into store and purchase_history under
        // `_address__delivery_fee_`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_fee` (`id` INTEGER, `price` REAL, `price_percent` REAL, `price_type` TEXT, `min_price` REAL, `max_price` REAL, `min_radius` INTEGER, `max_radius` INTEGER, `name` TEXT, `polygon` TEXT, `store_id` INTEGER, `store_lat` REAL, `store_lng` REAL, `formatted_price` TEXT, `type` TEXT, `center_lat` REAL, `center_lng` REAL, `radius` REAL, `dynamic_price_value` REAL, `dynamic_price_start` TEXT, `dynamic_price_end` TEXT, PRIMARY KEY(`id`))");
        // Store row with 102 columns: its own fields, then the whole address layout under
        // `_address_`, store settings under `_settings_`, a voucher-shaped group under `_mgm_` and
        // brand under `_brand_`. The double underscore comes from stacking prefixes, for example
        // address's `_delivery_fee_price` becomes `_address__delivery_fee_price`. Brand's columns
        // are nullable here even though the brand table marks name, encoded_name and cover_photo
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `encoded_name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `minimum_order` REAL, `max_waiting_time` INTEGER, `min_waiting_time` INTEGER, `cover_photo` TEXT NOT NULL, `logo_photo` TEXT NOT NULL, `formatted_minimum_order` TEXT NOT NULL, `is_open_now` INTEGER, `delivery_status` INTEGER, `can_order` INTEGER, `formatted_contact_telephone` TEXT NOT NULL, `online_payment_available` INTEGER, `offline_payment_available` INTEGER, `save_card_available` INTEGER, `takeout_status` INTEGER, `hide_address` INTEGER, `takeout_time` INTEGER, `cheapest_delivery_fee` REAL, `reliable_cheapest_delivery_fee` INTEGER, `free_delivery_text` TEXT, `custompages` TEXT, `timestamp` INTEGER, `_address_uid` INTEGER, `_address_id` INTEGER, `_address_street` TEXT, `_address_zipcode` TEXT, `_address_zip_code` TEXT, `_address_number` TEXT, `_address_complement` TEXT, `_address_city` TEXT, `_address_state` TEXT, `_address_neighborhood` TEXT, `_address_lat` TEXT, `_address_lng` TEXT, `_address_geo_lat` TEXT, `_address_geo_lng` TEXT, `_address_is_takeout` INTEGER, `_address_simple_formatted_address` TEXT, `_address__selected_at_store` INTEGER NOT NULL, `_address_timestamp` INTEGER, `_address__user_address_uid` INTEGER, `_address__user_address_id` INTEGER, `_address__user_address_users_id` INTEGER, `_address__user_address_stores_id` INTEGER, `_address__user_address_addresses_id` INTEGER, `_address__delivery_fee_id` INTEGER, `_address__delivery_fee_price` REAL, `_address__delivery_fee_price_percent` REAL, `_address__delivery_fee_price_type` TEXT, `_address__delivery_fee_min_price` REAL, `_address__delivery_fee_max_price` REAL, `_address__delivery_fee_min_radius` INTEGER, `_address__delivery_fee_max_radius` INTEGER, `_address__delivery_fee_name` TEXT, `_address__delivery_fee_polygon` TEXT, `_address__delivery_fee_store_id` INTEGER, `_address__delivery_fee_store_lat` REAL, `_address__delivery_fee_store_lng` REAL, `_address__delivery_fee_formatted_price` TEXT, `_address__delivery_fee_type` TEXT, `_address__delivery_fee_center_lat` REAL, `_address__delivery_fee_center_lng` REAL, `_address__delivery_fee_radius` REAL, `_address__delivery_fee_dynamic_price_value` REAL, `_address__delivery_fee_dynamic_price_start` TEXT, `_address__delivery_fee_dynamic_price_end` TEXT, `_settings_uid` INTEGER, `_settings_currency` TEXT NOT NULL, `_settings_primary_color` TEXT NOT NULL, `_settings_secondary_color` TEXT NOT NULL, `_settings_font_color` TEXT NOT NULL, `_settings_background_color` TEXT NOT NULL, `_settings_accept_scheduled_orders` INTEGER, `_settings_show_user_document_invoice` INTEGER, `_settings_only_scheduled_orders` INTEGER, `_settings_google_pay_enabled` INTEGER, `_settings_google_pay_merchant_id` TEXT, `_settings_free_delivery_minimum_order` REAL, `_settings_show_underage_notification` INTEGER, `_settings_discount_for_cash_payment` REAL, `_mgm_uid` INTEGER, `_mgm_id` INTEGER, `_mgm_code` TEXT, `_mgm_description` TEXT, `_mgm_value` REAL, `_mgm_value_text` TEXT, `_mgm_is_fixed` INTEGER, `_mgm_is_percent` INTEGER, `_mgm_is_custom` INTEGER, `_mgm_type` TEXT, `_mgm_min_order` REAL, `_mgm_applied` INTEGER, `_brand_id` INTEGER, `_brand_name` TEXT, `_brand_encoded_name` TEXT, `_brand_cover_photo` TEXT, `_brand_show_store_chooser_by_location` INTEGER, PRIMARY KEY(`id`))");
        // Non-unique index on store.timestamp; several stores may share a timestamp, and queries
        // filtering or sorting on it can use the index.
        _db.execSQL("CREATE  INDEX `index_store_timestamp` ON `store` (`timestamp`)");
        // Store settings; the five text fields currency and the four colors are NOT NULL here and
        // stay NOT NULL in their flattened `_settings_` copy inside store.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_settings` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `currency` TEXT NOT NULL, `primary_color` TEXT NOT NULL, `secondary_color` TEXT NOT NULL, `font_color` TEXT NOT NULL, `background_color` TEXT NOT NULL, `accept_scheduled_orders` INTEGER, `show_user_document_invoice` INTEGER, `only_scheduled_orders` INTEGER, `google_pay_enabled` INTEGER, `google_pay_merchant_id` TEXT, `free_delivery_minimum_order` REAL, `show_underage_notification` INTEGER, `discount_for_cash_payment` REAL)");
        // Voucher rows; code is the only NOT NULL field besides the autoincrement uid. The same
        // twelve columns reappear as `_voucher_` and `_mgm_` groups in cart and as `_mgm_` in
        // store.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `voucher` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `code` TEXT NOT NULL, `description` TEXT, `value` REAL, `value_text` TEXT, `is_fixed` INTEGER, `is_percent` INTEGER, `is_custom` INTEGER, `type` TEXT, `min_order` REAL, `applied` INTEGER)");
        // User is keyed by uid, which is NOT NULL and supplied by the caller; the remote-looking
        // id is a separate, nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `id` INTEGER, `email` TEXT, `document` TEXT, `first_name` TEXT, `last_name` TEXT, PRIMARY KEY(`uid`))");
        // Unique index named `id` on user.id. Because SQLite treats NULLs as distinct in unique
        // indexes, many users may have a NULL id, but two users with id 7 are rejected.
        _db.execSQL("CREATE UNIQUE INDEX `id` ON `user` (`id`)");
        // Invoice keyed by a nullable INTEGER id that aliases the rowid, so a NULL id on insert
        // receives an assigned value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice` (`id` INTEGER, `is_registered_invoice` INTEGER, `registered_document` TEXT, PRIMARY KEY(`id`))");
        // Cart row with 37 columns: six of its own, then a voucher group under `_voucher_`, the
        // seven user_loyalty fields under `_ul_`, and a second voucher-shaped group under `_mgm_`.
        // subtotal_price and notes are NOT NULL, so a cart can't be stored without both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`id` INTEGER, `subtotal_price` REAL NOT NULL, `repeating_order_id` INTEGER, `notes` TEXT NOT NULL, `scheduled_timestamp` INTEGER, `timestamp` INTEGER, `_voucher_uid` INTEGER, `_voucher_id` INTEGER, `_voucher_code` TEXT, `_voucher_description` TEXT, `_voucher_value` REAL, `_voucher_value_text` TEXT, `_voucher_is_fixed` INTEGER, `_voucher_is_percent` INTEGER, `_voucher_is_custom` INTEGER, `_voucher_type` TEXT, `_voucher_min_order` REAL, `_voucher_applied` INTEGER, `_ul_id` INTEGER, `_ul_description` TEXT, `_ul_benefit_type` TEXT, `_ul_benefit_value` TEXT, `_ul_is_available` INTEGER, `_ul_is_applied` INTEGER, `_ul_is_reward_available` INTEGER, `_mgm_uid` INTEGER, `_mgm_id` INTEGER, `_mgm_code` TEXT, `_mgm_description` TEXT, `_mgm_value` REAL, `_mgm_value_text` TEXT, `_mgm_is_fixed` INTEGER, `_mgm_is_percent` INTEGER, `_mgm_is_custom` INTEGER, `_mgm_type` TEXT, `_mgm_min_order` REAL, `_mgm_applied` INTEGER, PRIMARY KEY(`id`))");
        // Items are keyed by uid, while id and cart_id are plain nullable columns with no declared
        // foreign key, so nothing in the schema ties an item to an existing cart.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item` (`uid` INTEGER, `id` INTEGER, `name` TEXT NOT NULL, `numeric_price` REAL, `formatted_price` TEXT NOT NULL, `type` TEXT, `featured_item_type` TEXT, `title` TEXT, `encoded_name` TEXT, `description` TEXT, `stores_id` INTEGER, `status` TEXT, `original_status` TEXT, `cover_photo` TEXT, `total` REAL, `formatted_total` TEXT, `amount` INTEGER, `comments` TEXT, `formatted_promotional_old_price` TEXT, `cart_id` INTEGER, `timestamp` INTEGER, PRIMARY KEY(`uid`))");
        // Property rows keyed by uid; id is TEXT and NOT NULL here, unlike item.id which is an
        // INTEGER. items_id and view_order carry no constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `property` (`uid` INTEGER, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `price_calculation_type` TEXT NOT NULL, `description` TEXT, `choice_type` TEXT, `combo_max_choices` TEXT, `combo_min_choices` TEXT, `items_id` INTEGER, `view_order` INTEGER, PRIMARY KEY(`uid`))");
        // Options use an autoincrement uid; properties_id is a plain INTEGER column with no
        // foreign key back to property.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `option` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL, `amount` INTEGER, `max_choices` INTEGER, `min_choices` INTEGER, `description` TEXT, `status` TEXT, `properties_id` INTEGER, `view_order` INTEGER)");
        // Purchase history with 53 columns: nine of its own plus the full address layout under
        // `_address_`. Here `_address__selected_at_store` is nullable, whereas the same column in
        // store is NOT NULL; total is stored as TEXT, so reads return strings, not numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_history` (`id` INTEGER, `store_id` INTEGER, `timestamp` INTEGER, `status` TEXT, `status_string` TEXT, `total` TEXT, `payment` TEXT, `is_scheduled` INTEGER, `items` TEXT NOT NULL, `_address_uid` INTEGER, `_address_id` INTEGER, `_address_street` TEXT, `_address_zipcode` TEXT, `_address_zip_code` TEXT, `_address_number` TEXT, `_address_complement` TEXT, `_address_city` TEXT, `_address_state` TEXT, `_address_neighborhood` TEXT, `_address_lat` TEXT, `_address_lng` TEXT, `_address_geo_lat` TEXT, `_address_geo_lng` TEXT, `_address_is_takeout` INTEGER, `_address_simple_formatted_address` TEXT, `_address__selected_at_store` INTEGER, `_address_timestamp` INTEGER, `_address__user_address_uid` INTEGER, `_address__user_address_id` INTEGER, `_address__user_address_users_id` INTEGER, `_address__user_address_stores_id` INTEGER, `_address__user_address_addresses_id` INTEGER, `_address__delivery_fee_id` INTEGER, `_address__delivery_fee_price` REAL, `_address__delivery_fee_price_percent` REAL, `_address__delivery_fee_price_type` TEXT, `_address__delivery_fee_min_price` REAL, `_address__delivery_fee_max_price` REAL, `_address__delivery_fee_min_radius` INTEGER, `_address__delivery_fee_max_radius` INTEGER, `_address__delivery_fee_name` TEXT, `_address__delivery_fee_polygon` TEXT, `_address__delivery_fee_store_id` INTEGER, `_address__delivery_fee_store_lat` REAL, `_address__delivery_fee_store_lng` REAL, `_address__delivery_fee_formatted_price` TEXT, `_address__delivery_fee_type` TEXT, `_address__delivery_fee_center_lat` REAL, `_address__delivery_fee_center_lng` REAL, `_address__delivery_fee_radius` REAL, `_address__delivery_fee_dynamic_price_value` REAL, `_address__delivery_fee_dynamic_price_start` TEXT, `_address__delivery_fee_dynamic_price_end` TEXT, PRIMARY KEY(`id`))");
        // Non-unique timestamp index, matching the one on store, so history rows can be filtered
        // or ordered by time through the index.
        _db.execSQL("CREATE  INDEX `index_purchase_history_timestamp` ON `purchase_history` (`timestamp`)");
        // User loyalty rows; the same seven fields are flattened into cart under the `_ul_`
        // prefix.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_loyalty` (`id` INTEGER, `description` TEXT, `benefit_type` TEXT, `benefit_value` TEXT, `is_available` INTEGER, `is_applied` INTEGER, `is_reward_available` INTEGER, PRIMARY KEY(`id`))");
        // Single-purpose config table whose id is a NOT NULL INTEGER primary key; min_app_version
        // is optional text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appconfig` (`id` INTEGER NOT NULL, `min_app_version` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table created last; it is not an entity, so it is missing from the drop,
        // delete and invalidation lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keyed on the fixed id replaces the one bookkeeping row rather than
        // adding another, so running this twice still leaves a single row holding the same
        // identity string that the open helper checks.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2caf90ed50dfbe03a8d82d08a288a011\")");
      }

      // Drops every entity table, each guarded by IF EXISTS so a partly built database doesn't
      // stop the drop. room_master_table is left in place; the indexes go with their tables.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Order is not significant: no table declares a foreign key, so dropping address first
        // cannot break a reference from another table.
        _db.execSQL("DROP TABLE IF EXISTS `address`");
        _db.execSQL("DROP TABLE IF EXISTS `brand`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_page`");
        _db.execSQL("DROP TABLE IF EXISTS `delivery_fee`");
        _db.execSQL("DROP TABLE IF EXISTS `store`");
        _db.execSQL("DROP TABLE IF EXISTS `store_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `voucher`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `invoice`");
        _db.execSQL("DROP TABLE IF EXISTS `cart`");
        _db.execSQL("DROP TABLE IF EXISTS `item`");
        _db.execSQL("DROP TABLE IF EXISTS `property`");
        _db.execSQL("DROP TABLE IF EXISTS `option`");
        _db.execSQL("DROP TABLE IF EXISTS `purchase_history`");
        _db.execSQL("DROP TABLE IF EXISTS `user_loyalty`");
        _db.execSQL("DROP TABLE IF EXISTS `appconfig`");
      }

      // Called after a fresh file has been built by createAllTables; it only forwards the event to
      // whatever callbacks were registered on the database builder.
      @Override
      protected final void onCreate(SupportSQLiteDatabase _db) {
        // The callback list may be null when the builder registered none, so it is checked before
        // looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback is notified that the database was created.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after creation or migration has finished, so every user
      // callback sees a complete, validated schema.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on this database object before anything else so later DAO calls
        // and the invalidation tracker work against this exact connection.
        mDatabase = _db;
        // Qualified with the outer class because inside this anonymous delegate a bare call would
        // resolve against the delegate; the tracker must be set up on the database, and before
        // user callbacks, so their writes are already observed.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks are notified in registration order, after the tracker is ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After an upgrade, compares each of the sixteen live tables with the layout declared here
      // and throws IllegalStateException on the first mismatch, naming the table and printing the
      // expected and found layouts. The checks run in table order, so a broken address table is
      // reported even if later tables are also wrong.
      @Override
      protected final void validateMigration(SupportSQLiteDatabase _db) {
        // Each column map's initial capacity equals the table's column count, here 44, matching
        // the address CREATE statement column for column.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(44);
        // Column arguments are name, declared type, whether NOT NULL, and position in the primary
        // key: uid is nullable and the first (and only) key column, while 0 marks a column outside
        // the key.
        _columnsAddress.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
        _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsAddress.put("street", new TableInfo.Column("street", "TEXT", false, 0));
        _columnsAddress.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0));
        _columnsAddress.put("zip_code", new TableInfo.Column("zip_code", "TEXT", false, 0));
        _columnsAddress.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columnsAddress.put("complement", new TableInfo.Column("complement", "TEXT", false, 0));
        _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsAddress.put("neighborhood", new TableInfo.Column("neighborhood", "TEXT", false, 0));
        _columnsAddress.put("lat", new TableInfo.Column("lat", "TEXT", false, 0));
        _columnsAddress.put("lng", new TableInfo.Column("lng", "TEXT", false, 0));
        _columnsAddress.put("geo_lat", new TableInfo.Column("geo_lat", "TEXT", false, 0));
        _columnsAddress.put("geo_lng", new TableInfo.Column("geo_lng", "TEXT", false, 0));
        _columnsAddress.put("is_takeout", new TableInfo.Column("is_takeout", "INTEGER", false, 0));
        _columnsAddress.put("simple_formatted_address", new TableInfo.Column("simple_formatted_address", "TEXT", false, 0));
        // The only NOT NULL column of address; true here must match the NOT NULL in the CREATE
        // statement or validation fails.
        _columnsAddress.put("_selected_at_store", new TableInfo.Column("_selected_at_store", "INTEGER", true, 0));
        _columnsAddress.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        // The `_user_address_` group is five nullable INTEGER columns; any change to the embedded
        // user-address fields must be mirrored here, in the CREATE string, and in store and
        // purchase_history under their `_address_` prefix.
        _columnsAddress.put("_user_address_uid", new TableInfo.Column("_user_address_uid", "INTEGER", false, 0));
        _columnsAddress.put("_user_address_id", new TableInfo.Column("_user_address_id", "INTEGER", false, 0));
        _columnsAddress.put("_user_address_users_id", new TableInfo.Column("_user_address_users_id", "INTEGER", false, 0));
        _columnsAddress.put("_user_address_stores_id", new TableInfo.Column("_user_address_stores_id", "INTEGER", false, 0));
        _columnsAddress.put("_user_address_addresses_id", new TableInfo.Column("_user_address_addresses_id", "INTEGER", false, 0));
        // Start of the 21-column `_delivery_fee_` group, which must stay in step with the
        // standalone delivery_fee table's layout.
        _columnsAddress.put("_delivery_fee_id", new TableInfo.Column("_delivery_fee_id", "INTEGER", false, 0));
        _columnsAddress.put("_delivery_fee_price", new TableInfo.Column("_delivery_fee_price", "REAL", false, 0));
        _columnsAddress.put("_delivery_fee_price_percent", new TableInfo.Column("_delivery_fee_price_percent", "REAL", false, 0));
        _columnsAddress.put("_delivery_fee_price_type", new TableInfo.Column("_delivery_fee_price_type", "TEXT", false, 0));
        _columnsAddress.put("_delivery_fee_min_price", new TableInfo.Column("_delivery_fee_min_price", "REAL", false, 0));
        _columnsAddress.put("_delivery_fee_max_price", new TableInfo.Column("_delivery_fee_max_price", "REAL", false, 0));
        _columnsAddress.put("_delivery_fee_min_radius", new TableInfo.Column("_delivery_fee_min_radius", "INTEGER", false, 0));
        _columnsAddress.put("_delivery_fee_max_radius", new TableInfo.Column("_delivery_fee_max_radius", "INTEGER", false, 0));
        _columnsAddress.put("_delivery_fee_name", new TableInfo.Column("_delivery_fee_name", "TEXT", false, 0));
        _columnsAddress.put("_delivery_fee_polygon", new TableInfo.Column("_delivery_fee_polygon", "TEXT", false, 0));
        _columnsAddress.put("_delivery_fee_store_id", new TableInfo.Column("_delivery_fee_store_id", "INTEGER", false, 0));
        _columnsAddress.put("_delivery_fee_store_lat", new TableInfo.Column("_delivery_fee_store_lat", "REAL", false, 0));
        _columnsAddress.put("_delivery_fee_store_lng", new TableInfo.Column("_delivery_fee_store_lng", "REAL", false, 0));
        _columnsAddress.put("_delivery_fee_formatted_price", new TableInfo.Column("_delivery_fee_formatted_price", "TEXT", false, 0));
        _columnsAddress.put("_delivery_fee_type", new TableInfo.Column("_delivery_fee_type", "TEXT", false, 0));
        _columnsAddress.put("_delivery_fee_center_lat", new TableInfo.Column("_delivery_fee_center_lat", "REAL", false, 0));
        _columnsAddress.put("_delivery_fee_center_lng", new TableInfo.Column("_delivery_fee_center_lng", "REAL", false, 0));
        _columnsAddress.put("_delivery_fee_radius", new TableInfo.Column("_delivery_fee_radius", "REAL", false, 0));
        _columnsAddress.put("_delivery_fee_dynamic_price_value", new TableInfo.Column("_delivery_fee_dynamic_price_value", "REAL", false, 0));
        _columnsAddress.put("_delivery_fee_dynamic_price_start", new TableInfo.Column("_delivery_fee_dynamic_price_start", "TEXT", false, 0));
        _columnsAddress.put("_delivery_fee_dynamic_price_end", new TableInfo.Column("_delivery_fee_dynamic_price_end", "TEXT", false, 0));
        // An empty set: the comparison also covers foreign keys, so adding one to the CREATE
        // statement without listing it here would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        // Address is expected to have exactly one index; an extra or missing index also counts as
        // a mismatch.
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and column list; the name must equal the one used
        // in CREATE UNIQUE INDEX, since a renamed index would not compare equal.
        _indicesAddress.add(new TableInfo.Index("index_address__selected_at_store", true, Arrays.asList("_selected_at_store")));
        // Expected layout assembled from the columns, foreign keys and indexes above.
        final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        // Reads the live table's layout from the open database for comparison.
        final TableInfo _existingAddress = TableInfo.read(_db, "address");
        // Equality covers table name, columns, foreign keys and indexes; any difference, even one
        // flipped nullability flag, leads to the exception below.
        if (! _infoAddress.equals(_existingAddress)) {
          throw new IllegalStateException("Migration didn't properly handle address(com.ellenia.direto.model.entity.Address).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        // Brand's five columns; id is nullable yet the primary key, as in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBrand = new HashMap<String, TableInfo.Column>(5);
        // Primary key position 1 with notNull false mirrors `id INTEGER` plus `PRIMARY KEY(id)` in
        // the DDL, where no NOT NULL was written.
        _columnsBrand.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsBrand.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsBrand.put("encoded_name", new TableInfo.Column("encoded_name", "TEXT", true, 0));
        _columnsBrand.put("cover_photo", new TableInfo.Column("cover_photo", "TEXT", true, 0));
        _columnsBrand.put("show_store_chooser_by_location", new TableInfo.Column("show_store_chooser_by_location", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrand = new TableInfo("brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        final TableInfo _existingBrand = TableInfo.read(_db, "brand");
        if (! _infoBrand.equals(_existingBrand)) {
          throw new IllegalStateException("Migration didn't properly handle brand(com.ellenia.direto.model.entity.Brand).\n"
                  + " Expected:\n" + _infoBrand + "\n"
                  + " Found:\n" + _existingBrand);
        }
        // Custom page layout, five columns with uid as the only key column and no indexes.
        final HashMap<String, TableInfo.Column> _columnsCustomPage = new HashMap<String, TableInfo.Column>(5);
        _columnsCustomPage.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
        _columnsCustomPage.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsCustomPage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCustomPage.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsCustomPage.put("text_length", new TableInfo.Column("text_length", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomPage = new TableInfo("custom_page", _columnsCustomPage, _foreignKeysCustomPage, _indicesCustomPage);
        final TableInfo _existingCustomPage = TableInfo.read(_db, "custom_page");
        if (! _infoCustomPage.equals(_existingCustomPage)) {
          throw new IllegalStateException("Migration didn't properly handle custom_page(com.ellenia.direto.model.entity.CustomPage).\n"
                  + " Expected:\n" + _infoCustomPage + "\n"
                  + " Found:\n" + _existingCustomPage);
        }
        // Delivery fee layout, 21 columns; these names, types and order of fields reappear
        // prefixed in address, store and purchase_history.
        final HashMap<String, TableInfo.Column> _columnsDeliveryFee = new HashMap<String, TableInfo.Column>(21);
        _columnsDeliveryFee.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsDeliveryFee.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnsDeliveryFee.put("price_percent", new TableInfo.Column("price_percent", "REAL", false, 0));
        _columnsDeliveryFee.put("price_type", new TableInfo.Column("price_type", "TEXT", false, 0));
        _columnsDeliveryFee.put("min_price", new TableInfo.Column("min_price", "REAL", false, 0));
        _columnsDeliveryFee.put("max_price", new TableInfo.Column("max_price", "REAL", false, 0));
        _columnsDeliveryFee.put("min_radius", new TableInfo.Column("min_radius", "INTEGER", false, 0));
        _columnsDeliveryFee.put("max_radius", new TableInfo.Column("max_radius", "INTEGER", false, 0));
        _columnsDeliveryFee.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDeliveryFee.put("polygon", new TableInfo.Column("polygon", "TEXT", false, 0));
        _columnsDeliveryFee.put("store_id", new TableInfo.Column("store_id", "INTEGER", false, 0));
        _columnsDeliveryFee.put("store_lat", new TableInfo.Column("store_lat", "REAL", false, 0));
        _columnsDeliveryFee.put("store_lng", new TableInfo.Column("store_lng", "REAL", false, 0));
        _columnsDeliveryFee.put("formatted_price", new TableInfo.Column("formatted_price", "TEXT", false, 0));
        _columnsDeliveryFee.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDeliveryFee.put("center_lat", new TableInfo.Column("center_lat", "REAL", false, 0));
        _columnsDeliveryFee.put("center_lng", new TableInfo.Column("center_lng", "REAL", false, 0));
        _columnsDeliveryFee.put("radius", new TableInfo.Column("radius", "REAL", false, 0));
        _columnsDeliveryFee.put("dynamic_price_value", new TableInfo.Column("dynamic_price_value", "REAL", false, 0));
        _columnsDeliveryFee.put("dynamic_price_start", new TableInfo.Column("dynamic_price_start", "TEXT", false, 0));
        _columnsDeliveryFee.put("dynamic_price_end", new TableInfo.Column("dynamic_price_end", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryFee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryFee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryFee = new TableInfo("delivery_fee", _columnsDeliveryFee, _foreignKeysDeliveryFee, _indicesDeliveryFee);
        final TableInfo _existingDeliveryFee = TableInfo.read(_db, "delivery_fee");
        if (! _infoDeliveryFee.equals(_existingDeliveryFee)) {
          throw new IllegalStateException("Migration didn't properly handle delivery_fee(com.ellenia.direto.model.entity.DeliveryFee).\n"
                  + " Expected:\n" + _infoDeliveryFee + "\n"
                  + " Found:\n" + _existingDeliveryFee);
        }
        // Store layout, 102 columns, the widest table here because it flattens the full address
        // group plus settings, the `_mgm_` group and brand.
        final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(102);
        // Unlike most tables, store's id is both NOT NULL and the key, so the caller must supply
        // it.
        _columnsStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStore.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsStore.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsStore.put("encoded_name", new TableInfo.Column("encoded_name", "TEXT", true, 0));
        _columnsStore.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsStore.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        _columnsStore.put("minimum_order", new TableInfo.Column("minimum_order", "REAL", false, 0));
        _columnsStore.put("max_waiting_time", new TableInfo.Column("max_waiting_time", "INTEGER", false, 0));
        _columnsStore.put("min_waiting_time", new TableInfo.Column("min_waiting_time", "INTEGER", false, 0));
        _columnsStore.put("cover_photo", new TableInfo.Column("cover_photo", "TEXT", true, 0));
        _columnsStore.put("logo_photo", new TableInfo.Column("logo_photo", "TEXT", true, 0));
        _columnsStore.put("formatted_minimum_order", new TableInfo.Column("formatted_minimum_order", "TEXT", true, 0));
        _columnsStore.put("is_open_now", new TableInfo.Column("is_open_now", "INTEGER", false, 0));
        _columnsStore.put("delivery_status", new TableInfo.Column("delivery_status", "INTEGER", false, 0));
        _columnsStore.put("can_order", new TableInfo.Column("can_order", "INTEGER", false, 0));
        _columnsStore.put("formatted_contact_telephone", new TableInfo.Column("formatted_contact_telephone", "TEXT", true, 0));
        _columnsStore.put("online_payment_available", new TableInfo.Column("online_payment_available", "INTEGER", false, 0));
        _columnsStore.put("offline_payment_available", new TableInfo.Column("offline_payment_available", "INTEGER", false, 0));
        _columnsStore.put("save_card_available", new TableInfo.Column("save_card_available", "INTEGER", false, 0));
        _columnsStore.put("takeout_status", new TableInfo.Column("takeout_status", "INTEGER", false, 0));
        _columnsStore.put("hide_address", new TableInfo.Column("hide_address", "INTEGER", false, 0));
        _columnsStore.put("takeout_time", new TableInfo.Column("takeout_time", "INTEGER", false, 0));
        _columnsStore.put("cheapest_delivery_fee", new TableInfo.Column("cheapest_delivery_fee", "REAL", false, 0));
        _columnsStore.put("reliable_cheapest_delivery_fee", new TableInfo.Column("reliable_cheapest_delivery_fee", "INTEGER", false, 0));
        _columnsStore.put("free_delivery_text", new TableInfo.Column("free_delivery_text", "TEXT", false, 0));
        _columnsStore.put("custompages", new TableInfo.Column("custompages", "TEXT", false, 0));
        _columnsStore.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        // The `_address_` group repeats every one of the 44 address columns under an extra prefix,
        // keeping the address's own nullability except where shown otherwise.
        _columnsStore.put("_address_uid", new TableInfo.Column("_address_uid", "INTEGER", false, 0));
        _columnsStore.put("_address_id", new TableInfo.Column("_address_id", "INTEGER", false, 0));
        _columnsStore.put("_address_street", new TableInfo.Column("_address_street", "TEXT", false, 0));
        _columnsStore.put("_address_zipcode", new TableInfo.Column("_address_zipcode", "TEXT", false, 0));
        _columnsStore.put("_address_zip_code", new TableInfo.Column("_address_zip_code", "TEXT", false, 0));
        _columnsStore.put("_address_number", new TableInfo.Column("_address_number", "TEXT", false, 0));
        _columnsStore.put("_address_complement", new TableInfo.Column("_address_complement", "TEXT", false, 0));
        _columnsStore.put("_address_city", new TableInfo.Column("_address_city", "TEXT", false, 0));
        _columnsStore.put("_address_state", new TableInfo.Column("_address_state", "TEXT", false, 0));
        _columnsStore.put("_address_neighborhood", new TableInfo.Column("_address_neighborhood", "TEXT", false, 0));
        _columnsStore.put("_address_lat", new TableInfo.Column("_address_lat", "TEXT", false, 0));
        _columnsStore.put("_address_lng", new TableInfo.Column("_address_lng", "TEXT", false, 0));
        _columnsStore.put("_address_geo_lat", new TableInfo.Column("_address_geo_lat", "TEXT", false, 0));
        _columnsStore.put("_address_geo_lng", new TableInfo.Column("_address_geo_lng", "TEXT", false, 0));
        _columnsStore.put("_address_is_takeout", new TableInfo.Column("_address_is_takeout", "INTEGER", false, 0));
        _columnsStore.put("_address_simple_formatted_address", new TableInfo.Column("_address_simple_formatted_address", "TEXT", false, 0));
        // Kept NOT NULL, as in the address table, so every stored store row must carry a value for
        // its embedded address's selection column.
        _columnsStore.put("_address__selected_at_store", new TableInfo.Column("_address__selected_at_store", "INTEGER", true, 0));
        _columnsStore.put("_address_timestamp", new TableInfo.Column("_address_timestamp", "INTEGER", false, 0));
        _columnsStore.put("_address__user_address_uid", new TableInfo.Column("_address__user_address_uid", "INTEGER", false, 0));
        _columnsStore.put("_address__user_address_id", new TableInfo.Column("_address__user_address_id", "INTEGER", false, 0));
        _columnsStore.put("_address__user_address_users_id", new TableInfo.Column("_address__user_address_users_id", "INTEGER", false, 0));
        _columnsStore.put("_address__user_address_stores_id", new TableInfo.Column("_address__user_address_stores_id", "INTEGER", false, 0));
        _columnsStore.put("_address__user_address_addresses_id", new TableInfo.Column("_address__user_address_addresses_id", "INTEGER", false, 0));
        // Address's `_delivery_fee_` columns become `_address__delivery_fee_` here: the
        // `_address_` prefix is prepended to an already prefixed name, giving the double
        // underscore.
        _columnsStore.put("_address__delivery_fee_id", new TableInfo.Column("_address__delivery_fee_id", "INTEGER", false, 0));
        _columnsStore.put("_address__delivery_fee_price", new TableInfo.Column("_address__delivery_fee_price", "REAL", false, 0));
        _columnsStore.put("_address__delivery_fee_price_percent", new TableInfo.Column("_address__delivery_fee_price_percent", "REAL", false, 0));
        _columnsStore.put("_address__delivery_fee_price_type", new TableInfo.Column("_address__delivery_fee_price_type", "TEXT", false, 0));
        _columnsStore.put("_address__delivery_fee_min_price", new TableInfo.Column("_address__delivery_fee_min_price", "REAL", false, 0));
        _columnsStore.put("_address__delivery_fee_max_price", new TableInfo.Column("_address__delivery_fee_max_price", "REAL", false, 0));
        _columnsStore.put("_address__delivery_fee_min_radius", new TableInfo.Column("_address__delivery_fee_min_radius", "INTEGER", false, 0));
        _columnsStore.put("_address__delivery_fee_max_radius", new TableInfo.Column("_address__delivery_fee_max_radius", "INTEGER", false, 0));
        _columnsStore.put("_address__delivery_fee_name", new TableInfo.Column("_address__delivery_fee_name", "TEXT", false, 0));
        _columnsStore.put("_address__delivery_fee_polygon", new TableInfo.Column("_address__delivery_fee_polygon", "TEXT", false, 0));
        _columnsStore.put("_address__delivery_fee_store_id", new TableInfo.Column("_address__delivery_fee_store_id", "INTEGER", false, 0));
        _columnsStore.put("_address__delivery_fee_store_lat", new TableInfo.Column("_address__delivery_fee_store_lat", "REAL", false, 0));
        _columnsStore.put("_address__delivery_fee_store_lng", new TableInfo.Column("_address__delivery_fee_store_lng", "REAL", false, 0));
        _columnsStore.put("_address__delivery_fee_formatted_price", new TableInfo.Column("_address__delivery_fee_formatted_price", "TEXT", false, 0));
        _columnsStore.put("_address__delivery_fee_type", new TableInfo.Column("_address__delivery_fee_type", "TEXT", false, 0));
        _columnsStore.put("_address__delivery_fee_center_lat", new TableInfo.Column("_address__delivery_fee_center_lat", "REAL", false, 0));
        _columnsStore.put("_address__delivery_fee_center_lng", new TableInfo.Column("_address__delivery_fee_center_lng", "REAL", false, 0));
        _columnsStore.put("_address__delivery_fee_radius", new TableInfo.Column("_address__delivery_fee_radius", "REAL", false, 0));
        _columnsStore.put("_address__delivery_fee_dynamic_price_value", new TableInfo.Column("_address__delivery_fee_dynamic_price_value", "REAL", false, 0));
        _columnsStore.put("_address__delivery_fee_dynamic_price_start", new TableInfo.Column("_address__delivery_fee_dynamic_price_start", "TEXT", false, 0));
        _columnsStore.put("_address__delivery_fee_dynamic_price_end", new TableInfo.Column("_address__delivery_fee_dynamic_price_end", "TEXT", false, 0));
        // The `_settings_` group mirrors store_settings column for column.
        _columnsStore.put("_settings_uid", new TableInfo.Column("_settings_uid", "INTEGER", false, 0));
        // The five settings text columns stay NOT NULL in this flattened copy, so a store row
        // cannot be written without currency and the four colors.
        _columnsStore.put("_settings_currency", new TableInfo.Column("_settings_currency", "TEXT", true, 0));
        _columnsStore.put("_settings_primary_color", new TableInfo.Column("_settings_primary_color", "TEXT", true, 0));
        _columnsStore.put("_settings_secondary_color", new TableInfo.Column("_settings_secondary_color", "TEXT", true, 0));
        _columnsStore.put("_settings_font_color", new TableInfo.Column("_settings_font_color", "TEXT", true, 0));
        _columnsStore.put("_settings_background_color", new TableInfo.Column("_settings_background_color", "TEXT", true, 0));
        _columnsStore.put("_settings_accept_scheduled_orders", new TableInfo.Column("_settings_accept_scheduled_orders", "INTEGER", false, 0));
        _columnsStore.put("_settings_show_user_document_invoice", new TableInfo.Column("_settings_show_user_document_invoice", "INTEGER", false, 0));
        _columnsStore.put("_settings_only_scheduled_orders", new TableInfo.Column("_settings_only_scheduled_orders", "INTEGER", false, 0));
        _columnsStore.put("_settings_google_pay_enabled", new TableInfo.Column("_settings_google_pay_enabled", "INTEGER", false, 0));
        _columnsStore.put("_settings_google_pay_merchant_id", new TableInfo.Column("_settings_google_pay_merchant_id", "TEXT", false, 0));
        _columnsStore.put("_settings_free_delivery_minimum_order", new TableInfo.Column("_settings_free_delivery_minimum_order", "REAL", false, 0));
        _columnsStore.put("_settings_show_underage_notification", new TableInfo.Column("_settings_show_underage_notification", "INTEGER", false, 0));
        _columnsStore.put("_settings_discount_for_cash_payment", new TableInfo.Column("_settings_discount_for_cash_payment", "REAL", false, 0));
        // The `_mgm_` group has the same twelve fields as voucher, but every one is nullable here,
        // including code, which is NOT NULL in the voucher table.
        _columnsStore.put("_mgm_uid", new TableInfo.Column("_mgm_uid", "INTEGER", false, 0));
        _columnsStore.put("_mgm_id", new TableInfo.Column("_mgm_id", "INTEGER", false, 0));
        _columnsStore.put("_mgm_code", new TableInfo.Column("_mgm_code", "TEXT", false, 0));
        _columnsStore.put("_mgm_description", new TableInfo.Column("_mgm_description", "TEXT", false, 0));
        _columnsStore.put("_mgm_value", new TableInfo.Column("_mgm_value", "REAL", false, 0));
        _columnsStore.put("_mgm_value_text", new TableInfo.Column("_mgm_value_text", "TEXT", false, 0));
        _columnsStore.put("_mgm_is_fixed", new TableInfo.Column("_mgm_is_fixed", "INTEGER", false, 0));
        _columnsStore.put("_mgm_is_percent", new TableInfo.Column("_mgm_is_percent", "INTEGER", false, 0));
        _columnsStore.put("_mgm_is_custom", new TableInfo.Column("_mgm_is_custom", "INTEGER", false, 0));
        _columnsStore.put("_mgm_type", new TableInfo.Column("_mgm_type", "TEXT", false, 0));
        _columnsStore.put("_mgm_min_order", new TableInfo.Column("_mgm_min_order", "REAL", false, 0));
        _columnsStore.put("_mgm_applied", new TableInfo.Column("_mgm_applied", "INTEGER", false, 0));
        // Brand fields flattened as nullable columns, unlike the standalone brand table where
        // name, encoded_name and cover_photo are NOT NULL.
        _columnsStore.put("_brand_id", new TableInfo.Column("_brand_id", "INTEGER", false, 0));
        _columnsStore.put("_brand_name", new TableInfo.Column("_brand_name", "TEXT", false, 0));
        _columnsStore.put("_brand_encoded_name", new TableInfo.Column("_brand_encoded_name", "TEXT", false, 0));
        _columnsStore.put("_brand_cover_photo", new TableInfo.Column("_brand_cover_photo", "TEXT", false, 0));
        _columnsStore.put("_brand_show_store_chooser_by_location", new TableInfo.Column("_brand_show_store_chooser_by_location", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(1);
        // The one expected store index: non-unique, on timestamp alone.
        _indicesStore.add(new TableInfo.Index("index_store_timestamp", false, Arrays.asList("timestamp")));
        final TableInfo _infoStore = new TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore);
        final TableInfo _existingStore = TableInfo.read(_db, "store");
        if (! _infoStore.equals(_existingStore)) {
          throw new IllegalStateException("Migration didn't properly handle store(com.ellenia.direto.model.entity.Store).\n"
                  + " Expected:\n" + _infoStore + "\n"
                  + " Found:\n" + _existingStore);
        }
        // Store settings layout, fourteen columns; the uid key is autoincrement in the DDL, though
        // the AUTOINCREMENT keyword itself is not part of what is compared.
        final HashMap<String, TableInfo.Column> _columnsStoreSettings = new HashMap<String, TableInfo.Column>(14);
        _columnsStoreSettings.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
        _columnsStoreSettings.put("currency", new TableInfo.Column("currency", "TEXT", true, 0));
        _columnsStoreSettings.put("primary_color", new TableInfo.Column("primary_color", "TEXT", true, 0));
        _columnsStoreSettings.put("secondary_color", new TableInfo.Column("secondary_color", "TEXT", true, 0));
        _columnsStoreSettings.put("font_color", new TableInfo.Column("font_color", "TEXT", true, 0));
        _columnsStoreSettings.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0));
        _columnsStoreSettings.put("accept_scheduled_orders", new TableInfo.Column("accept_scheduled_orders", "INTEGER", false, 0));
        _columnsStoreSettings.put("show_user_document_invoice", new TableInfo.Column("show_user_document_invoice", "INTEGER", false, 0));
        _columnsStoreSettings.put("only_scheduled_orders", new TableInfo.Column("only_scheduled_orders", "INTEGER", false, 0));
        _columnsStoreSettings.put("google_pay_enabled", new TableInfo.Column("google_pay_enabled", "INTEGER", false, 0));
        _columnsStoreSettings.put("google_pay_merchant_id", new TableInfo.Column("google_pay_merchant_id", "TEXT", false, 0));
        _columnsStoreSettings.put("free_delivery_minimum_order", new TableInfo.Column("free_delivery_minimum_order", "REAL", false, 0));
        _columnsStoreSettings.put("show_underage_notification", new TableInfo.Column("show_underage_notification", "INTEGER", false, 0));
        _columnsStoreSettings.put("discount_for_cash_payment", new TableInfo.Column("discount_for_cash_payment", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreSettings = new TableInfo("store_settings", _columnsStoreSettings, _foreignKeysStoreSettings, _indicesStoreSettings);
        final TableInfo _existingStoreSettings = TableInfo.read(_db, "store_settings");
        if (! _infoStoreSettings.equals(_existingStoreSettings)) {
          throw new IllegalStateException("Migration didn't properly handle store_settings(com.ellenia.direto.model.entity.StoreSettings).\n"
                  + " Expected:\n" + _infoStoreSettings + "\n"
                  + " Found:\n" + _existingStoreSettings);
        }
        // Voucher layout, twelve columns with code as the only required field.
        final HashMap<String, TableInfo.Column> _columnsVoucher = new HashMap<String, TableInfo.Column>(12);
        _columnsVoucher.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
        _columnsVoucher.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        // The NOT NULL flag on code is part of the comparison; the flattened voucher copies in
        // cart and store leave it nullable.
        _columnsVoucher.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsVoucher.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsVoucher.put("value", new TableInfo.Column("value", "REAL", false, 0));
        _columnsVoucher.put("value_text", new TableInfo.Column("value_text", "TEXT", false, 0));
        _columnsVoucher.put("is_fixed", new TableInfo.Column("is_fixed", "INTEGER", false, 0));
        _columnsVoucher.put("is_percent", new TableInfo.Column("is_percent", "INTEGER", false, 0));
        _columnsVoucher.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", false, 0));
        _columnsVoucher.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsVoucher.put("min_order", new TableInfo.Column("min_order", "REAL", false, 0));
        _columnsVoucher.put("applied", new TableInfo.Column("applied", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoucher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoucher = new TableInfo("voucher", _columnsVoucher, _foreignKeysVoucher, _indicesVoucher);
        final TableInfo _existingVoucher = TableInfo.read(_db, "voucher");
        if (! _infoVoucher.equals(_existingVoucher)) {
          throw new IllegalStateException("Migration didn't properly handle voucher(com.ellenia.direto.model.entity.Voucher).\n"
                  + " Expected:\n" + _infoVoucher + "\n"
                  + " Found:\n" + _existingVoucher);
        }
        // User layout, six columns plus one unique index.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        // uid is NOT NULL and the single key column, matching `uid INTEGER NOT NULL` with `PRIMARY
        // KEY(uid)`.
        _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("document", new TableInfo.Column("document", "TEXT", false, 0));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        // Expected unique index named `id` over the id column; the name must match the CREATE
        // UNIQUE INDEX statement exactly.
        _indicesUser.add(new TableInfo.Index("id", true, Arrays.asList("id")));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.ellenia.direto.model.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Invoice layout: a nullable key plus two optional fields.
        final HashMap<String, TableInfo.Column> _columnsInvoice = new HashMap<String, TableInfo.Column>(3);
        _columnsInvoice.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsInvoice.put("is_registered_invoice", new TableInfo.Column("is_registered_invoice", "INTEGER", false, 0));
        _columnsInvoice.put("registered_document", new TableInfo.Column("registered_document", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoice = new TableInfo("invoice", _columnsInvoice, _foreignKeysInvoice, _indicesInvoice);
        final TableInfo _existingInvoice = TableInfo.read(_db, "invoice");
        if (! _infoInvoice.equals(_existingInvoice)) {
          throw new IllegalStateException("Migration didn't properly handle invoice(com.ellenia.direto.model.entity.Invoice).\n"
                  + " Expected:\n" + _infoInvoice + "\n"
                  + " Found:\n" + _existingInvoice);
        }
        // Cart layout, 37 columns: six own fields, twelve `_voucher_`, seven `_ul_` and twelve
        // `_mgm_`.
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(37);
        _columnsCart.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        // subtotal_price is a required REAL; with notes, one of only two NOT NULL cart columns.
        _columnsCart.put("subtotal_price", new TableInfo.Column("subtotal_price", "REAL", true, 0));
        _columnsCart.put("repeating_order_id", new TableInfo.Column("repeating_order_id", "INTEGER", false, 0));
        _columnsCart.put("notes", new TableInfo.Column("notes", "TEXT", true, 0));
        _columnsCart.put("scheduled_timestamp", new TableInfo.Column("scheduled_timestamp", "INTEGER", false, 0));
        _columnsCart.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        // `_voucher_` group, the voucher fields flattened into cart; all nullable, so a cart with
        // no voucher stores NULLs here.
        _columnsCart.put("_voucher_uid", new TableInfo.Column("_voucher_uid", "INTEGER", false, 0));
        _columnsCart.put("_voucher_id", new TableInfo.Column("_voucher_id", "INTEGER", false, 0));
        _columnsCart.put("_voucher_code", new TableInfo.Column("_voucher_code", "TEXT", false, 0));
        _columnsCart.put("_voucher_description", new TableInfo.Column("_voucher_description", "TEXT", false, 0));
        _columnsCart.put("_voucher_value", new TableInfo.Column("_voucher_value", "REAL", false, 0));
        _columnsCart.put("_voucher_value_text", new TableInfo.Column("_voucher_value_text", "TEXT", false, 0));
        _columnsCart.put("_voucher_is_fixed", new TableInfo.Column("_voucher_is_fixed", "INTEGER", false, 0));
        _columnsCart.put("_voucher_is_percent", new TableInfo.Column("_voucher_is_percent", "INTEGER", false, 0));
        _columnsCart.put("_voucher_is_custom", new TableInfo.Column("_voucher_is_custom", "INTEGER", false, 0));
        _columnsCart.put("_voucher_type", new TableInfo.Column("_voucher_type", "TEXT", false, 0));
        _columnsCart.put("_voucher_min_order", new TableInfo.Column("_voucher_min_order", "REAL", false, 0));
        _columnsCart.put("_voucher_applied", new TableInfo.Column("_voucher_applied", "INTEGER", false, 0));
        // `_ul_` group, seven user_loyalty fields flattened into cart, all nullable.
        _columnsCart.put("_ul_id", new TableInfo.Column("_ul_id", "INTEGER", false, 0));
        _columnsCart.put("_ul_description", new TableInfo.Column("_ul_description", "TEXT", false, 0));
        _columnsCart.put("_ul_benefit_type", new TableInfo.Column("_ul_benefit_type", "TEXT", false, 0));
        _columnsCart.put("_ul_benefit_value", new TableInfo.Column("_ul_benefit_value", "TEXT", false, 0));
        _columnsCart.put("_ul_is_available", new TableInfo.Column("_ul_is_available", "INTEGER", false, 0));
        _columnsCart.put("_ul_is_applied", new TableInfo.Column("_ul_is_applied", "INTEGER", false, 0));
        _columnsCart.put("_ul_is_reward_available", new TableInfo.Column("_ul_is_reward_available", "INTEGER", false, 0));
        // Second voucher-shaped group, under `_mgm_`, independent of the `_voucher_` columns
        // above.
        _columnsCart.put("_mgm_uid", new TableInfo.Column("_mgm_uid", "INTEGER", false, 0));
        _columnsCart.put("_mgm_id", new TableInfo.Column("_mgm_id", "INTEGER", false, 0));
        _columnsCart.put("_mgm_code", new TableInfo.Column("_mgm_code", "TEXT", false, 0));
        _columnsCart.put("_mgm_description", new TableInfo.Column("_mgm_description", "TEXT", false, 0));
        _columnsCart.put("_mgm_value", new TableInfo.Column("_mgm_value", "REAL", false, 0));
        _columnsCart.put("_mgm_value_text", new TableInfo.Column("_mgm_value_text", "TEXT", false, 0));
        _columnsCart.put("_mgm_is_fixed", new TableInfo.Column("_mgm_is_fixed", "INTEGER", false, 0));
        _columnsCart.put("_mgm_is_percent", new TableInfo.Column("_mgm_is_percent", "INTEGER", false, 0));
        _columnsCart.put("_mgm_is_custom", new TableInfo.Column("_mgm_is_custom", "INTEGER", false, 0));
        _columnsCart.put("_mgm_type", new TableInfo.Column("_mgm_type", "TEXT", false, 0));
        _columnsCart.put("_mgm_min_order", new TableInfo.Column("_mgm_min_order", "REAL", false, 0));
        _columnsCart.put("_mgm_applied", new TableInfo.Column("_mgm_applied", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final TableInfo _existingCart = TableInfo.read(_db, "cart");
        if (! _infoCart.equals(_existingCart)) {
          throw new IllegalStateException("Migration didn't properly handle cart(com.ellenia.direto.model.entity.Cart).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        // Item layout, 21 columns; name and formatted_price are the only required ones.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(21);
        _columnsItem.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
        _columnsItem.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsItem.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsItem.put("numeric_price", new TableInfo.Column("numeric_price", "REAL", false, 0));
        _columnsItem.put("formatted_price", new TableInfo.Column("formatted_price", "TEXT", true, 0));
        _columnsItem.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsItem.put("featured_item_type", new TableInfo.Column("featured_item_type", "TEXT", false, 0));
        _columnsItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsItem.put("encoded_name", new TableInfo.Column("encoded_name", "TEXT", false, 0));
        _columnsItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsItem.put("stores_id", new TableInfo.Column("stores_id", "INTEGER", false, 0));
        _columnsItem.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsItem.put("original_status", new TableInfo.Column("original_status", "TEXT", false, 0));
        _columnsItem.put("cover_photo", new TableInfo.Column("cover_photo", "TEXT", false, 0));
        _columnsItem.put("total", new TableInfo.Column("total", "REAL", false, 0));
        _columnsItem.put("formatted_total", new TableInfo.Column("formatted_total", "TEXT", false, 0));
        _columnsItem.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0));
        _columnsItem.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
        _columnsItem.put("formatted_promotional_old_price", new TableInfo.Column("formatted_promotional_old_price", "TEXT", false, 0));
        _columnsItem.put("cart_id", new TableInfo.Column("cart_id", "INTEGER", false, 0));
        _columnsItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo("item", _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(_db, "item");
        if (! _infoItem.equals(_existingItem)) {
          throw new IllegalStateException("Migration didn't properly handle item(com.ellenia.direto.model.entity.Item).\n"
                  + " Expected:\n" + _infoItem + "\n"
                  + " Found:\n" + _existingItem);
        }
        // Property layout, ten columns keyed by uid.
        final HashMap<String, TableInfo.Column> _columnsProperty = new HashMap<String, TableInfo.Column>(10);
        _columnsProperty.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
        // id is TEXT and NOT NULL here, so properties carry a string identifier separate from the
        // integer uid key.
        _columnsProperty.put("id", new TableInfo.Column("id", "TEXT", true, 0));
        _columnsProperty.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsProperty.put("price_calculation_type", new TableInfo.Column("price_calculation_type", "TEXT", true, 0));
        _columnsProperty.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsProperty.put("choice_type", new TableInfo.Column("choice_type", "TEXT", false, 0));
        _columnsProperty.put("combo_max_choices", new TableInfo.Column("combo_max_choices", "TEXT", false, 0));
        _columnsProperty.put("combo_min_choices", new TableInfo.Column("combo_min_choices", "TEXT", false, 0));
        _columnsProperty.put("items_id", new TableInfo.Column("items_id", "INTEGER", false, 0));
        _columnsProperty.put("view_order", new TableInfo.Column("view_order", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProperty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProperty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProperty = new TableInfo("property", _columnsProperty, _foreignKeysProperty, _indicesProperty);
        final TableInfo _existingProperty = TableInfo.read(_db, "property");
        if (! _infoProperty.equals(_existingProperty)) {
          throw new IllegalStateException("Migration didn't properly handle property(com.ellenia.direto.model.entity.Property).\n"
                  + " Expected:\n" + _infoProperty + "\n"
                  + " Found:\n" + _existingProperty);
        }
        // Option layout, eleven columns; like property, a TEXT id that is required and an integer
        // uid key.
        final HashMap<String, TableInfo.Column> _columnsOption = new HashMap<String, TableInfo.Column>(11);
        _columnsOption.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
        _columnsOption.put("id", new TableInfo.Column("id", "TEXT", true, 0));
        _columnsOption.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsOption.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnsOption.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0));
        _columnsOption.put("max_choices", new TableInfo.Column("max_choices", "INTEGER", false, 0));
        _columnsOption.put("min_choices", new TableInfo.Column("min_choices", "INTEGER", false, 0));
        _columnsOption.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsOption.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsOption.put("properties_id", new TableInfo.Column("properties_id", "INTEGER", false, 0));
        _columnsOption.put("view_order", new TableInfo.Column("view_order", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOption = new TableInfo("option", _columnsOption, _foreignKeysOption, _indicesOption);
        final TableInfo _existingOption = TableInfo.read(_db, "option");
        if (! _infoOption.equals(_existingOption)) {
          throw new IllegalStateException("Migration didn't properly handle option(com.ellenia.direto.model.entity.Option).\n"
                  + " Expected:\n" + _infoOption + "\n"
                  + " Found:\n" + _existingOption);
        }
        // Purchase history layout, 53 columns: nine own fields and the 44-column address group
        // under `_address_`.
        final HashMap<String, TableInfo.Column> _columnsPurchaseHistory = new HashMap<String, TableInfo.Column>(53);
        _columnsPurchaseHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPurchaseHistory.put("store_id", new TableInfo.Column("store_id", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsPurchaseHistory.put("status_string", new TableInfo.Column("status_string", "TEXT", false, 0));
        _columnsPurchaseHistory.put("total", new TableInfo.Column("total", "TEXT", false, 0));
        _columnsPurchaseHistory.put("payment", new TableInfo.Column("payment", "TEXT", false, 0));
        _columnsPurchaseHistory.put("is_scheduled", new TableInfo.Column("is_scheduled", "INTEGER", false, 0));
        // items is the only required own column; it is TEXT, so whatever list it holds is stored
        // as a single string.
        _columnsPurchaseHistory.put("items", new TableInfo.Column("items", "TEXT", true, 0));
        _columnsPurchaseHistory.put("_address_uid", new TableInfo.Column("_address_uid", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address_id", new TableInfo.Column("_address_id", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address_street", new TableInfo.Column("_address_street", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_zipcode", new TableInfo.Column("_address_zipcode", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_zip_code", new TableInfo.Column("_address_zip_code", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_number", new TableInfo.Column("_address_number", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_complement", new TableInfo.Column("_address_complement", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_city", new TableInfo.Column("_address_city", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_state", new TableInfo.Column("_address_state", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_neighborhood", new TableInfo.Column("_address_neighborhood", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_lat", new TableInfo.Column("_address_lat", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_lng", new TableInfo.Column("_address_lng", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_geo_lat", new TableInfo.Column("_address_geo_lat", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_geo_lng", new TableInfo.Column("_address_geo_lng", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address_is_takeout", new TableInfo.Column("_address_is_takeout", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address_simple_formatted_address", new TableInfo.Column("_address_simple_formatted_address", "TEXT", false, 0));
        // Nullable here, unlike the NOT NULL copy of this column in store, so the two embedded
        // address groups differ in this one column.
        _columnsPurchaseHistory.put("_address__selected_at_store", new TableInfo.Column("_address__selected_at_store", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address_timestamp", new TableInfo.Column("_address_timestamp", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address__user_address_uid", new TableInfo.Column("_address__user_address_uid", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address__user_address_id", new TableInfo.Column("_address__user_address_id", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address__user_address_users_id", new TableInfo.Column("_address__user_address_users_id", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address__user_address_stores_id", new TableInfo.Column("_address__user_address_stores_id", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address__user_address_addresses_id", new TableInfo.Column("_address__user_address_addresses_id", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_id", new TableInfo.Column("_address__delivery_fee_id", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_price", new TableInfo.Column("_address__delivery_fee_price", "REAL", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_price_percent", new TableInfo.Column("_address__delivery_fee_price_percent", "REAL", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_price_type", new TableInfo.Column("_address__delivery_fee_price_type", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_min_price", new TableInfo.Column("_address__delivery_fee_min_price", "REAL", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_max_price", new TableInfo.Column("_address__delivery_fee_max_price", "REAL", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_min_radius", new TableInfo.Column("_address__delivery_fee_min_radius", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_max_radius", new TableInfo.Column("_address__delivery_fee_max_radius", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_name", new TableInfo.Column("_address__delivery_fee_name", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_polygon", new TableInfo.Column("_address__delivery_fee_polygon", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_store_id", new TableInfo.Column("_address__delivery_fee_store_id", "INTEGER", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_store_lat", new TableInfo.Column("_address__delivery_fee_store_lat", "REAL", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_store_lng", new TableInfo.Column("_address__delivery_fee_store_lng", "REAL", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_formatted_price", new TableInfo.Column("_address__delivery_fee_formatted_price", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_type", new TableInfo.Column("_address__delivery_fee_type", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_center_lat", new TableInfo.Column("_address__delivery_fee_center_lat", "REAL", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_center_lng", new TableInfo.Column("_address__delivery_fee_center_lng", "REAL", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_radius", new TableInfo.Column("_address__delivery_fee_radius", "REAL", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_dynamic_price_value", new TableInfo.Column("_address__delivery_fee_dynamic_price_value", "REAL", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_dynamic_price_start", new TableInfo.Column("_address__delivery_fee_dynamic_price_start", "TEXT", false, 0));
        _columnsPurchaseHistory.put("_address__delivery_fee_dynamic_price_end", new TableInfo.Column("_address__delivery_fee_dynamic_price_end", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseHistory = new HashSet<TableInfo.Index>(1);
        // Expected non-unique timestamp index, mirroring the index created on purchase_history.
        _indicesPurchaseHistory.add(new TableInfo.Index("index_purchase_history_timestamp", false, Arrays.asList("timestamp")));
        final TableInfo _infoPurchaseHistory = new TableInfo("purchase_history", _columnsPurchaseHistory, _foreignKeysPurchaseHistory, _indicesPurchaseHistory);
        final TableInfo _existingPurchaseHistory = TableInfo.read(_db, "purchase_history");
        if (! _infoPurchaseHistory.equals(_existingPurchaseHistory)) {
          throw new IllegalStateException("Migration didn't properly handle purchase_history(com.ellenia.direto.model.entity.PurchaseHistory).\n"
                  + " Expected:\n" + _infoPurchaseHistory + "\n"
                  + " Found:\n" + _existingPurchaseHistory);
        }
        // User loyalty layout, seven columns matching the `_ul_` group in cart.
        final HashMap<String, TableInfo.Column> _columnsUserLoyalty = new HashMap<String, TableInfo.Column>(7);
        _columnsUserLoyalty.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsUserLoyalty.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsUserLoyalty.put("benefit_type", new TableInfo.Column("benefit_type", "TEXT", false, 0));
        _columnsUserLoyalty.put("benefit_value", new TableInfo.Column("benefit_value", "TEXT", false, 0));
        _columnsUserLoyalty.put("is_available", new TableInfo.Column("is_available", "INTEGER", false, 0));
        _columnsUserLoyalty.put("is_applied", new TableInfo.Column("is_applied", "INTEGER", false, 0));
        _columnsUserLoyalty.put("is_reward_available", new TableInfo.Column("is_reward_available", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserLoyalty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserLoyalty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserLoyalty = new TableInfo("user_loyalty", _columnsUserLoyalty, _foreignKeysUserLoyalty, _indicesUserLoyalty);
        final TableInfo _existingUserLoyalty = TableInfo.read(_db, "user_loyalty");
        if (! _infoUserLoyalty.equals(_existingUserLoyalty)) {
          throw new IllegalStateException("Migration didn't properly handle user_loyalty(com.ellenia.direto.model.entity.UserLoyalty).\n"
                  + " Expected:\n" + _infoUserLoyalty + "\n"
                  + " Found:\n" + _existingUserLoyalty);
        }
        // App config layout, two columns, and the last table checked; reaching the end without an
        // exception means every table matched.
        final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(2);
        // id is NOT NULL and the key, so each config row needs an explicit id.
        _columnsAppConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAppConfig.put("min_app_version", new TableInfo.Column("min_app_version", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfig = new TableInfo("appconfig", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
        final TableInfo _existingAppConfig = TableInfo.read(_db, "appconfig");
        if (! _infoAppConfig.equals(_existingAppConfig)) {
          throw new IllegalStateException("Migration didn't properly handle appconfig(com.ellenia.direto.model.entity.AppConfig).\n"
                  + " Expected:\n" + _infoAppConfig + "\n"
                  + " Found:\n" + _existingAppConfig);
        }
      }
    }, "2caf90ed50dfbe03a8d82d08a288a011");
    // The helper configuration takes the context, file name and the callback built above; a null
    // name would give an in-memory database under SupportSQLiteOpenHelper's conventions.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides the concrete helper; this class only supplies the
    // configuration and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties all sixteen entity tables in one transaction, then flushes the write-ahead log and
   * compacts the file. room_master_table is not cleared, so the schema check still passes
   * afterwards.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting every row and vacuuming can block for
    // a long time.
    super.assertNotMainThread();
    // Takes the writable handle up front because the checkpoint and VACUUM in the finally block
    // need it even if a DELETE fails.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database object's own transaction methods rather than the raw handle, so the
      // invalidation tracker can sync its triggers first and learn of the deletes.
      super.beginTransaction();
      // No table declares a foreign key, so these DELETEs can run in any order without a
      // constraint error.
      _db.execSQL("DELETE FROM `address`");
      _db.execSQL("DELETE FROM `brand`");
      _db.execSQL("DELETE FROM `custom_page`");
      _db.execSQL("DELETE FROM `delivery_fee`");
      _db.execSQL("DELETE FROM `store`");
      _db.execSQL("DELETE FROM `store_settings`");
      _db.execSQL("DELETE FROM `voucher`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `invoice`");
      _db.execSQL("DELETE FROM `cart`");
      _db.execSQL("DELETE FROM `item`");
      _db.execSQL("DELETE FROM `property`");
      _db.execSQL("DELETE FROM `option`");
      _db.execSQL("DELETE FROM `purchase_history`");
      _db.execSQL("DELETE FROM `user_loyalty`");
      _db.execSQL("DELETE FROM `appconfig`");
      // Marks success only after all sixteen DELETEs ran; if any throws, this is skipped and
      // endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path; with success marked it commits, otherwise it rolls
      // back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction above only closed the inner one, inTransaction stays true, and
      // the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned instead of left as free
        // pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Creates the tracker that watches the sixteen entity tables for changes so observers can be
   * notified after writes.
   */
  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Each name must match a real table name exactly; room_master_table is left out because
    // nothing observes it.
    return new InvalidationTracker(this, "address","brand","custom_page","delivery_fee","store","store_settings","voucher","user","invoice","cart","item","property","option","purchase_history","user_loyalty","appconfig");
  }

  /**
   * Double-checked lazy creation: the unlocked read returns quickly once built, and the lock
   * ensures only one StoreDao_Impl is ever made. If two threads both see null, the first builds
   * the DAO inside the lock and the second then finds it set and returns the same instance.
   */
  @Override
  public final StoreDao storeDao() {
    // Fast path with no locking; safe to read because the field is volatile.
    if (_storeDao != null) {
      return _storeDao;
    } else {
      // Locks on this database object, the same monitor every DAO accessor here uses, so
      // concurrent first calls to different accessors wait on each other briefly.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and acquiring the lock.
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  /**
   * Same once-only lazy pattern as storeDao; the AddressDao_Impl receives this database.
   */
  @Override
  public final AddressDao addressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  /**
   * Same lazy, locked creation; one UserDao_Impl per database object.
   */
  @Override
  public final UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Lazy, locked creation of the single InvoiceDao_Impl for this database.
   */
  @Override
  public final InvoiceDao invoiceDao() {
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceDao_Impl(this);
        }
        return _invoiceDao;
      }
    }
  }

  /**
   * Same double-checked pattern; the first caller builds CartDao_Impl, later callers get the
   * cached one.
   */
  @Override
  public final CartDao cartDao() {
    if (_cartDao != null) {
      return _cartDao;
    } else {
      synchronized(this) {
        if(_cartDao == null) {
          _cartDao = new CartDao_Impl(this);
        }
        return _cartDao;
      }
    }
  }

  /**
   * Once-only ItemDao_Impl creation under the shared lock.
   */
  @Override
  public final ItemDao itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }

  /**
   * Same pattern for PropertyDao_Impl.
   */
  @Override
  public final PropertyDao propertyDao() {
    if (_propertyDao != null) {
      return _propertyDao;
    } else {
      synchronized(this) {
        if(_propertyDao == null) {
          _propertyDao = new PropertyDao_Impl(this);
        }
        return _propertyDao;
      }
    }
  }

  /**
   * Same pattern for OptionDao_Impl.
   */
  @Override
  public final OptionDao optionDao() {
    if (_optionDao != null) {
      return _optionDao;
    } else {
      synchronized(this) {
        if(_optionDao == null) {
          _optionDao = new OptionDao_Impl(this);
        }
        return _optionDao;
      }
    }
  }

  /**
   * Same pattern for PurchaseHistoryDao_Impl, cached in its volatile field.
   */
  @Override
  public final PurchaseHistoryDao purchaseHistoryDao() {
    if (_purchaseHistoryDao != null) {
      return _purchaseHistoryDao;
    } else {
      synchronized(this) {
        if(_purchaseHistoryDao == null) {
          _purchaseHistoryDao = new PurchaseHistoryDao_Impl(this);
        }
        return _purchaseHistoryDao;
      }
    }
  }

  /**
   * Same lazy, locked pattern for AppConfigDao_Impl, the last of the ten DAO accessors.
   */
  @Override
  public final AppConfigDao appConfigDao() {
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }
}
