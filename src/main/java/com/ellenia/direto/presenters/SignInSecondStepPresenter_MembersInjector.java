package com.ellenia.direto.presenters;

import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.repositories.UserRepository;
import com.ellenia.direto.utils.CachedLiveData;

/**
 * Static setters for SignInSecondStepPresenter's storeLiveData and userRepository. Both must be
 * set before onCreate calls observeStore or a login response arrives.
 */
public final class SignInSecondStepPresenter_MembersInjector {
  public static void injectStoreLiveData(
      SignInSecondStepPresenter instance, CachedLiveData<Store> storeLiveData) {
    instance.storeLiveData = storeLiveData;
  }

  public static void injectUserRepository(
      SignInSecondStepPresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
