/*
 * Shows cart entries for editing: each EditCartItem in the public items list becomes an
 * item_edit_cart row bound by EditCartViewHolder, which also receives the EditCartFragment.
 * EditCartItemMapper builds the items and reaches the fragment through getFragment.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.EditCartFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.holders.EditCartViewHolder;
import com.ellenia.hotCrocPizza.R;

import java.util.ArrayList;
import java.util.List;

public final class EditCartAdapter extends RecyclerView.Adapter {
    private final EditCartFragment fragment;
    /**
     * Replaced or filled by callers; the adapter issues no change notifications itself.
     */
    public List<EditCartItem> items = new ArrayList<>();

    /**
     * Row model: title and description are display text, and id holds the cart item's uid.
     */
    public static final class EditCartItem {
        public Long id;
        public String title;
        public String description;
    }

    public EditCartAdapter(EditCartFragment fragment) {
        this.fragment = fragment;
    }

    public static final EditCartFragment getFragment(EditCartAdapter adapter) {
        return adapter.fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_cart, parent, false);
        return new EditCartViewHolder(view, this.fragment);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditCartItem entity = this.items.get(position);
        ((BaseViewHolder) holder).bind(entity);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
