/*
 * Requests business hours from the web service and publishes them as a Result through LiveData.
 * requestBusinessHours either returns the current holder or starts a new request that writes into
 * a fresh holder. The subscriber turns a reply into Success or Error via publishBusinessHours, and
 * turns a failed call into Error.
 */
package com.ellenia.direto.repositories

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.Webservices
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.wrapper.BusinessHoursResponse
import com.ellenia.direto.utils.OnNextSubscriber
import timber.log.Timber

class BusinessHouRepository(private val webservices: Webservices, private val application: Application) {


    sealed class Result {
        data class Success(val data: List<BusinessHour>) : Result()

        data class Error(val error: Throwable) : Result()
    }

    companion object {
        /**
         * A null response, list wrapper or list gives a logged Error. Otherwise the list, possibly
         * empty, is posted as Success.
         */
        fun publishBusinessHours(data: MutableLiveData<Result>, response: BusinessHoursResponse?) {
            if (response?.businessHoursList?.businessHours == null) {
                val throwable =
                    Throwable("Got empty business hours")
                Timber.e(throwable, "")
                data.value = Result.Error(throwable)
                return
            }

            data.value = (
                Result.Success(
                    response.businessHoursList?.businessHours ?: ArrayList()
                )
            )
        }
    }

    /**
     * Together with brand and result, these fields make up the one-minute cache checked in
     * requestBusinessHours.
     */
    private var lastRequestTime = 0L
    private var brand = ""
    private var result: MutableLiveData<Result> = MutableLiveData()

    fun requestBusinessHours(brand: String): LiveData<Result> {
        // A successful result for the same key is reused for up to one minute
        if (
            brand != this.brand ||
            lastRequestTime < System.currentTimeMillis() - 60_000 ||
            result.value !is Result.Success
        ) {
            lastRequestTime = System.currentTimeMillis()
            result = MutableLiveData()
            this.brand = brand

            // The subscriber captures this local holder rather than the field. A reply to an older
            // request therefore still lands on the holder returned for it, even after a later call
            // replaces result.
            val data = result
            AppPreferences.getInstance()
            webservices.businessHours(AppPreferences.getInstance().getBrand(application), this.brand).compose(DefaultSchedulers.create()).subscribe(
                object : OnNextSubscriber<Any?>() {
                    override fun onNext(value: Any?) {
                        val response =
                            value as BusinessHoursResponse?
                        publishBusinessHours(data, response)
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        data.value = Result.Error(throwable)
                    }
                }
            )
        }

        return result
    }
}
