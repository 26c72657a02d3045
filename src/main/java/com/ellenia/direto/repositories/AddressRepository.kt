package com.ellenia.direto.repositories

import com.ellenia.direto.model.dao.AddressDao
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.utils.BackgroundExecutor

class AddressRepository(
    private val addressDao: AddressDao,
    private val executor: BackgroundExecutor
) {
    /**
     * The callback receives the saved copy after the insert has run.
     */
    fun saveAddressWithTimestamp(
        address: Address,
        storeId: Long,
        callback: ((Address) -> Unit)?
    ) {
        // The copy carries the store it was chosen at and the time it was saved, so the stored row
        // and the object given to the callback are the same value; the passed-in address is left
        // unchanged.
        val addressWithTimestamp = address.copy(selectedAtStore = storeId, timestamp = System.currentTimeMillis())
        BackgroundExecutor.executeWithCallback(
            {
                addressDao.insert(addressWithTimestamp)
                addressWithTimestamp
            },
            callback
        )
    }

    fun save(address: Address?) {
        address?.let { BackgroundExecutor.execute { addressDao.insert(it) } }
    }

    /**
     * Every stored address is deleted.
     */
    fun deleteAll() {
        BackgroundExecutor.execute { addressDao.deleteAll(addressDao.getAll()) }
    }

    fun getAddressById(id: Long) = addressDao.findById(id)
}
