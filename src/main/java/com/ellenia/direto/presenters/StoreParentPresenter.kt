/*
 * Runs the store screen: it tracks the signed-in user, reacts to store selection, keeps the cart
 * badge current, rebuilds carts from past orders and handles logout. onCreate must run first,
 * because it injects every repository before anything uses them; it also restores a missing local
 * user from the server when a token is still stored. onViewCreated then either reuses a Store from
 * saved state or waits for the repository's store LiveData, and both paths lead into setupStore.
 * setupStore saves the store, registers the push token, drops stale carts, themes the view and,
 * once the cart exists, starts the badge observer. onDestroy unsubscribes the held Rx
 * subscriptions.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.graphics.Color
import android.os.Bundle
import com.cookpad.puree.Puree
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.Webservices
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.BasicStoreInterface
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.model.entity.PurchaseHistory
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.ellenia.direto.model.wrapper.BusinessHoursResponse
import com.ellenia.direto.model.wrapper.CategoriesResponse
import com.ellenia.direto.model.wrapper.LoginResponse
import com.ellenia.direto.model.wrapper.LoyaltyResponse
import com.ellenia.direto.model.wrapper.LogoutResponse
import com.ellenia.direto.model.wrapper.StoreResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.InvoiceRepository
import com.ellenia.direto.repositories.PurchaseHistoryRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppVersionChecker
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.UpdateAppDialog
import com.ellenia.direto.utils.UpdateAppDialogShower
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber
import java.util.Random
import javax.inject.Inject

/**
 * Also acts as the UpdateAppDialogShower passed to the version checker, so the checker can call
 * showUpdateDialog back on this presenter.
 */
class StoreParentPresenter : SimplePresenter<StoreParentFragment>(), UpdateAppDialogShower {

    @Inject
    lateinit var mStoreRepository: StoreRepository

    @Inject
    lateinit var mUserRepository: UserRepository

    @Inject
    lateinit var mUserLiveData: LiveData<User>

    @Inject
    lateinit var mCartRepository: CartRepository

    @Inject
    lateinit var mPurchaseHistoryRepository: PurchaseHistoryRepository

    @Inject
    lateinit var mAddressRepository: AddressRepository

    @Inject
    lateinit var mInvoiceRepository: InvoiceRepository

    @Inject
    lateinit var mAppVersionChecker: AppVersionChecker

    @Inject
    lateinit var webservices: Webservices

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Set only when no Store came from saved state; it then feeds storeObserver.
     */
    private var storeLiveData :LiveData<BasicStore>? = null
    private var storeSubscription: rx.Subscription? = null
    private var logoutSubscription: rx.Subscription? = null
    private var cartSubscription: rx.Subscription? = null
    private var updateSubscription: rx.Subscription? = null
    private var started = false
    /**
     * The store last passed to setupStore; setupCartFor and logout dereference it with !!, so they
     * need setupStore to have run first.
     */
    private var currentStore: BasicStoreInterface? = null

    private var categoriesResponse: CategoriesResponse?=null
    private var storeResponse: StoreResponse?=null
    private var businessHoursResponse: BusinessHoursResponse?=null
    private var loyaltyResponse: LoyaltyResponse?=null

    private var cartButtonSubscription: rx.Subscription? = null

    /**
     * setupStore shows the underage alert only while this is false and the store asks for it.
     */
    var ageAlertShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val application = DeliveryApplication.getInstance()
        // Injection comes before super.onCreate so that every lateinit field is set before the
        // observers below read it.
        application.component.inject(this)
        super.onCreate(savedInstanceState)
        started = true
        mUserLiveData.observe(this, object : android.arch.lifecycle.Observer<User> {
            override fun onChanged(user: User?) {
                if (user != null) {
                    runWhenAttached{
                        view.updateUserName()
                    }
                } else {
                    runWhenAttached{
                        // loggedIn is a nullable Boolean. Both null and true rebuild the
                        // logged-out tabs, but only a switch from true also resets to the first
                        // tab and drops loaded tabs; false means those tabs are already in place.
                        if(view.loggedIn != false){
                            if(view.loggedIn == true){
                                view.currentTabSelected = 0
                                view.loadedTabs.clear()
                            }
                            view.setupTabs(listOf("menu","authentication","cart"))
                            view.loggedIn = false
                        }
                    }
                }
            }

        })

        val source = CachedLiveData(mUserRepository.user)
        source.observe(this@StoreParentPresenter, object : android.arch.lifecycle.Observer<User> {
            override fun onChanged(o: User?) {
                if (o == null) {
                    // The local user is missing but a token is still stored, so the user is
                    // fetched again with the saved brand, store and token.
                    if (UserRepository.isLoggedIn()) {
                        webservices.retrieveUser(appPreferences.getBrand(application),
                                                 appPreferences.getStore(application),
                                                 UserRepository.getToken()).compose(DefaultSchedulers.create<LoginResponse>())
                                .subscribe(object : OnNextSubscriber<LoginResponse>() {
                                    override fun onNext(response: LoginResponse?) {
                                        with(response as LoginResponse) {
                                            // A success carrying both user and token logs in again
                                            // with the fresh token; any other answer, or a request
                                            // error, logs out so no stale token is left behind.
                                            if (status == "success"
                                                    && data?.user != null && data?.token != null) {
                                                val user1 = data!!.user!!
                                                mUserRepository.login(user1, data!!.token!!.token!!, null)
                                                runWhenAttached{
                                                    view.updateUserName()
                                                }
                                            } else {
                                                mUserRepository.logout()
                                            }
                                        }
                                    }

                                    override fun onError(e: Throwable?) {
                                        runWhenAttached {
                                            mUserRepository.logout()
                                        }
                                    }

                                })
                    }
                }
            }

        })

        mAppVersionChecker.checkVersion(this)
    }

    override fun showUpdateDialog() {
        runWhenAttached {
            // Confirms the fragment is still attached before activity is forced non-null with !!.
            if(view.isAdded){
                UpdateAppDialog.show(view.activity!!)
            }
        }
    }

    fun repeatLastOrder(history: PurchaseHistory) {
        val storeId: Long = appPreferences.getLong("store_id", 0L)
        // The copy starts only in the clearCart callback, so the old items are gone first; a store
        // id of 0 comes back when no store has been saved yet.
        mCartRepository.clearCart(storeId, {
            CachedLiveData(mCartRepository.getCartWithItems(storeId)).observe(this, object : android.arch.lifecycle.Observer<CartWithItems> {
                override fun onChanged(cart: CartWithItems?) {
                    for (item: Item in history.items) {

                        // Each copy gets a fresh random uid and is relinked to its new parent: the
                        // item's cartId points to the cart, a property's itemsId to the new item
                        // uid, and an option's propertiesId to the new property uid. This leaves
                        // the history rows' own ids untouched.
                        val i = item.copy(
                                uid = Random().nextLong(),
                                cartId = cart?.cart?.id
                        )
                        val properties = arrayListOf<PropertyWithOptions>()
                        for (property in item.properties) {
                            val p = property.copy(
                                    uid = Random().nextLong(),
                                    itemsId = i.uid
                            )
                            val options = arrayListOf<Option>()
                            for (option in property.options.orEmpty()) {
                                val o = option.copy(
                                        uid = Random().nextLong(),
                                        propertiesId = p.uid
                                )
                                options.add(o)
                            }
                            properties.add(PropertyWithOptions(
                                    p,
                                    options
                            ))
                        }
                        val itemWithProperties = ItemWithProperties(
                                i,
                                properties
                        )

                        // Requires a cart row for this store id; a null cart throws here.
                        mCartRepository.addItem(cart!!, itemWithProperties)
                    }

                    // Stores the history id as the cart notes, or 0 when the history has no id.
                    mCartRepository.setNotes(storeId, history.id ?: 0L)
                }

            })
        })

        // This is requested right after clearCart is called, not after the items have been copied
        // in.
        runWhenAttached {
            view.openCart()
        }

    }

    /**
     * Counts units, not lines, for the cart badge: items with amounts 2 and 3 give 5, an item
     * without an amount adds 0, and a null cart shows 0.
     */
    private fun observeCart(bsi: BasicStoreInterface){
        val cartSource = CachedLiveData(mCartRepository.getCartWithItems(bsi.storeId))
        cartSource.observe(this, object : android.arch.lifecycle.Observer<CartWithItems> {
            override fun onChanged(cart: CartWithItems?) {
                runWhenAttached {
                    var productsQuantity = 0
                    cart?.items?.forEach {
                        productsQuantity += it.item?.amount ?: 0
                    }
                    view.mNumberOfItemsInCart = productsQuantity
                    view.updateCartAmount()
                }
            }
        })
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // A Store saved in the bundle is shown at once, with no wait on the repository.
        if (savedInstanceState?.getParcelable<Store>("store") != null) {
            val store = savedInstanceState.getParcelable<Store>("store")!!
            setupStore(store)
        } else {
            storeLiveData = mStoreRepository.basicStores
            storeLiveData?.observe(this, storeObserver)
        }
    }

    /**
     * Null emissions are ignored, so the UI keeps the last store it set up.
     */
    private val storeObserver = object : Observer<@JvmSuppressWildcards BasicStore?> {
        override fun onChanged(store: BasicStore?) {
            if (store != null) {
                setupStore(store)
            }
        }
    }

    /**
     * this method is expected to update the ui once a new store has been selected
     */
    private fun setupStore(b: BasicStoreInterface) {
        currentStore = b
        // repeatLastOrder reads store_id back from these preferences.
        appPreferences.putLong("store_id", b.storeId)
        appPreferences.putString("store_encoded", b.encodedName)

        val shopId = b.storeId

        val instanceId = FirebaseInstanceId.getInstance()
        // Only a non-empty current token is saved, so a token stored on an earlier run stays in
        // use when none is available now.
        instanceId.token?.apply {
            if (isNotEmpty()) {
                appPreferences.putString("pushToken", this)
            }
        }

        val pushToken = appPreferences.getString("pushToken", "")
        val pushTokenHash = pushToken.hashCode()

        // Registration needs a real store id, a known token and a token hash different from the
        // last one the server accepted. Within that, a new request starts only if the hash differs
        // from the pending one or no live request exists, so one token never has two requests in
        // flight.
        if (shopId != 0L && pushToken.isNotEmpty() && registeredPushTokenHash != pushTokenHash) {
            if (pendingPushTokenHash != pushTokenHash || pushTokenSubscription == null || pushTokenSubscription!!.isUnsubscribed) {
                // For example, store 42 subscribes to the topic "store-42".
                FirebaseMessaging.getInstance().subscribeToTopic("store-" + shopId.toString())
                pendingPushTokenHash = pushTokenHash
                pushTokenSubscription = DeliveryApplication.getInstance().registerPushToken(pushToken, object : OnNextSubscriber<Any>() {
                    override fun onNext(o: Any?) {
                        // On success the pending hash becomes the registered one, and resetting
                        // pending to 0 allows a later token to register.
                        registeredPushTokenHash = pendingPushTokenHash
                        pendingPushTokenHash = 0
                        Timber.d("New push token registered for storeId %d", shopId)
                    }
                })
            }
        }


        CachedLiveData(mCartRepository.getCart(b.storeId)).observe(this, object : Observer<@JvmSuppressWildcards Cart?> {
            override fun onChanged(cart: Cart?) {
                if (cart != null) {
                    // A cart older than 36,000,000 ms, which is ten hours, is cleared. A cart
                    // stamped eleven hours ago goes, and one with no timestamp counts as time 0
                    // and is always cleared.
                    if (System.currentTimeMillis() - (cart.timestamp ?: 0L) > 36000000 /* 10 * 60 * 60 * 1000 */) {
                        mCartRepository.clearCart(shopId, null)
                    }
                }
            }
        })
        runWhenAttached {
            // secondaryColor must be a string Color.parseColor accepts, such as "#RRGGBB", or it
            // throws IllegalArgumentException.
            val storeColor = Color.parseColor(b.secondaryColor)
            view.setupUI(storeColor)
        }

        // The badge observer starts only in this callback, so it always watches an existing cart.
        mCartRepository.ensureCartExists(b.storeId, {setupCartFor(b)})

        if (!ageAlertShown && b.showUnderageNotification == true) {
            runWhenAttached {
                view.showAgeAlert()
            }
        }
    }

    /**
     * Starts a badge observer for currentStore at once; each emission of the raw cart LiveData
     * then calls observeCart(b), which registers a further cached observer.
     */
    private fun setupCartFor(b: BasicStoreInterface){
        observeCart(currentStore!!)
        mCartRepository.getCartWithItems(b.storeId).observe(this, object : Observer<CartWithItems> {
            override fun onChanged(t: CartWithItems?) {
                observeCart(b)
            }

        })
    }

    override fun onDestroy() {
        // Each held subscription is cancelled and nulled, so no callback reaches the view after
        // destruction.
        if (logoutSubscription != null) {
            logoutSubscription!!.unsubscribe()
            logoutSubscription = null
        }
        if (updateSubscription != null) {
            updateSubscription!!.unsubscribe()
            updateSubscription = null
        }
        if (cartSubscription != null) {
            cartSubscription!!.unsubscribe()
            cartSubscription = null
        }
        if (storeSubscription != null) {
            storeSubscription!!.unsubscribe()
            storeSubscription = null
        }
        if (cartButtonSubscription != null) {
            cartButtonSubscription!!.unsubscribe()
            cartButtonSubscription = null
        }

        categoriesResponse = null
        storeResponse = null
        businessHoursResponse = null
        loyaltyResponse = null

        // NotInitializedException is swallowed, so super.onDestroy still runs when Puree was never
        // initialized.
        try {
            Puree.a()
        }catch (e: Puree.NotInitializedException){

        }
        super.onDestroy()

    }

    /**
     * Hash of the last push token the server accepted; 0 means none has been accepted yet.
     */
    private var registeredPushTokenHash: Int = 0
    private var pushTokenSubscription: rx.Subscription? = null
    /**
     * Hash of the token whose registration request is in flight; it is reset to 0 when that
     * request succeeds.
     */
    private var pendingPushTokenHash: Int = 0


    fun logout() {
        // A logout request that is still running is not sent again, but the local wipe below runs
        // on every call, whatever the server answers, even offline.
        val needsLogoutCall = logoutSubscription == null || logoutSubscription!!.isUnsubscribed
        if (needsLogoutCall) {
            // currentStore must be set, because its encodedName is read with !!.
            logoutSubscription = webservices.logout(
                    appPreferences.getBrand(application),
                    currentStore!!.encodedName,
                    UserRepository.getToken()
                                                   ).compose(DefaultSchedulers.create<LogoutResponse>())
                    .subscribe(object : OnNextSubscriber<LogoutResponse>() {
                        override fun onNext(logoutResponse: LogoutResponse?) {
                            if ((logoutResponse as LogoutResponse).status != "success") { // NOT-NLS
                                Timber.e(Throwable(), "logout webservice has failed") // NOT-NLS
                            }
                        }

                        override fun onError(e: Throwable?) {
                            Timber.e(e, "Error while trying to logout") // NOT-NLS
                        }
                    })
        }

        mUserRepository.logout()
        // A Facebook session exists only once the Facebook SDK has been started.
        if (FacebookSdk.isInitialized()) LoginManager.getInstance().logOut()

        // Each repository of user data is emptied, so nothing of this account stays on the device.
        mAddressRepository.deleteAll()

        mCartRepository.clearAllCarts()

        mPurchaseHistoryRepository.deleteAll()

        mInvoiceRepository.deleteAll()

        // Starts a badge observer again after the carts are cleared, so the cart badge shows the
        // emptied cart.
        observeCart(currentStore!!)

    }

}
