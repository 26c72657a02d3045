/*
 * Dagger factory for InvoiceRepository: get() resolves an InvoiceDao and a BackgroundExecutor and
 * returns a new repository built from them.
 */
package com.ellenia.direto.repositories;

import com.ellenia.direto.model.dao.InvoiceDao;
import com.ellenia.direto.utils.BackgroundExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceRepository_Factory implements Factory<InvoiceRepository> {
  private final Provider<BackgroundExecutor> backgroundExecutorProvider;
  
  private final Provider<InvoiceDao> invoiceDaoProvider;
  
  /**
   * The constructor takes the DAO first and the executor second, and get forwards them in that
   * order; create is the public entry point.
   */
  private InvoiceRepository_Factory(Provider<InvoiceDao> paramProvider, Provider<BackgroundExecutor> paramProvider1) {
    this.invoiceDaoProvider = paramProvider;
    this.backgroundExecutorProvider = paramProvider1;
  }
  
  public static Factory<InvoiceRepository> create(Provider<InvoiceDao> paramProvider, Provider<BackgroundExecutor> paramProvider1) {
    return new InvoiceRepository_Factory(paramProvider, paramProvider1);
  }
  
  @Override
  public final InvoiceRepository get() {
    return new InvoiceRepository(this.invoiceDaoProvider.get(), this.backgroundExecutorProvider.get());
  }
}
