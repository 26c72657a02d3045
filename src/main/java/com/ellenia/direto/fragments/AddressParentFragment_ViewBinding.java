/*
 * Connects an AddressParentFragment to its layout. The constructor finds the toolbar, the tab
 * strip and the view pager in the given root view and puts them in the fragment's fields, and
 * unbind sets those fields back to null. Each lookup is required, so if a layout lacks one of
 * these ids or holds another view type there, binding fails at once.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class AddressParentFragment_ViewBinding implements Unbinder {
  private AddressParentFragment target;

  public AddressParentFragment_ViewBinding(AddressParentFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AddressParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabs = null;
    target.mViewPager = null;
  }
}
