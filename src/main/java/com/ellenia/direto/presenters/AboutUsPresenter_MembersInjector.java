/*
 * Hands a StoreRepository to an AboutUsPresenter by assigning it straight into the presenter's
 * storeRepository field.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.repositories.StoreRepository;

public final class AboutUsPresenter_MembersInjector {
  public static void injectStoreRepository(AboutUsPresenter instance, StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }
}
