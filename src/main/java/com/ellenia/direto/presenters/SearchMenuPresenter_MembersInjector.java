/*
 * Assigns the store repository to a SearchMenuPresenter's package-visible field, without any null
 * check.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.repositories.StoreRepository;

public final class SearchMenuPresenter_MembersInjector {
  public static void injectStoreRepository(
      SearchMenuPresenter instance, StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }
}
