/*
 * Reads the store id from preferences, and each time the store lookup emits a store, clears the
 * list and loads from page 1. loadAddresses chains page after page into the shared addresses list.
 * After each step, showItems rebuilds the fragment's whole list from a snapshot. Each new request
 * cancels the previous subscription, and onDestroy cancels the last one.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Bundle
import com.ellenia.direto.adapters.MyAddressAdapter
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.MyAddressesFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.wrapper.AddressesResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.hotCrocPizza.R
import rx.Subscriber
import rx.Subscription
import javax.inject.Inject

/**
 * Loads the user's saved addresses for the current store, page after page, and lists them under a
 * header. MyAddressViewHolder saves the picked one for the store through [addressRepository].
 */
class MyAddressesPresenter : SimplePresenter<MyAddressesFragment>() {

    @Inject
    @JvmField
    var storeRepository: StoreRepository? = null

    @Inject
    @JvmField
    var addressRepository: AddressRepository? = null

    @Inject
    @JvmField
    var userRepository: UserRepository? = null

    /**
     * Id of the store the addresses are listed for; 0 when none was chosen.
     */
    @JvmField
    var mStoreId: Long? = null

    private var store: BasicStore? = null
    private var subscription: Subscription? = null
    private val addresses = ArrayList<Address>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because storeRepository is used a few lines down.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)

        mStoreId = AppPreferences.getInstance().getLong("store_id", 0L)
        CachedLiveData(storeRepository!!.getBasicStoreById(mStoreId!!)).observe(this, Observer<BasicStore> {
            // A null emission leaves the current store and list as they are; each non-null one
            // restarts loading from page 1 with an empty list.
            if (it != null) {
                store = it
                addresses.clear()
                loadAddresses(1)
            }
        })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        subscription = null
        super.onDestroy()
    }

    private fun loadAddresses(page: Int) {
        // Cancels any earlier page request before starting this one.
        subscription?.unsubscribe()
        showItems(true)

        subscription = application.webservices
                .userAddresses(AppPreferences.getInstance().getBrand(application), store!!.encodedName, page)
                .compose(DefaultSchedulers.create())
                .subscribe(object : Subscriber<AddressesResponse>() {
                    override fun onNext(response: AddressesResponse) {
                        val data = response.data
                        // A non-success status or missing data ends loading and shows the server's
                        // message, or the generic error when there is none; addresses already
                        // received stay in the list.
                        if ("success" != response.status || data == null) {
                            showItems(false)
                            runWhenAttached { view.showEmpty(response.message ?: application.getString(R.string.generic_error)) }
                            return
                        }
                        val received = data.addresses ?: emptyList()
                        addresses.addAll(received)
                        // The next page is asked for while the server has more than was received.
                        val total = data.total ?: addresses.size
                        if (received.isNotEmpty() && addresses.size < total) {
                            loadAddresses(page + 1)
                        } else {
                            showItems(false)
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        showItems(false)
                        // The retry asks again for the same page, keeping the pages already
                        // loaded.
                        runWhenAttached { view.showError(e, Runnable { loadAddresses(page) }) }
                    }
                })
    }

    /**
     * The header, one row per address and, while a page is loading, the loading row.
     */
    private fun showItems(loading: Boolean) {
        // Copies the list now, so pages added before the view attaches do not change what this
        // call shows.
        val list = addresses.toList()
        runWhenAttached {
            val adapter = view.adapter!!
            val items = ArrayList<MyAddressAdapter.MyAddressItem>()
            items.add(adapter.headerItem)
            for (address in list) {
                items.add(MyAddressAdapter.toObservable(address).toBlocking().single() as MyAddressAdapter.MyAddressItem)
            }
            if (loading) {
                items.add(adapter.loadingItem)
            }
            view.showAddresses(items, !loading && list.isEmpty())
        }
    }
}
