/*
 * Action that asks the web service to check a voucher code and type for the saved brand and the
 * current store's encoded name. The response is handled by ValidateVoucherSubscriber.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.model.wrapper.VoucherCodeResponse

internal class ValidateVoucherAction(val presenter: ReviewOrderPresenter,
                                    val voucherCode: String,
                                    val voucherType: String,
                                    val cartId: Long) : () -> Unit {

    override fun invoke() {
        // Each call replaces the subscription stored on the presenter with this new request.
        presenter.voucherSubscription = DeliveryApplication.getInstance()
                .webservices
                .voucherCode(AppPreferences.getInstance().getBrand(presenter.application), presenter.store!!.encodedName, voucherCode, voucherType)
                .compose<VoucherCodeResponse>(DefaultSchedulers.create<VoucherCodeResponse>())
                .subscribe(ValidateVoucherSubscriber(this))
    }
}
