package com.ellenia.direto.fragments;

import com.ellenia.direto.adapters.EditCartAdapter;

/**
 * Delete action handed to observeStore: removes the row's cart entry once the store is known.
 */
public final /* synthetic */ class EditCartFragment$$Lambda$2 implements Runnable {
    private final EditCartFragment arg$1;
    private final EditCartAdapter.EditCartItem arg$2;

    /**
     * Holds the fragment and the row's item, and each run builds a new RemoveItemRunnable from
     * them.
     */
    public EditCartFragment$$Lambda$2(EditCartFragment editCartFragment, EditCartAdapter.EditCartItem editCartItem) {
        this.arg$1 = editCartFragment;
        this.arg$2 = editCartItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        new RemoveItemRunnable(this.arg$1, this.arg$2).run();
    }
}
