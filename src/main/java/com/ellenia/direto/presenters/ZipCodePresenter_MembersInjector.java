package com.ellenia.direto.presenters;

import com.ellenia.direto.model.entity.BasicStore;
import com.ellenia.direto.utils.CachedLiveData;

/**
 * Assigns the cached BasicStore holder to a ZipCodePresenter's mBasicStoreCachedLiveData field, by
 * reference and unchecked.
 */
public final class ZipCodePresenter_MembersInjector {
  public static void injectBasicStoreLiveData(
      ZipCodePresenter instance, CachedLiveData<BasicStore> storeLiveData) {
    instance.mBasicStoreCachedLiveData = storeLiveData;
  }
}
