/*
 * Supplies a MyStreetPresenter with its StoreRepository by writing it into the presenter's
 * storeRepository field.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.repositories.StoreRepository;

public final class MyStreetPresenter_MembersInjector {
  public static void injectStoreRepository(MyStreetPresenter instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }
}
