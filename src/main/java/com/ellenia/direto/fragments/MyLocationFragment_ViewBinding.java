/*
 * Binds MyLocationFragment's recycler view and loading view as required views, which throw when
 * missing. It hooks the find-my-location button to onFindMyLocationClick through a
 * DebouncingOnClickListener, which ignores repeated clicks that come too close together. The
 * button is kept in a field so that unbind can remove its listener.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class MyLocationFragment_ViewBinding implements Unbinder {
  private MyLocationFragment target;

  private View view_find_my_location_button;

  public MyLocationFragment_ViewBinding(final MyLocationFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws on a missing id, so the fragment's !! uses of these fields hold
    // after binding.
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    view = Utils.findRequiredView(source, R.id.find_my_location_button, "method 'onFindMyLocationClick'");
    view_find_my_location_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindMyLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoading = null;

    // The listener captures the final target, so removing it here stops clicks from reaching a
    // fragment whose views are cleared.
    view_find_my_location_button.setOnClickListener(null);
    view_find_my_location_button = null;
  }
}
