package com.ellenia.direto.presenters;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.model.entity.User;
import com.ellenia.direto.repositories.AddressRepository;
import com.ellenia.direto.repositories.CartRepository;
import com.ellenia.direto.repositories.InvoiceRepository;
import com.ellenia.direto.repositories.PurchaseHistoryRepository;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UserRepository;
import com.ellenia.direto.utils.AppVersionChecker;

/**
 * Static setters that fill a StoreParentPresenter's package-visible fields. These are its
 * preferences, its repositories, a user LiveData, an AppVersionChecker and the Webservices client.
 * Each method writes one distinct field with no null check, so they may run in any order.
 * Repository fields use an m prefix, while appPreferences and webservices do not. The presenter
 * can use a field only after its setter has run.
 */
public final class StoreParentPresenter_MembersInjector {
  public static void injectAppPreferences(
      StoreParentPresenter instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAddressRepository(
      StoreParentPresenter instance, AddressRepository addressRepository) {
    instance.mAddressRepository = addressRepository;
  }

  public static void injectStoreRepository(
      StoreParentPresenter instance, StoreRepository storeRepository) {
    instance.mStoreRepository = storeRepository;
  }

  public static void injectUserRepository(
      StoreParentPresenter instance, UserRepository userRepository) {
    instance.mUserRepository = userRepository;
  }

  public static void injectCartRepository(
      StoreParentPresenter instance, CartRepository cartRepository) {
    instance.mCartRepository = cartRepository;
  }

  public static void injectInvoiceRepository(
      StoreParentPresenter instance, InvoiceRepository invoiceRepository) {
    instance.mInvoiceRepository = invoiceRepository;
  }

  /**
   * The user holder is a plain LiveData here, not a CachedLiveData as in other presenters, so the
   * presenter can only observe it.
   */
  public static void injectUserLiveData(
      StoreParentPresenter instance, LiveData<User> userLiveData) {
    instance.mUserLiveData = userLiveData;
  }

  public static void injectPurchaseHistoryRepository(
      StoreParentPresenter instance, PurchaseHistoryRepository purchaseHistoryRepository) {
    instance.mPurchaseHistoryRepository = purchaseHistoryRepository;
  }

  /**
   * Stores the AppVersionChecker in mAppVersionChecker by reference, with no null check.
   */
  public static void injectAppVersionChecker(
      StoreParentPresenter instance, AppVersionChecker appVersionChecker) {
    instance.mAppVersionChecker = appVersionChecker;
  }

  public static void injectWebservices(StoreParentPresenter instance, Webservices webservices) {
    instance.webservices = webservices;
  }
}
