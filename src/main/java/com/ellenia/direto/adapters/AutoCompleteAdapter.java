/*
 * Shows address predictions in a RecyclerView, one item_my_address row per entry of the public
 * predictions list. Rows are AutoCompleteViewHolder instances that receive the MyStreetFragment,
 * and binding hands each prediction to the holder's bind method.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.MyStreetFragment;
import com.ellenia.direto.holders.AutoCompleteViewHolder;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.model.wrapper.AutoCompletePrediction;
import com.ellenia.hotCrocPizza.R;

import java.util.ArrayList;

public final class AutoCompleteAdapter extends RecyclerView.Adapter {
    /**
     * Filled by callers directly; the adapter sends no change notification itself, so whoever
     * edits the list must notify.
     */
    public final ArrayList<AutoCompletePrediction> predictions = new ArrayList<>();
    private final MyStreetFragment fragment;

    public AutoCompleteAdapter(MyStreetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address, parent, false);
        return new AutoCompleteViewHolder(itemView, this.fragment);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AutoCompletePrediction entity = this.predictions.get(position);
        ((BaseViewHolder) holder).bind(entity);
    }

    @Override
    public final int getItemCount() {
        return this.predictions.size();
    }
}
