/*
 * Shows a user's addresses in a RecyclerView with three row kinds, chosen by each item's
 * getViewType: 0 for an address, 1 for loading and 2 for a header. Callers fill the public items
 * list, for instance with toObservable results and the prebuilt headerItem and loadingItem.
 * getItemViewType then picks the layout and holder, and binding passes the item to
 * BaseViewHolder.bind. Address rows receive the MyAddressesFragment.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.MyAddressesFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.holders.GenericLoadingViewHolder;
import com.ellenia.direto.holders.MyAddressHeaderViewHolder;
import com.ellenia.direto.holders.MyAddressViewHolder;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.hotCrocPizza.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MyAddressAdapter extends RecyclerView.Adapter {
    private MyAddressesFragment fragment;
    /**
     * Reusable header and loading instances; they appear only once a caller puts them into items.
     */
    public MyAddressHeader headerItem = new MyAddressHeader();
    public List<MyAddressItem> items = new ArrayList<>();
    public MyAddressLoading loadingItem = new MyAddressLoading();

    public static class MyAddress implements MyAddressItem {
        public Address address;
        public String subtitle;
        public String title;

        @Override
        public final int getViewType() {
            return 0;
        }
    }

    public static class MyAddressHeader implements MyAddressItem {
        @Override
        public final int getViewType() {
            return 2;
        }
    }

    public static class MyAddressLoading implements MyAddressItem {
        @Override
        public final int getViewType() {
            return 1;
        }
    }

    public interface MyAddressItem {
        int getViewType();
    }

    public MyAddressAdapter(MyAddressesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Wraps an Address as a single-value Observable of MyAddress, with formatStreet as title and
     * the neighborhood as subtitle.
     */
    public static final Observable toObservable(Address entity) {
        MyAddress item = new MyAddress();
        item.title = entity.formatStreet();
        item.subtitle = entity.neighborhood;
        item.address = entity;
        return Observable.just(item);
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 or 2, including the 1 from MyAddressLoading, falls through to the
        // loading row.
        switch (viewType) {
            case 0:
                View adressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address, parent, false);
                return new MyAddressViewHolder(adressView, this.fragment);
            case 2:
                View addressHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address_header, parent, false);
                return new MyAddressHeaderViewHolder(addressHeaderView);
            default:
                View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                return new GenericLoadingViewHolder<>(loadingView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions index items directly, so header and loading rows take up positions just like
        // addresses.
        MyAddressItem entity = this.items.get(position);
        ((BaseViewHolder) holder).bind(entity);
    }
}
