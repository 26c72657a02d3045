/*
 * Drives the online-payment checkout screen. It loads the current store and user, passes the
 * store's payment settings to the view, fetches saved cards, keeps the order totals in step with
 * the cart and submits the order. In onCreate, a store emission leads to loadUserCards and a cart
 * emission leads to setupTotal, which fills the installments, total, discount and deliveryFee
 * fields that finishOrderWithInvoice later reads. A submission runs onFinishOrder, then
 * finishOrder, waits for the invoice, builds and posts the request, and onGotFinishOrderResponse
 * branches on the reply. On success it records a purchase history, clears the cart, re-registers
 * the push token and shows the checkout-done dialog.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.text.Html
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.interfaces.PaymentFragmentInterface
import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.Invoice
import com.ellenia.direto.model.entity.PurchaseHistory
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.wrapper.CardsResponse
import com.ellenia.direto.model.wrapper.MissingField
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.model.wrapper.SubmitOrderResponse
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.InvoiceRepository
import com.ellenia.direto.repositories.PurchaseHistoryRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.CartUtil
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder
import com.ellenia.direto.utils.Converters
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.UnexpectedResponse
import com.ellenia.hotCrocPizza.R
import com.google.firebase.iid.FirebaseInstanceId
import rx.Observable
import rx.Subscriber
import rx.Subscription
import javax.inject.Inject

/**
 * The store, address and user fields and the storeLiveData, userLiveData and addressLiveData
 * properties used below are not declared in this class, so they come from PaymentPresenter.
 */
class OnlinePaymentPresenter : PaymentPresenter() {
    /**
     * The injected repositories stay null until onCreate runs the inject call, so every later use
     * with !! needs onCreate to have run first.
     */
    @JvmField
    @Inject
    var storeRepository: StoreRepository? = null
    @JvmField
    @Inject
    var userRepository: UserRepository? = null
    @JvmField
    @Inject
    var invoiceRepository: InvoiceRepository? = null
    @JvmField
    @Inject
    var cartRepository: CartRepository? = null
    @JvmField
    @Inject
    var purchaseHistoryRepository: PurchaseHistoryRepository? = null
    /**
     * One PaymentOrder serves the whole presenter. finishOrder writes the card and save-card flag
     * into it before each submission, so a new attempt replaces the values of an earlier one.
     */
    private val paymentOrder = PaymentOrder("online")
    /**
     * This class never assigns this field. If it is still null when onCreate runs, the safe call
     * skips the cart observer, and setupTotal never runs.
     */
    @JvmField
    var cartLiveData: CachedLiveData<CartWithItems>? = null
    /**
     * Holds only the order-submission subscription, so onDestroy can cancel it. The card-loading
     * call is not kept here.
     */
    private var subscription: Subscription? = null
    /**
     * Receives the timestamp of the order returned on success, which then becomes the id of the
     * purchase-history entry.
     */
    private var orderId: Long? = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before the repository calls below, because the repositories are
        // null until it runs.
        DeliveryApplication.getInstance().component.inject(this)

        super.onCreate(savedInstanceState)

        // A missing preference falls back to 0L as the store id.
        val storeId = AppPreferences.getInstance().getLong("store_id", 0L)
        storeLiveData = CachedLiveData<Store>(storeRepository!!.getStoreById(storeId!!))
        userLiveData = CachedLiveData<User>(userRepository!!.user)

        storeLiveData.observe(this, Observer<Store> { store ->
            if (store != null) {
                // The store's maxInstallments is copied here so finishOrderWithInvoice can pass it
                // into the order request.
                installments = store.maxInstallments!!

                runWhenAttached {
                    val view = view as PaymentFragmentInterface
                    view.setPaymentKey(store.paymentSettings.paymentKey)
                    view.setInstallmentsEnabled(store.installmentsEnabled!!)
                    // The comparison with true turns a null flag into false.
                    view.setSaveCardAvailable(store.saveCardAvailable == true)
                    view.setGooglePayInfo(store.settings.googlePayEnabled == true, store.settings.googlePayMerchantId)
                }

                loadUserCards(store)
            }
        })

        // Each cart emission sends the voucher code to the view, or an empty string if any link in
        // the chain is null, and then recomputes totals, even for a null cart.
        cartLiveData?.observe(this, Observer<CartWithItems> { cart->
            (view as PaymentFragmentInterface).setVoucherCode(cart?.cart?.voucher?.code?:"")
            setupTotal(cart?.cart)
        })
    }

    /**
     * Starts at 0 until the first store emission.
     */
    private var installments: Int = 0

    /**
     * Cancelling the pending submission here stops its callbacks from reaching the view after the
     * presenter is destroyed.
     */
    override fun onDestroy() {
        if (subscription != null) {
            subscription!!.unsubscribe()
            subscription = null
        }

        super.onDestroy()
    }

    /**
     * The loading indicator is shown at once. The order is only built once whenModelsAreLoaded
     * runs the block, which dereferences store, address and user with !!.
     */
    fun onFinishOrder(data: OnlinePaymentFormData) {
        runWhenAttached { (view as PaymentFragmentInterface).showLoading() }

        whenModelsAreLoaded {
            finishOrder(store!!, address!!, user!!, data)
        }
    }

    /**
     * setupTotal writes these fields and the order request reads them, so a submission uses
     * whatever setupTotal computed last; they stay 0.0 until it runs.
     */
    private var total: Double = 0.toDouble()
    private var discount: Double = 0.toDouble()
    private var deliveryFee: Double = 0.toDouble()

    /**
     * Reads the map from CartUtil.calculateTotals under the keys "total", "delivery_fee",
     * "voucher_discount" and "loyalty_discount", and treats a missing key as 0.0.
     */
    private fun setupTotal(cart: Cart?) {
        whenModelsAreLoaded{
            val map = CartUtil.calculateTotals(cart, address, store!!, false)
            val totalValue = (map["total"]?:0.0)
            total = totalValue
            deliveryFee = (map["delivery_fee"]?:0.0).toDouble()

            runWhenAttached{
                val view = view as PaymentFragmentInterface
                view.setTotal(totalValue)

            }

            // Only one discount is kept, and the voucher wins when it is positive. For example,
            // voucher 5.0 with loyalty 3.0 gives 5.0, while voucher 0.0 with loyalty 3.0 gives
            // 3.0.
            discount = if ((map["voucher_discount"]?:0.0) > 0)
                map["voucher_discount"]?:0.0
            else
                map["loyalty_discount"]?:0.0
        }
    }

    /**
     * Asks the web service for the user's saved cards for this store. A successful reply sets up
     * card prefill and then shows either the cards or the no-cards state.
     */
    private fun loadUserCards(store: Store) {
        runWhenAttached {
            val view = view as PaymentFragmentInterface
            view.showLoading()
        }

        val webservices = DeliveryApplication.getInstance().webservices
        // The encoded brand from preferences and the store's encodedName together name the request
        // on the web service.
        val preferencesBranEncoded = AppPreferences.getInstance().getBrand(application)

        var call: Observable<CardsResponse> = webservices
                .creditCards(preferencesBranEncoded, store.encodedName)

        call = call.compose<CardsResponse>(DefaultSchedulers.create<CardsResponse>())

        // The subscriber is typed Any?, so onNext has to cast the reply itself.
        call.subscribe(object : OnNextSubscriber<Any?>() {
            override fun onCompleted() {
                runWhenAttached {
                    val view = view as PaymentFragmentInterface
                    view.hideLoading()
                }
            }

            // Each retry action calls loadUserCards again with the same store, and the loading
            // indicator is hidden as well.
            override fun onError(e: Throwable) {
                runWhenAttached {
                    val view = view as PaymentFragmentInterface
                    view.showError(e, Runnable { loadUserCards(store) })
                }

                runWhenAttached {
                    val view = view as PaymentFragmentInterface
                    view.hideLoading()
                }
            }

            override fun onNext(`object`: Any?) {
                // A null reply counts as unexpected and offers a retry.
                val o = `object` as CardsResponse?

                if (o == null) {
                    runWhenAttached {
                        val view = view as PaymentFragmentInterface
                        view.showError(UnexpectedResponse(), Runnable { loadUserCards(store) })
                    }
                    return
                }

                // Only the literal status "success" counts. Any other status, or a missing
                // cardsList, goes on to the message handling below.
                val status = "success" == o.status

                val cards = o.cardsList
                if (status && cards != null) {
                    // review builds get a fixed prefill value instead of the store's settings
                    if (application.resources.getBoolean(R.bool.isForGoogleReview)) {
                        runWhenAttached{
                            val view = view as PaymentFragmentInterface
                            view.setupCardPrefill(true, "12345678901234567890")
                        }
                    } else {
                        runWhenAttached {
                            val view = view as PaymentFragmentInterface
                            view.setupCardPrefill(store.paymentSettings.cardPrefillEnabled?:false, store.paymentSettings.cardPrefillValue)
                        }
                    }

                    val arrayList = cards.cards
                    // A null or empty card list both fall through to showNoCards, and both
                    // branches return so the message handling below never runs for a successful
                    // response.
                    if (arrayList != null && !arrayList.isEmpty()) {
                        runWhenAttached {
                            val view = view as PaymentFragmentInterface
                            view.showCards(arrayList)
                        }
                        return
                    }

                    runWhenAttached {
                        val view = view as PaymentFragmentInterface
                        view.showNoCards()
                    }

                    return
                }

                val message = o.message

                // A non-empty server message is shown without a retry. Otherwise an
                // unexpected-response error with a retry is shown.
                if (message != null && !message.isEmpty()) {
                    runWhenAttached {
                        val view = view as PaymentFragmentInterface
                        view.showError(message)
                    }
                    return
                }

                runWhenAttached {
                    val view = view as PaymentFragmentInterface
                    view.showError(UnexpectedResponse(), Runnable { loadUserCards(store) })
                }
            }
        })
    }

    /**
     * Records the chosen card, then waits for the models and the stored invoice before building
     * the order.
     */
    private fun finishOrder(store: Store,
                            address: Address,
                            user: User,
                            formData: OnlinePaymentFormData) {

        paymentOrder.setCard(formData.card)
        // A saveCard that is null or false is sent as 0.
        paymentOrder.setSaveCard(if (formData.saveCard == true) 1 else 0)

        runWhenAttached { (view as PaymentFragmentInterface).showLoading() }

        whenModelsAreLoaded {
            // This observer is removed after its first call, so later changes to the stored
            // invoice do not call finishOrderWithInvoice again.
            val invoiceLiveData = invoiceRepository!!.invoice
            invoiceLiveData.observe(this, Observer<Invoice>{ invoice ->
                invoiceLiveData.removeObservers(this)
                var invoice = invoice

                // A missing invoice becomes Invoice(0, "").
                if (invoice == null)
                    invoice = Invoice(0, "")

                // When the store has invoicing turned off, the invoice is rebuilt through
                // Invoice.from with 0 and "", so the request does not carry the stored values.
                if (!this.store!!.paymentSettings.invoiceEnabled!!) {
                    invoice = Invoice.from(invoice, 0, "")
                }

                finishOrderWithInvoice(invoice, store, address, user, formData)
            })
        }
    }

    /**
     * Reads the cart with its items, builds the order request from it and posts that request to
     * the submitOrder web service.
     */
    private fun finishOrderWithInvoice(invoice: Invoice,
                                       store: Store,
                                       address: Address,
                                       user: User,
                                       data: OnlinePaymentFormData) {
        // The cart is looked up by the presenter's own store id, while the store parameter
        // supplies only the encodedName for the request.
        val cartLiveData: LiveData<CartWithItems> = cartRepository?.getCartWithItems(this.store!!.storeId)!!
        val cart = CachedLiveData(cartLiveData)
        // Null cart emissions are skipped and produce no request.
        cart.observe(this, Observer<CartWithItems> { cartWithItems ->
            if (cartWithItems == null) {
                return@Observer
            }
            val request = cartWithItems.buildOrderRequest(
                    DeliveryApplication.getInstance(),
                    address,
                    user,
                    paymentOrder,
                    installments,
                    total,
                    discount,
                    deliveryFee,
                    invoice)

            val webservices = DeliveryApplication.getInstance().webservices

            val preferencesBranEncoded = AppPreferences.getInstance().getBrand(application)
            val storeId = store.encodedName
            // The token falls back to an empty string when the repository is not injected or
            // getToken returns null.
            var token: String? = if (userRepository != null) UserRepository.getToken() else null

            if (token == null) {
                token = ""
            }
            var call: Observable<SubmitOrderResponse> = webservices
                    .submitOrder(preferencesBranEncoded, storeId, token, request)

            call = call.compose<SubmitOrderResponse>(DefaultSchedulers.create<SubmitOrderResponse>())

            // The subscription is kept so that onDestroy can cancel it.
            subscription = call.subscribe(object : Subscriber<SubmitOrderResponse>() {
                override fun onCompleted() {
                    runWhenAttached { (view as PaymentFragmentInterface).hideLoading() }
                }

                // Every transport error shows the same generic message, with no retry.
                override fun onError(e: Throwable) {
                    runWhenAttached {
                        (view as PaymentFragmentInterface).showError(application.getString(R.string.generic_error))
                    }

                    runWhenAttached { (view as PaymentFragmentInterface).hideLoading() }
                }

                override fun onNext(response: SubmitOrderResponse) {
                    onGotFinishOrderResponse(response, data)
                }
            })
        })
    }

    /**
     * On failure, the response's orderId field carries a code that selects the reaction. On
     * success, it records history, refreshes the push token and shows the done dialog.
     */
    private fun onGotFinishOrderResponse(response: SubmitOrderResponse, data: OnlinePaymentFormData) {
        val status = "success" == response.status

        if (!status) {
            val message = response.message

            // If the server lists missing fields, they are shown. Otherwise the view gets an empty
            // list.
            if ("user_missing_information" == response.orderId) {
                if (response.data != null && response.data!!.missingFields != null) {
                    runWhenAttached {
                        val userMissingFieldsList: List<MissingField>? = response.data!!.missingFields
                        (view as PaymentFragmentInterface).showMissingFields(ArrayList<MissingField>(userMissingFieldsList!!))
                    }
                    return
                }

                runWhenAttached { (view as PaymentFragmentInterface).showMissingFields(ArrayList<MissingField>()) }

                return
            }

            // The original form data is handed to the billing-address dialog.
            if ("need_billing_address" == response.orderId) {
                runWhenAttached { (view as PaymentFragmentInterface).showBillingAddressNeededDialog(data) }

                return
            }
            // A non-empty server message is rendered as HTML. With no message, the generic error
            // string is shown.
            if (message != null && !message.isEmpty()) {
                runWhenAttached {
                    val text = Html.fromHtml(response.message)
                    (view as PaymentFragmentInterface).showHtmlMessage(text)
                }

                return
            }

            runWhenAttached { (view as PaymentFragmentInterface).showError(application.getString(R.string.generic_error)) }

            return
        }

        // A success reply must include data and an order, since both are dereferenced with !!.
        val order = response.data!!.order

        orderId = order!!.timestamp

        createPurchaseHistory()

        resendPushToken()

        // The ViewInfo from getDialogInfo is cast and passed to the view, even if it is null.
        getDialogInfo(object : OnNextSubscriber<Any?>() {
            override fun onNext(`object`: Any?) {
                val info = `object` as CheckoutDoneDialogBuilder.ViewInfo?
                runWhenAttached { (view as PaymentFragmentInterface).showCheckoutDone(info) }
            }
        })
    }

    /**
     * After a successful order, it waits for the store and the cart, then saves a purchase-history
     * entry and clears the cart.
     */
    private fun createPurchaseHistory() {
        storeLiveData.observe(this, Observer<Store> { loadedStore ->
            if (loadedStore != null) {
                // The cart is read once more here because the purchase history needs its items and
                // scheduled time after the order succeeded.
                CachedLiveData(cartRepository!!.getCartWithItems(loadedStore.storeId)).observe(this, Observer<CartWithItems> { cartWithItems ->
                    val cart = cartWithItems?.cart
                    whenAddressIsLoaded {
                        val now = System.currentTimeMillis()
                        // A scheduled time above zero marks the order as scheduled; for example
                        // scheduledTimestamp 0 or null gives status "WAITING" with the current time,
                        // while a positive value gives "SCHEDULED" with that time.
                        val isScheduled = (cart?.scheduledTimestamp ?: 0L) > 0L
                        val orderStatus = if (isScheduled) "SCHEDULED" else "WAITING"
                        val time = if (isScheduled) cart?.scheduledTimestamp else now
                        // A null cart gives an empty item list.
                        val itemsList = Converters.toItemsList(cartWithItems?.items ?: ArrayList<ItemWithProperties>())
                        val history = PurchaseHistory(orderId, store!!.storeId, time, orderStatus,
                                total.formatCurrency(application), application.getString(R.string.online_payment),
                                isScheduled, itemsList, address)
                        // The entry is saved before the cart is cleared, because it is built from
                        // the cart's current contents.
                        purchaseHistoryRepository?.save(history, null)
                        clearCart()
                    }
                })
            }
        })
    }

    /**
     * Stores the current Firebase token if there is one and registers the stored token with the
     * backend.
     */
    private fun resendPushToken() {
        val tokenId = FirebaseInstanceId.getInstance().token

        // An empty or null Firebase token leaves the previously stored token in place.
        if (tokenId != null && !tokenId.isEmpty()) {
            AppPreferences.getInstance().putString("pushToken", tokenId)
        }

        val pushToken = AppPreferences.getInstance().getString("pushToken", "")
        // Registration happens only when some token has been stored, and its response is ignored.
        if (pushToken.isNotEmpty()) {
            DeliveryApplication.getInstance().registerPushToken(pushToken, object : OnNextSubscriber<Any?>() {
                override fun onNext(`object`: Any?) {
                    // the response is not used
                }
            })
        }
    }

    /**
     * Every emission, null included, overwrites the address field and runs the function again, so
     * the function can run more than once.
     */
    private fun whenAddressIsLoaded(function: () -> Unit) {
        addressLiveData.observe(this, Observer<Address> { loadedAddress ->
            address = loadedAddress
            function()
        })
    }

    /**
     * Clears the cart of the presenter's current store, which is the same one the purchase history
     * used.
     */
    private fun clearCart() {
        cartRepository!!.clearCart(store!!.storeId, null)
    }
}
