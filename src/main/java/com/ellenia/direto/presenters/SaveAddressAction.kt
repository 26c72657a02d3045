/*
 * Action that saves an address with a timestamp for the presenter's current store and then reports
 * back through SaveAddressCallback.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Address

internal class SaveAddressAction(val presenter: ReviewOrderPresenter,
                                val address: Address) : () -> Unit {

    override fun invoke() {
        with(presenter) {
            // The presenter's store must be set, otherwise this throws before saving.
            addressRepository.saveAddressWithTimestamp(this@SaveAddressAction.address, store!!.storeId, SaveAddressCallback(this@SaveAddressAction))
        }
    }
}
