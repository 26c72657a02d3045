/*
 * Supplies an AddressSecondStepPresenter with its StoreRepository by writing the given object into
 * the presenter's storeRepository field.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.repositories.StoreRepository;

public final class AddressSecondStepPresenter_MembersInjector {
  public static void injectStoreRepository(AddressSecondStepPresenter instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }
}
