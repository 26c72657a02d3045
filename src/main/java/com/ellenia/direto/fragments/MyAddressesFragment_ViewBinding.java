/*
 * Binds MyAddressesFragment's recycler view and empty view with Utils.findRequiredViewAsType,
 * which throws when an id is absent or a type differs. Both fields are therefore non-null after
 * binding. unbind clears them and throws if it is called a second time.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class MyAddressesFragment_ViewBinding implements Unbinder {
  private MyAddressesFragment target;

  public MyAddressesFragment_ViewBinding(MyAddressesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAddressesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
