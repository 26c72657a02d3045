/*
 * Static accessors, callable from Java through @JvmStatic, for the application singleton, its web
 * services, the preferences singleton and the active store id.
 */
package com.ellenia.direto.modules

import android.app.Application
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.Webservices

object AppModule {

    @JvmStatic
    val deliveryApplication: DeliveryApplication
        get() = DeliveryApplication.getInstance()


    @JvmStatic
    val application: Application
        get() = deliveryApplication

    @JvmStatic
    fun getWebservices(application: DeliveryApplication): Webservices {
        return application.webservices
    }

    @JvmStatic
    val appPreferences: AppPreferences
        get() = AppPreferences.getInstance()

    @JvmStatic
    val activeStoreId: Long
        get() = appPreferences.getLong("store_id", 0L)
}
