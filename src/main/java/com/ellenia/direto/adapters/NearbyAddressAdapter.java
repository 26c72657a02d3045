/*
 * Lists nearby addresses in a RecyclerView under a single header row. setAddresses rebuilds the
 * list as the header followed by one NearbyAddress per address, sending removal and insertion
 * notices for the affected positions. View type 0 gives an address row that receives the
 * MyLocationFragment, and any other type gives the header row.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.MyLocationFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.holders.NearbyAddressHeaderViewHolder;
import com.ellenia.direto.holders.NearbyAddressViewHolder;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.hotCrocPizza.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.observables.BlockingObservable;

public class NearbyAddressAdapter extends RecyclerView.Adapter {
    private MyLocationFragment fragment;
    /**
     * One header instance, reused at position 0 on every setAddresses call.
     */
    private NearbyAddressHeader headerItem = new NearbyAddressHeader();
    private List<NearbyAddressItem> items = new ArrayList<>();

    public static class NearbyAddress implements NearbyAddressItem {
        public Address address;

        public NearbyAddress(Address address) {
            this.address = address;
        }

        @Override
        public final int getViewType() {
            return 0;
        }
    }

    public interface NearbyAddressItem {
        int getViewType();
    }

    public static class NearbyAddressHeader implements NearbyAddressItem {
        @Override
        public final int getViewType() {
            return 1;
        }
    }

    public NearbyAddressAdapter(MyLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final void setAddresses(List<Address> addresses) {
        // The size is read before clear, so the removal notice covers every old row; for example,
        // a previous header plus 3 addresses removes 4 positions starting at 0.
        int prevSize = this.items.size();
        this.items.clear();
        notifyItemRangeRemoved(0, prevSize);
        this.items.add(this.headerItem);
        notifyItemInserted(0);
        // Blocks while wrapping each Address in a NearbyAddress; an empty input adds nothing after
        // the header.
        this.items.addAll((List) BlockingObservable.from(Observable.from(addresses).map(NearbyAddress::new).toList()).singleOrDefault(new ArrayList()));
        // Covers every address after the header; for 3 addresses this notifies positions 1 through
        // 3.
        notifyItemRangeInserted(1, addresses.size());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 is an address row; NearbyAddressHeader reports 1 and takes the header
        // branch.
        if (viewType == 0) {
            View adressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address, parent, false);
            return new NearbyAddressViewHolder(adressView, this.fragment);
        }
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_address_header, parent, false);
        return new NearbyAddressHeaderViewHolder(headerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // After any setAddresses call, position 0 holds the header, so bind receives the header
        // item there.
        NearbyAddressItem entity = this.items.get(position);
        ((BaseViewHolder) holder).bind(entity);
    }
}
