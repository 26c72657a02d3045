/*
 * Saves and restores OnlinePaymentFragment's order, card and payment settings across instance
 * state. save lets the parent class write its fields first, then writes each field under its own
 * name. restore reads them back and then calls the parent. Each field has one key, so adding a
 * field means adding a line to both methods.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OnlinePaymentFragment$$Icepick<T extends com.ellenia.direto.fragments.OnlinePaymentFragment> extends com.ellenia.direto.base.BaseFragment$$Icepick<T> {
  /**
   * No custom bundlers are registered, so every field uses the Bundle's own typed getters and
   * putters.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  /**
   * Keys are the field names joined to this class-name prefix, so they cannot clash with keys from
   * other classes in the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.ellenia.direto.fragments.OnlinePaymentFragment$$Icepick.", BUNDLERS);

  /**
   * Without a saved Bundle, for example on a first creation, nothing is restored and the fragment
   * keeps its initial values.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // A key missing from the Bundle gives its type's default: null for strings, 0.0 for the price,
    // false for flags.
    target.mTotal = H.getString(state, "mTotal");
    target.mTotalPrice = H.getDouble(state, "mTotalPrice");
    target.mVoucherCode = H.getString(state, "mVoucherCode");
    target.mNewCardFragmentShown = H.getBoolean(state, "mNewCardFragmentShown");
    target.mIsNewCard = H.getBoolean(state, "mIsNewCard");
    target.mShowingCheckoutDone = H.getBoolean(state, "mShowingCheckoutDone");
    target.mIsSaveCardAvailable = H.getBoolean(state, "mIsSaveCardAvailable");
    // The stored Parcelable is cast back to form data, so the key must only ever hold that type.
    target.mFormDataBeforeRequestingAddress = (com.ellenia.direto.model.wrapper.OnlinePaymentFormData) H.getParcelable(state, "mFormDataBeforeRequestingAddress");
    target.mMerchantId = H.getString(state, "mMerchantId");
    target.mGooglePayEnabled = H.getBoolean(state, "mGooglePayEnabled");
    target.mPaymentKey = H.getString(state, "mPaymentKey");
    target.mInstallmentsEnabled = H.getBoolean(state, "mInstallmentsEnabled");
    target.mCardPrefillEnabled = H.getBoolean(state, "mCardPrefillEnabled");
    target.mCardPrefillValue = H.getString(state, "mCardPrefillValue");
    // The parent restores its own fields after this class has set its own.
    super.restore(target, state);
  }

  /**
   * The parent writes first, then this class adds its fields under the prefixed keys.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mTotal", target.mTotal);
    H.putDouble(state, "mTotalPrice", target.mTotalPrice);
    H.putString(state, "mVoucherCode", target.mVoucherCode);
    H.putBoolean(state, "mNewCardFragmentShown", target.mNewCardFragmentShown);
    H.putBoolean(state, "mIsNewCard", target.mIsNewCard);
    H.putBoolean(state, "mShowingCheckoutDone", target.mShowingCheckoutDone);
    H.putBoolean(state, "mIsSaveCardAvailable", target.mIsSaveCardAvailable);
    // A null form data is written as null and reads back as null.
    H.putParcelable(state, "mFormDataBeforeRequestingAddress", target.mFormDataBeforeRequestingAddress);
    H.putString(state, "mMerchantId", target.mMerchantId);
    H.putBoolean(state, "mGooglePayEnabled", target.mGooglePayEnabled);
    H.putString(state, "mPaymentKey", target.mPaymentKey);
    H.putBoolean(state, "mInstallmentsEnabled", target.mInstallmentsEnabled);
    H.putBoolean(state, "mCardPrefillEnabled", target.mCardPrefillEnabled);
    H.putString(state, "mCardPrefillValue", target.mCardPrefillValue);
  }
}
