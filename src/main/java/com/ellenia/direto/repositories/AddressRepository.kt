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
        timeStamp: Long,
        callback: (Address) -> Unit
    ) {
        // The copy carries both times, so the stored row and the object given to the callback are
        // the same value; the passed-in address is left unchanged.
        val addressWithTimestamp = address.copy(timestamp = timeStamp, retrievalTimestamp = System.currentTimeMillis())
        BackgroundExecutor.executeWithCallback(
            {
                addressDao.insert(addressWithTimestamp)
                addressWithTimestamp
            },
            action = callback
        )
    }

    fun getAddressById(id: Long) = addressDao.findById(id)
}
