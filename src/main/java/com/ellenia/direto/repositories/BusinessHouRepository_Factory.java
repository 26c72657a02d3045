/*
 * Dagger factory for BusinessHouRepository, which needs Webservices and the Application; get()
 * resolves both providers and constructs a new repository on every call.
 */
package com.ellenia.direto.repositories;

import android.app.Application;

import com.ellenia.direto.base.Webservices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessHouRepository_Factory implements Factory<BusinessHouRepository> {
  private final Provider<Application> applicationProvider;
  
  private final Provider<Webservices> webservicesProvider;
  
  /**
   * Web services come first and the Application second, which is the reverse of the field
   * declarations; get keeps that same order for the constructor.
   */
  private BusinessHouRepository_Factory(Provider<Webservices> paramProvider, Provider<Application> paramProvider1) {
    this.webservicesProvider = paramProvider;
    this.applicationProvider = paramProvider1;
  }
  
  public static Factory<BusinessHouRepository> create(Provider<Webservices> paramProvider, Provider<Application> paramProvider1) {
    return new BusinessHouRepository_Factory(paramProvider, paramProvider1);
  }
  
  @Override
  public final BusinessHouRepository get() {
    return new BusinessHouRepository(this.webservicesProvider.get(), this.applicationProvider.get());
  }
}
