/*
 * Drives the checkout payment step: once the store arrives through storeLiveData, it loads that
 * store's payment methods, shows them, recomputes cart totals and records the chosen method in
 * paymentOrder. processOrder validates that choice, waits for the invoice data, then sendOrder
 * builds the request from the cached cart and submits it. On a successful reply the order is saved
 * to purchase history, the push token is registered and the cart is cleared before the done dialog
 * appears. total, subtotal, deliveryFee, changeNeededByMethod and paymentOrder are shared state
 * written by the loading and selection methods and read at submit time. View updates are all
 * routed through runWhenAttached.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.util.ArrayMap
import android.text.Html
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.formatPrice
import com.ellenia.direto.model.PaymentMethod
import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.model.entity.Invoice
import com.ellenia.direto.model.entity.PurchaseHistory
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.wrapper.PaymentMethodsResponse
import com.ellenia.direto.model.wrapper.SubmitOrderResponse
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.InvoiceRepository
import com.ellenia.direto.repositories.PurchaseHistoryRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.CartUtil
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder
import com.ellenia.direto.utils.Converters
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.UnexpectedResponse
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.hotCrocPizza.R
import com.google.firebase.iid.FirebaseInstanceId
import rx.Observable
import rx.Subscriber
import rx.Subscription
import timber.log.Timber
import java.util.ArrayList
import javax.inject.Inject

/**
 * Injected fields are nullable vars because they are filled by field injection inside onCreate,
 * not by the constructor.
 */
class PaymentMethodsPresenter : PaymentPresenter() {

    @Inject
    @JvmField
    var userRepository: UserRepository? = null

    @Inject
    @JvmField
    var cartRepository: CartRepository? = null
    @Inject
    @JvmField
    var purchaseHistoryRepository: PurchaseHistoryRepository? = null
    @Inject
    @JvmField
    var invoiceRepository: InvoiceRepository? = null
    /**
     * Observed twice: once for the voucher code shown on screen and again in sendOrder to build
     * the order body.
     */
    @Inject
    @JvmField
    var cartData: CachedLiveData<CartWithItems>? = null

    /**
     * Passed to CartUtil.calculateTotals, so choosing a method that asks for change can alter the
     * totals; set only by selectPaymentMethod.
     */
    private var changeRequested: Boolean = false

    /**
     * Both subscriptions are held so onDestroy can cancel in-flight network calls.
     */
    private var orderSubscription: Subscription? = null
    private var paymentMethodsSubscription: Subscription? = null
    /**
     * Cached reply; later store emissions reuse it instead of calling the webservice again.
     */
    private var paymentMethodsResponse: PaymentMethodsResponse? = null

    /**
     * Set from the server order timestamp after a successful submit.
     */
    private var orderId: Long? = null
    private var paymentMethods: List<PaymentMethod>? = null
    private var deliveryFee: Double = 0.0

    /**
     * Maps each method id, parsed to Long, to its askForChange flag; processOrder reads it to
     * decide whether the change amount must be checked.
     */
    private val changeNeededByMethod = ArrayMap<Long, Boolean>()
    var paymentOrder = PaymentOrder()
    private var total: Double? = 0.0
    private var subtotal: Double? = 0.0

    /**
     * Injection runs before super.onCreate so the injected fields are already set when the base
     * setup and the observers below run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DeliveryApplication.getInstance().component.inject(this)

        super.onCreate(savedInstanceState)

        cartData?.observe(this, Observer { cartWithItems ->
            runWhenAttached {
                // Falls back to an empty code when there is no cart, cart or voucher.
                view.setVoucherCode(cartWithItems?.cart?.voucher?.code ?: "")
            }
        })

        // Every non-null store emission replaces the store, reloads methods (served from cache
        // after the first success) and queues a totals update; a null store only shows the generic
        // error.
        storeLiveData.observe(this, Observer { store: Store? ->
            if (store != null) {
                this@PaymentMethodsPresenter.store = store
                loadPaymentMethods()
                whenModelsAreLoaded {
                    updateTotals()
                }
                val note = store.settings.paymentNote
                runWhenAttached {
                    view.showStoreMessage(note)
                }
            } else {
                runWhenAttached {
                    view.showError(application.getString(R.string.generic_error))
                }
            }
        })

        // Queues a totals update even before any store emission has been handled.
        whenModelsAreLoaded {
            updateTotals()
        }
    }

    override fun onDestroy() {
        paymentMethodsSubscription?.unsubscribe()
        paymentMethodsSubscription = null

        orderSubscription?.unsubscribe()
        orderSubscription = null

        // These are the same objects held in the cached response, so clearing isSelected keeps an
        // old selection from showing if the cache is reused.
        paymentMethods?.forEach { it.isSelected = false }
        paymentMethods = null

        paymentOrder = PaymentOrder()

        super.onDestroy()
    }

    /**
     * Hits the network only while no valid reply is cached; otherwise replays the cached reply
     * synchronously.
     */
    private fun loadPaymentMethods() {
        if (paymentMethodsResponse == null) {

            runWhenAttached {
                view.showLoading()
            }

            // store!! relies on the caller having set store first, as the store observer does
            // before calling here.
            paymentMethodsSubscription = DeliveryApplication.getInstance().webservices.paymentMethods(
                    AppPreferences.getInstance().getBrand(application), store!!.encodedName)
                    .compose(DefaultSchedulers.create())
                    .subscribe(object : Subscriber<PaymentMethodsResponse>() {
                        override fun onNext(response: PaymentMethodsResponse) {
                            onGotResponse(response)
                        }

                        override fun onCompleted() {
                            runWhenAttached {
                                view.hideLoading()
                            }
                        }

                        override fun onError(e: Throwable) {
                            runWhenAttached {
                                // The retry action simply calls this method again, which refetches
                                // because nothing was cached on failure.
                                view.showError(e, Runnable { loadPaymentMethods() })
                            }
                            runWhenAttached {
                                view.hideLoading()
                            }
                        }
                    })
        } else {
            onGotResponse(paymentMethodsResponse)
        }
    }

    /**
     * A reply without a method list is logged and reported with a retry, and is not cached, so the
     * retry goes back to the webservice.
     */
    private fun onGotResponse(t: PaymentMethodsResponse?) {
        val paymentMethods = t?.data?.paymentMethods
        if (paymentMethods == null) {
            Timber.e(Throwable(), "Got no payment methods from webservice")

            runWhenAttached {
                view.showError(UnexpectedResponse(), Runnable { loadPaymentMethods() })
            }
            return
        } else {
            paymentMethodsResponse = t
        }

        t!!.data!!.paymentMethods!!.let { methods ->
            methods.sortBy { it.askForChange }

            this@PaymentMethodsPresenter.paymentMethods = methods

            runWhenAttached {
                view.showPaymentMethods(this@PaymentMethodsPresenter.paymentMethods!!, store?.settings?.changeLimit
                        ?: 0.0)
            }

            // Each method id must be numeric text because it is parsed with parseLong to key
            // changeNeededByMethod.
            Observable.from(methods).subscribe(object : OnNextSubscriber<Any?>() {
                override fun onNext(o: Any?) {
                    val method = o as PaymentMethod
                    changeNeededByMethod.put(java.lang.Long.parseLong(method.id), method.askForChange)
                }
            })
        }
    }

    /**
     * Missing keys in the totals map count as 0.0. Example: total 50.0, total_with_discount 5.0
     * and delivery_fee 7.0 give subtotal 50 − 5 − 7 = 38.0.
     */
    internal fun updateTotals() {
        val cart = cartWithItems?.cart
        // Requires store to be loaded; it is set by the store observer before this is queued.
        val totals = CartUtil.calculateTotals(cart, address, store!!, changeRequested)

        val total: Double = totals["total"] ?: 0.0

        runWhenAttached {
            view.setTotal(total)
        }

        this@PaymentMethodsPresenter.total = total
        this@PaymentMethodsPresenter.deliveryFee = totals["delivery_fee"] ?: 0.0
        this@PaymentMethodsPresenter.subtotal = total - (totals["total_with_discount"] ?: 0.0) - (totals["delivery_fee"] ?: 0.0)
    }

    /**
     * Recomputes totals immediately because the change flag feeds CartUtil.calculateTotals.
     */
    fun selectPaymentMethod(id: Long?, name: String?, withChange: Boolean) {

        runWhenAttached {
            view.showSelectedPaymentMethod(id)
        }

        paymentOrder.id = id
        paymentOrder.name = name

        changeRequested = withChange
        updateTotals()

        if (withChange) {
            runWhenAttached {
                view.showChangeInput()
            }
        } else {
            // Dropping change resets any amount entered earlier so it is not sent with the order.
            paymentOrder.amount = 0.0
            runWhenAttached {
                view.hideChangeInput()
            }
        }
    }

    /**
     * Only stores the flag on paymentOrder and toggles the view; processOrder reads it during
     * validation.
     */
    fun setChangeRequested(noNeedChange: Boolean) {
        paymentOrder.noNeedChange = noNeedChange

        runWhenAttached {
            if (noNeedChange) {
                view.showChangeRequired()
            } else {
                view.hideChangeRequired()
            }
        }
    }

    /**
     * Validation order matters: the missing-method error wins. The change error appears only when
     * the method asks for change, isAtLeast(total, amount) fails and noNeedChange is false.
     */
    fun processOrder() {
        var isOk = true

        if (!ValidationUtil.isPaymentSelected(paymentOrder)) {
            runWhenAttached {
                view.showError(application.getString(R.string.should_select_payment_method))
            }
            isOk = false
        } else if (changeNeededByMethod[paymentOrder.id] == true && !ValidationUtil.isAtLeast(total, paymentOrder.amount) && !paymentOrder
                        .noNeedChange!!) {
            runWhenAttached {
                view.showError(application.getString(R.string.invalid_change))
            }
            isOk = false
        }

        if (isOk) {
            runWhenAttached {
                view.showProcessing()
            }

            whenModelsAreLoaded {
                // Each emission of the invoice data calls sendOrder, so the order is sent from
                // inside this observer.
                val customerTaxInfoData: LiveData<Invoice> = invoiceRepository?.invoice!!

                CachedLiveData(customerTaxInfoData).observe(this@PaymentMethodsPresenter,
                        Observer { customerTaxInfoIn ->
                            var customerTaxInfo = customerTaxInfoIn ?: Invoice(0, "")

                            if (store?.settings?.showUserDocumentInvoice == false) {
                                customerTaxInfo = customerTaxInfo.copy(0, "")
                            }

                            sendOrder(customerTaxInfo)
                        })
            }
        }
    }

    /**
     * Sends only when the cart data is non-null; each cart emission builds and submits a fresh
     * request.
     */
    private fun sendOrder(customerTaxInfo: Invoice) {
        cartData?.observe(this,
                Observer { cartWithItems ->
                    if (cartWithItems == null) {
                        return@Observer
                    }

                    val body = cartWithItems.buildOrderRequest(DeliveryApplication.getInstance(), this@PaymentMethodsPresenter.address!!,
                            user!!, paymentOrder, store?.maxWaitingTime ?: 0, total, subtotal, deliveryFee, customerTaxInfo)

                    // Sends an empty token when the repository was not injected or
                    // UserRepository.getToken returns null.
                    val token = if (userRepository == null) "" else (UserRepository.getToken() ?: "")

                    val subscription = DeliveryApplication.getInstance().webservices.submitOrder(
                                AppPreferences.getInstance().getBrand(application), store!!.encodedName, token, body)
                            .compose(DefaultSchedulers.create())
                            .subscribe(object : Subscriber<SubmitOrderResponse>() {
                                override fun onNext(o: SubmitOrderResponse) {
                                    onGotFinishOrderResponse(o)
                                }

                                override fun onCompleted() {
                                    runWhenAttached {
                                        view.hideProcessing()
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    runWhenAttached {
                                        view.hideProcessing()
                                    }

                                    runWhenAttached {
                                        view.showError(application.getString(R.string.generic_error))
                                    }
                                }
                            })
                    // Keeps only the latest subscription, which is the one onDestroy cancels.
                    orderSubscription = subscription
                })
    }

    /**
     * Success means status equals "success"; the order timestamp then serves as both the order id
     * and the purchase history id.
     */
    private fun onGotFinishOrderResponse(response: SubmitOrderResponse) {
        val success = "success" == response.status
        if (success) {

            val wrapper = response.data
            val order = wrapper!!.order

            val orderId = order!!.timestamp
            this@PaymentMethodsPresenter.orderId = orderId

            // store_id defaults to 0 when it was never stored.
            val storeId = AppPreferences.getInstance().getLong("store_id", 0L)
            val total = total
            val price = total.formatPrice(application)
            // A positive scheduled timestamp marks the entry SCHEDULED at that time; 0 or no cart
            // gives WAITING at the current time.
            val scheduleDate = cartWithItems?.cart?.scheduledTimestamp ?: 0L

            val purchaseHistoryEntity = PurchaseHistory(
                    id = orderId,
                    storeId = storeId,
                    timestamp = if (scheduleDate > 0) scheduleDate else System.currentTimeMillis(),
                    total = price,
                    status = if (scheduleDate > 0) "SCHEDULED" else "WAITING",
                    payment = paymentOrder.name,
                    isScheduled = scheduleDate > 0,
                    items = Converters.toItemsList(cartWithItems?.items ?: ArrayList<ItemWithProperties>())!!,
                    address = address)
            purchaseHistoryRepository?.save(purchaseHistoryEntity, null)

            // A fresh non-empty Firebase token overwrites the stored one; otherwise the token
            // saved earlier is used, and nothing is registered if none exists.
            val tokenInstance = FirebaseInstanceId.getInstance()
            val tokenStr = tokenInstance.token
            if (tokenStr != null && tokenStr.isNotEmpty())
                AppPreferences.getInstance().putString("pushToken", tokenStr)

            val token = AppPreferences.getInstance().getString("pushToken", "")

            if (token.isNotEmpty()) {
                DeliveryApplication.getInstance().registerPushToken(token, ResendPushTokenSubscriber())
            }

            // Clears the cart with the stored store_id, while closeCheckoutDone uses
            // store.storeId.
            cartRepository!!.clearCart(AppPreferences.getInstance().getLong("store_id", 0L), null)

            whenModelsAreLoaded {

                runWhenAttached {
                    getDialogInfo(object : OnNextSubscriber<Any?>() {
                        override fun onNext(o: Any?) {
                            val info = o as CheckoutDoneDialogBuilder.ViewInfo
                            view.showCheckoutDone(info)
                        }
                    })
                }
            }

            return
        } else {

            // On failure, the marker "user_missing_information" arrives in the orderId field, not
            // in the message.
            val message = response.message
            val orderId = response.orderId

            if ("user_missing_information" == orderId) {
                if (response.data != null && response.data!!.missingFields != null) {
                    runWhenAttached {
                        val missing = response.data!!.missingFields!!
                        // Uses the server's missing fields when present, otherwise an empty list.
                        view.showMissingFields(ArrayList(missing))
                    }
                } else {
                    runWhenAttached {
                        view.showMissingFields(ArrayList())
                    }
                }

                return
            } else if (message != null && message.isNotEmpty()) {
                runWhenAttached {
                    // A non-empty server message is shown as HTML instead of the generic error.
                    view.showHtmlMessage(Html.fromHtml(response.message))
                }
                return
            }
        }

        // Reached only by a failed reply that has neither the missing-information marker nor a
        // non-empty message.
        runWhenAttached {
            view.showError(application.getString(R.string.generic_error))
        }
    }

    /**
     * Clears the cart for the current store once models are loaded, after the user closes the done
     * dialog.
     */
    fun closeCheckoutDone() {
        whenModelsAreLoaded {
            cartRepository?.clearCart(store!!.storeId, null)
        }
    }

    /**
     * Receives the push token registration result and discards every event, errors included.
     */
    private class ResendPushTokenSubscriber : Subscriber<Any>() {
        override fun onNext(o: Any) {

        }

        override fun onCompleted() {

        }

        override fun onError(e: Throwable?) {

        }
    }
}
