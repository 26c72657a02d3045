/*
 * Sets the four injected fields of a MyOrdersPresenter, one static method per field: the store,
 * address and cart repositories and AppPreferences. The store repository goes into
 * mStoreRepository, while the other three keep their plain names. Each assignment is direct,
 * unchecked and independent of the others.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.repositories.AddressRepository;
import com.ellenia.direto.repositories.CartRepository;
import com.ellenia.direto.repositories.StoreRepository;

public final class MyOrdersPresenter_MembersInjector {
  public static void injectStoreRepository(MyOrdersPresenter instance,
      StoreRepository storeRepository) {
    instance.mStoreRepository = storeRepository;
  }

  public static void injectAddressRepository(MyOrdersPresenter instance,
      AddressRepository addressRepository) {
    instance.addressRepository = addressRepository;
  }

  public static void injectAppPreferences(MyOrdersPresenter instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectCartRepository(MyOrdersPresenter instance,
      CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }
}
