package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.Address

/**
 * Observes the current address for the review screen; null clears the presenter's address and is
 * still saved before returning.
 */
class AddressObserver(private val presenter: ReviewOrderPresenter) : Observer<Address?> {
    override fun onChanged(address: Address?) {
        presenter.address = address
        // Saving happens before the null check, so a null address is passed to the repository too.
        presenter.addressRepository.save(address)

        if (address == null) {
            return
        }

        // If the address does not have a timestamp, or it is more than
        // 5 minutes old, fetch the new delivery fees
        if (presenter.address?.timestamp == null
                || System.currentTimeMillis().minus(presenter.address?.timestamp!!) > 5 * 60 * 1000
        ) {
            // Takeout addresses never trigger a fee refresh, even when the timestamp is stale.
            if (!presenter.address!!.isTakeout) {
                presenter.address!!.let { presenter.updateOldDeliveryFee(it) }
            }
        }

        // A take-out order is picked up at the store's address.
        presenter.runWhenAttached(Runnable {
            (presenter.view as ReviewOrderFragment)
                    .setAddress((if (address.isTakeout) presenter.store!!.address else address).getFullAddress(), address.isTakeout)
        })


        // Fee and totals wait until both address and cart are loaded; either order of arrival
        // works.
        presenter.whenAddressIsLoaded {
            presenter.whenCartIsLoaded {
                presenter.fetchDeliveryFee()
                presenter.updateTotal()
            }
        }
    }
}
