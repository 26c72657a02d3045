/*
 * Presenter that paints the address-map screen in the active store's secondary color. On create it
 * injects the store repository, wraps the lookup for the saved store id in CachedLiveData, and
 * observes it with the presenter as lifecycle owner. Each emission recolors the status bar,
 * toolbar and finish button, but only while the fragment is attached.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Bundle
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.applyColor
import com.ellenia.direto.fragments.AddressMapFragment
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.StatusBarColor
import javax.inject.Inject

class AddressMapPresenter : SimplePresenter<AddressMapFragment>() {

    @Inject
    lateinit var mStoreRepository: StoreRepository

    override fun onCreate(savedState: Bundle?) {

        DeliveryApplication.getInstance().component.inject(this)

        super.onCreate(savedState)

        // Without a saved store id, 0 is used as the lookup key.
        val storeId = AppPreferences.getInstance().getLong("store_id", 0L)
        val storeData = CachedLiveData(mStoreRepository.getBasicStoreById(storeId))

        storeData.observe(this, Observer { basicStore ->
            runWhenAttached {
                view.run {
                    // Change colors
                    val primaryColor = basicStore?.secondaryColor

                    StatusBarColor.setStatusBarColor(
                            activity,
                            ColorUtil.parseColor(primaryColor),
                            true)

                    // Update toolbar
                    mToolbar!!.setBackgroundColor(ColorUtil.parseColor(primaryColor))

                    // Update button
                    mFinishButton!!.applyColor(ColorUtil.parseColor(primaryColor))
                }
            }
        })
    }
}
