/*
 * Assigns the user and store repositories to a SignUpPresenter's m-prefixed package-visible
 * fields, one field per method and with no checks.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UserRepository;

public final class SignUpPresenter_MembersInjector {
  /**
   * The target field uses an m prefix, mUserRepository, unlike the parameter name.
   */
  public static void injectUserRepository(
      SignUpPresenter instance, UserRepository userRepository) {
    instance.mUserRepository = userRepository;
  }

  public static void injectStoreRepository(
      SignUpPresenter instance, StoreRepository storeRepository) {
    instance.mStoreRepository = storeRepository;
  }
}
