package com.ellenia.direto.presenters;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.repositories.AddressRepository;
import com.ellenia.direto.repositories.BusinessHouRepository;
import com.ellenia.direto.repositories.CartRepository;
import com.ellenia.direto.repositories.InvoiceRepository;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UpsellItemsRepository;
import com.ellenia.direto.repositories.UserRepository;

/**
 * Static setters that fill a ReviewOrderPresenter's package-visible fields with its repositories,
 * the Webservices client and AppPreferences. Each method assigns exactly one distinct field with
 * no checks, so the setters may run in any order. A null argument leaves that field null. The
 * presenter may use a field only after its setter has run.
 */
public final class ReviewOrderPresenter_MembersInjector {
  public static void injectStoreRepository(
      ReviewOrderPresenter instance, StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }

  public static void injectUserRepository(
      ReviewOrderPresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAddressRepository(
      ReviewOrderPresenter instance, AddressRepository addressRepository) {
    instance.addressRepository = addressRepository;
  }

  public static void injectCartRepository(
      ReviewOrderPresenter instance, CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }

  public static void injectInvoiceRepository(
      ReviewOrderPresenter instance, InvoiceRepository invoiceRepository) {
    instance.invoiceRepository = invoiceRepository;
  }

  /**
   * Keeps the BusinessHouRepository spelling, which must match the field name in the presenter.
   */
  public static void injectBusinessHouRepository(
      ReviewOrderPresenter instance, BusinessHouRepository businessHouRepository) {
    instance.businessHouRepository = businessHouRepository;
  }

  public static void injectUpsellItemsRepository(
      ReviewOrderPresenter instance, UpsellItemsRepository upsellItemsRepository) {
    instance.upsellItemsRepository = upsellItemsRepository;
  }

  /**
   * Sets the network client that the presenter uses directly, alongside the repositories.
   */
  public static void injectWebservices(ReviewOrderPresenter instance, Webservices webservices) {
    instance.webservices = webservices;
  }

  public static void injectAppPreferences(
      ReviewOrderPresenter instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
