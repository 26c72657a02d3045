package com.ellenia.direto.presenters;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.repositories.AddressRepository;
import com.ellenia.direto.repositories.BusinessHouRepository;
import com.ellenia.direto.repositories.CartRepository;
import com.ellenia.direto.repositories.PurchaseHistoryRepository;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UserRepository;

/**
 * Static setters that fill a StorePresenter's package-visible fields with its repositories,
 * Webservices and AppPreferences. Every method writes a separate field without checks. The
 * repository fields carry an m prefix, but webservices and appPreferences do not.
 */
public final class StorePresenter_MembersInjector {
  public static void injectAddressRepository(
      StorePresenter instance, AddressRepository addressRepository) {
    instance.mAddressRepository = addressRepository;
  }

  /**
   * The parameter is spelled businessHourRepository but is stored in mBusinessHouRepository; the
   * field spelling must match the presenter.
   */
  public static void injectBusinessHouRepository(
      StorePresenter instance, BusinessHouRepository businessHourRepository) {
    instance.mBusinessHouRepository = businessHourRepository;
  }

  public static void injectStoreRepository(
      StorePresenter instance, StoreRepository storeRepository) {
    instance.mStoreRepository = storeRepository;
  }

  public static void injectUserRepository(
      StorePresenter instance, UserRepository userRepository) {
    instance.mUserRepository = userRepository;
  }

  public static void injectCartRepository(
      StorePresenter instance, CartRepository cartRepository) {
    instance.mCartRepository = cartRepository;
  }

  public static void injectPurchaseHistoryRepository(
      StorePresenter instance, PurchaseHistoryRepository purchaseHistoryRepository) {
    instance.mPurchaseHistoryRepository = purchaseHistoryRepository;
  }

  public static void injectWebservices(StorePresenter instance, Webservices webservices) {
    instance.webservices = webservices;
  }

  public static void injectAppPreferences(
      StorePresenter instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
