/*
 * Static setters that copy each dependency straight into the matching package-visible field of an
 * OnlinePaymentPresenter. Every method writes a different field, so they can run in any order.
 * None of them checks its argument, so passing null simply stores null. The presenter can only use
 * these fields after the relevant setters have run.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.model.entity.wrapper.CartWithItems;
import com.ellenia.direto.repositories.CartRepository;
import com.ellenia.direto.repositories.InvoiceRepository;
import com.ellenia.direto.repositories.PurchaseHistoryRepository;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UserRepository;
import com.ellenia.direto.utils.CachedLiveData;

public final class OnlinePaymentPresenter_MembersInjector {
  public static void injectStoreRepository(
      OnlinePaymentPresenter instance, StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }

  public static void injectUserRepository(
      OnlinePaymentPresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectInvoiceRepository(
      OnlinePaymentPresenter instance, InvoiceRepository invoiceRepository) {
    instance.invoiceRepository = invoiceRepository;
  }

  public static void injectCartRepository(
      OnlinePaymentPresenter instance, CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }

  public static void injectPurchaseHistoryRepository(
      OnlinePaymentPresenter instance, PurchaseHistoryRepository purchaseHistoryRepository) {
    instance.purchaseHistoryRepository = purchaseHistoryRepository;
  }

  /**
   * Stores the shared cart holder by reference, so the presenter observes the same instance the
   * caller passes in.
   */
  public static void injectCartLiveData(
      OnlinePaymentPresenter instance, CachedLiveData<CartWithItems> cartLiveData) {
    instance.cartLiveData = cartLiveData;
  }
}
