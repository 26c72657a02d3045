/*
 * Connects a MyStreetFragment to its inflated layout. The constructor finds each view by id,
 * stores it on the fragment, and sends clicks on the street search button to onSearchClick. unbind
 * clears those fields and the listener.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class MyStreetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind; unbind nulls it, which is how a second
   * unbind call is detected.
   */
  private MyStreetFragment target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment has no field for this
   * button.
   */
  private View view_street_search_button;

  public MyStreetFragment_ViewBinding(final MyStreetFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when source lacks the id or holds a view of another type, and the
    // quoted text names the field in that error.
    target.mStreetWrapper = Utils.findRequiredViewAsType(source, R.id.street_search_wrapper, "field 'mStreetWrapper'", TextInputLayout.class);
    target.mStreetView = Utils.findRequiredViewAsType(source, R.id.street_search, "field 'mStreetView'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.mSearchContainer = Utils.findRequiredView(source, R.id.search_container, "field 'mSearchContainer'");
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    // The button is looked up only to attach the handler, so its description names the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.street_search_button, "method 'onSearchClick'");
    view_street_search_button = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // runs one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyStreetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStreetWrapper = null;
    target.mStreetView = null;
    target.mRecyclerView = null;
    target.mMessage = null;
    target.mSearchContainer = null;
    target.mLoading = null;

    // The listener reaches the fragment through target, so it is removed as well.
    view_street_search_button.setOnClickListener(null);
    view_street_search_button = null;
  }
}
