/*
 * Dagger factory for CartRepository, the widest of these factories: get() pulls a CartDao,
 * ItemDao, PropertyDao, OptionDao, BackgroundExecutor and an InvoiceRepository from their
 * providers and builds a new cart repository from them. Because one input is itself a repository,
 * building a cart repository also obtains an InvoiceRepository through that provider.
 */
package com.ellenia.direto.repositories;

import com.ellenia.direto.model.dao.CartDao;
import com.ellenia.direto.model.dao.ItemDao;
import com.ellenia.direto.model.dao.OptionDao;
import com.ellenia.direto.model.dao.PropertyDao;
import com.ellenia.direto.utils.BackgroundExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRepository_Factory implements Factory<CartRepository> {
  private final Provider<BackgroundExecutor> backgroundExecutorProvider;
  
  private final Provider<CartDao> cartDaoProvider;
  
  /**
   * This is held as a Provider like the DAOs, so the InvoiceRepository is requested only when get
   * runs, not when the factory is made.
   */
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;
  
  private final Provider<ItemDao> itemDaoProvider;
  
  private final Provider<OptionDao> optionDaoProvider;
  
  private final Provider<PropertyDao> propertyDaoProvider;
  
  private CartRepository_Factory(Provider<CartDao> paramProvider, Provider<ItemDao> paramProvider1, Provider<PropertyDao> paramProvider2, Provider<OptionDao> paramProvider3, Provider<BackgroundExecutor> paramProvider4, Provider<InvoiceRepository> paramProvider5) {
    this.cartDaoProvider = paramProvider;
    this.itemDaoProvider = paramProvider1;
    this.propertyDaoProvider = paramProvider2;
    this.optionDaoProvider = paramProvider3;
    this.backgroundExecutorProvider = paramProvider4;
    this.invoiceRepositoryProvider = paramProvider5;
  }
  
  public static Factory<CartRepository> create(Provider<CartDao> paramProvider, Provider<ItemDao> paramProvider1, Provider<PropertyDao> paramProvider2, Provider<OptionDao> paramProvider3, Provider<BackgroundExecutor> paramProvider4, Provider<InvoiceRepository> paramProvider5) {
    return new CartRepository_Factory(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5);
  }
  
  @Override
  public final CartRepository get() {
    // The arguments follow the order used by create: cart, item, property, option, executor,
    // invoice.
    return new CartRepository(this.cartDaoProvider.get(), this.itemDaoProvider.get(), this.propertyDaoProvider.get(), this.optionDaoProvider.get(), this.backgroundExecutorProvider.get(), this.invoiceRepositoryProvider.get());
  }
}
