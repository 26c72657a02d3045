/*
 * Dagger factory for StoreRepository: get() resolves a StoreDao and a BackgroundExecutor and
 * builds a new repository from them each time it is called.
 */
package com.ellenia.direto.repositories;

import com.ellenia.direto.model.dao.StoreDao;
import com.ellenia.direto.utils.BackgroundExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRepository_Factory implements Factory<StoreRepository> {
  private final Provider<BackgroundExecutor> backgroundExecutorProvider;
  
  private final Provider<StoreDao> storeDaoProvider;
  
  /**
   * Only create reaches this constructor; the providers are kept as given and are not resolved
   * until get.
   */
  private StoreRepository_Factory(Provider<StoreDao> paramProvider, Provider<BackgroundExecutor> paramProvider1) {
    this.storeDaoProvider = paramProvider;
    this.backgroundExecutorProvider = paramProvider1;
  }
  
  public static Factory<StoreRepository> create(Provider<StoreDao> paramProvider, Provider<BackgroundExecutor> paramProvider1) {
    return new StoreRepository_Factory(paramProvider, paramProvider1);
  }
  
  @Override
  public final StoreRepository get() {
    return new StoreRepository(this.storeDaoProvider.get(), this.backgroundExecutorProvider.get());
  }
}
