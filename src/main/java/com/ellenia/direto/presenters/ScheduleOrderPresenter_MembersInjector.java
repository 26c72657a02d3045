/*
 * Assigns the BasicStore holder to the storeLiveData field of a ScheduleOrderPresenter. The holder
 * is a plain LiveData, not a CachedLiveData.
 */
package com.ellenia.direto.presenters;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.BasicStore;

public final class ScheduleOrderPresenter_MembersInjector {
  public static void injectBasicStoreLiveData(
      ScheduleOrderPresenter instance, LiveData<BasicStore> storeLiveData) {
    instance.storeLiveData = storeLiveData;
  }
}
