/*
 * Lists orders in a RecyclerView, each wrapped in a MyOrderItem with the adapter's current
 * position value and bound through MyOrderViewHolder.bindOrder. setOrders replaces the whole list
 * and refreshes every row.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.MyOrdersFragment;
import com.ellenia.direto.holders.MyOrderViewHolder;
import com.ellenia.direto.model.Order;
import com.ellenia.hotCrocPizza.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.observables.BlockingObservable;

public class MyOrdersAdapter extends RecyclerView.Adapter {
    /**
     * Null until setOrders runs; getItemCount reports zero rows in that state.
     */
    private List<MyOrderItem> items;
    private final MyOrdersFragment fragment;
    /**
     * Stamped onto items when setOrders runs; all items from one call get the same value.
     */
    int position = 0;

    public static class MyOrderItem {
        public Order order;
        public int position;

        public MyOrderItem(Order order, int position) {
            this.order = order;
            this.position = position;
        }
    }

    public MyOrdersAdapter(MyOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOrderItem order = this.items.get(position);
        ((MyOrderViewHolder) holder).bindOrder(order);
    }

    @Override
    public final int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public final void setOrders(List<Order> result) {
        // Blocks until the list is built. Each order gets the position held at call time, so
        // setPosition must come before setOrders for the items to carry it. An empty list yields
        // no items.
        this.items = (List) BlockingObservable.from(Observable.from(result).flatMap((Order order) -> Observable.just(new MyOrderItem(order, this.position))).toList()).singleOrDefault(new ArrayList());
        notifyDataSetChanged();
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        return new MyOrderViewHolder(v, this.fragment);
    }
}
