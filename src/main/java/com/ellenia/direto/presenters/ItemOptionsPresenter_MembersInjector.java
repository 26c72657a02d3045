/*
 * Sets the four injected fields of an ItemOptionsPresenter, one static method per field: the store
 * repository, the cart repository, and the cached store and cart LiveData. Each method assigns the
 * given value directly, without checks, so the presenter shares the exact LiveData objects the
 * caller passes in.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.model.entity.BasicStore;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;
import com.ellenia.direto.repositories.CartRepository;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.utils.CachedLiveData;

public final class ItemOptionsPresenter_MembersInjector {
  public static void injectStoreRepository(ItemOptionsPresenter instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }

  public static void injectCartRepository(ItemOptionsPresenter instance,
      CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }

  public static void injectStoreLiveData(ItemOptionsPresenter instance,
      CachedLiveData<BasicStore> storeLiveData) {
    instance.storeLiveData = storeLiveData;
  }

  public static void injectCartLiveData(ItemOptionsPresenter instance,
      CachedLiveData<CartWithItems> cartLiveData) {
    instance.cartLiveData = cartLiveData;
  }
}
