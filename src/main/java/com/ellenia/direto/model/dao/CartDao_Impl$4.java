/*
 * Builds the observable cart snapshot for one query: each run of compute reads the first row of
 * the query result and turns its columns into a CartWithItems. That snapshot holds a Cart with an
 * optional voucher, an optional user loyalty record and an optional second voucher. On the first
 * run it registers an observer for the option, property, item and cart tables with the database's
 * invalidation tracker. Each read happens inside one transaction, and the cart id is handed
 * through an ArrayMap to this$0's relationship fetch before the transaction is marked successful.
 * The query object is shared by every run and is released only in finalize.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.model.entity.Cart;
import com.ellenia.direto.model.entity.UserLoyalty;
import com.ellenia.direto.model.entity.Voucher;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;

import java.util.ArrayList;

class CartDao_Impl$4 extends ComputableLiveData<CartWithItems> {
    /**
     * Created on the first compute and kept for this object's lifetime; the tracker only holds it
     * through a weak reference, so this field keeps it reachable.
     */
    private InvalidationTracker.Observer observer;
    final CartDao_Impl this$0;
    /**
     * Reused by every compute call, so it must not be released until finalize.
     */
    final RoomSQLiteQuery val$_internalStatement;

    CartDao_Impl$4(CartDao_Impl cartDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = cartDao_Impl;
        this.val$_internalStatement = roomSQLiteQuery;
    }

    @Override
    protected final CartWithItems compute() {
        // The null check makes registration happen once, however many times compute runs again.
        if (this.observer == null) {
            this.observer = new CartDao_Impl$4$1(this, "option", "property", "item", "cart");
            this.this$0.__db.getInvalidationTracker().addWeakObserver(this.observer);
        }
        this.this$0.__db.beginTransaction();
        CartWithItems cartWithItems;
        try {
            // The inner try closes the cursor before the outer finally ends the transaction,
            // whether or not mapping throws.
            Cursor cursor = this.this$0.__db.query(this.val$_internalStatement);
            try {
                // Each lookup throws if the query result lacks that column name, so any change to
                // the selected columns must keep all 37 names.
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
                int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("subtotal_price");
                int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("repeating_order_id");
                int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("notes");
                int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("scheduled_timestamp");
                int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("timestamp");
                int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("_voucher_uid");
                int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("_voucher_id");
                int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("_voucher_code");
                int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("_voucher_description");
                int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("_voucher_value");
                int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("_voucher_value_text");
                int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("_voucher_is_fixed");
                int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("_voucher_is_percent");
                int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("_voucher_is_custom");
                int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("_voucher_type");
                int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("_voucher_min_order");
                int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("_voucher_applied");
                int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("_ul_id");
                int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("_ul_description");
                int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("_ul_benefit_type");
                int columnIndexOrThrow22 = cursor.getColumnIndexOrThrow("_ul_benefit_value");
                int columnIndexOrThrow23 = cursor.getColumnIndexOrThrow("_ul_is_available");
                int columnIndexOrThrow24 = cursor.getColumnIndexOrThrow("_ul_is_applied");
                int columnIndexOrThrow25 = cursor.getColumnIndexOrThrow("_ul_is_reward_available");
                int columnIndexOrThrow26 = cursor.getColumnIndexOrThrow("_mgm_uid");
                int columnIndexOrThrow27 = cursor.getColumnIndexOrThrow("_mgm_id");
                int columnIndexOrThrow28 = cursor.getColumnIndexOrThrow("_mgm_code");
                int columnIndexOrThrow29 = cursor.getColumnIndexOrThrow("_mgm_description");
                int columnIndexOrThrow30 = cursor.getColumnIndexOrThrow("_mgm_value");
                int columnIndexOrThrow31 = cursor.getColumnIndexOrThrow("_mgm_value_text");
                int columnIndexOrThrow32 = cursor.getColumnIndexOrThrow("_mgm_is_fixed");
                int columnIndexOrThrow33 = cursor.getColumnIndexOrThrow("_mgm_is_percent");
                int columnIndexOrThrow34 = cursor.getColumnIndexOrThrow("_mgm_is_custom");
                int columnIndexOrThrow35 = cursor.getColumnIndexOrThrow("_mgm_type");
                int columnIndexOrThrow36 = cursor.getColumnIndexOrThrow("_mgm_min_order");
                int columnIndexOrThrow37 = cursor.getColumnIndexOrThrow("_mgm_applied");
                // Maps a cart id to its item list; it gets at most one entry, because only the
                // first row is read.
                ArrayMap arrayMap = new ArrayMap();
                // Any rows after the first are ignored. With no rows the result is null, but the
                // relationship fetch still runs on an empty map.
                if (cursor.moveToFirst()) {
                    Cart cart;
                    if (cursor.isNull(columnIndexOrThrow) && cursor.isNull(columnIndexOrThrow2) && cursor.isNull(columnIndexOrThrow3) && cursor.isNull(columnIndexOrThrow4) && cursor.isNull(columnIndexOrThrow5) && cursor.isNull(columnIndexOrThrow6) && cursor.isNull(columnIndexOrThrow7) && cursor.isNull(columnIndexOrThrow8) && cursor.isNull(columnIndexOrThrow9) && cursor.isNull(columnIndexOrThrow10) && cursor.isNull(columnIndexOrThrow11) && cursor.isNull(columnIndexOrThrow12) && cursor.isNull(columnIndexOrThrow13) && cursor.isNull(columnIndexOrThrow14) && cursor.isNull(columnIndexOrThrow15) && cursor.isNull(columnIndexOrThrow16) && cursor.isNull(columnIndexOrThrow17) && cursor.isNull(columnIndexOrThrow18) && cursor.isNull(columnIndexOrThrow19) && cursor.isNull(columnIndexOrThrow20) && cursor.isNull(columnIndexOrThrow21) && cursor.isNull(columnIndexOrThrow22) && cursor.isNull(columnIndexOrThrow23) && cursor.isNull(columnIndexOrThrow24) && cursor.isNull(columnIndexOrThrow25) && cursor.isNull(columnIndexOrThrow26) && cursor.isNull(columnIndexOrThrow27) && cursor.isNull(columnIndexOrThrow28) && cursor.isNull(columnIndexOrThrow29) && cursor.isNull(columnIndexOrThrow30) && cursor.isNull(columnIndexOrThrow31) && cursor.isNull(columnIndexOrThrow32) && cursor.isNull(columnIndexOrThrow33) && cursor.isNull(columnIndexOrThrow34) && cursor.isNull(columnIndexOrThrow35) && cursor.isNull(columnIndexOrThrow36) && cursor.isNull(columnIndexOrThrow37)) {
                        cart = null;
                    } else {
                        Voucher voucher;
                        // The voucher exists only if at least one of its 12 columns (7 to 18) is
                        // non-null; otherwise the cart gets a null voucher rather than an empty
                        // one.
                        if (cursor.isNull(columnIndexOrThrow7) && cursor.isNull(columnIndexOrThrow8) && cursor.isNull(columnIndexOrThrow9) && cursor.isNull(columnIndexOrThrow10) && cursor.isNull(columnIndexOrThrow11) && cursor.isNull(columnIndexOrThrow12) && cursor.isNull(columnIndexOrThrow13) && cursor.isNull(columnIndexOrThrow14) && cursor.isNull(columnIndexOrThrow15) && cursor.isNull(columnIndexOrThrow16) && cursor.isNull(columnIndexOrThrow17) && cursor.isNull(columnIndexOrThrow18)) {
                            voucher = null;
                        } else {
                            voucher = new Voucher((byte) 0);
                            voucher.setUidVoucher(cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7)));
                            voucher.setId(cursor.isNull(columnIndexOrThrow8) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow8)));
                            voucher.setCode(cursor.getString(columnIndexOrThrow9));
                            voucher.setDescription(cursor.getString(columnIndexOrThrow10));
                            voucher.setValue(cursor.isNull(columnIndexOrThrow11) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow11)));
                            voucher.setFormattedValue(cursor.getString(columnIndexOrThrow12));
                            Integer isFixed = cursor.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow13));
                            // Integer flags become Booleans: NULL stays null, 0 becomes false and
                            // any other value becomes true, so a stored 2 reads as true.
                            voucher.setIsFixed(isFixed == null ? null : Boolean.valueOf(isFixed.intValue() != 0));
                            Integer isPercent = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                            voucher.setIsPercent(isPercent == null ? null : Boolean.valueOf(isPercent.intValue() != 0));
                            Integer isCustom = cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15));
                            voucher.setIsCustom(isCustom == null ? null : Boolean.valueOf(isCustom.intValue() != 0));
                            voucher.setType(cursor.getString(columnIndexOrThrow16));
                            voucher.setMinOrder(cursor.isNull(columnIndexOrThrow17) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow17)));
                            Integer isApplied = cursor.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow18));
                            voucher.setIsApplied(isApplied == null ? null : Boolean.valueOf(isApplied.intValue() != 0));
                        }
                        UserLoyalty userLoyalty;
                        // Same rule for user loyalty over columns 19 to 25: all NULL means no
                        // object.
                        if (cursor.isNull(columnIndexOrThrow19) && cursor.isNull(columnIndexOrThrow20) && cursor.isNull(columnIndexOrThrow21) && cursor.isNull(columnIndexOrThrow22) && cursor.isNull(columnIndexOrThrow23) && cursor.isNull(columnIndexOrThrow24) && cursor.isNull(columnIndexOrThrow25)) {
                            userLoyalty = null;
                        } else {
                            userLoyalty = new UserLoyalty((byte) 0);
                            userLoyalty.setId(cursor.isNull(columnIndexOrThrow19) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow19)));
                            userLoyalty.setDescription(cursor.getString(columnIndexOrThrow20));
                            userLoyalty.setBenefitType(cursor.getString(columnIndexOrThrow21));
                            // The benefit value is read as a string, unlike the numeric voucher
                            // value.
                            userLoyalty.setBenefitValue(cursor.getString(columnIndexOrThrow22));
                            Integer available = cursor.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow23));
                            userLoyalty.setAvailable(available == null ? null : Boolean.valueOf(available.intValue() != 0));
                            Integer applied = cursor.isNull(columnIndexOrThrow24) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow24));
                            userLoyalty.setApplied(applied == null ? null : Boolean.valueOf(applied.intValue() != 0));
                            Integer rewardAvailable = cursor.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow25));
                            userLoyalty.setRewardAvailable(rewardAvailable == null ? null : Boolean.valueOf(rewardAvailable.intValue() != 0));
                        }
                        Voucher voucher2;
                        // Columns 26 to 37 fill a second Voucher with the same mapping as the
                        // first one; it becomes the cart's member-get-member voucher.
                        if (cursor.isNull(columnIndexOrThrow26) && cursor.isNull(columnIndexOrThrow27) && cursor.isNull(columnIndexOrThrow28) && cursor.isNull(columnIndexOrThrow29) && cursor.isNull(columnIndexOrThrow30) && cursor.isNull(columnIndexOrThrow31) && cursor.isNull(columnIndexOrThrow32) && cursor.isNull(columnIndexOrThrow33) && cursor.isNull(columnIndexOrThrow34) && cursor.isNull(columnIndexOrThrow35) && cursor.isNull(columnIndexOrThrow36) && cursor.isNull(columnIndexOrThrow37)) {
                            voucher2 = null;
                        } else {
                            voucher2 = new Voucher((byte) 0);
                            voucher2.setUidVoucher(cursor.isNull(columnIndexOrThrow26) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow26)));
                            voucher2.setId(cursor.isNull(columnIndexOrThrow27) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow27)));
                            voucher2.setCode(cursor.getString(columnIndexOrThrow28));
                            voucher2.setDescription(cursor.getString(columnIndexOrThrow29));
                            voucher2.setValue(cursor.isNull(columnIndexOrThrow30) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow30)));
                            voucher2.setFormattedValue(cursor.getString(columnIndexOrThrow31));
                            Integer isFixed = cursor.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow32));
                            voucher2.setIsFixed(isFixed == null ? null : Boolean.valueOf(isFixed.intValue() != 0));
                            Integer isPercent = cursor.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow33));
                            voucher2.setIsPercent(isPercent == null ? null : Boolean.valueOf(isPercent.intValue() != 0));
                            Integer isCustom = cursor.isNull(columnIndexOrThrow34) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow34));
                            voucher2.setIsCustom(isCustom == null ? null : Boolean.valueOf(isCustom.intValue() != 0));
                            voucher2.setType(cursor.getString(columnIndexOrThrow35));
                            voucher2.setMinOrder(cursor.isNull(columnIndexOrThrow36) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow36)));
                            Integer isApplied = cursor.isNull(columnIndexOrThrow37) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow37));
                            voucher2.setIsApplied(isApplied == null ? null : Boolean.valueOf(isApplied.intValue() != 0));
                        }
                        // The cart is built only after its three parts, so each setter gets either
                        // a full object or null.
                        cart = new Cart();
                        cart.setId(cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow)));
                        // Unlike the other cart fields, the subtotal is read as a primitive double
                        // with no NULL check.
                        cart.setSubTotalPrice(cursor.getDouble(columnIndexOrThrow2));
                        cart.setRepeatingOrderId(cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3)));
                        cart.setNotes(cursor.getString(columnIndexOrThrow4));
                        cart.setScheduled(cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5)));
                        cart.setTimestamp(cursor.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow6)));
                        cart.setVoucher(voucher);
                        cart.setUserLoyalty(userLoyalty);
                        cart.setMemberGetMemberVoucher(voucher2);
                    }
                    cartWithItems = new CartWithItems();
                    // With a NULL id no map entry is made and setItems is never called, so the
                    // relationship fetch has nothing to fill.
                    if (!cursor.isNull(columnIndexOrThrow)) {
                        // The list stays empty here; the relationship fetch below fills it.
                        Long l = Long.valueOf(cursor.getLong(columnIndexOrThrow));
                        // If the id is already a key, its existing list is reused. The list stored
                        // in the map is the same one passed to setItems.
                        ArrayList list = (ArrayList) arrayMap.get(l);
                        if (list == null) {
                            list = new ArrayList();
                            arrayMap.put(l, list);
                        }
                        cartWithItems.setItems(list);
                    }
                    cartWithItems.setCart(cart);
                } else {
                    cartWithItems = null;
                }
                this.this$0.__fetchRelationshipoptionAscomDeliveryDiretoModelEntityOption(arrayMap);
                // Reached only if mapping and the relationship fetch both finish without throwing;
                // otherwise endTransaction closes the transaction without marking it successful.
                this.this$0.__db.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            this.this$0.__db.endTransaction();
        }
        return cartWithItems;
    }

    /**
     * Returns the shared query to RoomSQLiteQuery's pool once this object is garbage-collected,
     * because compute may need it for any later run until then.
     */
    @Override
    protected void finalize() {
        this.val$_internalStatement.release();
    }
}
