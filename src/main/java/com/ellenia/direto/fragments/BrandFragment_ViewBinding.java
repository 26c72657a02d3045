/*
 * Binds BrandFragment's toolbar, cover title, store list, loading view, error panel and retry
 * button from its layout, all of them required, and unbind nulls them again. Binding fails at once
 * if an id is absent, or if the toolbar, the title or the list has the wrong type.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  public BrandFragment_ViewBinding(BrandFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mCoverTitle = Utils.findRequiredViewAsType(source, R.id.brand_cover_title, "field 'mCoverTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // These three are taken as plain View with no cast, since the fragment only changes their
    // visibility or click listener.
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mErrorContainer = Utils.findRequiredView(source, R.id.error_container, "field 'mErrorContainer'");
    target.mRetryButton = Utils.findRequiredView(source, R.id.retry_button, "field 'mRetryButton'");
  }

  @Override
  public void unbind() {
    BrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mCoverTitle = null;
    target.mRecyclerView = null;
    target.mLoading = null;
    target.mErrorContainer = null;
    target.mRetryButton = null;
  }
}
