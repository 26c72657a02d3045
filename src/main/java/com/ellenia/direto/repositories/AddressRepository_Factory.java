/*
 * Dagger factory for AddressRepository: each get() asks both providers for a current AddressDao
 * and BackgroundExecutor and passes them to a new repository, so nothing is cached here.
 */
package com.ellenia.direto.repositories;

import com.ellenia.direto.model.dao.AddressDao;
import com.ellenia.direto.utils.BackgroundExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<AddressDao> addressDaoProvider;
  
  private final Provider<BackgroundExecutor> backgroundExecutorProvider;
  
  /**
   * Private so that create is the only way in; the providers are stored as given and read only
   * when get runs.
   */
  private AddressRepository_Factory(Provider<AddressDao> paramProvider, Provider<BackgroundExecutor> paramProvider1) {
    this.addressDaoProvider = paramProvider;
    this.backgroundExecutorProvider = paramProvider1;
  }
  
  public static Factory<AddressRepository> create(Provider<AddressDao> paramProvider, Provider<BackgroundExecutor> paramProvider1) {
    return new AddressRepository_Factory(paramProvider, paramProvider1);
  }
  
  @Override
  public final AddressRepository get() {
    return new AddressRepository(this.addressDaoProvider.get(), this.backgroundExecutorProvider.get());
  }
}
