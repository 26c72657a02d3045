/*
 * Saves and restores the ZipCodeFragment fields marked @State to and from a Bundle, each under a
 * key made of a fixed prefix plus the field name, through the shared helper H. save writes the
 * superclass state first and then five fields. restore reads the same five fields and then calls
 * the superclass, so both directions cover the same keys.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ZipCodeFragment$$Icepick<T extends com.ellenia.direto.fragments.ZipCodeFragment> extends com.ellenia.direto.base.BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.ellenia.direto.fragments.ZipCodeFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means a fresh start: no field is touched, and the superclass restore is
    // skipped as well.
    if (state == null) {
      return;
    }
    target.mColor = H.getString(state, "mColor");
    target.mAddress = (com.ellenia.direto.model.entity.Address) H.getParcelable(state, "mAddress");
    target.mStep = (com.ellenia.direto.fragments.ZipCodeFragment.CURRENT_STEP) H.getSerializable(state, "mStep");
    target.mIsLoadingVisible = H.getBoolean(state, "mIsLoadingVisible");
    target.mShowCompleteForm = H.getBoolean(state, "mShowCompleteForm");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mColor", target.mColor);
    H.putParcelable(state, "mAddress", target.mAddress);
    H.putSerializable(state, "mStep", target.mStep);
    H.putBoolean(state, "mIsLoadingVisible", target.mIsLoadingVisible);
    H.putBoolean(state, "mShowCompleteForm", target.mShowCompleteForm);
  }
}
