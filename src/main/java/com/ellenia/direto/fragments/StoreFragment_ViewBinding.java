/*
 * Binds a StoreFragment's toolbar, app bar, list, coordinator layout and last-order footer views
 * from its layout, and clears them again on unbind. Every lookup is optional, so a layout without
 * some of these ids leaves the matching fields null, and the fragment must check them before use.
 * The binding holds the fragment until unbind, which may run only once.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public final class StoreFragment_ViewBinding implements Unbinder {
    private StoreFragment target;

    public StoreFragment_ViewBinding(StoreFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppbar = Utils.findOptionalViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mCoordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        // These two use plain findViewById, so a missing id yields null without a type check or a
        // descriptive error.
        target.mLastOrderFooter = source.findViewById(R.id.last_order_footer);
        target.mLastOrderFooterContent = source.findViewById(R.id.last_order_footer_content);
        // The remaining footer lookups also return null when the id is absent, but fail if the
        // found view has another type.
        target.mLastOrderArrow = Utils.findOptionalViewAsType(source, R.id.last_order_footer_arrow, "field 'mLastOrderArrow'", ImageView.class);
        target.mLastOrderStatus = Utils.findOptionalViewAsType(source, R.id.last_order_footer_status, "field 'mLastOrderStatus'", TextView.class);
        target.mLastOrderDate = Utils.findOptionalViewAsType(source, R.id.last_order_footer_date, "field 'mLastOrderDate'", TextView.class);
        target.mLastOrderTotal = Utils.findOptionalViewAsType(source, R.id.last_order_footer_total, "field 'mLastOrderTotal'", TextView.class);
        target.mLastOrderTime = Utils.findOptionalViewAsType(source, R.id.last_order_footer_time, "field 'mLastOrderTime'", TextView.class);
        target.mLastOrderPayment = Utils.findOptionalViewAsType(source, R.id.last_order_footer_payment, "field 'mLastOrderPayment'", TextView.class);
        target.mLastOrderAddress = Utils.findOptionalViewAsType(source, R.id.last_order_footer_address, "field 'mLastOrderAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreFragment target = this.target;
        // Calling unbind again throws, since the target reference was already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field lets the views be garbage collected while the fragment instance
        // lives on.
        target.mToolbar = null;
        target.mAppbar = null;
        target.mRecyclerView = null;
        target.mCoordinatorLayout = null;
        target.mLastOrderFooter = null;
        target.mLastOrderFooterContent = null;
        target.mLastOrderArrow = null;
        target.mLastOrderStatus = null;
        target.mLastOrderDate = null;
        target.mLastOrderTotal = null;
        target.mLastOrderTime = null;
        target.mLastOrderPayment = null;
        target.mLastOrderAddress = null;

    }
}
