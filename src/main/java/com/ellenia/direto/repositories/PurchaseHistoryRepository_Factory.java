/*
 * Dagger factory for PurchaseHistoryRepository: each get() resolves a PurchaseHistoryDao and a
 * BackgroundExecutor and wraps them in a new repository. NotificationService reads history through
 * getDao() on such a repository and writes it back through save.
 */
package com.ellenia.direto.repositories;

import com.ellenia.direto.model.dao.PurchaseHistoryDao;
import com.ellenia.direto.utils.BackgroundExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseHistoryRepository_Factory implements Factory<PurchaseHistoryRepository> {
  private final Provider<BackgroundExecutor> backgroundExecutorProvider;
  
  private final Provider<PurchaseHistoryDao> purchaseHistoryDaoProvider;
  
  private PurchaseHistoryRepository_Factory(Provider<PurchaseHistoryDao> paramProvider, Provider<BackgroundExecutor> paramProvider1) {
    this.purchaseHistoryDaoProvider = paramProvider;
    this.backgroundExecutorProvider = paramProvider1;
  }
  
  /**
   * The DAO provider comes first and the executor provider second, and get passes the resolved
   * values in that same order.
   */
  public static Factory<PurchaseHistoryRepository> create(Provider<PurchaseHistoryDao> paramProvider, Provider<BackgroundExecutor> paramProvider1) {
    return new PurchaseHistoryRepository_Factory(paramProvider, paramProvider1);
  }
  
  @Override
  public final PurchaseHistoryRepository get() {
    return new PurchaseHistoryRepository(this.purchaseHistoryDaoProvider.get(), this.backgroundExecutorProvider.get());
  }
}
