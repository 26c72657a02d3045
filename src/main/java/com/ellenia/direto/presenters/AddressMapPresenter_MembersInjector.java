/*
 * Supplies an AddressMapPresenter with its StoreRepository by writing the given object into the
 * presenter's mStoreRepository field.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.repositories.StoreRepository;

public final class AddressMapPresenter_MembersInjector {
  public static void injectStoreRepository(AddressMapPresenter instance,
      StoreRepository storeRepository) {
    instance.mStoreRepository = storeRepository;
  }
}
