/*
 * Before payments open, the current delivery address is sent again to the store's webservice so
 * the presenter's delivery fee can be checked against the server's. Takeout addresses skip the
 * request and go straight to payments. Any earlier request held in the presenter's subscription is
 * cancelled, and the new subscription is stored back there. An unchanged fee leads to payments.
 * Otherwise the address is saved with the server's fee, and an alert shows both amounts if they
 * differ at the presenter's distance. A failed or non-successful response shows a message instead.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.wrapper.AddressResponse
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.TextHelper
import com.ellenia.hotCrocPizza.R
import java.util.HashMap

/**
 * Being a () -> Unit, an instance can be passed wherever a plain callback is expected and runs the
 * whole check when invoked.
 */
class CheckAddressAndGoToPaymentsTask(private val presenter: ReviewOrderPresenter) : () -> Unit {
    override fun invoke() {
        presenter.runWhenAttached { (presenter.view as ReviewOrderFragment).showLoadingDialog() }

        // Cancelling here means a stale check from an earlier tap cannot reach the view after this
        // one starts.
        if (presenter.subscription != null && !presenter.subscription!!.isUnsubscribed) {
            presenter.subscription!!.unsubscribe()
        }

        // A null address throws here, so the presenter must hold an address before this runs.
        val currentAddress = presenter.address!!
        if (currentAddress.isTakeout) {
            presenter.runWhenAttached { (presenter.view as ReviewOrderFragment).goToPayments() }
            return
        }

        val webservices = presenter.application.webservices
        val requestSubscriber = object : OnNextSubscriber<Any?>() {
            override fun onNext(data: Any?) {
                presenter.runWhenAttached { (presenter.view as ReviewOrderFragment).dismissLoading() }

                val response: AddressResponse = data as AddressResponse
                var reloadPage = false

                // Show message, if it exists
                val msg = TextHelper.firstNonEmpty(response.message)
                // The flag only decides which message is shown when the fee branch below is not
                // taken.
                if (msg.isNotEmpty()) reloadPage = true

                val newDeliveryFee = response.data?.address?.deliveryFee
                val oldDeliveryFee = currentAddress.deliveryFee

                // The fee is compared only for a successful response that carries a fee.
                if (response.status == "success" && newDeliveryFee != null) {
                    // Ignore change if new and old values are the same
                    if (oldDeliveryFee != null) {
                        // Both price types must be non-null and are compared ignoring case.
                        val samePriceType = newDeliveryFee.priceType!!.equals(oldDeliveryFee.priceType!!, true)
                        // A FIXED fee is compared by price alone; any other type is compared by
                        // percent, minimum and maximum.
                        val unchanged = if (newDeliveryFee.priceType!!.equals("FIXED", true)) {
                            samePriceType && newDeliveryFee.price == oldDeliveryFee.price
                        } else {
                            // A missing or zero maximum counts as no maximum
                            val maxPrice = if (newDeliveryFee.maxPrice != null &&
                                    newDeliveryFee.maxPrice!!.toInt() != 0) {
                                newDeliveryFee.maxPrice
                            } else {
                                // Because toInt truncates, a maximum of 0.5 also becomes
                                // Double.MAX_VALUE, so it matches only an old maximum equal to
                                // Double.MAX_VALUE.
                                Double.MAX_VALUE
                            }
                            samePriceType &&
                                    newDeliveryFee.pricePercent == oldDeliveryFee.pricePercent &&
                                    newDeliveryFee.minPrice == oldDeliveryFee.minPrice &&
                                    maxPrice == oldDeliveryFee.maxPrice
                        }
                        // An unchanged fee leaves the stored address as it is.
                        if (unchanged) {
                            presenter.runWhenAttached { (presenter.view as ReviewOrderFragment).goToPayments() }
                            return
                        }
                    }

                    // A missing old fee counts as 0.0, so a new fee worth 5.0 raises an alert from
                    // 0 to 5.
                    val oldFee = oldDeliveryFee?.calculateFee(presenter.distance) ?: 0.0
                    val newFee = newDeliveryFee.calculateFee(presenter.distance)
                    // The address is saved with the new fee before the alert, so the page's totals
                    // and, once confirmed, the payment carry the server's fee.
                    presenter.updateAddress(currentAddress.copy(deliveryFee = newDeliveryFee))

                    // Different fee settings can still give the same amount at this distance; then
                    // payments open without an alert, but the address already carries the new fee.
                    if (oldFee != newFee) {
                        presenter.runWhenAttached {
                            val oldFeeString = TextHelper.formatCurrency(
                                    (presenter.view as ReviewOrderFragment).context, oldFee)
                            val newFeeString = TextHelper.formatCurrency(
                                    (presenter.view as ReviewOrderFragment).context, newFee)
                            (presenter.view as ReviewOrderFragment)
                                    .showAlertDeliveryFeeHasChangedAndGoToPayments(oldFeeString, newFeeString)
                        }
                        return
                    } else {
                        presenter.runWhenAttached { (presenter.view as ReviewOrderFragment).goToPayments() }
                        return
                    }
                } else if (reloadPage) {
                    presenter.runWhenAttached {
                        (presenter.view as ReviewOrderFragment).showMessage(msg)
                    }
                } else {
                    // With neither a usable fee nor a message, the generic error text is used.
                    presenter.runWhenAttached {
                        val errorMessage = presenter.application.getString(R.string.generic_error)
                        (presenter.view as ReviewOrderFragment).showMessage(errorMessage)
                    }
                }
            }

            // The superclass handler runs first, then the network error is shown and loading is
            // dismissed.
            override fun onError(e: Throwable?) {
                super.onError(e)
                presenter.runWhenAttached {
                    val errorMessage = presenter.application.getString(R.string.generic_network_error)
                    (presenter.view as ReviewOrderFragment).showMessage(errorMessage)
                }
                presenter.runWhenAttached { (presenter.view as ReviewOrderFragment).dismissLoading() }
            }
        }

        // The address goes as form fields keyed address[...], with the brand, the store's encoded
        // name and an empty third argument.
        val addressRequest = webservices.setAddress(AppPreferences.getInstance().getBrand(presenter.application),
                presenter.store!!.encodedName, "", HashMap<String, Any>(16).apply {
            // firstNonEmpty takes the first non-empty value, so zipcode wins over zipCode when
            // both are set.
            put("address[zipcode]", TextHelper.firstNonEmpty(currentAddress.zipcode, currentAddress.zipCode))
            put("address[street]", TextHelper.firstNonEmpty(currentAddress.street))
            put("address[number]", TextHelper.firstNonEmpty(currentAddress.number))
            put("address[neighborhood]", TextHelper.firstNonEmpty(currentAddress.neighborhood))
            put("address[city]", TextHelper.firstNonEmpty(currentAddress.city))
            put("address[state]", TextHelper.firstNonEmpty(currentAddress.state))
            put("address[complement]", TextHelper.firstNonEmpty(currentAddress.complement))
            put("address[lat]", TextHelper.firstNonEmpty(currentAddress.lat))
            put("address[lng]", TextHelper.firstNonEmpty(currentAddress.lng))
            // The current fee is sent as its toString form, or as an empty string when there is
            // none.
            put("address[delivery_fee]", currentAddress.deliveryFee?.toString() ?: "")
        }).compose(DefaultSchedulers.create())
                .subscribeOn(presenter.mainScheduler)

        // The stored subscription is what the next invocation cancels.
        presenter.subscription = addressRequest.subscribe(requestSubscriber)
    }
}
