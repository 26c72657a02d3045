package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

/**
 * Observer on the address table that hands any change back to its owning live data.
 */
class AddressDao_Impl$3$1 extends InvalidationTracker.Observer {
    /**
     * The live data that registered this observer; every invalidation is passed to it.
     */
    final AddressDao_Impl$3 this$1;

    /**
     * Fires on a change to firstTable or to any of otherTables.
     */
    AddressDao_Impl$3$1(AddressDao_Impl$3 owner, String firstTable, String... otherTables) {
        super(firstTable, otherTables);
        this.this$1 = owner;
    }

    // Table changed: let the live data recompute its value.
    @Override
    public final void onInvalidated(Set<String> set) {
        this.this$1.invalidate();
    }
}
