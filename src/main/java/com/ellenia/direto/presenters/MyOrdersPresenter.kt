/*
 * Runs the orders screen: each non-null store from the repository triggers a fetch of the user's
 * orders and tints the adapter, toolbar and status bar with a darkened store color. Repeating an
 * order saves it, waits for a loaded store, then hands off to RepeatOrderAction. That action
 * either fills the cart or routes through the delivery method chooser. All view calls are deferred
 * through runWhenAttached, and the orders subscription is released in onDestroy.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.annotation.CallSuper
import android.view.View
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.MyOrdersFragment
import com.ellenia.direto.model.Order
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.wrapper.UserOrdersResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.StatusBarColor
import rx.Subscriber
import rx.Subscription
import javax.inject.Inject

class MyOrdersPresenter : SimplePresenter<MyOrdersFragment>() {

    @Inject
    lateinit var mStoreRepository: StoreRepository

    @Inject
    @JvmField
    var addressRepository: AddressRepository? = null

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    @JvmField
    var cartRepository: CartRepository? = null

    @JvmField
    var order: Order? = null

    private lateinit var mStoreLiveData: LiveData<Store>

    private var subscription: Subscription? = null

    private var store: Store? = null

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before reading mStoreRepository, because the lateinit field would
        // throw if it were read first.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
        mStoreLiveData = mStoreRepository.stores

        // Null emissions are ignored, and every non-null store starts a fresh orders request.
        mStoreLiveData.observe(this, Observer<Store?> { store ->
            if(store != null) {
                requestOrders()

                runWhenAttached(Runnable {
                    val fragment = view

                    val color = ColorUtil.darken(ColorUtil.parseColor(store.settings.primaryColor))
                    fragment.adapter!!.setPosition(color)
                    fragment.mToolbar!!.setBackgroundColor(color)

                    StatusBarColor.setStatusBarColor(fragment.requireActivity(), color, true)
                })
            }
        })
    }

    @CallSuper
    override fun onDestroy() {
        // Unsubscribing stops the request callbacks from reaching the view after the presenter is
        // destroyed.
        if (subscription != null) {
            subscription!!.unsubscribe()
            subscription = null
        }

        super.onDestroy()
    }

    /**
     * Caches each non-null store before running the action, so callers can rely on getStore inside
     * it.
     */
    fun whenStoreLoaded(action: () -> Unit) {
        CachedLiveData(mStoreLiveData).observe(this, Observer<Store> { store ->
            if(store != null) {
                setStore(store)
                action()
            }
        })
    }

    /**
     * Keeps the order to copy into the cart, then repeats it once the store is known.
     */
    fun repeatOrder(order: Order) {
        this.order = order
        // RepeatOrderAction reads getStore with a non-null assertion, so it is only started from
        // inside whenStoreLoaded.
        whenStoreLoaded { RepeatOrderAction(this).invoke() }
    }

    fun useDefaultAddress() {
        // Takeout selection: izTakeout is 1 and there is no user address.
        val first = Address(izTakeout = 1, selectedAtStore = 0L, userAddress = null)
        saveAddress(first)
        // The cart is filled right away, while the address save waits until the store is loaded.
        fillCartFromOrder()

        runWhenAttached(Runnable { view.openCart() })
    }

    fun fillCartFromOrder() {
        // Falls back to 0 when no store id was saved; order is whatever repeatOrder last kept,
        // possibly null.
        val storeId = AppPreferences.getInstance().getLong("store_id", 0L)

        cartRepository!!.fillFromOrder(order, storeId)
    }

    fun saveAddress(address: Address) {
        whenStoreLoaded {
            // Non-null here because whenStoreLoaded calls setStore before running this block.
            val store = this.store!!

            addressRepository!!.saveAddressWithTimestamp(address, store.storeId, null)
        }
    }

    private fun requestOrders() {
        // Hides the empty view and shows the loader before the request starts, so a stale empty
        // state does not stay on screen during reloads.
        runWhenAttached(Runnable { view.mEmptyView!!.visibility = View.GONE })
        runWhenAttached(Runnable { view.showLoading() })

        val observable = DeliveryApplication
                .getInstance()
                .webservices
                .userOrders(AppPreferences.getInstance().getBrand(application), AppPreferences.getInstance().getStore(application))
                .compose(DefaultSchedulers.create())

        // Kept so onDestroy can cancel the request.
        subscription = observable.subscribe(
                object : Subscriber<UserOrdersResponse>() {
                    override fun onCompleted() {
                        runWhenAttached(Runnable { view.hideLoading() })
                    }

                    override fun onError(e: Throwable) {
                        runWhenAttached(Runnable { view.hideLoading() })
                        // The retry runnable simply starts requestOrders again.
                        runWhenAttached(Runnable { view.showError(e, Runnable({ requestOrders() })) })
                    }

                    override fun onNext(userOrdersResponse: UserOrdersResponse) {
                        val data = userOrdersResponse.data

                        // A response with missing data or orders is treated as an error with a
                        // blank Throwable and the same retry.
                        if (data?.orders == null) {
                            runWhenAttached(Runnable { view.showError(Throwable(), Runnable({ requestOrders() })) })
                        } else {
                            runWhenAttached(Runnable {
                                val fragment = view
                                val orders = userOrdersResponse.data?.orders ?: ArrayList()

                                // An empty list shows the empty view, but the adapter is still
                                // given the list so old rows are cleared.
                                if (orders.isEmpty()) {
                                    fragment.mEmptyView!!.visibility = View.VISIBLE
                                }

                                fragment.adapter!!.setOrders(orders)
                            })
                        }
                    }
                }
        )
    }

    fun setStore(newStore: Store) {
        store = newStore
    }

    fun getStore(): Store? {
        return store
    }

    fun showDeliveryMethodChooser() {
        whenStoreLoaded {
            val store = this.store!!

            // For example, takeoutStatus 0 skips the chooser and goes straight to address
            // selection. Only 1 offers the delivery method dialog.
            if (store.takeoutStatus != 1) {
                runWhenAttached(Runnable { view.selectAddress() })
            } else {
                runWhenAttached(Runnable { view.showDeliveryMethodChooserDialog() })
            }
        }
    }
}
