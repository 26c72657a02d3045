/*
 * Dagger factory for AppConfigRepository that combines a DAO, a BackgroundExecutor and
 * Webservices; each get() resolves all three providers and builds a new repository, keeping no
 * instance itself.
 */
package com.ellenia.direto.repositories;

import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.model.dao.AppConfigDao;
import com.ellenia.direto.utils.BackgroundExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigRepository_Factory implements Factory<AppConfigRepository> {
  private final Provider<AppConfigDao> appConfigDaoProvider;
  
  private final Provider<BackgroundExecutor> backgroundExecutorProvider;
  
  private final Provider<Webservices> webservicesProvider;
  
  private AppConfigRepository_Factory(Provider<AppConfigDao> paramProvider, Provider<BackgroundExecutor> paramProvider1, Provider<Webservices> paramProvider2) {
    this.appConfigDaoProvider = paramProvider;
    this.backgroundExecutorProvider = paramProvider1;
    this.webservicesProvider = paramProvider2;
  }
  
  /**
   * The arguments are the DAO, the executor and then the web services, the same order in which get
   * passes them to the AppConfigRepository constructor.
   */
  public static Factory<AppConfigRepository> create(Provider<AppConfigDao> paramProvider, Provider<BackgroundExecutor> paramProvider1, Provider<Webservices> paramProvider2) {
    return new AppConfigRepository_Factory(paramProvider, paramProvider1, paramProvider2);
  }
  
  @Override
  public final AppConfigRepository get() {
    // The providers are resolved in argument order, and if any of them throws, no repository is
    // created.
    return new AppConfigRepository(this.appConfigDaoProvider.get(), this.backgroundExecutorProvider.get(), this.webservicesProvider.get());
  }
}
