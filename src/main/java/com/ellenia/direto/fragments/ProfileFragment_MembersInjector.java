/*
 * Writes a UserRepository and a StoreRepository straight into a ProfileFragment's fields. Each
 * static method sets one field and touches nothing else, so the two calls do not depend on each
 * other's order.
 */
package com.ellenia.direto.fragments;

import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UserRepository;

public final class ProfileFragment_MembersInjector {
  public static void injectUserRepository(ProfileFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectStoreRepository(ProfileFragment instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }
}
