/*
 * Declares store persistence operations: inserting a Store, loading one by id directly, and
 * observing Store or BasicStore records as LiveData, overall or by id.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.BasicStore;
import com.ellenia.direto.model.entity.Store;

public interface StoreDao {

    long insert(Store store);

    LiveData<Store> getStores();

    LiveData<Store> getStoreLiveById(long id);

    Store loadStoreById(long id);

    LiveData<BasicStore> getBasicStores();

    LiveData<BasicStore> getBasicStoreById(long id);
}
