/*
 * Static setters that assign the store and cart CachedLiveData instances to an EditCartFragment's
 * fields, one setter per field, with no check on the values.
 */
package com.ellenia.direto.fragments;

import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;
import com.ellenia.direto.utils.CachedLiveData;

public final class EditCartFragment_MembersInjector {
  public static void injectStoreLiveData(EditCartFragment instance,
      CachedLiveData<Store> storeLiveData) {
    instance.storeLiveData = storeLiveData;
  }

  public static void injectCartLiveData(EditCartFragment instance,
      CachedLiveData<CartWithItems> cartLiveData) {
    instance.cartLiveData = cartLiveData;
  }
}
