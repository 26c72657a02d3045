package com.ellenia.direto.repositories

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.model.dao.StoreDao
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.utils.BackgroundExecutor
import com.google.gson.Gson

class StoreRepository(private var dao: StoreDao, private var executor: BackgroundExecutor) {

    /**
     * Each access calls the DAO again instead of caching the result.
     */
    val stores get() = dao.getStores()
    fun getStoreById(id: Long) = dao.getStoreLiveById(id)
    val basicStores get() = dao.getBasicStores()
    fun getBasicStoreById(id: Long) = dao.getBasicStoreById(id)

    /**
     * The callback may receive null when no store with that id is stored.
     */
    fun fetchStore(storeId: Long, callback: (Store?) -> Unit) {
        BackgroundExecutor.executeWithCallback(
            { dao.loadStoreById(storeId) },
            callback
        )
    }


    fun saveStore(store: Store, callback: (Store) -> Unit) {
        BackgroundExecutor.executeWithCallback(SaveStore(this, store, System.currentTimeMillis()), callback)
    }

    /**
     * Sets the timestamp on the given store object itself before inserting, so the caller's
     * instance is changed too. The settings, with the values that have no column, are kept beside
     * the store in the preferences, where reading the store back finds them.
     */
    class SaveStore(private val repository: StoreRepository, private val store: Store, private val timestamp: Long): () -> Store {
        override fun invoke(): Store {
            store.timestamp = timestamp
            AppPreferences.getInstance().putString("store_settings_" + store.storeId, Gson().toJson(store.settings))
            repository.dao.insert(store)
            return store
        }
    }
}
