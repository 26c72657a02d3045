/*
 * Sets the three injected fields of a NotificationsPresenter, one static method per field: the
 * Webservices client, AppPreferences and the store repository. Each method assigns the given value
 * directly, without checks, and they may be called in any order.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.repositories.StoreRepository;

public final class NotificationsPresenter_MembersInjector {
  public static void injectWebservices(NotificationsPresenter instance, Webservices webservices) {
    instance.webservices = webservices;
  }

  public static void injectAppPreferences(NotificationsPresenter instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectStoreRepository(NotificationsPresenter instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }
}
