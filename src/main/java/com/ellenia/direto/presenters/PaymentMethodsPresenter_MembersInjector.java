/*
 * Static setters that assign each dependency directly to a package-visible field of a
 * PaymentMethodsPresenter, one field per method, with no null checks. Each call touches a separate
 * field, so call order does not matter.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.model.entity.wrapper.CartWithItems;
import com.ellenia.direto.repositories.CartRepository;
import com.ellenia.direto.repositories.InvoiceRepository;
import com.ellenia.direto.repositories.PurchaseHistoryRepository;
import com.ellenia.direto.repositories.UserRepository;
import com.ellenia.direto.utils.CachedLiveData;

public final class PaymentMethodsPresenter_MembersInjector {
  /**
   * The target field is named cartData, not cartLiveData, so code inside the presenter refers to
   * it by that name.
   */
  public static void injectCartLiveData(
      PaymentMethodsPresenter instance, CachedLiveData<CartWithItems> cartData) {
    instance.cartData = cartData;
  }

  public static void injectCartRepository(
      PaymentMethodsPresenter instance, CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }

  public static void injectUserRepository(
      PaymentMethodsPresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPurchaseHistoryRepository(
      PaymentMethodsPresenter instance, PurchaseHistoryRepository purchaseHistoryRepository) {
    instance.purchaseHistoryRepository = purchaseHistoryRepository;
  }

  public static void injectInvoiceRepository(
      PaymentMethodsPresenter instance, InvoiceRepository invoiceRepository) {
    instance.invoiceRepository = invoiceRepository;
  }
}
