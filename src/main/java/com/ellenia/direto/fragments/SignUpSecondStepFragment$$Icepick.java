/*
 * Saves and restores the sign-up second step fragment's four text values and four enable flags
 * through a Bundle with Icepick helpers, and chains to the base fragment's Icepick class for the
 * state it holds. Each value is stored under its own field name, with the key prefix given to H,
 * so save and restore must use matching names.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;

import com.ellenia.direto.base.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SignUpSecondStepFragment$$Icepick<T extends SignUpSecondStepFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS =
      new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H =
      new Injector.Helper("com.ellenia.direto.fragments.SignUpSecondStepFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields and the base class state keep their
    // current values.
    if (state == null) return;
    target.mEmailString = H.getString(state, "mEmailString");
    target.mTelephoneString = H.getString(state, "mTelephoneString");
    target.mDocumentString = H.getString(state, "mDocumentString");
    target.mBirthdayString = H.getString(state, "mBirthdayString");
    target.mEmailShouldBeEnabled = H.getBoolean(state, "mEmailShouldBeEnabled");
    target.mTelephoneShouldBeEnabled = H.getBoolean(state, "mTelephoneShouldBeEnabled");
    target.mDocumentShouldBeEnabled = H.getBoolean(state, "mDocumentShouldBeEnabled");
    target.mBirthdayShouldBeEnabled = H.getBoolean(state, "mBirthdayShouldBeEnabled");
    // This class's fields are restored before the base class's state, the reverse of the order
    // used in save.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mEmailString", target.mEmailString);
    H.putString(state, "mTelephoneString", target.mTelephoneString);
    H.putString(state, "mDocumentString", target.mDocumentString);
    H.putString(state, "mBirthdayString", target.mBirthdayString);
    H.putBoolean(state, "mEmailShouldBeEnabled", target.mEmailShouldBeEnabled);
    H.putBoolean(state, "mTelephoneShouldBeEnabled", target.mTelephoneShouldBeEnabled);
    H.putBoolean(state, "mDocumentShouldBeEnabled", target.mDocumentShouldBeEnabled);
    H.putBoolean(state, "mBirthdayShouldBeEnabled", target.mBirthdayShouldBeEnabled);
  }
}
