/*
 * Backs a screen where the user picks options for one menu item, sets a quantity and adds it to
 * the cart or rewrites an existing cart entry. Store and cart live data must both emit before most
 * work runs; whenStoreIsLoaded then triggers loadItem, whose properties response goes to the view
 * and, when editing, is used to replay the stored selections. Every choice goes through
 * selectOption into selectedOptionsMap, pushes the accepted or rolled-back amount to a per-option
 * BehaviorSubject, and reprices through updatePrice. addToCart turns the map into a new
 * ItemWithProperties, validates it against each property's min and max, and then swaps or adds it
 * in the cart. For editing, retrieveItemFromWebservice first finds the store item that matches the
 * cart entry.
 */
package com.ellenia.direto.presenters

import android.app.Activity
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.util.ArrayMap

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.ItemOptionsFragment
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.model.entity.Property
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.ellenia.direto.model.wrapper.CategoriesResponse
import com.ellenia.direto.model.wrapper.ItemPropertiesResponse
import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.utils.Utils
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.hotCrocPizza.R
import com.google.firebase.analytics.FirebaseAnalytics

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject

import timber.log.Timber

import java.util.ArrayList
import java.util.Random

/**
 * storeLiveData, cartLiveData and item are dereferenced with !! in whenStoreIsLoaded, updatePrice
 * and addToCart, so they must be set before those run. onGotItem must run before any price or cart
 * work.
 */
class ItemOptionsPresenter : SimplePresenter<ItemOptionsFragment>() {
    /**
     * When non-null, the screen edits a cart entry: addToCart keeps that entry's uid, and
     * removeCartItem looks up the entry whose item uid equals this id.
     */
    @JvmField
    var cartItemId: Long? = null
    /**
     * Written into the cart item's comments field by addToCart and read back from comments by
     * initFromCartItem.
     */
    @JvmField
    var itemName: String? = null

    private var item: Item? = null
    private var itemSubscription: Subscription? = null

    @JvmField
    var storeRepository: StoreRepository? = null
    @JvmField
    var cartRepository: CartRepository? = null
    /**
     * Cached server properties: loadItem reuses them instead of refetching, and while they are
     * null validateSelectedOptions refuses to add to the cart.
     */
    private var itemPropertiesResponse: ItemPropertiesResponse? = null
    private var categoriesSubscription: Subscription? = null

    /**
     * onGotProperties can run many times, once per loadItem call, so this flag makes
     * initFromCartItem replay the cart entry only once.
     */
    private var propertiesApplied = false

    @JvmField
    var storeLiveData: CachedLiveData<BasicStore?>? =
        null
    @JvmField
    var cartLiveData: CachedLiveData<CartWithItems?>? =
        null
    private var store: BasicStore? = null
    /**
     * The cart entry being edited, set by onGotCategoriesResponse. It stays null for a new item,
     * which makes initFromCartItem do nothing.
     */
    private var itemWithProperties: ItemWithProperties? = null
    private var cart: CartWithItems? = null
    /**
     * Price of one unit including options. 0.0 means not yet priced, and that is the only case in
     * which onGotItem seeds it from the item's numeric price.
     */
    private var itemPrice: Double? = 0.0
    /**
     * Kept within 1..99 by decrementQuantity and incrementQuantity.
     */
    private var quantity = 1
    @JvmField
    val selectedOptionsMap = ArrayMap<String, PropertyOptionAmount>()
    @JvmField
    val amountSubjects = ArrayMap<String, BehaviorSubject<Int?>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val application = DeliveryApplication.getInstance()
        // Injection runs before super.onCreate and setupColor, because setupColor already reads
        // storeLiveData through whenStoreIsLoaded.
        application.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        setupColor()
    }

    private fun setupColor() {
        // The progress indicator stays up until both the store and the cart have emitted.
        runWhenAttached(Runnable { view.showProgress() })
        whenStoreIsLoaded {
            runWhenAttached(Runnable {
                // store is assigned by the whenStoreIsLoaded observer before this callback runs.
                view.setColor(store!!.secondaryColor)
            })
            runWhenAttached(Runnable { view.hideProgress() })
        }
    }

    fun onGotItem(item: Item?) {
        this.item = item
        // Keeps a price that has already been computed. Only the 0.0 starting value is replaced by
        // the item's own price.
        itemPrice = if (itemPrice == 0.0) this.item!!.numericPrice else this.itemPrice
        // Must run after item is assigned, since updatePrice dereferences item.
        updatePrice()
        runWhenAttached(Runnable { view.setQuantity(quantity) })
        whenStoreIsLoaded { loadItem(store) }
    }

    override fun onDestroy() {
        // Stops a pending properties request so its callbacks do not run after destruction.
        if (itemSubscription != null) itemSubscription!!.unsubscribe()
        itemSubscription = null
        selectedOptionsMap.clear()
        amountSubjects.clear()
        super.onDestroy()
    }

    private fun onGotProperties(response: ItemPropertiesResponse?) {
        itemPropertiesResponse = response
        // When the response has no property list, the view gets an empty list. initFromCartItem
        // still runs with null, so the quantity and name are restored, but findOptionAmount finds
        // nothing and no options are replayed.
        if (response?.getData()?.getProperties() != null) {
            val properties = response.getData()!!.getProperties()
            initFromCartItem(properties)
            runWhenAttached(Runnable { view.setProperties(properties!!) })
        } else {
            initFromCartItem(null)
            runWhenAttached(Runnable { view.setProperties(ArrayList<Property>()) })
        }
    }

    private fun emitAmount(propertyId: String?, optionId: String?, amount: Int?) {
        // Example: property "p1" and option "o2" give the key "p1-o2".
        var subject = amountSubjects["$propertyId-$optionId"]
        if (subject == null) {
            subject = BehaviorSubject.create()
            amountSubjects["$propertyId-$optionId"] = subject
        }
        // Creating the subject before the first emission means a value pushed before anyone
        // subscribes is still replayed.
        subject!!.onNext(amount)
    }

    /**
     * Radio properties store the amount directly and zero out their siblings. Other properties go
     * through the max checks in applyOptionSelection. Example: on radio "size", choosing "large"
     * with 1 while "small" is 1 stores large=1 and sets small to 0.
     */
    fun selectOption(property: Property, option: Option, amount: Int) {
        if (property.isRadio) {
            selectedOptionsMap["${property.id}-${option.id}"] = PropertyOptionAmount(property, option, amount)
            emitAmount(property.id, option.id, amount)
            // An amount of 0 only clears this option and leaves the others as they are.
            if (amount != 0) {
                // A radio property keeps only one selected option
                selectedOptionsMap.values
                    .filter { it?.property?.id == property.id }
                    .map { it.option }
                    .filter { it?.id != option.id }
                    .forEach {
                        // Siblings are overwritten with 0 rather than removed, and their subjects
                        // get 0 so subscribers see the deselection.
                        selectedOptionsMap["${property.id}-${it.id}"] = PropertyOptionAmount(property, it, 0)
                        emitAmount(property.id, it.id, 0)
                    }
            }
        } else {
            applyOptionSelection(property, option, amount)
        }
        // Runs after either branch, including rejected selections, so the shown total follows the
        // map.
        updatePrice()
    }

    private fun applyOptionSelection(
        property: Property,
        option: Option,
        amount: Int
    ) {
        // A missing maxChoices caps a single option at 1. Example: maxChoices 2 and amount 3 show
        // the message and emit 2.
        val maxPropertyAmount = option.maxChoices ?: 1
        if (amount > maxPropertyAmount) {
            val maxAmount = option.maxChoices ?: 1
            val name = option.name
            runWhenAttached {
                view.showMessage(
                    application.resources.getQuantityString(
                        R.plurals.invalid_selected_option_less_than,
                        maxAmount,
                        name,
                        maxAmount
                    )
                )
            }
            // The map is left unchanged. The subject is pushed back one step, from the rejected
            // amount to amount - 1.
            emitAmount(property.id, option.id, amount - 1)
            return
        }
        // Sum of the amounts already chosen for the property's other options, used to check the
        // combined limit.
        val total = selectedOptionsMap.values
            .filter { it?.property?.id == property.id }
            .filter { it?.option?.id != option.id }
            .map { it.amount }
            .sum()
        // A missing comboMaxChoices (null, or empty when the JSON leaves it out) is treated as 1,
        // as in the message below. For example, with other options at 2, amount 2 and
        // comboMaxChoices "3", the total is 4 and the selection is rejected.
        if (total + amount > (property.comboMaxChoices?.toIntOrNull() ?: 1)) {
            val min = property.comboMinChoices?.toInt() ?: 0
            val max = property.comboMaxChoices?.toIntOrNull() ?: 1
            val propertyName = TextHelper.truncate(property.name)
            // showSelectionError picks the wording from min and max.
            showSelectionError(min, max, propertyName)
            emitAmount(property.id, option.id, amount - 1)
            return
        }
        selectedOptionsMap["${property.id}-${option.id}"] = PropertyOptionAmount(property, option, amount)
        emitAmount(property.id, option.id, amount)
    }

    /**
     * The item computes the price of one unit from the selected options on the background
     * scheduler, and the result comes back on the main thread. Example: a unit price of 12.5 at
     * quantity 3 shows 37.5.
     */
    private fun updatePrice() {
        val values = selectedOptionsMap.values
        item!!.calculateOneItemTotalPrice(values)
            .subscribeOn(DefaultSchedulers.getBackgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : OnNextSubscriber<Double>() {
                override fun onNext(value: Double?) {
                    itemPrice = value
                    runWhenAttached { view.setTotalPrice(itemPrice!! * quantity) }
                }

                // On failure itemPrice keeps its previous value, and the user sees a generic
                // error.
                override fun onError(e: Throwable) {
                    runWhenAttached {
                        view.showMessage(
                            application.getString(
                                R.string.generic_error
                            )
                        )
                    }
                    Timber.d(e, "something wrong calculating price")
                }
            })
    }

    fun decrementQuantity() {
        quantity -= 1
        // Clamps to 1. Example: decrementing from 1 goes to 0 and then back to 1.
        quantity = if (quantity <= 0) 1 else quantity
        updatePrice()
        runWhenAttached { view.setQuantity(quantity) }
    }

    fun incrementQuantity() {
        quantity += 1
        // Clamps to 99. Example: 99 + 1 = 100 becomes 99.
        quantity = if (quantity <= 99) quantity else 99
        updatePrice()
        runWhenAttached { view.setQuantity(quantity) }
    }

    fun addToCart() {
        // The button stays disabled until validation fails or the cart flow finishes.
        runWhenAttached(Runnable { view.setAddToCartEnabled(false) })
        // If there's a cart item id, it means we are editing a cart item and not adding a new item to the cart
        val isEditing = cartItemId != null
        // Editing keeps the old uid so the rebuilt entry keeps its identity. A new entry gets a
        // random uid.
        val uid = if (isEditing) itemWithProperties?.item?.uid else Random().nextLong()
        // total is the price of one unit, and amount carries the quantity.
        val cartItemContent = item!!.copy(
            uid = uid,
            total = itemPrice,
            amount = quantity,
            comments = itemName
        )
        val item = ItemWithProperties(cartItemContent, ArrayList())
        val values = selectedOptionsMap.values
        // Groups the selections by property id. Each property is copied with a fresh random uid
        // and linked to the item's uid, and only options with amount > 0 are copied, with their
        // amount and a link to the property's uid. Properties left with no options are dropped, so
        // zeroed radio siblings never reach the cart.
        values
            .distinctBy { it.property.id }
            .map {
                it.property.copy(
                    Random().nextLong(),
                    itemsId = item.item?.uid
                )
            }
            .map { property ->
                PropertyWithOptions(property, values
                    .filter { it.property.id == property.id }
                    .filter { it.amount > 0 }
                    .map {
                        it.option.copy(
                            Random().nextLong(),
                            amount = it.amount,
                            propertiesId = property.uid
                        )
                    }
                )
            }
            .filter { !it.options.isNullOrEmpty() }
            .forEach {
                item.properties = item.properties!!.plus(it)
            }
        // Validation failure re-enables the button, and nothing is written to the cart.
        if (!validateSelectedOptions(item)) {
            runWhenAttached(Runnable { view.setAddToCartEnabled(true) })
            return
        }
        // The cart writes wait until both the store and the cart are loaded.
        whenStoreIsLoaded {
            // Uses the cart handed back by the repository when it is non-null. Otherwise it falls
            // back to the cart last seen by whenStoreIsLoaded.
            val onGotCart: (CartWithItems?) -> Unit = { cart ->
                if (cart != null) this.cart = cart
                cartRepository?.addItem(this.cart!!, item)
            }
            // Editing first removes the old cart item and then adds the rebuilt one. Adding makes
            // sure the cart of the stored store id exists before adding. With no stored id, the
            // fallback is 0.
            if (isEditing) {
                // If no cart item's uid equals cartItemId, removeCartItem never calls onGotCart
                // and nothing is added.
                removeCartItem(onGotCart)
            } else {
                val storeId = AppPreferences.getInstance().getLong("store_id", 0L)
                cartRepository?.ensureCartExists(storeId, onGotCart)
            }
            // Logs an add-to-cart event with the view's item id, encoded name and total price,
            // then closes the activity with RESULT_OK.
            runWhenAttached {
                val analytics = view.analytics!!
                val itemId = view.mItem!!.id.toString()
                val name = view.mItem!!.encodedName!!
                val price = view.mTotalItemPrice!!
                val bundle = Bundle()

                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
                bundle.putString(
                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                    "item"
                )
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
                bundle.putString(
                    FirebaseAnalytics.Param.CURRENCY,
                    analytics.context.getString(R.string.currency)
                )
                analytics.firebaseAnalytics.logEvent(
                    FirebaseAnalytics.Event.ADD_TO_CART,
                    bundle
                )

                view.activity!!.setResult(Activity.RESULT_OK)
                view.activity!!.finish()
                if (!isEditing) {
                    // A new item leaves with the go-to-cart animation
                    view.activity!!.overridePendingTransition(
                        R.anim.nothing,
                        R.anim.activity_go_to_cart
                    )
                }
            }
            Utils.vibrate()
            runWhenAttached(Runnable { view.setAddToCartEnabled(true) })
        }
    }

    /**
     * Runs two passes. First, every property the server marks with comboMinChoices > 0 must appear
     * in the built item. Second, each chosen property's summed option amounts are checked against
     * its min and max. Returns false after the first failure, having already highlighted the
     * property and queued a message.
     */
    private fun validateSelectedOptions(item: ItemWithProperties): Boolean {
        if (itemPropertiesResponse == null) {
            runWhenAttached {
                view.showMessage(
                    application.resources.getString(
                        R.string.still_waiting_for_server_response
                    )
                )
            }
            // Requests the properties again, so a later tap can pass once the response arrives.
            whenStoreIsLoaded { loadItem(store) }
            return false
        }
        itemPropertiesResponse!!.getData()?.getProperties()?.forEach { property ->
            val propertyMinAmount =
                if (property.comboMinChoices != null) Integer.parseInt(property.comboMinChoices) else 0
            val propertyId = property.id

            val selected = (item.properties ?: emptyList()).any {
                it.property?.id == propertyId
            }

            if (!selected && propertyMinAmount > 0) {
                runWhenAttached { view.highlightProperty(propertyId) }

                runWhenAttached {
                    view.showMessage(
                        application.resources.getQuantityString(
                            R.plurals.invalid_selected_property_at_least,
                            propertyMinAmount,
                            TextHelper.truncate(property.name),
                            propertyMinAmount
                        )
                    )
                }
                return false
            }
        }
        for (property in item.properties ?: emptyList()) {
            val range = property.property
            val min = range?.comboMinChoices?.toInt() ?: 0
            val max = range?.comboMaxChoices?.toInt() ?: 0
            // An option with a null amount counts as 1. Example: amounts 1, 2 and null sum to 4.
            val amount = property.options?.sumBy { it.amount ?: 1 } ?: 0
            // Unlike applyOptionSelection, a missing comboMaxChoices is passed here as 0.
            if (!ValidationUtil.isInRange(min, max, amount)) {
                runWhenAttached { view.highlightProperty(property.property?.id!!) }
                showSelectionError(min, max, TextHelper.truncate(property.property?.name ?: ""))
                return false
            }
        }
        return true
    }

    /**
     * Chooses the wording from the bounds. min == max gives "exactly" (0/0 also lands there), min
     * 0 gives "less than" max, max 0 gives "at least" min, and anything else gives a range.
     * Example: min 1 and max 3 use the generic string with the name, 1 and 3.
     */
    private fun showSelectionError(min: Int, max: Int, propertyName: String) {
        when {
            min == max -> // exactly
                runWhenAttached {
                    view.showMessage(
                        application.resources.getQuantityString(
                            R.plurals.invalid_selected_property_exactly,
                            max,
                            propertyName,
                            max
                        )
                    )
                }
            min == 0 -> // less than
                runWhenAttached {
                    view.showMessage(
                        application.resources.getQuantityString(
                            R.plurals.invalid_selected_property_less_than,
                            max,
                            propertyName,
                            max
                        )
                    )
                }
            max == 0 -> // at least
                runWhenAttached {
                    view.showMessage(
                        application.resources.getQuantityString(
                            R.plurals.invalid_selected_property_at_least,
                            min,
                            propertyName,
                            min
                        )
                    )
                }
            else -> runWhenAttached {
                view.showMessage(
                    application.getString(
                        R.string.invalid_selected_properties,
                        propertyName,
                        min,
                        max
                    )
                )
            }
        }
    }

    private fun initFromCartItem(properties: List<Property>?) {
        // Only runs when editing, and only once.
        if (itemWithProperties == null || propertiesApplied) return
        propertiesApplied = true
        itemName = TextHelper.firstNonEmpty(itemWithProperties?.item?.comments)
        // Restores the quantity by calling incrementQuantity amount - 1 times. Each call reprices,
        // updates the view and stays capped at 99. Example: a stored amount of 3 makes two calls,
        // giving 3.
        val amount = itemWithProperties?.item?.amount ?: 1
        for (i in 1 until amount) {
            // Restore the quantity stored in the cart item
            incrementQuantity()
        }
        // The stored options are replayed through selectOption, so the radio rule and the max
        // checks apply again to the current server data.
        for (availableOption in itemWithProperties!!.properties ?: emptyList()) {
            (availableOption.options ?: emptyList())
                .mapNotNull { findOptionAmount(properties, availableOption, it) }
                .forEach {
                    selectOption(
                        it.property,
                        it.option,
                        it.amount
                    )
                }
        }
    }

    /**
     * Matches a stored option to the server's properties by property id and option id. Returns the
     * server's Property and Option with the stored amount, or null when either no longer exists,
     * in which case mapNotNull drops it.
     */
    private fun findOptionAmount(properties: List<Property>?, option: PropertyWithOptions, selectedOption: Option): PropertyOptionAmount? {
        properties?.forEach { property ->
            val propertyOption = (property.options ?: emptyList()).filter {
                option.property?.id == property.id &&
                        selectedOption.id == it.id
            }
            if (propertyOption.isNotEmpty()) {
                return PropertyOptionAmount(property, propertyOption[0], selectedOption.amount)
            }
        }
        return null
    }

    /**
     * Each store value registers a cart observer owned by this presenter, and every cart value
     * updates cart before calling onLoaded. Callers therefore run only after both have emitted.
     */
    fun whenStoreIsLoaded(onLoaded: () -> Unit) {
        storeLiveData!!.observe(this,
            Observer<BasicStore?> { value ->
                store = value
                cartLiveData!!.observe(
                    this,
                    Observer<CartWithItems?> { cart ->
                        this.cart = cart

                        onLoaded()
                    })
            })
    }

    /**
     * Looks up the cart entry whose uid equals cartItemId and hands the removal result to
     * onCartRemoved.
     */
    private fun removeCartItem(onCartRemoved: (CartWithItems?) -> Unit) {
        cartLiveData?.observe(this, Observer<CartWithItems?> { cart ->
            val cartItem = cart?.items?.firstOrNull { it.item?.uid?.equals(cartItemId) == true }
            if (cartItem != null) {
                cartRepository?.removeItem(cart, cartItem, onCartRemoved)
            }
        })
    }

    private fun loadItem(store: BasicStore?) {
        // A cached response is replayed to onGotProperties without a new request.
        if (itemPropertiesResponse != null) {
            return onGotProperties(itemPropertiesResponse)
        }
        // A request already in flight is not started twice.
        if (itemSubscription != null && !itemSubscription!!.isUnsubscribed) return
        runWhenAttached(Runnable { view.showProgress() })
        val webservices = application.getWebservices()
        val brand = AppPreferences.getInstance().getBrand(application)
        val storeId = store!!.storeId
        itemSubscription = webservices.itemProperties(
            brand,
            storeId,
            item!!.id.toString()
        )
            .compose(DefaultSchedulers.create())
            .subscribe(object : Subscriber<ItemPropertiesResponse>() {
                override fun onCompleted() {
                    runWhenAttached { view.hideProgress() }
                }

                override fun onError(b: Throwable) {
                    runWhenAttached {
                        // The retry action calls loadItem again with the same store.
                        view.showRequestError(b, Runnable { loadItem(store) })
                    }
                    runWhenAttached { view.hideProgress() }
                }

                override fun onNext(response: ItemPropertiesResponse) {
                    // A response whose hash equals that of the cached one is ignored, so the view
                    // is not reset.
                    if (itemPropertiesResponse != null && response.hashCode() == itemPropertiesResponse!!.hashCode()) return
                    onGotProperties(response)
                }
            })
    }

    /**
     * comboId is the uid of the cart entry to edit. The store item is found through the categories
     * list.
     */
    fun retrieveItemFromWebservice(comboId: Long) {
        whenStoreIsLoaded { requestCategories(store, comboId) }
    }

    private fun requestCategories(store: BasicStore?, comboId: Long?) {
        // A categories request already in flight is not started twice.
        if (categoriesSubscription != null && !categoriesSubscription!!.isUnsubscribed) return
        runWhenAttached(Runnable { view.showProgress() })
        val webservices = DeliveryApplication.getInstance().getWebservices()
        val brand = AppPreferences.getInstance().getBrand(application)
        val storeId = store!!.storeId
        categoriesSubscription = webservices.categories(brand, storeId)
            .compose(DefaultSchedulers.create())
            .subscribe(object : Subscriber<CategoriesResponse>() {
                override fun onCompleted() {
                    runWhenAttached { view.hideProgress() }
                }

                override fun onError(b: Throwable) {
                    runWhenAttached {
                        view.showRequestError(b, Runnable { requestCategories(store, comboId) })
                    }
                    runWhenAttached { view.hideProgress() }
                }

                override fun onNext(response: CategoriesResponse) {
                    onGotCategoriesResponse(response, comboId)
                }
            })
    }

    /**
     * Finds the cart entry whose uid equals comboId and takes its item id, then scans every
     * category's items for a store item with that id. On a match it stores the entry as
     * itemWithProperties and gives the store item to the view. Otherwise an error is shown.
     */
    private fun onGotCategoriesResponse(response: CategoriesResponse, comboId: Long?) {
        if (response.getCategoriesList() == null || response.getCategoriesList()!!.categories == null) {
            runWhenAttached { view.showError(application.getString(R.string.cannot_edit_item)) }
            return
        }
        cartLiveData?.observe(this, Observer<CartWithItems?> { cart ->
            val cartItem = cart?.items?.firstOrNull { it.item?.uid?.equals(comboId) == true }
            // A missing entry or item id falls back to 0, which is treated as not found.
            val itemId = cartItem?.item?.id ?: 0L
            if (itemId == 0L) {
                Timber.e(Throwable(), "Hmm havent found the item in the webservice response")
                runWhenAttached { view.showError(application.getString(R.string.cannot_edit_item)) }
            }
            response.getCategoriesList()!!.categories!!
                .filter { it.items != null }
                .forEach {
                    it.items!!.forEach { storeItem ->
                        if (storeItem.id == itemId) {
                            itemWithProperties = cartItem
                            // return@Observer leaves the lambda, so the trailing error below is
                            // skipped on a match.
                            return@Observer runWhenAttached { view.onItemLoaded(storeItem) }
                        }
                    }
                }
            runWhenAttached { view.showError(application.getString(R.string.cannot_edit_item)) }
        })
    }
}
