/*
 * Static setters that assign four CachedLiveData holders (store, address, user and cart) to a
 * PaymentPresenter's package-visible fields. Each method writes one field and validates nothing.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.User;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;
import com.ellenia.direto.utils.CachedLiveData;

public final class PaymentPresenter_MembersInjector {
  public static void injectStoreLiveData(
      PaymentPresenter instance, CachedLiveData<Store> storeLiveData) {
    instance.storeLiveData = storeLiveData;
  }

  public static void injectAddressLiveData(
      PaymentPresenter instance, CachedLiveData<Address> addressLiveData) {
    instance.addressLiveData = addressLiveData;
  }

  public static void injectUserLiveData(
      PaymentPresenter instance, CachedLiveData<User> userLiveData) {
    instance.userLiveData = userLiveData;
  }

  /**
   * Writes the field cartWithItemsLiveData, even though the method is named for cartLiveData.
   */
  public static void injectCartLiveData(
      PaymentPresenter instance, CachedLiveData<CartWithItems> cartWithItemsLiveData) {
    instance.cartWithItemsLiveData = cartWithItemsLiveData;
  }
}
