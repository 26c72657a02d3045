/*
 * Sets a FillAdditionalUserInfoPresenter's two repositories, one static method per field. Each
 * method assigns the given store or user repository directly, without checks.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UserRepository;

public final class FillAdditionalUserInfoPresenter_MembersInjector {
  public static void injectStoreRepository(FillAdditionalUserInfoPresenter instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }

  public static void injectUserRepository(FillAdditionalUserInfoPresenter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
