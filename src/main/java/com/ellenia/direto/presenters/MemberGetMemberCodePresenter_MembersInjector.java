/*
 * Supplies a MemberGetMemberCodePresenter with its StoreRepository by writing it into the
 * presenter's storeRepository field.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.repositories.StoreRepository;

public final class MemberGetMemberCodePresenter_MembersInjector {
  public static void injectStoreRepository(MemberGetMemberCodePresenter instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }
}
