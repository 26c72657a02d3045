/*
 * Drives the store screen by loading a store's details, categories, business hours, notifications
 * and last order, and pushing each into StoreFragment through runWhenAttached. onRestoreState
 * picks where the store comes from, requestStore fetches it, handleStoreResponse caches and saves
 * it, and setupStore wires the LiveData observers that keep the view current. The store id saved
 * as store_id in AppPreferences is shared state that the store, address and cart lookups read
 * back. calculateStoreTime emits an allow-when-closed flag on scheduleSubject, and onMenuItemClick
 * waits for that flag before allowing the item, showing a closed-store alert or opening a delivery
 * or schedule chooser.
 */
package com.ellenia.direto.presenters

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.app.AlertDialog
import android.text.Html

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.base.Webservices
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.BusinessHourShift
import com.ellenia.direto.model.NotificationsResponse
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.CustomPagesList
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.wrapper.CategoriesResponse
import com.ellenia.direto.model.wrapper.StoreResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.BusinessHouRepository
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.PurchaseHistoryRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.DateHelper
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.utils.UnexpectedResponse
import com.ellenia.direto.utils.Utils
import com.ellenia.hotCrocPizza.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.subjects.BehaviorSubject

import timber.log.Timber

/**
 * Presenter for StoreFragment. The injected lateinit fields are only set once onCreate runs the
 * component injection, so reading them earlier throws UninitializedPropertyAccessException.
 */
class StorePresenter : SimplePresenter<StoreFragment>() {

    /**
     * Set by onCreate and cleared the first time onStoreLoaded runs, so categories load once per
     * presenter creation even though several paths call onStoreLoaded.
     */
    var initialized: Boolean = false

    /**
     * Current store, replaced by setupStore, by the saved copy in handleStoreResponse and by
     * loadStoreFromPreferences. Many methods dereference it with !!, so it must be set before they
     * run.
     */
    var store: Store? = null
    @Inject lateinit var mAddressRepository: AddressRepository
    @Inject lateinit var mBusinessHouRepository: BusinessHouRepository

    /**
     * Last successful store response. On a later requestStore call it is rendered at once, instead
     * of the loading indicator, while the network request still runs.
     */
    private var storeResponse: StoreResponse? = null

    @Inject lateinit var mCartRepository: CartRepository

    @Inject lateinit var mStoreRepository: StoreRepository
    @Inject lateinit var mPurchaseHistoryRepository: PurchaseHistoryRepository


    // Subscriptions
    private var categoriesSubscription: Subscription? = null

    @Inject lateinit var mUserRepository: UserRepository
    /**
     * True when the store is known only by an encoded name, so no Store object was available to
     * set up yet; handleStoreResponse then runs setupStore with the fetched store.
     */
    private var encodedNameRequested: Boolean = false


    /**
     * Throws if store has not been set yet.
     */
    fun isOpen(): Boolean = store!!.isDeliveryOpen()

    /**
     * Injection runs before super.onCreate, so the injected fields are already set when the base
     * onCreate runs.
     */
    override fun onCreate(args: Bundle?) {
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(args)
        initialized = true
    }

    /**
     * Only the first call after onCreate loads categories; later store updates, such as each
     * saveStore callback, skip it because initialized is then false.
     */
    private fun onStoreLoaded(store: Store?) {
        if (initialized) {
            initialized = false
            loadCategories(store)
        }
    }

    @Inject lateinit var webservices: Webservices
    @Inject lateinit var appPreferences: AppPreferences

    /**
     * Fetches store info for the saved brand and the given encoded name. A null or empty name is
     * logged and ignored, and nothing is shown in the view.
     */
    fun requestStore(encodedName: String?) {
        if (encodedName.isNullOrEmpty()) {
            Timber.e(Throwable(), "You should not request a store without store encoded_name")
            return
        }
        // A new request starts only when there is no live subscription, so repeated calls while a
        // request is running do not stack subscriptions.
        if (storeSubscription == null || storeSubscription!!.isUnsubscribed) {

            // When not refreshing, cached data is shown at once if present, otherwise the loading
            // indicator; in both cases the network request below still runs.
            if (!refreshing) {
                if (storeResponse != null) {
                    handleStoreResponse(encodedName, storeResponse!!)
                } else {
                    runWhenAttached { view.showLoading() }
                }
            }
            val observable = DeliveryApplication.getInstance().webservices
                    .storeInfo(AppPreferences.getInstance().getBrand(application), encodedName)
                    .compose(DefaultSchedulers.create<StoreResponse>())
            storeSubscription = observable.subscribe(object : OnNextSubscriber<StoreResponse>() {
                override fun onNext(response: StoreResponse) {
                    handleStoreResponse(encodedName, response)
                }

                // The error view offers a retry that calls requestStore again with the same name,
                // and loading is hidden on error as well as on completion.
                override fun onError(e: Throwable) {
                    runWhenAttached {
                        view.showError(e, Runnable{requestStore(encodedName)})
                    }
                    runWhenAttached { view.hideLoading() }
                }

                override fun onCompleted() {
                    runWhenAttached { view.hideLoading() }
                }
            })
        }
    }

    /**
     * Copies store fields into the fragment and its menu adapter. The view part is deferred
     * through runWhenAttached, while the about-us and member-get-member checks are computed at
     * once and each deferred on its own.
     */
    private fun updateStoreView(store: Store) {
        runWhenAttached {
            val view = view
            view.mStoreId = store.storeId
            view.mStoreEncodedName = store.encodedName
            view.menuAdapter!!.notifyDataSetChanged()
            if (view.mIsLoading > 0) {
                view.linearLayoutManager!!.scrollToPosition(0)
            }
            val storeName = store.name

            view.mStoreName = storeName
            view.menuAdapter!!.setStoreName(storeName)
            val address = TextHelper
                    .firstNonEmpty(store.address.simpleFormattedAddress, store.address.getFullAddress())

            val hideAddress = store.hideAddress

            view.menuAdapter!!.setAddress(address, hideAddress)


            val minWaitTime = store.minWaitingTime
            val maxWaitTime = store.maxWaitingTime
            // Only the value 1 means scheduled orders only; null and any other value give false.
            val onlyScheduledOrders = store.settings.onlyScheduledOrders != null && store.settings.onlyScheduledOrders == 1

            view.mMinWait = minWaitTime
            view.mMaxWait = maxWaitTime
            view.mOnlyScheduledOrders = onlyScheduledOrders
            view.updateDeliveryInfo()

            view.mCheapestDeliveryFee = store.cheapestDeliveryFee
            view.updateDeliveryInfo()
            view.mReliableCheapestDeliveryFee = store.reliableCheapestDeliveryFee
            view.mFreeDeliveryText = store.freeDeliveryText
            view.mFormattedPhone = store.formattedContactTelephone
            view.mBackgroundColor = store.settings.backgroundColor
            // Color.parseColor throws IllegalArgumentException for a malformed color string, so
            // backgroundColor and primaryColor must hold valid color text.
            val backgroundColor = Color.parseColor(view.mBackgroundColor)
            view.menuAdapter!!.setBackgroundColor(backgroundColor)

            val mCategoriesColor = store.settings.primaryColor
            view.mCategoriesColor = mCategoriesColor
            StatusBarColor.setStatusBarColor(view.requireActivity() as Activity, Color.parseColor(mCategoriesColor), true)

            val coverPhoto = store.coverPhoto
            view.menuAdapter?.setCoverPhoto(coverPhoto)

            val logoPhoto = store.logoPhoto
            view.menuAdapter?.setLogoPhoto(logoPhoto)

        }
        // A missing customPages list is treated as empty, which hides the about entry.
        val customPages = store.customPages ?: CustomPagesList()
        // An about page counts only when its status is above zero; status is read with !!, so
        // every about page must carry a non-null status.
        val hasAbout = customPages.any { "about" == it.type && it.status!! > 0 }
        if (hasAbout) {
            runWhenAttached { view.showNavigationAboutUs() }
        } else {
            runWhenAttached {
                view.hideNavigationAboutUs()
            }
        }

        val memberGetMember = store.memberGetMember
        // The member-get-member entry needs both a configured memberGetMember and a logged-in
        // user.
        if (memberGetMember != null && UserRepository.isLoggedIn()) {
            runWhenAttached { view.showMemberGetMember(true) }

        } else {
            runWhenAttached { view.showMemberGetMember(false) }
        }
    }

    /**
     * Resolves the store from the arguments in priority order: a parcelled Store, then an encoded
     * name, then a stored store id with an encoded-name fallback, and finally whatever
     * StoreRepository.stores emits.
     */
    override fun onRestoreState(args: Bundle?) {
        // With a full Store available, it is set up and shown at once and then refreshed from the
        // network.
        if (args?.getParcelable<Parcelable>("store") != null) {
            val store = args.getParcelable<Parcelable>("store") as Store
            setupStore(store)
            requestStore(store.encodedName)
        } else if (args?.getString("store_encoded") != null) {
            val storeEncodedName = args.getString("store_encoded")
            requestStore(storeEncodedName)
            // Tells handleStoreResponse to run setupStore when the response for this name arrives.
            encodedNameRequested = true
        } else {
            // getLong returns 0 when the key is absent, so 0 means no stored store id.
            if (args != null && args.getLong("active_store") != 0L) {

                val storeId = args.getLong("active_store")
                mStoreRepository.fetchStore(storeId) {
                    // When the id matches no stored store, fb_store_encoded is used if it is
                    // non-empty, with the flag set so the response sets up the store; otherwise
                    // only a warning is logged.
                    if (it == null) {
                        val encodedNameFallback = args.getString("fb_store_encoded", "")
                        if (encodedNameFallback.isEmpty()) {
                            Timber.w("No store found and no fallback")
                        } else {
                            encodedNameRequested = true
                            requestStore(encodedNameFallback)
                        }
                    } else {
                        setupStore(it)
                        requestStore(it.encodedName)
                    }
                }
            } else {
                Timber.w("", Throwable())
                // Last resort: every non-null store emitted by the repository is set up and
                // requested again.
                mStoreRepository
                        .stores
                        .observe(this, Observer { store ->

                            if (store != null) {
                                setupStore(store)
                                requestStore(store.encodedName)
                            }

                        })
            }
        }


    }

    /**
     * Latest business hours from loadBusinessHours, kept so that a later update of the stored
     * store can recompute the open status.
     */
    private var businessHours: List<BusinessHour>? = null
    /**
     * Sets and renders the store, loads categories (first time only), business hours,
     * notifications and last order, then observes the stored copy so database changes re-render
     * the view.
     */
    private fun setupStore(store: Store) {
        this.store = store
        updateStoreView(store)
        onStoreLoaded(store)
        loadBusinessHours()

        // The notification query uses the brand and store saved in AppPreferences, not the store
        // passed in.
        val observable = webservices
                .notifications(appPreferences.getBrand(application), appPreferences.getStore(this.application))
                .compose(DefaultSchedulers.create<NotificationsResponse>())

        observable.subscribe(object : OnNextSubscriber<NotificationsResponse>() {
            override fun onNext(response: NotificationsResponse) {
                val notificationsList = response.notificationsList
                var hasUnreadNotifications = false

                if (notificationsList != null) {
                    val notifications = notificationsList.notifications
                    if (notifications != null) {
                        // Only an explicit isRead of false counts as unread; a null isRead does
                        // not.
                        hasUnreadNotifications = notifications.any { it.isRead == false }
                    }
                }

                // This callback only ever shows the badge; it never hides it.
                if (hasUnreadNotifications) {
                    runWhenAttached { view.showUnreadNotificationBadge() }
                }

            }

        })
        setupLastOrder(store)

        // Each change of the stored store re-renders the view and, once business hours are known,
        // recomputes the open status.
        mStoreRepository.getStoreById(store.storeId)
                .observe(this, Observer {
                    if(it != null) {
                        updateStoreView(it)
                        // recalculate store time when the stored store is updated
                        if (businessHours != null) {
                            calculateStoreTime(businessHours, it)
                        }
                    }
                })
    }

    /**
     * Needs store and its encodedName to be non-null. On success the hours are kept, then the
     * store is reloaded from the saved id so calculateStoreTime sees the stored copy; on error the
     * view offers a retry of this method.
     */
    private fun loadBusinessHours() {
        val storeEncodedName = store!!.encodedName
        mBusinessHouRepository.requestBusinessHours(storeEncodedName!!).observe(this, Observer { result ->

            if (result is BusinessHouRepository.Result.Success) {
                val hours = result.data
                businessHours = hours

                loadStoreFromPreferences { calculateStoreTime(hours, store) }
            }
            else if (result is BusinessHouRepository.Result.Error) {
                Timber.e(result.error, "")
                runWhenAttached {
                    view.showError(result.error, Runnable{loadBusinessHours()})
                }
            }
        })
    }

    /**
     * With categories loaded, opens search with them under request code 11, and a null category
     * list becomes an empty list. Without them, the view is asked to wait for the response and
     * then simulate the search click.
     */
    fun openMenu() {
        if (categoriesResponse?.categoriesList != null) {
            val categoriesList = categoriesResponse!!.categoriesList
            val categories = categoriesList!!.categories
            runWhenAttached {
                view.startActivityForResult(IntentsFactory.createSearchIntent(
                        view.requireActivity() as Context,
                        if (categories == null) ArrayList() else categories),
                        11)
            }

        } else {
            runWhenAttached {
                view.waitForResponseThenSimulateClickOnSearch()
            }
        }
    }

    /**
     * Cached categories. openMenu reads it, and loadCategories compares each new response against
     * it.
     */
    private var categoriesResponse: CategoriesResponse? = null

    /**
     * When true, requestStore and loadCategories skip showing cached data or the loading indicator
     * before fetching; loadCategories sets it back to false when it finishes.
     */
    var refreshing: Boolean = false
    /**
     * Uses the same single-request rule as requestStore: cached categories are shown at once, then
     * the network request runs. store must be non-null.
     */
    private fun loadCategories(store: Store?) {
        if (categoriesSubscription == null || categoriesSubscription!!.isUnsubscribed) {
            if (!this.refreshing) {
                if (this.categoriesResponse != null) {
                    showCategories(this.categoriesResponse!!)
                } else {
                    runWhenAttached { view.showLoading() }

                }
            }

            val observable = DeliveryApplication.getInstance().webservices
                    .categories(AppPreferences.getInstance().getBrand(this.application)
                            , store!!.encodedName).compose(DefaultSchedulers.create<CategoriesResponse>())
            categoriesSubscription = observable.subscribe(object : Subscriber<CategoriesResponse>() {
                override fun onNext(response: CategoriesResponse) {
                    // A response is shown only when nothing is cached or its hashCode differs from
                    // the cached one, so a response with an equal hash is treated as unchanged.
                    if (this@StorePresenter.categoriesResponse == null || this@StorePresenter.categoriesResponse!!.hashCode() != response.hashCode()) {
                        showCategories(response)
                    }
                }

                override fun onCompleted() {
                    runWhenAttached { view.hideLoading() }
                    // refreshing is reset on completion as well as on error.
                    refreshing = false
                }

                override fun onError(e: Throwable) {
                    runWhenAttached {
                        view.showError(e, Runnable { loadCategories(store) })
                    }
                    runWhenAttached { view.hideLoading() }
                    refreshing = false
                }
            })
        }
    }

    /**
     * The response is cached only inside runWhenAttached and only when it has a categoriesList. A
     * detached view or an empty response therefore leaves the cache untouched; on success
     * categoriesSubject emits true.
     */
    private fun showCategories(categoriesResponse: CategoriesResponse) {
        runWhenAttached {

            val categoriesList = categoriesResponse.categoriesList
            if (categoriesList != null) {
                this@StorePresenter.categoriesResponse = categoriesResponse
                val view = view
                view.menuAdapter!!.setCategories(categoriesList)
                view.categoriesSubject.onNext(true)
            }
        }
    }

    /**
     * Reads the id saved as store_id (0 if none) and observes that store through CachedLiveData.
     * Whenever a non-null store is delivered, it replaces store and onLoaded is called.
     */
    fun loadStoreFromPreferences(onLoaded: () -> Unit) {
        val storeId = AppPreferences.getInstance().getLong("store_id", 0L)
        val storeLiveData = mStoreRepository.getStoreById(storeId!!)
        CachedLiveData(storeLiveData).observe(this, Observer {
            if(it != null) {
                store = it
                onLoaded()
            }
        })
    }

    /**
     * Observes the purchase histories for the store and treats the first entry as the last order;
     * an empty list shows no last order.
     */
    private fun setupLastOrder(store: Store?) {
        mPurchaseHistoryRepository.dao
                .getPurchaseHistoriesById(store!!.storeId)
                .observe(this, Observer{ list ->

                    if (list?.isEmpty() == true) {
                        runWhenAttached { view.showLastOrder(null) }
                        return@Observer
                    }

                    val recentPurchaseHistory = list?.get(0)!!

                    // An order older than 3 hours (10,800,000 ms) whose status is not DONE,
                    // SCHEDULED or REJECTED is saved as DONE before it is shown. Example: a
                    // 4-hour-old order with any other status is stored with status DONE, and the
                    // saved copy is displayed.
                    val maxExpirationTimeMillis = 10800000L // 3 hours
                    val needToSetStatusToDone = System.
                            currentTimeMillis() - recentPurchaseHistory.timestamp!! > maxExpirationTimeMillis &&
                            "DONE" != recentPurchaseHistory.status &&
                            "SCHEDULED" != recentPurchaseHistory.status &&
                            "REJECTED" != recentPurchaseHistory.status

                    if (needToSetStatusToDone) {
                        // The view shows whatever the save callback passes back.
                        mPurchaseHistoryRepository.save(recentPurchaseHistory.copy(status = "DONE")) {
                            runWhenAttached { view.showLastOrder(it) }
                        }

                    } else {
                        runWhenAttached { view.showLastOrder(recentPurchaseHistory) }
                    }


                })
    }

    /**
     * Accepts only status "success" with a non-null store; any other response shows an
     * UnexpectedResponse error with a retry.
     */
    private fun handleStoreResponse(encodedName: String, response: StoreResponse) {
        if (response.status == "success" && response.store != null) {
            storeResponse = response
            val store = response.store
            // store_id is saved first, because the address, cart and store lookups read it back.
            AppPreferences.getInstance().putLong("store_id", store!!.storeId)

            // The brand and store encoded names are stored only while a view is attached.
            if (view != null && !view.isDetached) {
                val brand = response.store!!.brand
                if (brand?.encodedName != null) {
                    AppPreferences.getInstance().putString("brand_encoded", response.store?.brand?.encodedName)
                }

                // A null encoded name counts as empty through the ?: false, so only a non-empty
                // name is stored.
                if (response.store?.encodedName?.isNotEmpty() ?: false) {
                    AppPreferences.getInstance().putString("store_encoded", response.store?.encodedName)
                }
            }
            // Only flows that started from an encoded name run setupStore here; the other flows
            // have already set up the store.
            if (encodedNameRequested) {
                setupStore(response.store!!)
            }
            val onStoreUpdated = {
                updateStoreView(this.store!!)
                onStoreLoaded(this.store)
                setupLastOrder(this.store)
            }
            // After saving, the saved store replaces the current one, then the view, categories
            // (first time only) and last order are refreshed.
            mStoreRepository.saveStore(response.store!!) { savedStore ->
                this.store = savedStore
                onStoreUpdated()
            }
        } else {
            runWhenAttached { view.showError(UnexpectedResponse(), Runnable { requestStore(encodedName)}) }
        }
    }

    fun checkScheduleAvailable(subscriber: OnNextSubscriber<Boolean>) {
        // A null onlyScheduledOrders is taken as 0, so only the value 1 reports a store that takes
        // scheduled orders alone.
        val deliveryMethod = Utils.coalesce(store!!.settings.onlyScheduledOrders, 0)
        subscriber.onNext(deliveryMethod != null && deliveryMethod == 1)
        subscriber.onCompleted()
    }

    /**
     * Reports whether an address is stored for the saved store id; a null address gives false.
     */
    fun hasAddress(subscriber: OnNextSubscriber<in Boolean>) {
        getAddress(object : OnNextSubscriber<Address>() {
            override fun onNext(address: Address?) {
                subscriber.onNext(address != null)
                subscriber.onCompleted()
            }
        })
    }

    /**
     * Looks up the address for the saved store_id. The subscriber gets onNext, possibly with null,
     * followed by onCompleted each time CachedLiveData delivers a value.
     */
    fun getAddress(subscriber: OnNextSubscriber<in Address>) {
        val storeId = AppPreferences.getInstance().getLong("store_id", 0L)
        val addressLiveData = mAddressRepository.getAddressById(storeId!!)
        CachedLiveData(addressLiveData).observe(this, Observer { address ->
            subscriber.onNext(address)
            subscriber.onCompleted()
        })
    }

    /**
     * Reloads the store from preferences first, so the address is saved against that store's id.
     */
    fun saveAddress(address: Address) {
        loadStoreFromPreferences {
            mAddressRepository.saveAddressWithTimestamp(address, store!!.storeId, null)
        }

    }

    /**
     * The running store request; requestStore checks it to avoid overlapping requests.
     */
    private var storeSubscription: Subscription? = null
    /**
     * BehaviorSubject holding whether items may be chosen while closed. calculateStoreTime emits
     * into it, and onMenuItemClick takes its latest value, waiting if nothing has been emitted
     * yet.
     */
    private val scheduleSubject = BehaviorSubject.create<Boolean>()

    /**
     * An item with a title that is not ACTIVE shows an unavailable dialog with the title rendered
     * as HTML; an ACTIVE item goes through the schedule and cart checks. An item with neither a
     * title nor ACTIVE status is ignored.
     */
    fun onMenuItemClick(item: Item) {
        if (!item.title.isNullOrEmpty() || item.status == "ACTIVE") {
            if (!item.title.isNullOrEmpty() && item.status != "ACTIVE") {
                runWhenAttached {
                    // List tags are rewritten into line breaks and indented bullets before
                    // Html.fromHtml renders the title.
                    AlertDialog.Builder(view.requireAppCompatActivity())
                            .setTitle(R.string.product_unavailable)
                            .setMessage(Html.fromHtml(
                                    TextHelper.firstNonEmpty(item.title)
                                            .replace(("<ul>").toRegex(), "<br>")
                                            .replace(("</ul>").toRegex(), "<br>")
                                            .replace(("<li>").toRegex(), "<br>  &nbsp&nbsp&nbsp\u2022 ")
                                            .replace(("</li>").toRegex(), "")))
                            .setNegativeButton(R.string.ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                            .setCancelable(true)
                            .show()
                }

            } else {
                // Unsubscribes on the first value, so each click acts once on the latest schedule
                // flag.
                scheduleSubject.subscribe(object : OnNextSubscriber<Boolean>() {
                    override fun onNext(allowWhenClosed: Boolean?) {
                        unsubscribe()
                        // The cart lookup is bridged into a BehaviorSubject so its first value
                        // drives the decision; a missing cart or timestamp counts as no scheduled
                        // order.
                        val cartSubject = BehaviorSubject.create<Boolean>()
                        mCartRepository.getCart(AppPreferences.getInstance().getLong("store_id", 0L)!!)
                                .observe(this@StorePresenter, Observer {cart ->
                                    val hasScheduledOrder = (cart?.scheduledTimestamp?:0L) > 0
                                    cartSubject.onNext(hasScheduledOrder)
                                    cartSubject.onCompleted()
                                })

                        cartSubject.subscribe(object : OnNextSubscriber<Boolean>() {
                            override fun onNext(hasScheduledOrder: Boolean?) {
                                unsubscribe()
                                // destroyed stops the decision once the presenter has been torn
                                // down.
                                if (!destroyed) {
                                    // Example: store open, cart without a scheduled time, not
                                    // scheduled-only, allowWhenClosed false: the closed-store
                                    // alert is shown with isStoreOpen true. The item proceeds if
                                    // the store is open with a scheduled cart, or is
                                    // scheduled-only, or allowWhenClosed is not false.
                                    val shouldShowDialog = isOpen() && if (hasScheduledOrder == null) {
                                        throw NullPointerException()
                                    } else hasScheduledOrder
                                    val storeSettings = store!!
                                    val integer = Utils.coalesce(storeSettings.settings.onlyScheduledOrders, 0)
                                    val canOrderForNextHours = integer != null && integer == 1
                                    if (!shouldShowDialog && !canOrderForNextHours && allowWhenClosed == false) {
                                        val isStoreOpen = store!!.isDeliveryOpen()
                                        runWhenAttached { showClosedStoreDialog(isStoreOpen, item) }
                                    } else {
                                        proceedSelectMenuItem(item)
                                    }

                                }
                            }
                        })
                    }
                })
            }
        }
    }

    private
    /**
     * Touches view directly, so it is only called inside runWhenAttached; the callback given to
     * the alert still selects the item.
     */
    fun showClosedStoreDialog(isStoreOpen: Boolean, item: Item) {
        view.showClosedStoreAlert(isStoreOpen) { proceedSelectMenuItem(item) }
    }

    // Works out whether the store is open now and shows the matching status in the view
    private fun calculateStoreTime(businessHours: List<BusinessHour>?, store: Store?) {

        val now = System.currentTimeMillis()

        val cal = Calendar.getInstance()
        cal.timeInMillis = now
        var hasCurrentShift = false
        // Zero-padded HH:mm:ss strings compare like times, for example "09:30:00" < "18:00:00",
        // which relies on shift.start using the same format.
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.US)
        val weekdayName = DateHelper.getWeekdayName(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))

        val currentHour = sdf.format(cal.time)
        var lowerShift: BusinessHourShift? = null

        // businessHours must be non-null. A day open now with an open shift sets the status from
        // that shift, and scheduleSubject gets true only when deliveryStatus is 1 and either
        // canOrder is non-zero or the store takes scheduled orders only.
        for (businessHour in businessHours!!) {
            if (businessHour.isOpenNow == true) {
                val currentShift = businessHour.shifts.firstOrNull( { it.isOpenNow == true })
                if (currentShift != null) {

                    val canOrderForNextHours = store!!.deliveryStatus != null &&
                            store.deliveryStatus == 1 &&
                            (store.canOrder != null && store.canOrder != 0 || store.settings.onlyScheduledOrders == 1)
                    if (canOrderForNextHours) {
                        scheduleSubject.onNext(true)
                        loadStoreFromPreferences {
                            runWhenAttached {
                                view.setStoreStatus(true, application.getString(R.string.open_until, currentShift.endPretty), businessHours)
                            }
                        }
                    } else {
                        scheduleSubject.onNext(false)
                        loadStoreFromPreferences {
                            runWhenAttached {
                                view.setStoreStatus(false, application.getString(R.string.store_unavailable_now), businessHours)
                            }
                        }
                    }
                    hasCurrentShift = true
                }
            }

            // Separately, today's shifts starting after now are scanned for the earliest start.
            // Example: at 14:00:00 with shifts starting 11:00:00, 18:00:00 and 20:00:00,
            // lowerShift becomes the 18:00:00 shift.
            if (weekdayName == businessHour.getDayOfWeek()) {
                for (shift in businessHour.shifts) {
                    if (currentHour < shift.start && (lowerShift == null || shift.start < lowerShift.start)) {
                        lowerShift = shift
                    }
                }
            }
        }

        // Copied into a val so the lambda below captures a fixed, smart-castable value.
        val finalLowerShift: BusinessHourShift? = lowerShift
        // With no open shift, an active scheduled-only store reports accepting scheduled orders,
        // which is the only branch that emits true. Otherwise a later shift today gives "opens at"
        // with its start, and with no such shift the store is shown as unavailable.
        if (!hasCurrentShift) {
            if (store!!.deliveryStatus != null && store.deliveryStatus == 1 && store.settings.onlyScheduledOrders != null && store.settings.onlyScheduledOrders == 1) {
                scheduleSubject.onNext(true)
                loadStoreFromPreferences {
                    runWhenAttached {
                        view.setStoreStatus(true, application.getString(R.string.accepting_scheduled_orders), businessHours)
                    }
                }
            } else if (finalLowerShift != null) {
                scheduleSubject.onNext(false)
                loadStoreFromPreferences {
                    runWhenAttached {
                        view.setStoreStatus(false, application.getString(R.string.opens_at, finalLowerShift.start), businessHours)
                    }
                }
            } else {
                scheduleSubject.onNext(false)
                loadStoreFromPreferences {
                    runWhenAttached {

                        view.setStoreStatus(false, application.getString(R.string.store_unavailable_now), businessHours)
                    }
                }
            }
        }
    }

    /**
     * Stores the item on the view, then opens the schedule chooser for a scheduled-only store or
     * the delivery method chooser otherwise, both with argument 2.
     */
    private fun startDeliveryMethodChooserAfterItemSelected(item: Item) {
        checkScheduleAvailable(object : OnNextSubscriber<Boolean>() {
            override fun onNext(onlyScheduledOrders: Boolean?) {
                if (onlyScheduledOrders == null) {
                    throw NullPointerException()
                } else if (onlyScheduledOrders) {
                    runWhenAttached {
                        view.mSelectedItem = item
                        view.openScheduleChooser(2)
                    }
                } else {
                    runWhenAttached {
                        view.mSelectedItem = item
                        view.openDeliveryMethodChooser(2)
                    }
                }
            }
        })

    }

    /**
     * Logs a select_content analytics event, then opens the item directly when an address is
     * stored; when none is stored, it asks for a delivery method first.
     */
    private fun proceedSelectMenuItem(item: Item) {
        runWhenAttached {
            val analytics = view.analytics!!
            val bundle = Bundle()
            bundle.putString("item_id", item.id.toString())
            bundle.putString("item_name", item.encodedName ?: "")
            bundle.putString("content_type", "item")
            analytics.firebaseAnalytics.logEvent("select_content", bundle)
        }
        hasAddress(object : OnNextSubscriber<Boolean>() {
            override fun onNext(hasAddress: Boolean?) {
                if (hasAddress == false) {
                    startDeliveryMethodChooserAfterItemSelected(item)
                } else {
                    runWhenAttached { view.openItem(view, item) }
                }
            }
        })
    }


}
