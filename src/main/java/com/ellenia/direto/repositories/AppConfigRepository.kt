/*
 * Fetches the app configuration from the web service and stores each received config through the
 * DAO, while getLocalConfig reads the stored copy. sync subscribes a SyncSubscriber, whose onNext
 * casts the value and calls save. save hands the insert to BackgroundExecutor with no callback.
 */
package com.ellenia.direto.repositories

import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.Webservices
import com.ellenia.direto.model.dao.AppConfigDao
import com.ellenia.direto.model.entity.AppConfig
import com.ellenia.direto.utils.BackgroundExecutor
import com.ellenia.direto.utils.OnNextSubscriber
import rx.Subscription

class AppConfigRepository(
    val dao: AppConfigDao,
    private val executor: BackgroundExecutor,
    val webservices: Webservices
) {

    /**
     * Holds the subscription from the latest sync, and each call replaces it.
     */
    var subscription: Subscription? = null

    private fun save(appConfig: AppConfig) {
        BackgroundExecutor.executeWithCallback(
            {
                dao.insert(appConfig)
            }, null
        )
    }

    fun sync() {
        subscription = webservices.appConfig().compose(DefaultSchedulers.create()).subscribe(SyncSubscriber())
    }

    fun getLocalConfig() = dao.getConfig()

    inner class SyncSubscriber : OnNextSubscriber<Any?>() {
        override fun onNext(value: Any?) {
            val appConfig = value as AppConfig? ?: return
            save(appConfig)
        }
    }
}
