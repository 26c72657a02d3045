package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

/**
 * Table observer for the single-row live query. When purchase_history is reported as changed, it
 * calls the owner's invalidate().
 */
class PurchaseHistoryDao_Impl$3$1 extends InvalidationTracker.Observer {
	final PurchaseHistoryDao_Impl$3 parent;

	PurchaseHistoryDao_Impl$3$1(PurchaseHistoryDao_Impl$3 owner, String tableName, String... tableNames) {
		super(tableName, tableNames);
		this.parent = owner;
	}

	@Override
	public final void onInvalidated(Set<String> set) {
		// The set of changed tables is not inspected, because only purchase_history is observed.
		this.parent.invalidate();
	}
}
