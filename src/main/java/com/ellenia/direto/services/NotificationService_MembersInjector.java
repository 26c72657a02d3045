/*
 * Sets the purchaseHistoryRepository field of a NotificationService, which onMessageReceived
 * relies on when it stores order status updates.
 */
package com.ellenia.direto.services;

import com.ellenia.direto.repositories.PurchaseHistoryRepository;

public final class NotificationService_MembersInjector {
  public static void injectPurchaseHistoryRepository(NotificationService paramNotificationService, PurchaseHistoryRepository paramPurchaseHistoryRepository) {
    paramNotificationService.purchaseHistoryRepository = paramPurchaseHistoryRepository;
  }
}
