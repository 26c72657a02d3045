package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.Webservices
import com.ellenia.direto.extensions.formatPrice
import com.ellenia.direto.extensions.getDisplayValue
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.interfaces.presenters.ReviewOrderPresenterInterface
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Invoice
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.wrapper.UserHasMemberGetMemberResponse
import com.ellenia.direto.model.wrapper.UserLoyaltyResponse
import com.ellenia.direto.model.wrapper.VoucherCodeResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.ApplyLoyaltyTask
import com.ellenia.direto.repositories.ApplyMemberGetMemberTask
import com.ellenia.direto.repositories.BusinessHouRepository
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.InvoiceRepository
import com.ellenia.direto.repositories.RemoveMemberGetMemberTask
import com.ellenia.direto.repositories.SaveLoyaltyTask
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UpsellItemsRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.BackgroundExecutor
import com.ellenia.direto.utils.CartUtil
import com.ellenia.direto.utils.DateHelper
import rx.Scheduler
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.subjects.BehaviorSubject
import java.util.Calendar
import javax.inject.Inject

/**
 * Drives the cart review page: keeps the store, user, address, invoice and cart of the active
 * store, works out the totals with the discounts and the delivery fee, validates vouchers, applies
 * loyalty and member-get-member benefits, schedules the order and checks the address before the
 * payment screen opens.
 */
class ReviewOrderPresenter : SimplePresenter<ReviewOrderFragment>(), ReviewOrderPresenterInterface {

    @Inject lateinit var storeRepository: StoreRepository
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var addressRepository: AddressRepository
    @Inject lateinit var cartRepository: CartRepository
    @Inject lateinit var invoiceRepository: InvoiceRepository
    @Inject lateinit var businessHouRepository: BusinessHouRepository
    @Inject lateinit var upsellItemsRepository: UpsellItemsRepository
    @Inject lateinit var webservices: Webservices
    @Inject lateinit var appPreferences: AppPreferences

    var store: Store? = null
    var storeId: Long = 0L
    var encodedStoreName: String? = null
    var user: User? = null
    var invoice: Invoice? = null
    var voucher: Voucher? = null

    /**
     * Every change is also pushed to the address stream, which is what whenAddressIsLoaded waits on.
     */
    var address: Address? = null
        set(value) {
            field = value
            addressSubject.onNext(value)
        }
    private val addressSubject: BehaviorSubject<Address?> = BehaviorSubject.create()

    var cart: CartWithItems? = null
    var cartSubject: BehaviorSubject<CartWithItems?> = BehaviorSubject.create()

    /**
     * The order amount the delivery fee is worked out on (percent fees depend on it).
     */
    var distance: Double = 0.0

    var subscription: Subscription? = null
    var voucherSubscription: Subscription? = null
    private var loyaltySubscription: Subscription? = null
    private var memberGetMemberSubscription: Subscription? = null
    var dialogDismissed: Boolean = false
    val mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    /**
     * Just easy-to-read Func used to filter if there's a Cart loaded.
     */
    private val whenCartIsLoaded = Func1<CartWithItems?, Boolean> { cartSummary ->
        cartSummary != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)

        // On a first launch the store page saves the store (and store_id) only after this page is
        // made: the page follows the latest stored store, and loads its address and cart once that
        // store is known.
        val storeObserver = StoreObserver(this)
        storeRepository.stores.observe(this, Observer<Store> { store ->
            if (store != null && store.storeId != storeId) observeAddress(store.storeId)
            storeObserver.onChanged(store)
        })
        userRepository.user.observe(this, UserObserver(this))
        invoiceRepository.invoice.observe(this, InvoiceObserver(this))
        addressSubject.subscribe(RefreshDeliveryFeeSubscriber(this))
    }

    private var addressLiveData: LiveData<Address>? = null

    private fun observeAddress(storeId: Long) {
        addressLiveData?.removeObservers(this)
        // AddressObserver saves what it gets, and that write makes the database send the same address
        // again; only a changed address goes on to it.
        val addressObserver = AddressObserver(this)
        addressLiveData = addressRepository.getAddressById(storeId)
        addressLiveData!!.observe(this, Observer<Address> {
            if (it != address) {
                addressObserver.onChanged(it)
            }
        })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        voucherSubscription?.unsubscribe()
        loyaltySubscription?.unsubscribe()
        memberGetMemberSubscription?.unsubscribe()
        super.onDestroy()
    }

    fun isStoreLoaded(): Boolean = store != null

    fun hideLoading() {
        view.hideLoading()
    }

    /**
     * Runs the block only while the presenter is alive, so a late callback never reaches a
     * destroyed screen.
     */
    fun runSafely(block: () -> Unit) {
        if (!destroyed) {
            block()
        }
    }

    fun whenAddressIsLoaded(block: () -> Unit) {
        addressSubject.filter(AddressNonNullFilter.NON_NULL_FILTER)
                .first()
                .subscribe(WhenAddressLoadedAction(block), AddressErrorLogger.ERROR_LOGGER)
    }

    fun whenCartIsLoaded(block: () -> Unit) {
        cartSubject.filter(whenCartIsLoaded)
                .first()
                .subscribe(WhenAddressLoadedAction(block), AddressErrorLogger.ERROR_LOGGER)
    }

    fun loadCart(storeId: Long) {
        cartRepository.getCartWithItems(storeId).observe(this, CartObserver(this, storeId))
        requestBusinessHours()
        requestUpsellItems()
    }

    /**
     * Builds the order info text (one line per item) and hands it with the cart to the view.
     */
    fun refreshTotals(cart: CartWithItems) {
        val list = cart.items ?: emptyList()
        val builder = StringBuilder()
        list.forEach { itemWithProperties ->
            val item = itemWithProperties.item ?: return@forEach
            if (builder.isNotEmpty()) {
                builder.append("<br/>")
            }
            builder.append(item.amount ?: 1).append("x ").append(item.name ?: "")
            itemWithProperties.properties?.forEach { property ->
                property.options?.forEach { option ->
                    builder.append("<br/>&nbsp;&nbsp;- ")
                    if (option.amountQuantity > 1) builder.append(option.amountQuantity).append("x ")
                    builder.append(option.name ?: "")
                }
            }
        }
        CartLoadedAction(this, list, cart, builder).invoke()
    }

    fun updateCart(cart: CartWithItems) {
        this.cart = cart
        voucher = cart.cart?.voucher
        distance = cart.cart?.subtotalPrice ?: 0.0
    }

    /**
     * Works out the totals of the current cart (discounts, delivery fee) and shows them.
     */
    fun updateTotal() {
        val store = store ?: return
        val cart = cart?.cart
        val totals = CartUtil.calculateTotals(cart, address, store, false)
        val total = totals["total"] ?: 0.0
        val deliveryFee = totals["delivery_fee"] ?: 0.0
        val voucherDiscount = totals["voucher_discount"] ?: 0.0
        val loyaltyDiscount = totals["loyalty_discount"] ?: 0.0
        val memberGetMemberDiscount = totals["member_get_member_discount"] ?: 0.0

        runWhenAttached {
            val context = application
            view.mTotalPrice = total
            view.mTotal = total.formatPrice(context)
            view.mDeliveryFee = if (address?.isTakeout == true) null else deliveryFee.formatPrice(context)
            view.mVoucherPrize = if (voucherDiscount > 0) voucherDiscount.formatPrice(context) else null
            view.mLoyaltyAppliedDescription = if (loyaltyDiscount > 0) loyaltyDiscount.formatPrice(context) else null
            view.mMemberGetMemberPrize = if (memberGetMemberDiscount > 0) memberGetMemberDiscount.formatPrice(context) else null
            view.refreshTotals()
        }
    }

    fun safeUpdateTotal() {
        SafeUpdateTotalAction(this).invoke()
    }

    /**
     * Shows the fee of the current address with its notes.
     */
    fun fetchDeliveryFee() {
        val fee = address?.deliveryFee
        distance = cart?.cart?.subtotalPrice ?: 0.0
        val notes = ArrayList<String>()
        if (fee != null && address?.isTakeout != true) {
            (fee.name ?: "").takeIf { it.isNotEmpty() }?.let { notes.add(it) }
        }
        runWhenAttached(SetDeliveryFeeNotesRunnable(notes, this))
    }

    fun updateDeliveryFee(storeId: Long, voucher: Voucher?) {
        if (storeId != this.storeId) {
            return
        }
        fetchDeliveryFee()
        updateTotal()
    }

    /**
     * The address was read long ago: its fee is asked again from the server.
     */
    fun updateOldDeliveryFee(address: Address) {
        val store = store ?: return
        runWhenAttached { view.showLoading() }
        webservices.setAddress(appPreferences.getBrand(application), store.encodedName, "",
                address.toMap("address"))
                .compose(DefaultSchedulers.create())
                .subscribe(UpdateOldDeliveryFeeSubscriber(this, address))
    }

    fun updateAddress(address: Address) {
        SaveAddressAction(this, address).invoke()
    }

    fun onAddressSaved(address: Address) {
        this.address = address
        fetchDeliveryFee()
        updateTotal()
    }

    fun setDeliveryAddress(address: Address) {
        runWhenAttached { view.mIsTakeout = address.isTakeout }
        fetchDeliveryFee()
    }

    fun updateView() {
        if (invoice != null) {
            runWhenAttached(RefreshInvoiceRunnable(this))
        } else {
            runWhenAttached(ClearInvoiceRunnable(this))
        }
        updateTotal()
    }

    fun saveInvoice(invoice: Invoice) {
        invoiceRepository.insertOrUpdate(invoice)
    }

    /**
     * Keeps the order notes on the cart, under the repository's lock as its tasks do.
     */
    fun saveNotes(notes: String) {
        val cartId = storeId
        val repository = cartRepository
        BackgroundExecutor.execute {
            synchronized(repository.lock) {
                repository.cartDao.getCartById(cartId)?.apply {
                    if (this.notes != notes) {
                        this.notes = notes
                        repository.cartDao.insert(this)
                    }
                }
            }
        }
    }

    // Vouchers

    fun validateVoucher(code: String) {
        if (code.isBlank()) {
            runWhenAttached(ShowVoucherErrorRunnable(this))
            return
        }
        voucherSubscription?.unsubscribe()
        runWhenAttached { view.showProgress() }
        ValidateVoucherAction(this, code.trim(), "voucher", storeId).invoke()
    }

    /**
     * Shows the voucher already applied to the cart again.
     */
    fun applyVoucher(storeId: Long, voucher: Voucher?) {
        if (voucher == null || voucher.applied != true || storeId != this.storeId) {
            return
        }
        runWhenAttached(UpdateVoucherRunnable(this, getVoucherCodeText(voucher), getVoucherValueText(voucher)))
    }

    fun applyVoucher(cartId: Long, response: VoucherCodeResponse) {
        VoucherResponseAction(this, response, cartId).invoke()
    }

    fun getVoucherCodeText(voucher: Voucher?): String = voucher?.code ?: ""

    fun getVoucherValueText(voucher: Voucher?): String = voucher?.getDisplayValue(application) ?: ""

    // Loyalty and member-get-member

    fun updateUser(user: User) {
        this.user = user
        runWhenAttached { view.mIsLogged = true }
        val userId = user.id ?: return
        val voucher = cart?.cart?.voucher ?: Voucher()
        loadLoyalty(userId, voucher)
        loadMemberGetMember(userId, voucher)
    }

    /**
     * Keeps the name the order is made under (first word as first name, the rest as last name).
     */
    fun changeUserName(name: String) {
        val user = user ?: return
        val parts = name.trim().split(" ", limit = 2)
        val renamed = user.copy(firstName = parts[0], lastName = parts.getOrElse(1) { "" })
        userRepository.login(renamed, UserRepository.getToken()) {}
    }

    fun loadLoyalty(userId: Long, voucher: Voucher) {
        val store = store ?: return
        loyaltySubscription?.unsubscribe()
        loyaltySubscription = webservices.userLoyalty(appPreferences.getBrand(application), store.encodedName, userId)
                .compose(DefaultSchedulers.create())
                .subscribe(LoyaltySubscriber(this, userId, voucher))
    }

    fun applyLoyalty(userId: Long, response: UserLoyaltyResponse) {
        val loyalty = response.userLoyalty
        if (response.status != "success" || loyalty == null || user?.id != userId) {
            return
        }
        BackgroundExecutor.executeWithCallback(SaveLoyaltyTask(cartRepository, storeId, loyalty), null)
        runWhenAttached(LoyaltyNameRunnable(this, response))
        runWhenAttached(LoyaltyUpdateRunnable(this))
    }

    fun setLoyaltyApplied(applied: Boolean) {
        val loyalty = cart?.cart?.userLoyalty ?: return
        if (applied) {
            BackgroundExecutor.executeWithCallback(ApplyLoyaltyTask(cartRepository, loyalty, storeId), null)
            runWhenAttached { view.refreshLoyalty() }
        } else {
            RemoveLoyaltyAction(this, storeId).invoke()
        }
    }

    fun loadMemberGetMember(userId: Long, voucher: Voucher) {
        val store = store ?: return
        memberGetMemberSubscription?.unsubscribe()
        memberGetMemberSubscription = webservices.userHasMemberGetMember(appPreferences.getBrand(application),
                store.encodedName, userId)
                .compose(DefaultSchedulers.create())
                .subscribe(MemberGetMemberSubscriber(this, userId, voucher))
    }

    fun applyMemberGetMember(userId: Long, response: UserHasMemberGetMemberResponse) {
        if (user?.id != userId || cart == null) {
            return
        }
        MemberGetMemberAction(this, response, storeId).invoke()
    }

    fun checkMemberGetMember(cartId: Long) {
        val userId = user?.id ?: return
        if (cartId == storeId) {
            loadMemberGetMember(userId, cart?.cart?.voucher ?: Voucher())
        }
    }

    /**
     * Takes the applied member-get-member voucher off the cart, then runs the block.
     */
    fun removeAppliedVoucher(then: () -> Unit) {
        BackgroundExecutor.executeWithCallback(RemoveMemberGetMemberTask(cartRepository, storeId)) {
            then()
        }
    }

    fun setMemberGetMemberApplied(applied: Boolean) {
        if (applied) {
            val voucher = store?.memberGetMember ?: return
            BackgroundExecutor.executeWithCallback(ApplyMemberGetMemberTask(cartRepository, voucher, storeId), null)
            runWhenAttached { view.updateMemberGetMember() }
        } else {
            RemoveMemberGetMemberAction(this, storeId).invoke()
        }
    }

    // Business hours, upsell and scheduling

    fun requestBusinessHours() {
        val storeName = encodedStoreName ?: ""
        businessHouRepository.requestBusinessHours(storeName)
                .observe(this, RequestBusinessHoursObserver<BusinessHouRepository.Result>(this, storeName))
    }

    fun setBusinessHours(businessHours: List<*>) {
        runWhenAttached(SetBusinessHoursRunnable(this, businessHours))
    }

    fun requestUpsellItems() {
        upsellItemsRepository.requestUpsellItems(appPreferences.getBrand(application))
                .observe(this, RequestUpsellItemsObserver<UpsellItemsRepository.Result>(this))
    }

    fun onChangeSchedule() {
        OnChangeScheduleAction(this).invoke()
    }

    /**
     * The callback writes through the cart repository, which does its own work in the background,
     * and then updates the view, so it runs here on the caller's thread.
     */
    fun selectOrderNow(callback: ReviewOrderPresenterOnSelectOrderNow1) {
        callback.invoke()
    }

    /**
     * Keeps the chosen slot on the cart and shows it.
     */
    fun scheduleOrder(dateTime: Calendar) {
        val timestamp = dateTime.timeInMillis
        cartRepository.setScheduledTimestamp(storeId, timestamp)
        runWhenAttached(ScheduleDateRunnable(this, DateHelper.formatDateTime(application, timestamp)))
        runWhenAttached(UpdateScheduleRunnable(this))
    }

    fun showCart() {
        runWhenAttached(ShowCartRunnable(this))
    }

    fun checkAddressAndGoToPayments() {
        dialogDismissed = false
        CheckAddressAndGoToPaymentsTask(this).invoke()
    }

    // ReviewOrderPresenterInterface: these act on an order already placed, which the orders page
    // handles; the review page only builds the cart, so they have nothing to do here.

    override fun reorder(idOrder: Long) {
    }

    override fun loadOrder(id: Long) {
    }

    override fun deleteOrder(id: Long) {
    }

    override fun cancelOrder(id: Long) {
    }

    override fun submitReview(orderId: Long, title: String, comment: String) {
    }
}
