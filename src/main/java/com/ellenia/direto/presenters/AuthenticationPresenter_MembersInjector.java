/*
 * Sets the three injected fields of an AuthenticationPresenter, with one static method per field:
 * the store repository, the user repository and AppPreferences. Each method assigns the given
 * value directly, without any checks. The methods are independent and may be called in any order.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UserRepository;

public final class AuthenticationPresenter_MembersInjector {
  public static void injectStoreRepository(AuthenticationPresenter instance,
      StoreRepository storeRepository) {
    instance.mStoreRepository = storeRepository;
  }

  public static void injectUserRepository(AuthenticationPresenter instance,
      UserRepository userRepository) {
    instance.mUserRepository = userRepository;
  }

  public static void injectAppPreferences(AuthenticationPresenter instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
