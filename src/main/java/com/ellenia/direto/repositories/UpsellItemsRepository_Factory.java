/*
 * Dagger factory for UpsellItemsRepository, which needs Webservices and the Application; each
 * get() resolves both providers and builds a new repository.
 */
package com.ellenia.direto.repositories;

import android.app.Application;

import com.ellenia.direto.base.Webservices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsellItemsRepository_Factory implements Factory<UpsellItemsRepository> {
  private final Provider<Application> applicationProvider;
  
  private final Provider<Webservices> webservicesProvider;
  
  /**
   * Web services are the first argument and the Application the second, which is the order get
   * uses for the constructor, even though the fields are declared the other way round.
   */
  private UpsellItemsRepository_Factory(Provider<Webservices> paramProvider, Provider<Application> paramProvider1) {
    this.webservicesProvider = paramProvider;
    this.applicationProvider = paramProvider1;
  }
  
  public static Factory<UpsellItemsRepository> create(Provider<Webservices> paramProvider, Provider<Application> paramProvider1) {
    return new UpsellItemsRepository_Factory(paramProvider, paramProvider1);
  }
  
  @Override
  public final UpsellItemsRepository get() {
    return new UpsellItemsRepository(this.webservicesProvider.get(), this.applicationProvider.get());
  }
}
