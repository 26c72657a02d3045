/*
 * Supplies database-backed objects through static methods. The DAO getters each read one accessor
 * off an AppDatabase, and the load methods ask a repository for LiveData, by id except for the
 * user. The cache methods wrap such LiveData in a new CachedLiveData. The methods hold no state,
 * so they may be called in any order. Loads and caches chain: the output of each load method is
 * the input of the matching cache method.
 */
package com.ellenia.direto.modules;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.base.AppDatabase;
import com.ellenia.direto.model.dao.AddressDao;
import com.ellenia.direto.model.dao.AppConfigDao;
import com.ellenia.direto.model.dao.CartDao;
import com.ellenia.direto.model.dao.InvoiceDao;
import com.ellenia.direto.model.dao.ItemDao;
import com.ellenia.direto.model.dao.OptionDao;
import com.ellenia.direto.model.dao.PropertyDao;
import com.ellenia.direto.model.dao.PurchaseHistoryDao;
import com.ellenia.direto.model.dao.StoreDao;
import com.ellenia.direto.model.dao.UserDao;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.BasicStore;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.User;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;
import com.ellenia.direto.repositories.AddressRepository;
import com.ellenia.direto.repositories.CartRepository;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UserRepository;
import com.ellenia.direto.utils.CachedLiveData;

public final class DatabaseModule {
    /**
     * The static methods are the entry points; this single instance exists beside them, and the
     * private constructor prevents others.
     */
    public static final DatabaseModule instance = new DatabaseModule();

    private DatabaseModule() {
    }

    /**
     * Returns db.storeDao() unchanged. A null db throws NullPointerException here, and a null
     * result is caught by the calling factory's checkNotNull, not by this method.
     */
    public static final StoreDao getStoreDao(AppDatabase db) {
        return db.storeDao();
    }

    public static final AddressDao getAddressDao(AppDatabase db) {
        return db.addressDao();
    }

    public static final UserDao getUserDao(AppDatabase db) {
        return db.userDao();
    }

    public static final InvoiceDao getInvoiceDao(AppDatabase db) {
        return db.invoiceDao();
    }

    public static final CartDao getCartDao(AppDatabase db) {
        return db.cartDao();
    }

    public static final ItemDao getItemDao(AppDatabase db) {
        return db.itemDao();
    }

    public static final PropertyDao getPropertyDao(AppDatabase db) {
        return db.propertyDao();
    }

    public static final OptionDao getOptionDao(AppDatabase db) {
        return db.optionDao();
    }

    public static final PurchaseHistoryDao getPurchaseHistoryDao(AppDatabase db) {
        return db.purchaseHistoryDao();
    }

    public static final AppConfigDao getAppConfigDao(AppDatabase db) {
        return db.appConfigDao();
    }

    /**
     * The id goes straight to the repository with no range check, so any long, including zero or a
     * negative, reaches getStoreById.
     */
    public static final LiveData<Store> loadStore(long id, StoreRepository storeRepository) {
        return storeRepository.getStoreById(id);
    }

    /**
     * Each call makes a new wrapper, so two calls with the same LiveData give two separate
     * CachedLiveData objects.
     */
    public static final CachedLiveData<Store> cacheStore(LiveData<Store> liveData) {
        return new CachedLiveData<>(liveData);
    }

    public static final LiveData<BasicStore> loadBasicStore(long id, StoreRepository storeRepository) {
        return storeRepository.getBasicStoreById(id);
    }

    public static final CachedLiveData<BasicStore> cacheBasicStore(LiveData<BasicStore> liveData) {
        return new CachedLiveData<>(liveData);
    }

    public static final LiveData<Address> loadAddress(long id, AddressRepository addressRepository) {
        return addressRepository.getAddressById(id);
    }

    public static final CachedLiveData<Address> cacheAddress(LiveData<Address> liveData) {
        return new CachedLiveData<>(liveData);
    }

    public static final LiveData<CartWithItems> loadCart(long id, CartRepository cartRepository) {
        return cartRepository.getCartWithItems(id);
    }

    public static final CachedLiveData<CartWithItems> cacheCart(LiveData<CartWithItems> liveData) {
        return new CachedLiveData<>(liveData);
    }

    /**
     * Unlike the other load methods, the user is looked up with no id.
     */
    public static final LiveData<User> loadUser(UserRepository userRepository) {
        return userRepository.getUser();
    }

    public static final CachedLiveData<User> cacheUser(LiveData<User> liveData) {
        return new CachedLiveData<>(liveData);
    }
}
