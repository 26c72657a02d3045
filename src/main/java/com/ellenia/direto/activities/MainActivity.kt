/*
 * Launch screen that chooses where the app starts. onCreate reports a push-notification open when
 * the launching intent carries a "campaign" extra. createMainFragment logs an app-open event. It
 * then either starts a store screen and finishes itself, or returns the brand-selection fragment.
 * Single-store builds always forward; multi-store builds forward only when a store was remembered.
 */
package com.ellenia.direto.activities

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.util.ArrayMap
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.DeliveryFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.BrandFragment
import com.ellenia.direto.utils.Analytics
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.hotCrocPizza.R
import timber.log.Timber

class MainActivity : DeliveryActivity() {
    private var analytics: Analytics? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launches without a "campaign" string in their extras are not tracked.
        intent?.let {
            if (it.extras != null) {
                val campaign = it.extras.getString("campaign")
                if (campaign != null) {
                    // Prepare information to send
                    val bundle = it.extras!!
                    // Every extra, not just the campaign, is sent as text: null values are dropped
                    // and the rest go through toString, e.g. an Int 5 becomes "5".
                    val msg = ArrayMap<String, String>(bundle.size())
                    for (key in bundle.keySet()) {
                        val value = bundle.get(key)
                        if (value != null) {
                            msg.put(key, value.toString())
                        }
                    }

                    // Track event
                    DeliveryApplication.getInstance().webservices.trackPushOpen(msg)
                            .compose(DefaultSchedulers.create<Any>())
                            .subscribe(object : OnNextSubscriber<Any>() {
                                override fun onNext(o: Any) {
                                    Timber.d("Push notification open was tracked successfully.")
                                }
                            })
                }

            }
        }
    }

    override fun configureWindow() {
        setTheme(R.style.MainActivity)
    }

    override fun createMainFragment(): Fragment {
        analytics = Analytics.getInstance(this);
        val analyticsBundle = Bundle()
        analytics!!.firebaseAnalytics.logEvent("app_open", analyticsBundle)
        val isMultiStore = resources.getBoolean(R.bool.isMultiStore)
        // A stored 0, which is also the default when nothing is saved, counts as no remembered
        // store.
        val storeId = AppPreferences.getInstance().getLong("store_id", 0)

        if (!isMultiStore) {
            val intent = IntentsFactory.createStoreIntent(this, resources.getString(R.string.STORE))

            // The remembered id is passed as "active_store" only when it is nonzero.
            if (storeId == null || storeId != 0L) {
                intent.putExtra("active_store", storeId!!)
            }

            // Combined with finish() below, this screen does not stay behind the store screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()

            return Fragment()
        } else if (storeId == null || storeId != 0L) {
            val savedStore = AppPreferences.getInstance().getStore(this)
            if (!savedStore.isEmpty()) {
                val intent = IntentsFactory.createStoreIntentById(this, storeId)
                intent.putExtra("fb_store_encoded", AppPreferences.getInstance().getStore(this))

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()

                return Fragment()
            }
        }

        // Reached in multi-store builds that have no usable remembered store.
        return DeliveryFragment.instantiate(this, BrandFragment::class.java.name).apply { arguments = Bundle() }
    }
}
