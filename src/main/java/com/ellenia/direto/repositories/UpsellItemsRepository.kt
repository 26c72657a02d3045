/*
 * Requests upsell items for a brand from the web service and exposes the outcome as LiveData
 * holding Success or Error. The current upsellIds list is sent with each new request, so it has to
 * be set before requestUpsellItems to take effect.
 */
package com.ellenia.direto.repositories

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.Webservices
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.wrapper.UpsellItemsResponse
import com.ellenia.direto.utils.OnNextSubscriber

class UpsellItemsRepository(
    val webservices: Webservices,
    val application: Application
) {

    sealed class Result {
        data class Success(val items: List<Item>) : Result()
        data class Error(val error: Throwable?) : Result()
    }

    var lastRequestTime = 0L
    var brand: String = ""
    var result: MutableLiveData<Result> = MutableLiveData()
    var upsellIds: List<String> = emptyList()

    /**
     * Example: a call at 10_000 ms and another for the same brand at 50_000 ms share one holder if
     * the first succeeded. A call at 71_000 ms starts a new request.
     */
    fun requestUpsellItems(brand: String): LiveData<Result> {
        // A successful result for the same brand is reused for up to one minute
        if (brand != this.brand || lastRequestTime < System.currentTimeMillis() - 60_000 || result.value !is Result.Success) {
            lastRequestTime = System.currentTimeMillis()
            // Each request gets a fresh LiveData, so a late reply lands on the holder it was made for.
            result = MutableLiveData()
            this.brand = brand
            webservices.upsellItems(brand, upsellIds).compose(DefaultSchedulers.create())
                .subscribe(RequestUpsellItemsSubscriber(result))
        }
        return result
    }

    companion object {
        class RequestUpsellItemsSubscriber(private val data: MutableLiveData<Result>) :
            OnNextSubscriber<Any?>() {
            override fun onNext(value: Any?) {
                val response = (value as UpsellItemsResponse)

                // Any status other than the exact string "success" becomes an Error whose message
                // is the status. A success without data or items gives Success with an empty list.
                if (response.status != "success") {
                    data.value = Result.Error(Throwable(response.status))
                    return
                }

                data.value = Result.Success(response.data?.items ?: emptyList())
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                data.value = Result.Error(throwable)
            }
        }
    }


}
