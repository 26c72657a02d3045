/*
 * Dagger factory for UserRepository that joins a UserDao, a BackgroundExecutor and AppPreferences;
 * get() resolves all three providers and constructs a new repository on every call.
 */
package com.ellenia.direto.repositories;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.model.dao.UserDao;
import com.ellenia.direto.utils.BackgroundExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<AppPreferences> appPreferencesProvider;
  
  private final Provider<BackgroundExecutor> backgroundExecutorProvider;
  
  private final Provider<UserDao> userDaoProvider;
  
  private UserRepository_Factory(Provider<UserDao> paramProvider, Provider<BackgroundExecutor> paramProvider1, Provider<AppPreferences> paramProvider2) {
    this.userDaoProvider = paramProvider;
    this.backgroundExecutorProvider = paramProvider1;
    this.appPreferencesProvider = paramProvider2;
  }
  
  /**
   * The order is DAO, executor, then preferences, and the constructor in get receives them in that
   * same order.
   */
  public static Factory<UserRepository> create(Provider<UserDao> paramProvider, Provider<BackgroundExecutor> paramProvider1, Provider<AppPreferences> paramProvider2) {
    return new UserRepository_Factory(paramProvider, paramProvider1, paramProvider2);
  }
  
  @Override
  public final UserRepository get() {
    // Resolution happens here, so a provider failure surfaces to whoever calls get rather than at
    // create time.
    return new UserRepository(this.userDaoProvider.get(), this.backgroundExecutorProvider.get(), this.appPreferencesProvider.get());
  }
}
