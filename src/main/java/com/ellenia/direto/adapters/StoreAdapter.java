/*
 * Backs a RecyclerView list of stores that can be preceded by one optional header row. The header
 * count shifts every store position, so getItemCount, getItemViewType, setStores and
 * onBindViewHolder all account for it, while showHeader and hideHeader toggle it and notify the
 * change at position 0. Both holder types receive the BrandFragment given to the constructor.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.BrandFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.holders.FindStoreHeaderViewHolder;
import com.ellenia.direto.holders.StoreViewHolder;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.hotCrocPizza.R;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter {

    /**
     * Holds 0 or 1; store i sits at adapter position i + headerCount.
     */
    private int headerCount = 0;
    private List<Store> stores = new ArrayList<>();
    private BrandFragment fragment;

    public StoreAdapter(BrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return stores.size() + headerCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 = header, 1 = store item
        if (position < headerCount) {
            return 0;
        }
        return 1;
    }

    public final void setStores(List<Store> stores) {
        // The old size is read before clearing because the removal notice needs the count that was
        // on screen; with the header shown and 3 old stores, positions 1 through 3 are removed.
        final int storesCount = this.stores.size();
        this.stores.clear();
        notifyItemRangeRemoved(headerCount, storesCount);
        this.stores.addAll(stores);
        notifyItemRangeInserted(headerCount, this.stores.size());
    }

    public final void showHeader() {
        headerCount = 1;
        notifyItemInserted(0);
    }

    public final void hideHeader() {
        headerCount = 0;
        notifyItemRemoved(0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_store_header, parent, false);
            return new FindStoreHeaderViewHolder(view, fragment);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false);
            return new StoreViewHolder(view, fragment);
        }

        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        if (holder instanceof FindStoreHeaderViewHolder) {
            ((FindStoreHeaderViewHolder) holder).setupLocationButton();
        } else if (holder instanceof StoreViewHolder){
            // Subtracts the header offset, so with the header shown adapter position 1 binds
            // stores index 0.
            Store store = stores.get(position - headerCount);
            ((StoreViewHolder) holder).bindStore(store);
        }
    }
}
