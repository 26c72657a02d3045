/*
 * Binds the views of an AuthenticationFragment from its layout and clears them in unbind. Every
 * lookup here is optional, so a layout without one of these ids leaves that field null instead of
 * failing.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class AuthenticationFragment_ViewBinding implements Unbinder {
  private AuthenticationFragment target;

  public AuthenticationFragment_ViewBinding(AuthenticationFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTabs = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // These two use plain findViewById with no type check and may also be null. showLoading and
    // hideLoading reach them through safe calls.
    target.mLoading = source.findViewById(R.id.loading);
    target.mFacebookLoginButton = source.findViewById(R.id.facebook_login_button);
  }

  @Override
  public void unbind() {
    AuthenticationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mLoading = null;
    target.mFacebookLoginButton = null;
  }
}
