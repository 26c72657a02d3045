/*
 * Sets the three injected fields of a LoginPresenter, one static method per field. Note that the
 * AppPreferences argument is stored in the field named preferences, and the two repositories go
 * into the m-prefixed fields. Each assignment is direct and unchecked.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UserRepository;

public final class LoginPresenter_MembersInjector {
  public static void injectAppPreferences(LoginPresenter instance, AppPreferences appPreferences) {
    instance.preferences = appPreferences;
  }

  public static void injectStoreRepository(LoginPresenter instance,
      StoreRepository storeRepository) {
    instance.mStoreRepository = storeRepository;
  }

  public static void injectUserRepository(LoginPresenter instance, UserRepository userRepository) {
    instance.mUserRepository = userRepository;
  }
}
