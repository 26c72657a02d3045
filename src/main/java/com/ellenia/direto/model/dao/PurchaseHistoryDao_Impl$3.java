/*
 * Maps the result of a parameterised purchase_history query into at most one PurchaseHistory and
 * republishes it whenever that table changes. The owning DAO binds the id into the query and hands
 * over both itself and the query. On its first run, compute() creates and registers the change
 * observer. Each run opens a fresh cursor, resolves every column index, maps the first row with
 * its nested Address, UserAddress and DeliveryFee, and closes the cursor. The query stays owned by
 * this wrapper until finalize() returns it to its pool, so every invalidation can re-run it.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.ItemsList;
import com.ellenia.direto.model.entity.PurchaseHistory;
import com.ellenia.direto.model.entity.UserAddress;

/**
 * Live wrapper around the single-id query. compute() runs the query, and it runs again whenever the
 * observer fires.
 */
class PurchaseHistoryDao_Impl$3 extends ComputableLiveData<PurchaseHistory> {
	/**
	 * Kept in a field because the tracker holds its observers only weakly. Without this strong
	 * reference the observer could be collected, and later table changes would stop triggering
	 * recomputation. It is null until the first compute().
	 */
	private InvalidationTracker.Observer observer;
	/**
	 * Bound query supplied by the DAO. It runs on every compute() and is released only in
	 * finalize(), so each re-run after an invalidation reuses the same bound id.
	 */
	final RoomSQLiteQuery query;
	/**
	 * Gives access to the shared database handle (__db), used for querying and observer
	 * registration. It also gives access to the shared converter that turns the items column back
	 * into an ItemsList.
	 */
	final PurchaseHistoryDao_Impl dao;

	/**
	 * Only stores its arguments. The observer is registered and the query run only when compute()
	 * is first called, which the LiveData base class does once the data becomes active or is
	 * invalidated.
	 */
	PurchaseHistoryDao_Impl$3(PurchaseHistoryDao_Impl dao, RoomSQLiteQuery query) {
		super();
		this.dao = dao;
		this.query = query;
	}

	/**
	 * Runs on the background executor used by ComputableLiveData, so blocking on database I/O is
	 * expected here. It returns null when the query matches no row.
	 */
	@Override
	protected final PurchaseHistory compute() {
		// One-time lazy setup. The null check keeps repeated computes from registering a new
		// observer on the tracker each time.
		if (this.observer == null) {
			// Watches purchase_history only, so changes to any other table never cause a
			// recompute. The observer's callback calls invalidate() on this object, which leads to
			// another compute().
			this.observer = new PurchaseHistoryDao_Impl$3$1(this, "purchase_history");
			// Registration comes before the query runs, so the observer is already in place when
			// the first result is produced.
			dao.__db.getInvalidationTracker().addWeakObserver(this.observer);
		}

		// Each compute opens a new cursor over the current table contents. The finally block
		// closes it whether mapping succeeds or throws.
		Cursor cursor = dao.__db.query(this.query);

		// Everything up to the return sits inside try. A missing column (getColumnIndexOrThrow
		// throws) or a failure inside the converter therefore still closes the cursor.
		try {
			// Column indices are resolved by name once per compute, before any row is read. The
			// names must match the table's columns exactly, including the _address_ prefixes of
			// the embedded objects.
			int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
			int cursorIndexOfStoreId = cursor.getColumnIndexOrThrow("store_id");
			int cursorIndexOfTimestamp = cursor.getColumnIndexOrThrow("timestamp");
			int cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
			int cursorIndexOfStatusString = cursor.getColumnIndexOrThrow("status_string");
			int cursorIndexOfTotal = cursor.getColumnIndexOrThrow("total");
			int cursorIndexOfPayment = cursor.getColumnIndexOrThrow("payment");
			int cursorIndexOfIsScheduled = cursor.getColumnIndexOrThrow("is_scheduled");
			int cursorIndexOfItems = cursor.getColumnIndexOrThrow("items");
			// From here on the columns belong to the embedded Address. Names starting with
			// _address__user_address_ belong to its nested UserAddress, and names starting with
			// _address__delivery_fee_ belong to its nested DeliveryFee.
			int cursorIndexOfUid = cursor.getColumnIndexOrThrow("_address_uid");
			int cursorIndexOfId_1 = cursor.getColumnIndexOrThrow("_address_id");
			int cursorIndexOfStreet = cursor.getColumnIndexOrThrow("_address_street");
			int cursorIndexOfZipcode = cursor.getColumnIndexOrThrow("_address_zipcode");
			int cursorIndexOfZipCode = cursor.getColumnIndexOrThrow("_address_zip_code");
			int cursorIndexOfNumber = cursor.getColumnIndexOrThrow("_address_number");
			int cursorIndexOfComplement = cursor.getColumnIndexOrThrow("_address_complement");
			int cursorIndexOfCity = cursor.getColumnIndexOrThrow("_address_city");
			int cursorIndexOfState = cursor.getColumnIndexOrThrow("_address_state");
			int cursorIndexOfNeighborhood = cursor.getColumnIndexOrThrow("_address_neighborhood");
			int cursorIndexOfLat = cursor.getColumnIndexOrThrow("_address_lat");
			int cursorIndexOfLng = cursor.getColumnIndexOrThrow("_address_lng");
			int cursorIndexOfGeoLat = cursor.getColumnIndexOrThrow("_address_geo_lat");
			int cursorIndexOfGeoLng = cursor.getColumnIndexOrThrow("_address_geo_lng");
			int cursorIndexOfIsTakeout = cursor.getColumnIndexOrThrow("_address_is_takeout");
			int cursorIndexOfSimpleFormattedAddress = cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
			int cursorIndexOfSelectedAtStore = cursor.getColumnIndexOrThrow("_address__selected_at_store");
			int cursorIndexOfTimestamp_1 = cursor.getColumnIndexOrThrow("_address_timestamp");
			// These five columns alone decide whether a UserAddress is built.
			int cursorIndexOfUid_1 = cursor.getColumnIndexOrThrow("_address__user_address_uid");
			int cursorIndexOfId_2 = cursor.getColumnIndexOrThrow("_address__user_address_id");
			int cursorIndexOfUsersId = cursor.getColumnIndexOrThrow("_address__user_address_users_id");
			int cursorIndexOfStoresId = cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
			int cursorIndexOfAddressesId = cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
			// These twenty-one columns decide whether a DeliveryFee is built.
			int cursorIndexOfId_3 = cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
			int cursorIndexOfPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
			int cursorIndexOfPricePercent = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
			int cursorIndexOfPriceType = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
			int cursorIndexOfMinPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
			int cursorIndexOfMaxPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
			int cursorIndexOfMinRadius = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
			int cursorIndexOfMaxRadius = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
			int cursorIndexOfName = cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
			int cursorIndexOfPolygon = cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
			int cursorIndexOfStoreId_1 = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
			int cursorIndexOfStoreLat = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
			int cursorIndexOfStoreLng = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
			int cursorIndexOfFormattedPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
			int cursorIndexOfType = cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
			int cursorIndexOfCenterLat = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
			int cursorIndexOfCenterLng = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
			int cursorIndexOfRadius = cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
			int cursorIndexOfDynamicPriceValue = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
			int cursorIndexOfDynamicPriceStart = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
			int cursorIndexOfDynamicPriceEnd = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
			// Stays null when no row comes back; otherwise it holds the mapped entity.
			PurchaseHistory purchaseHistory_1;

			// Only the first row is mapped. If the bound query matched several rows the rest are
			// ignored, and if it matched none the result is null.
			if (cursor.moveToFirst()) {
				Long _tmpId;

				// Nullable numeric columns are checked with isNull first, so that SQL NULL becomes
				// a null Long instead of whatever number getLong would return.
				if (cursor.isNull(cursorIndexOfId)) {
					_tmpId = null;
				} else {
					_tmpId = cursor.getLong(cursorIndexOfId);
				}

				Long _tmpStoreId;

				if (cursor.isNull(cursorIndexOfStoreId)) {
					_tmpStoreId = null;
				} else {
					_tmpStoreId = cursor.getLong(cursorIndexOfStoreId);
				}

				Long _tmpTimestamp;

				if (cursor.isNull(cursorIndexOfTimestamp)) {
					_tmpTimestamp = null;
				} else {
					_tmpTimestamp = cursor.getLong(cursorIndexOfTimestamp);
				}

				// Unlike the numeric columns, text columns are read with getString and no isNull
				// check, so whatever the cursor returns for NULL is stored as is.
				String _tmpStatus;
				_tmpStatus = cursor.getString(cursorIndexOfStatus);
				String _tmpStatusString;
				_tmpStatusString = cursor.getString(cursorIndexOfStatusString);
				String _tmpTotal;
				_tmpTotal = cursor.getString(cursorIndexOfTotal);
				String _tmpPayment;
				_tmpPayment = cursor.getString(cursorIndexOfPayment);
				// is_scheduled is stored as an integer and converted in two steps: first
				// NULL-or-int, then int to Boolean, so a NULL column yields a null Boolean.
				Boolean _tmpIsScheduled;
				Integer _tmp;

				if (cursor.isNull(cursorIndexOfIsScheduled)) {
					_tmp = null;
				} else {
					_tmp = cursor.getInt(cursorIndexOfIsScheduled);
				}

				if (_tmp == null) {
					_tmpIsScheduled = null;
				} else {
					// Any non-zero value counts as true. A stored 1 gives true, 0 gives false, and
					// a value such as 2 would also give true.
					_tmpIsScheduled = _tmp != 0;
				}

				// The items column holds text that the shared converter turns into an ItemsList.
				// The DAO's insert adapter writes this column from the items field, so reader and
				// writer must agree on the format.
				String _tmp_1;
				_tmp_1 = cursor.getString(cursorIndexOfItems);
				ItemsList _tmpItems = dao.__converter.parseItems(_tmp_1);
				Address _tmpAddress;

				// The Address is built only when at least one of its 44 columns is non-null; if
				// all are NULL the purchase gets a null address. Rows written by the DAO's insert
				// adapter with a non-null Address carry a value in _address__selected_at_store, so
				// those come back with an Address.
				if (!(cursor.isNull(cursorIndexOfUid) && cursor.isNull(cursorIndexOfId_1) && cursor.isNull(cursorIndexOfStreet) && cursor.isNull(cursorIndexOfZipcode) && cursor.isNull(cursorIndexOfZipCode) && cursor.isNull(cursorIndexOfNumber) && cursor.isNull(cursorIndexOfComplement) && cursor.isNull(cursorIndexOfCity) && cursor.isNull(cursorIndexOfState) && cursor.isNull(cursorIndexOfNeighborhood) && cursor.isNull(cursorIndexOfLat) && cursor.isNull(cursorIndexOfLng) && cursor.isNull(cursorIndexOfGeoLat) && cursor.isNull(cursorIndexOfGeoLng) && cursor.isNull(cursorIndexOfIsTakeout) && cursor.isNull(cursorIndexOfSimpleFormattedAddress) && cursor.isNull(cursorIndexOfSelectedAtStore) && cursor.isNull(cursorIndexOfTimestamp_1) && cursor.isNull(cursorIndexOfUid_1) && cursor.isNull(cursorIndexOfId_2) && cursor.isNull(cursorIndexOfUsersId) && cursor.isNull(cursorIndexOfStoresId) && cursor.isNull(cursorIndexOfAddressesId) && cursor.isNull(cursorIndexOfId_3) && cursor.isNull(cursorIndexOfPrice) && cursor.isNull(cursorIndexOfPricePercent) && cursor.isNull(cursorIndexOfPriceType) && cursor.isNull(cursorIndexOfMinPrice) && cursor.isNull(cursorIndexOfMaxPrice) && cursor.isNull(cursorIndexOfMinRadius) && cursor.isNull(cursorIndexOfMaxRadius) && cursor.isNull(cursorIndexOfName) && cursor.isNull(cursorIndexOfPolygon) && cursor.isNull(cursorIndexOfStoreId_1) && cursor.isNull(cursorIndexOfStoreLat) && cursor.isNull(cursorIndexOfStoreLng) && cursor.isNull(cursorIndexOfFormattedPrice) && cursor.isNull(cursorIndexOfType) && cursor.isNull(cursorIndexOfCenterLat) && cursor.isNull(cursorIndexOfCenterLng) && cursor.isNull(cursorIndexOfRadius) && cursor.isNull(cursorIndexOfDynamicPriceValue) && cursor.isNull(cursorIndexOfDynamicPriceStart) && cursor.isNull(cursorIndexOfDynamicPriceEnd))) {
					UserAddress _tmpUserAddress;

					// The nested UserAddress has its own test. If its five columns are all NULL it
					// becomes null, even though the surrounding Address exists.
					if (!(cursor.isNull(cursorIndexOfUid_1) && cursor.isNull(cursorIndexOfId_2) && cursor.isNull(cursorIndexOfUsersId) && cursor.isNull(cursorIndexOfStoresId) && cursor.isNull(cursorIndexOfAddressesId))) {
						// Each Long starts at null and is assigned only when the column is
						// non-null. This gives the same result as the if/else form used for the
						// other fields.
						Long _tmpUid = null;

						if (!cursor.isNull(cursorIndexOfUid_1)) {
							_tmpUid = cursor.getLong(cursorIndexOfUid_1);
						}

						Long _tmpId_2 = null;

						if (!cursor.isNull(cursorIndexOfId_2)) {
							_tmpId_2 = cursor.getLong(cursorIndexOfId_2);
						}

						Long _tmpUsersId = null;

						if (!cursor.isNull(cursorIndexOfUsersId)) {
							_tmpUsersId = cursor.getLong(cursorIndexOfUsersId);
						}

						Long _tmpStoresId_1 = null;

						if (!cursor.isNull(cursorIndexOfStoresId)) {
							_tmpStoresId_1 = cursor.getLong(cursorIndexOfStoresId);
						}

						Long _tmpAddressesId = null;

						if (!cursor.isNull(cursorIndexOfAddressesId)) {
							_tmpAddressesId = cursor.getLong(cursorIndexOfAddressesId);
						}

						// Built through its constructor, unlike Address and DeliveryFee, which are
						// created empty and then filled field by field.
						_tmpUserAddress = new UserAddress(_tmpUid, _tmpId_2, _tmpUsersId, _tmpStoresId_1, _tmpAddressesId);
					} else {
						_tmpUserAddress = null;
					}

					DeliveryFee _tmpDeliveryFee;

					// The same rule applies to the DeliveryFee. A fee with every field null is
					// written as 21 NULLs and is read back as a null deliveryFee, not as an empty
					// object.
					if (!(cursor.isNull(cursorIndexOfId_3) && cursor.isNull(cursorIndexOfPrice) && cursor.isNull(cursorIndexOfPricePercent) && cursor.isNull(cursorIndexOfPriceType) && cursor.isNull(cursorIndexOfMinPrice) && cursor.isNull(cursorIndexOfMaxPrice) && cursor.isNull(cursorIndexOfMinRadius) && cursor.isNull(cursorIndexOfMaxRadius) && cursor.isNull(cursorIndexOfName) && cursor.isNull(cursorIndexOfPolygon) && cursor.isNull(cursorIndexOfStoreId_1) && cursor.isNull(cursorIndexOfStoreLat) && cursor.isNull(cursorIndexOfStoreLng) && cursor.isNull(cursorIndexOfFormattedPrice) && cursor.isNull(cursorIndexOfType) && cursor.isNull(cursorIndexOfCenterLat) && cursor.isNull(cursorIndexOfCenterLng) && cursor.isNull(cursorIndexOfRadius) && cursor.isNull(cursorIndexOfDynamicPriceValue) && cursor.isNull(cursorIndexOfDynamicPriceStart) && cursor.isNull(cursorIndexOfDynamicPriceEnd))) {
						_tmpDeliveryFee = new DeliveryFee();
						Long _tmpId_3;

						if (cursor.isNull(cursorIndexOfId_3)) {
							_tmpId_3 = null;
						} else {
							_tmpId_3 = cursor.getLong(cursorIndexOfId_3);
						}

						_tmpDeliveryFee.id = _tmpId_3;
						Double _tmpPrice;

						if (cursor.isNull(cursorIndexOfPrice)) {
							_tmpPrice = null;
						} else {
							_tmpPrice = cursor.getDouble(cursorIndexOfPrice);
						}

						_tmpDeliveryFee.price = _tmpPrice;
						Double _tmpPricePercent;

						if (cursor.isNull(cursorIndexOfPricePercent)) {
							_tmpPricePercent = null;
						} else {
							_tmpPricePercent = cursor.getDouble(cursorIndexOfPricePercent);
						}

						_tmpDeliveryFee.pricePercent = _tmpPricePercent;
						String _tmpPriceType;
						_tmpPriceType = cursor.getString(cursorIndexOfPriceType);
						_tmpDeliveryFee.priceType = _tmpPriceType;
						Double _tmpMinPrice;

						if (cursor.isNull(cursorIndexOfMinPrice)) {
							_tmpMinPrice = null;
						} else {
							_tmpMinPrice = cursor.getDouble(cursorIndexOfMinPrice);
						}

						_tmpDeliveryFee.minPrice = _tmpMinPrice;
						Double _tmpMaxPrice;

						if (cursor.isNull(cursorIndexOfMaxPrice)) {
							_tmpMaxPrice = null;
						} else {
							_tmpMaxPrice = cursor.getDouble(cursorIndexOfMaxPrice);
						}

						_tmpDeliveryFee.maxPrice = _tmpMaxPrice;
						// minRadius and maxRadius are read with getInt, while radius and the price
						// and coordinate fields use getDouble. This follows the field types of
						// DeliveryFee, so changing one of those types means changing the matching
						// getter here.
						Integer _tmpMinRadius;

						if (cursor.isNull(cursorIndexOfMinRadius)) {
							_tmpMinRadius = null;
						} else {
							_tmpMinRadius = cursor.getInt(cursorIndexOfMinRadius);
						}

						_tmpDeliveryFee.minRadius = _tmpMinRadius;
						Integer _tmpMaxRadius;

						if (cursor.isNull(cursorIndexOfMaxRadius)) {
							_tmpMaxRadius = null;
						} else {
							_tmpMaxRadius = cursor.getInt(cursorIndexOfMaxRadius);
						}

						_tmpDeliveryFee.maxRadius = _tmpMaxRadius;
						String _tmpName;
						_tmpName = cursor.getString(cursorIndexOfName);
						_tmpDeliveryFee.name = _tmpName;
						String _tmpPolygon;
						_tmpPolygon = cursor.getString(cursorIndexOfPolygon);
						_tmpDeliveryFee.polygon = _tmpPolygon;
						Long _tmpStoreId_4;

						if (cursor.isNull(cursorIndexOfStoreId_1)) {
							_tmpStoreId_4 = null;
						} else {
							_tmpStoreId_4 = cursor.getLong(cursorIndexOfStoreId_1);
						}

						_tmpDeliveryFee.storeId = _tmpStoreId_4;
						Double _tmpStoreLat;

						if (cursor.isNull(cursorIndexOfStoreLat)) {
							_tmpStoreLat = null;
						} else {
							_tmpStoreLat = cursor.getDouble(cursorIndexOfStoreLat);
						}

						_tmpDeliveryFee.storeLat = _tmpStoreLat;
						Double _tmpStoreLng;

						if (cursor.isNull(cursorIndexOfStoreLng)) {
							_tmpStoreLng = null;
						} else {
							_tmpStoreLng = cursor.getDouble(cursorIndexOfStoreLng);
						}

						_tmpDeliveryFee.storeLng = _tmpStoreLng;
						String _tmpFormattedPrice;
						_tmpFormattedPrice = cursor.getString(cursorIndexOfFormattedPrice);
						_tmpDeliveryFee.formattedPrice = _tmpFormattedPrice;
						String _tmpType;
						_tmpType = cursor.getString(cursorIndexOfType);
						_tmpDeliveryFee.type = _tmpType;
						Double _tmpCenterLat;

						if (cursor.isNull(cursorIndexOfCenterLat)) {
							_tmpCenterLat = null;
						} else {
							_tmpCenterLat = cursor.getDouble(cursorIndexOfCenterLat);
						}

						_tmpDeliveryFee.centerLat = _tmpCenterLat;
						Double _tmpCenterLng;

						if (cursor.isNull(cursorIndexOfCenterLng)) {
							_tmpCenterLng = null;
						} else {
							_tmpCenterLng = cursor.getDouble(cursorIndexOfCenterLng);
						}

						_tmpDeliveryFee.centerLng = _tmpCenterLng;
						Double _tmpRadius;

						if (cursor.isNull(cursorIndexOfRadius)) {
							_tmpRadius = null;
						} else {
							_tmpRadius = cursor.getDouble(cursorIndexOfRadius);
						}

						_tmpDeliveryFee.radius = _tmpRadius;
						Double _tmpDynamicPriceValue;

						if (cursor.isNull(cursorIndexOfDynamicPriceValue)) {
							_tmpDynamicPriceValue = null;
						} else {
							_tmpDynamicPriceValue = cursor.getDouble(cursorIndexOfDynamicPriceValue);
						}

						_tmpDeliveryFee.dynamicPriceValue = _tmpDynamicPriceValue;
						String _tmpDynamicPriceStart;
						_tmpDynamicPriceStart = cursor.getString(cursorIndexOfDynamicPriceStart);
						_tmpDeliveryFee.dynamicPriceStart = _tmpDynamicPriceStart;
						String _tmpDynamicPriceEnd;
						_tmpDynamicPriceEnd = cursor.getString(cursorIndexOfDynamicPriceEnd);
						_tmpDeliveryFee.dynamicPriceEnd = _tmpDynamicPriceEnd;
					} else {
						_tmpDeliveryFee = null;
					}

					// The Address is assembled after its nested objects, so they can be attached
					// as the last two steps.
					_tmpAddress = new Address();
					Long _tmpUid_1;

					if (cursor.isNull(cursorIndexOfUid)) {
						_tmpUid_1 = null;
					} else {
						_tmpUid_1 = cursor.getLong(cursorIndexOfUid);
					}

					_tmpAddress.uid = _tmpUid_1;
					Long _tmpId_4;

					if (cursor.isNull(cursorIndexOfId_1)) {
						_tmpId_4 = null;
					} else {
						_tmpId_4 = cursor.getLong(cursorIndexOfId_1);
					}

					_tmpAddress.id = _tmpId_4;
					String _tmpStreet;
					_tmpStreet = cursor.getString(cursorIndexOfStreet);
					_tmpAddress.street = _tmpStreet;
					String _tmpZipcode;
					_tmpZipcode = cursor.getString(cursorIndexOfZipcode);
					_tmpAddress.zipcode = _tmpZipcode;
					String _tmpZipCode;
					_tmpZipCode = cursor.getString(cursorIndexOfZipCode);
					_tmpAddress.zipCode = _tmpZipCode;
					String _tmpNumber;
					_tmpNumber = cursor.getString(cursorIndexOfNumber);
					_tmpAddress.number = _tmpNumber;
					String _tmpComplement;
					_tmpComplement = cursor.getString(cursorIndexOfComplement);
					_tmpAddress.complement = _tmpComplement;
					String _tmpCity;
					_tmpCity = cursor.getString(cursorIndexOfCity);
					_tmpAddress.city = _tmpCity;
					String _tmpState;
					_tmpState = cursor.getString(cursorIndexOfState);
					_tmpAddress.state = _tmpState;
					String _tmpNeighborhood;
					_tmpNeighborhood = cursor.getString(cursorIndexOfNeighborhood);
					_tmpAddress.neighborhood = _tmpNeighborhood;
					String _tmpLat;
					_tmpLat = cursor.getString(cursorIndexOfLat);
					_tmpAddress.lat = _tmpLat;
					String _tmpLng;
					_tmpLng = cursor.getString(cursorIndexOfLng);
					_tmpAddress.lng = _tmpLng;
					String _tmpGeoLat;
					_tmpGeoLat = cursor.getString(cursorIndexOfGeoLat);
					_tmpAddress.geoLat = _tmpGeoLat;
					String _tmpGeoLng;
					_tmpGeoLng = cursor.getString(cursorIndexOfGeoLng);
					_tmpAddress.geoLng = _tmpGeoLng;
					// _address_is_takeout is kept as a nullable Integer in izTakeout. It is not
					// turned into a Boolean the way is_scheduled is.
					Integer _tmpIsTakeout;

					if (cursor.isNull(cursorIndexOfIsTakeout)) {
						_tmpIsTakeout = null;
					} else {
						_tmpIsTakeout = cursor.getInt(cursorIndexOfIsTakeout);
					}

					_tmpAddress.izTakeout = _tmpIsTakeout;
					String _tmpSimpleFormattedAddress;
					_tmpSimpleFormattedAddress = cursor.getString(cursorIndexOfSimpleFormattedAddress);
					_tmpAddress.simpleFormattedAddress = _tmpSimpleFormattedAddress;
					// _address__selected_at_store is read into a primitive long with no isNull
					// check, so this field cannot come back as null. It receives whatever getLong
					// gives for the column.
					long _tmpSelectedAtStore;
					_tmpSelectedAtStore = cursor.getLong(cursorIndexOfSelectedAtStore);
					_tmpAddress.selectedAtStore = _tmpSelectedAtStore;
					Long _tmpTimestamp_1;

					if (cursor.isNull(cursorIndexOfTimestamp_1)) {
						_tmpTimestamp_1 = null;
					} else {
						_tmpTimestamp_1 = cursor.getLong(cursorIndexOfTimestamp_1);
					}

					_tmpAddress.timestamp = _tmpTimestamp_1;
					// Either nested reference may be null independently of the other, as decided
					// by its own all-NULL test above.
					_tmpAddress.userAddress = _tmpUserAddress;
					_tmpAddress.deliveryFee = _tmpDeliveryFee;
				} else {
					_tmpAddress = null;
				}

				// The constructor takes the ten values in this order. Swapping two arguments of
				// the same type, such as status and statusString, would still compile but would
				// mix up the fields.
				purchaseHistory_1 = new PurchaseHistory(_tmpId, _tmpStoreId, _tmpTimestamp, _tmpStatus, _tmpStatusString, _tmpTotal, _tmpPayment, _tmpIsScheduled, _tmpItems, _tmpAddress);
			} else {
				purchaseHistory_1 = null;
			}

			PurchaseHistory _result = purchaseHistory_1;
			return _result;
		} finally {
			// Closes the cursor only. The query is kept for the next compute and released in
			// finalize().
			cursor.close();
		}
	}

	/**
	 * Returns the query to its pool when the wrapper is garbage collected. Until then the query
	 * stays reserved so that invalidations can re-run it, and when that happens depends on the
	 * collector.
	 */
	@Override
	protected void finalize() {
		this.query.release();
	}
}
