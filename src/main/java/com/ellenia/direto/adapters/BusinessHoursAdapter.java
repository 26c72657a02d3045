/*
 * Lists business hours in a RecyclerView, inflating business_hour_item for each row and binding
 * the BusinessHour at that position through BusinessHourViewHolder.bindHour. The list is given
 * once at construction and never replaced.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.holders.BusinessHourViewHolder;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.hotCrocPizza.R;

import java.util.List;

public final class BusinessHoursAdapter extends RecyclerView.Adapter {
    private final List<BusinessHour> hours;

    public BusinessHoursAdapter(List<? extends BusinessHour> hours) {
        // The cast keeps the caller's list instead of copying it, so later changes by the caller
        // show up on the next count or bind, with no notification from this adapter.
        this.hours = (List) hours;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.business_hour_item, parent, false);
        return new BusinessHourViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BusinessHour entity = this.hours.get(position);
        ((BusinessHourViewHolder) holder).bindHour(entity);
    }

    @Override
    public final int getItemCount() {
        return this.hours.size();
    }
}
