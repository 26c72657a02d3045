/*
 * Supplies a BrandPresenter with its AppVersionChecker by writing it into the presenter's
 * mAppVersionChecker field.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.utils.AppVersionChecker;

public final class BrandPresenter_MembersInjector {
  public static void injectAppVersionChecker(BrandPresenter instance,
      AppVersionChecker appVersionChecker) {
    instance.mAppVersionChecker = appVersionChecker;
  }
}
