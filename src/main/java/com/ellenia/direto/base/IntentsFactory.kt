package com.ellenia.direto.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.ellenia.direto.activities.AddressActivity
import com.ellenia.direto.activities.PhotoActivity
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.fragments.AddressParentFragment
import com.ellenia.direto.fragments.FillAdditionalUserInfoFragment
import com.ellenia.direto.fragments.ItemOptionsFragment
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.fragments.SignUpSecondStepFragment
import com.ellenia.direto.fragments.ToolBarWebViewFragment
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.wrapper.MissingField

/**
 * Builds the intents that open the app's screens. Screens without an activity of their own are
 * hosted by [DeliveryActivity], which reads the fragment class from [DeliveryActivity.EXTRA_FRAGMENT];
 * the other extras become the fragment's arguments.
 */
object IntentsFactory {
    const val EXTRA_ITEM = "item"
    const val EXTRA_ITEMS = "items"
    const val EXTRA_CART_ITEM_ID = "cart_item_id"
    const val EXTRA_CATEGORY = "category"
    const val EXTRA_URL = "url"
    const val EXTRA_TITLE = "title"
    const val EXTRA_MISSING_FIELDS = "missing_fields"

    /**
     * Only the fragment's class name travels. Renaming or moving a fragment class changes this
     * extra.
     */
    private fun fragmentIntent(context: Context?, activity: Class<out Activity>, fragment: Class<out Fragment>): Intent {
        return Intent(context, activity).putExtra(DeliveryActivity.EXTRA_FRAGMENT, fragment.name)
    }

    /**
     * Address chooser; with ignoreDeliveryArea the address need not be inside the store's delivery
     * area (a billing address). The chosen address comes back in the "resultAddress" extra.
     */
    @JvmStatic
    fun addressIntent(context: Context?, ignoreDeliveryArea: Boolean): Intent {
        return fragmentIntent(context, AddressActivity::class.java, AddressParentFragment::class.java)
                .putExtra("ignore_delivery_area", if (ignoreDeliveryArea) "true" else "")
    }

    /**
     * The cart screen gets the items as a parcelable list under EXTRA_ITEMS, so Item must stay
     * Parcelable.
     */
    @JvmStatic
    fun cartIntent(context: Context?, items: ArrayList<Item>): Intent {
        return fragmentIntent(context, DeliveryActivity::class.java, ReviewOrderFragment::class.java)
                .putParcelableArrayListExtra(EXTRA_ITEMS, items)
    }

    @JvmStatic
    fun createEditItemIntent(context: Context, cartItemId: Long?): Intent {
        return fragmentIntent(context, DeliveryActivity::class.java, ItemOptionsFragment::class.java)
                .putExtra(EXTRA_CART_ITEM_ID, cartItemId ?: 0L)
    }

    /**
     * Result of the search screen: the category to scroll to.
     */
    @JvmStatic
    fun createResultIntent(category: Category): Intent {
        // No component is set: this goes back to the caller of the search screen as its result.
        return Intent().putExtra(EXTRA_CATEGORY, category)
    }

    /**
     * Result of the search screen: the item to open.
     */
    @JvmStatic
    fun createResultIntent(item: Item): Intent {
        return Intent().putExtra(EXTRA_ITEM, item)
    }

    /**
     * The categories are handed over through the application, which the search screen reads.
     */
    @JvmStatic
    fun createSearchIntent(context: Context, categories: List<Category>): Intent {
        // This must be set before the screen starts, because the search screen reads it rather
        // than an extra. A later search call replaces it.
        DeliveryApplication.getInstance().categories = categories
        return fragmentIntent(context, DeliveryActivity::class.java, SearchMenuFragment::class.java)
    }

    @JvmStatic
    fun createShareIntent(storeName: String?, subject: String, body: String): Intent {
        // Plain text: the subject and body are all that the receiving app gets.
        val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
        // The store name titles the chooser; a null name leaves it untitled.
        return Intent.createChooser(intent, storeName)
    }

    @JvmStatic
    fun createStoreIntent(context: Context, storeEncodedName: String): Intent {
        // This opens the store by encoded name. createStoreIntentById opens it by numeric id under
        // a different extra.
        return Intent(context, StoreActivity::class.java).putExtra("store_encoded", storeEncodedName)
    }

    @JvmStatic
    fun createStoreIntentById(context: Context, storeId: Long): Intent {
        return Intent(context, StoreActivity::class.java).putExtra("active_store", storeId)
    }

    @JvmStatic
    fun createUrlIntent(context: Context?, url: String): Intent {
        // Whatever app handles the address opens it; no component is set.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    /**
     * Second sign-up step for a user who signed in with another account.
     */
    @JvmStatic
    fun createUserIntent(activity: Activity, user: User): Intent {
        return fragmentIntent(activity, DeliveryActivity::class.java, SignUpSecondStepFragment::class.java)
                .putExtra("user", user)
    }

    @JvmStatic
    fun createWebViewIntent(context: Context, url: String?, title: String?): Intent {
        // The url and title may be null and are passed on as given.
        return fragmentIntent(context, DeliveryActivity::class.java, ToolBarWebViewFragment::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
    }

    @JvmStatic
    fun getItemIntent(context: Context?, item: Item): Intent {
        return fragmentIntent(context, DeliveryActivity::class.java, ItemOptionsFragment::class.java)
                .putExtra(EXTRA_ITEM, item)
    }

    /**
     * The brand's store page on the web, under the app's server address; the brand's page when no
     * store is chosen.
     */
    @JvmStatic
    fun getWebsiteIntent(context: Context): Intent {
        val preferences = AppPreferences.getInstance()
        val store = preferences.getStore(context)
        // For example, brand "pizza" with store "centro" gives baseUrl + "pizza/centro", and with
        // an empty store gives baseUrl + "pizza".
        val url = DeliveryApplication.getInstance().baseUrl +
                preferences.getBrand(context) + (if (store.isEmpty()) "" else "/$store")
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    @JvmStatic
    fun missingFieldsIntent(activity: AppCompatActivity, missingFields: List<MissingField>): Intent {
        return fragmentIntent(activity, DeliveryActivity::class.java, FillAdditionalUserInfoFragment::class.java)
                .putStringArrayListExtra(EXTRA_MISSING_FIELDS, ArrayList(missingFields.map { it.name }))
    }

    /**
     * The app's page in the store app, to rate or update it.
     */
    @JvmStatic
    fun playStoreIntent(context: Context?): Intent {
        // A null context falls back to the application, which has the same package name.
        val packageName = (context ?: DeliveryApplication.getInstance()).packageName
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    }

    @JvmStatic
    fun storeDetailsIntent(activity: AppCompatActivity, store: Store?): Intent {
        return Intent(activity, StoreActivity::class.java).putExtra("store", store)
    }

    @JvmStatic
    fun viewImage(activity: AppCompatActivity, url: String): Intent {
        // The photo screen reads the same EXTRA_URL key as the web view.
        return Intent(activity, PhotoActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
