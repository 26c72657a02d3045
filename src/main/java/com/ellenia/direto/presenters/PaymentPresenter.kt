/*
 * Collects the store, user, address and cart from injected CachedLiveData sources and hands them
 * to the checkout-done dialog. whenModelsAreLoaded chains observers so that each source is
 * observed only after the one before it has emitted, saving every value in a field. The callback
 * runs once the cart observer fires. All observers are registered with this presenter as the
 * lifecycle owner.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Bundle
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.interfaces.PaymentFragmentInterface
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder
import com.ellenia.direto.utils.OnNextSubscriber
import javax.inject.Inject

open class PaymentPresenter : SimplePresenter<PaymentFragmentInterface>() {

    @Inject lateinit var storeLiveData: CachedLiveData<Store>
    @Inject lateinit var addressLiveData: CachedLiveData<Address>
    @Inject lateinit var userLiveData: CachedLiveData<User>
    @Inject lateinit var cartWithItemsLiveData: CachedLiveData<CartWithItems>

    /**
     * Last values received through whenModelsAreLoaded; they stay null until their observers fire.
     */
    var store: Store? = null
    var user: User? = null
    var address: Address? = null
    var cartWithItems: CartWithItems? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val application = DeliveryApplication.getInstance()
        application.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    fun getDialogInfo(b: OnNextSubscriber<in CheckoutDoneDialogBuilder.ViewInfo>) {
        // The dialog info is built from the saved fields, and user is not passed to it.
        whenModelsAreLoaded {
            val info = CheckoutDoneDialogBuilder.ViewInfo(
                    store,
                    address,
                    cartWithItems)
            b.onNext(info)
        }
    }

    protected fun whenModelsAreLoaded(function: () -> Unit) {
        // A null store stops the chain here, whereas a null user, address or cart is stored and
        // still lets function run.
        storeLiveData.observe(this, Observer<Store> { store ->
            store?.let {
                this.store = it
                // Every new store value registers a further user observer, and so on down the
                // chain, so function can run more than once.
                userLiveData.observe(this, Observer<User> { user ->
                    this.user = user
                    addressLiveData.observe(this, Observer<Address> { address ->
                        this.address = address
                        cartWithItemsLiveData.observe(this, Observer<CartWithItems> { cartWithItems ->
                            this.cartWithItems = cartWithItems
                            function()
                        })
                    })
                })
            }
        })
    }
}
