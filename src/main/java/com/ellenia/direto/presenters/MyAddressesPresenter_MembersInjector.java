/*
 * Sets the three injected repositories of a MyAddressesPresenter, one static method per field:
 * store, address and user. Each method writes the given object straight into the matching field,
 * without checks, and the methods do not depend on each other.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.repositories.AddressRepository;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UserRepository;

public final class MyAddressesPresenter_MembersInjector {
  public static void injectStoreRepository(MyAddressesPresenter instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }

  public static void injectAddressRepository(MyAddressesPresenter instance,
      AddressRepository addressRepository) {
    instance.addressRepository = addressRepository;
  }

  public static void injectUserRepository(MyAddressesPresenter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
