package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

/**
 * Table observer for the per-store list query. Any change to purchase_history triggers the owner's
 * invalidate().
 */
class PurchaseHistoryDao_Impl$4$1 extends InvalidationTracker.Observer {
	final PurchaseHistoryDao_Impl$4 parent;

	PurchaseHistoryDao_Impl$4$1(PurchaseHistoryDao_Impl$4 owner, String tableName, String... tableNames) {
		super(tableName, tableNames);
		this.parent = owner;
	}

	@Override
	public final void onInvalidated(Set<String> set) {
		// The changed-table set is ignored, because only one table is observed.
		this.parent.invalidate();
	}
}
