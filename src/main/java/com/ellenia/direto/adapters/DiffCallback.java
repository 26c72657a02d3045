/*
 * Compares an old and a new list of SearchMenuAdapter rows for DiffUtil, matching rows only by
 * getId.
 */
package com.ellenia.direto.adapters;

import android.support.v7.util.DiffUtil;

import java.util.List;

public final class DiffCallback extends DiffUtil.Callback {
    private List<? extends SearchMenuAdapter.Row> newItems;
    private List<? extends SearchMenuAdapter.Row> oldItems;

    public DiffCallback(List<? extends SearchMenuAdapter.Row> oldItems, List<? extends SearchMenuAdapter.Row> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    /**
     * Two rows count as the same item when their getId values compare equal with ==.
     */
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return this.oldItems.get(oldItemPosition).getId() == this.newItems.get(newItemPosition).getId();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    /**
     * Uses the same id test as areItemsTheSame, so rows matched by id are never reported as
     * changed, and content-only edits produce no change events.
     */
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return this.oldItems.get(oldItemPosition).getId() == this.newItems.get(newItemPosition).getId();
    }
}
