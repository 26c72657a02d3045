/*
 * Turns the single row of a Room query into a Cart for a ComputableLiveData, so the LiveData
 * machinery runs compute() whenever a fresh value is needed. Each run executes the stored query,
 * reads the first row, and builds a Cart with up to three embedded parts: a Voucher from the
 * "_voucher_" columns, a UserLoyalty from the "_ul_" columns and a second Voucher from the "_mgm_"
 * columns. On the first run it also creates an observer tied to the "cart" table and hands it to
 * the database. The cursor is closed after every run, and the query object is released only when
 * this instance is finalized.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Cart;
import com.ellenia.direto.model.entity.UserLoyalty;
import com.ellenia.direto.model.entity.Voucher;

/**
 * One instance belongs to one query. The query is reused by every compute() call, so it must stay
 * alive until finalize().
 */
class CartDao_Impl$3 extends ComputableLiveData<Cart> {
    /**
     * Stays null until the first compute(). The null check in loadCart relies on this, so the
     * observer is created and handed over only once, not on every recompute.
     */
    private InvalidationTracker.Observer observer;
    /**
     * Gives access to the database, both for running the query and for registering the observer.
     */
    final CartDao_Impl dao;
    /**
     * A prepared query kept for the life of this object. It is run again on each compute() and
     * freed in finalize().
     */
    final RoomSQLiteQuery query;

    /**
     * Called by ComputableLiveData, not directly. It just forwards to loadCart so that registering
     * the observer and reading the row happen together.
     */
    @Override
    protected final Cart compute() {
        return loadCart();
    }

    private Cart loadCart() {
        // Registers once for invalidation of the "cart" table
        if (this.observer == null) {
            this.observer = new CartDao_Impl$3$1(this, "cart");
            this.dao.database.c.a(this.observer);
        }
        Cart cart;
        // The query is run again on every call, so each result reflects the table's current
        // contents rather than a cached row.
        Cursor cursor = this.dao.database.query(this.query);
        try {
            Voucher voucher;
            Boolean valueOf;
            UserLoyalty userLoyalty;
            UserLoyalty userLoyalty2;
            // getColumnIndexOrThrow throws IllegalArgumentException if any named column is absent.
            // The query must therefore project every column and alias below, even when an embedded
            // object is always empty.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int subtotalPriceIndex = cursor.getColumnIndexOrThrow("subtotal_price");
            int repeatingOrderIdIndex = cursor.getColumnIndexOrThrow("repeating_order_id");
            int notesIndex = cursor.getColumnIndexOrThrow("notes");
            int scheduledTimestampIndex = cursor.getColumnIndexOrThrow("scheduled_timestamp");
            int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
            int voucherUidIndex = cursor.getColumnIndexOrThrow("_voucher_uid");
            int voucherIdIndex = cursor.getColumnIndexOrThrow("_voucher_id");
            int voucherCodeIndex = cursor.getColumnIndexOrThrow("_voucher_code");
            int voucherDescriptionIndex = cursor.getColumnIndexOrThrow("_voucher_description");
            int voucherValueIndex = cursor.getColumnIndexOrThrow("_voucher_value");
            int voucherValueTextIndex = cursor.getColumnIndexOrThrow("_voucher_value_text");
            int voucherIsFixedIndex = cursor.getColumnIndexOrThrow("_voucher_is_fixed");
            int voucherIsPercentIndex = cursor.getColumnIndexOrThrow("_voucher_is_percent");
            int voucherIsCustomIndex = cursor.getColumnIndexOrThrow("_voucher_is_custom");
            int voucherTypeIndex = cursor.getColumnIndexOrThrow("_voucher_type");
            int voucherMinOrderIndex = cursor.getColumnIndexOrThrow("_voucher_min_order");
            int voucherAppliedIndex = cursor.getColumnIndexOrThrow("_voucher_applied");
            int loyaltyIdIndex = cursor.getColumnIndexOrThrow("_ul_id");
            int loyaltyDescriptionIndex = cursor.getColumnIndexOrThrow("_ul_description");
            int loyaltyBenefitTypeIndex = cursor.getColumnIndexOrThrow("_ul_benefit_type");
            int loyaltyBenefitValueIndex = cursor.getColumnIndexOrThrow("_ul_benefit_value");
            int loyaltyIsAvailableIndex = cursor.getColumnIndexOrThrow("_ul_is_available");
            int loyaltyIsAppliedIndex = cursor.getColumnIndexOrThrow("_ul_is_applied");
            int loyaltyIsRewardAvailableIndex = cursor.getColumnIndexOrThrow("_ul_is_reward_available");
            int mgmUidIndex = cursor.getColumnIndexOrThrow("_mgm_uid");
            int mgmIdIndex = cursor.getColumnIndexOrThrow("_mgm_id");
            int mgmCodeIndex = cursor.getColumnIndexOrThrow("_mgm_code");
            int mgmDescriptionIndex = cursor.getColumnIndexOrThrow("_mgm_description");
            int mgmValueIndex = cursor.getColumnIndexOrThrow("_mgm_value");
            int mgmValueTextIndex = cursor.getColumnIndexOrThrow("_mgm_value_text");
            int mgmIsFixedIndex = cursor.getColumnIndexOrThrow("_mgm_is_fixed");
            int mgmIsPercentIndex = cursor.getColumnIndexOrThrow("_mgm_is_percent");
            int mgmIsCustomIndex = cursor.getColumnIndexOrThrow("_mgm_is_custom");
            int mgmTypeIndex = cursor.getColumnIndexOrThrow("_mgm_type");
            int mgmMinOrderIndex = cursor.getColumnIndexOrThrow("_mgm_min_order");
            int mgmAppliedIndex = cursor.getColumnIndexOrThrow("_mgm_applied");
            // Only the first row counts and any further rows are ignored. An empty result skips
            // all mapping and yields a null Cart.
            if (cursor.moveToFirst()) {
                Long l;
                // The voucher is dropped only when all twelve of its columns are NULL. If even one
                // is set, for example only "_voucher_code", a Voucher is still built and its other
                // fields come out null.
                if (cursor.isNull(voucherUidIndex) && cursor.isNull(voucherIdIndex) && cursor.isNull(voucherCodeIndex) && cursor.isNull(voucherDescriptionIndex) && cursor.isNull(voucherValueIndex) && cursor.isNull(voucherValueTextIndex) && cursor.isNull(voucherIsFixedIndex) && cursor.isNull(voucherIsPercentIndex) && cursor.isNull(voucherIsCustomIndex) && cursor.isNull(voucherTypeIndex) && cursor.isNull(voucherMinOrderIndex) && cursor.isNull(voucherAppliedIndex)) {
                    voucher = null;
                } else {
                    voucher = new Voucher((byte) 0);
                    if (cursor.isNull(voucherUidIndex)) {
                        l = null;
                    } else {
                        // This isNull check is needed because getLong on a NULL column returns 0.
                        // Without it, a missing uid would become 0 instead of null.
                        l = Long.valueOf(cursor.getLong(voucherUidIndex));
                    }
                    voucher.uid = l;
                    voucher.id = cursor.isNull(voucherIdIndex) ? null : Long.valueOf(cursor.getLong(voucherIdIndex));
                    // String fields have no isNull check because getString already returns null
                    // for a NULL column.
                    voucher.code = cursor.getString(voucherCodeIndex);
                    voucher.description = cursor.getString(voucherDescriptionIndex);
                    voucher.value = cursor.isNull(voucherValueIndex) ? null : Double.valueOf(cursor.getDouble(voucherValueIndex));
                    voucher.valueText = cursor.getString(voucherValueTextIndex);
                    if (cursor.isNull(voucherIsFixedIndex)) {
                        valueOf = null;
                    } else {
                        // Booleans are stored as integers, and any non-zero value counts as true.
                        // A stored 1 or 2 gives true, 0 gives false, and NULL stays null.
                        valueOf = Boolean.valueOf(cursor.getInt(voucherIsFixedIndex) != 0);
                    }
                    voucher.isFixed = valueOf;
                    if (cursor.isNull(voucherIsPercentIndex)) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(cursor.getInt(voucherIsPercentIndex) != 0);
                    }
                    voucher.isPercent = valueOf;
                    if (cursor.isNull(voucherIsCustomIndex)) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(cursor.getInt(voucherIsCustomIndex) != 0);
                    }
                    voucher.isCustom = valueOf;
                    voucher.type = cursor.getString(voucherTypeIndex);
                    voucher.minOrder = cursor.isNull(voucherMinOrderIndex) ? null : Double.valueOf(cursor.getDouble(voucherMinOrderIndex));
                    if (cursor.isNull(voucherAppliedIndex)) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(cursor.getInt(voucherAppliedIndex) != 0);
                    }
                    voucher.applied = valueOf;
                }
                // The loyalty object follows the same all-or-nothing rule over its seven columns.
                // A row with only "_ul_is_applied" set still gets a UserLoyalty whose other fields
                // are null.
                if (cursor.isNull(loyaltyIdIndex) && cursor.isNull(loyaltyDescriptionIndex) && cursor.isNull(loyaltyBenefitTypeIndex) && cursor.isNull(loyaltyBenefitValueIndex) && cursor.isNull(loyaltyIsAvailableIndex) && cursor.isNull(loyaltyIsAppliedIndex) && cursor.isNull(loyaltyIsRewardAvailableIndex)) {
                    userLoyalty = null;
                } else {
                    userLoyalty2 = new UserLoyalty((byte) 0);
                    userLoyalty2.id = cursor.isNull(loyaltyIdIndex) ? null : Long.valueOf(cursor.getLong(loyaltyIdIndex));
                    userLoyalty2.description = cursor.getString(loyaltyDescriptionIndex);
                    userLoyalty2.benefitType = cursor.getString(loyaltyBenefitTypeIndex);
                    // benefitValue is read as text, unlike the numeric voucher value, so no
                    // parsing happens here.
                    userLoyalty2.benefitValue = cursor.getString(loyaltyBenefitValueIndex);
                    if (cursor.isNull(loyaltyIsAvailableIndex)) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(cursor.getInt(loyaltyIsAvailableIndex) != 0);
                    }
                    userLoyalty2.isAvailable = valueOf;
                    if (cursor.isNull(loyaltyIsAppliedIndex)) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(cursor.getInt(loyaltyIsAppliedIndex) != 0);
                    }
                    userLoyalty2.isApplied = valueOf;
                    if (cursor.isNull(loyaltyIsRewardAvailableIndex)) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(cursor.getInt(loyaltyIsRewardAvailableIndex) != 0);
                    }
                    userLoyalty2.isRewardAvailable = valueOf;
                    userLoyalty = userLoyalty2;
                }
                Voucher voucher2;
                // The second voucher uses the same twelve-column rule and field mapping as the
                // first. It reads from the "_mgm_" columns, so the two vouchers are filled
                // independently from one row.
                if (cursor.isNull(mgmUidIndex) && cursor.isNull(mgmIdIndex) && cursor.isNull(mgmCodeIndex) && cursor.isNull(mgmDescriptionIndex) && cursor.isNull(mgmValueIndex) && cursor.isNull(mgmValueTextIndex) && cursor.isNull(mgmIsFixedIndex) && cursor.isNull(mgmIsPercentIndex) && cursor.isNull(mgmIsCustomIndex) && cursor.isNull(mgmTypeIndex) && cursor.isNull(mgmMinOrderIndex) && cursor.isNull(mgmAppliedIndex)) {
                    voucher2 = null;
                } else {
                    voucher2 = new Voucher((byte) 0);
                    if (cursor.isNull(mgmUidIndex)) {
                        l = null;
                    } else {
                        l = Long.valueOf(cursor.getLong(mgmUidIndex));
                    }
                    voucher2.uid = l;
                    voucher2.id = cursor.isNull(mgmIdIndex) ? null : Long.valueOf(cursor.getLong(mgmIdIndex));
                    voucher2.code = cursor.getString(mgmCodeIndex);
                    voucher2.description = cursor.getString(mgmDescriptionIndex);
                    voucher2.value = cursor.isNull(mgmValueIndex) ? null : Double.valueOf(cursor.getDouble(mgmValueIndex));
                    voucher2.valueText = cursor.getString(mgmValueTextIndex);
                    if (cursor.isNull(mgmIsFixedIndex)) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(cursor.getInt(mgmIsFixedIndex) != 0);
                    }
                    voucher2.isFixed = valueOf;
                    if (cursor.isNull(mgmIsPercentIndex)) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(cursor.getInt(mgmIsPercentIndex) != 0);
                    }
                    voucher2.isPercent = valueOf;
                    if (cursor.isNull(mgmIsCustomIndex)) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(cursor.getInt(mgmIsCustomIndex) != 0);
                    }
                    voucher2.isCustom = valueOf;
                    voucher2.type = cursor.getString(mgmTypeIndex);
                    voucher2.minOrder = cursor.isNull(mgmMinOrderIndex) ? null : Double.valueOf(cursor.getDouble(mgmMinOrderIndex));
                    if (cursor.isNull(mgmAppliedIndex)) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(cursor.getInt(mgmAppliedIndex) != 0);
                    }
                    voucher2.applied = valueOf;
                }
                // The Cart is built only after its embedded parts exist, so the three objects can
                // be attached directly to it.
                cart = new Cart();
                cart.id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                // subtotalPrice is read without an isNull check, so a NULL subtotal is not kept
                // distinct from a stored number.
                cart.subtotalPrice = cursor.getDouble(subtotalPriceIndex);
                cart.repeatingOrderId = cursor.isNull(repeatingOrderIdIndex) ? null : Long.valueOf(cursor.getLong(repeatingOrderIdIndex));
                cart.notes = cursor.getString(notesIndex);
                // scheduledTimestamp and timestamp are kept nullable through isNull checks, so an
                // unset time stays null rather than 0.
                cart.scheduledTimestamp = cursor.isNull(scheduledTimestampIndex) ? null : Long.valueOf(cursor.getLong(scheduledTimestampIndex));
                cart.timestamp = cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex));
                cart.voucher = voucher;
                cart.userLoyalty = userLoyalty;
                cart.mgmVoucher = voucher2;
            } else {
                // When the query returns no rows, the LiveData value becomes null, and observers
                // must handle that case.
                cart = null;
            }
        } finally {
            // The finally block closes the cursor even when getColumnIndexOrThrow or a getter
            // throws, so no cursor outlives the call.
            cursor.close();
        }
        return cart;
    }

    /**
     * The constructor only stores the dao and the query. Neither the observer nor the query is
     * touched until the first compute().
     */
    CartDao_Impl$3(CartDao_Impl cartDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cartDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    protected void finalize() {
        // The query is given back only when this object is garbage-collected, because compute()
        // may need it at any time before then.
        this.query.release();
    }
}
