/*
 * Applies the result of a voucher-code request. A response whose status is not "success" only
 * shows an error. On success, the voucher code and value texts are built, a view block applies the
 * voucher and refreshes the voucher, loyalty and member-get-member sections, and
 * `ApplyVoucherTask` is started on `BackgroundExecutor` for `cartId`.
 */
package com.ellenia.direto.presenters

import android.view.View
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.wrapper.VoucherCodeResponse
import com.ellenia.direto.repositories.ApplyVoucherTask
import com.ellenia.direto.utils.BackgroundExecutor
import com.ellenia.hotCrocPizza.R

internal class VoucherResponseAction(
    private val presenter: ReviewOrderPresenter,
    private val response: VoucherCodeResponse,
    private val cartId: Long
) : () -> Unit {

    override fun invoke(){
        if (response.status != "success") {

            val message = response.message
            when {
                // The server message is shown only for status "error" with a non-null message.
                // Status "fail" with a message, or "error" with no message, both show the generic
                // error string.
                response.status != "error" || message == null -> {
                    presenter.runWhenAttached(Runnable {
                        (presenter.view as ReviewOrderFragment).showError(
                            presenter.application.getString(R.string.generic_error)
                        )
                    })
                }
                else -> {
                    //Server-side error message
                    presenter.runWhenAttached(Runnable { (presenter.view as ReviewOrderFragment).showError(response.message!!) })
                }
            }

        } else {

            // Both texts are computed at invoke time, before the view block is queued.
            val voucherCodeText = presenter.getVoucherCodeText(response.data!!.voucher)
            val voucherValueText = presenter.getVoucherValueText(response.data!!.voucher)

            // Besides applying the voucher, the block hides the member-get-member discount
            // container.
            presenter.runWhenAttached(Runnable {
                val description = response.data!!.voucher!!.description!!
                (presenter.view as ReviewOrderFragment).applyVoucher(
                    description,
                    voucherCodeText,
                    voucherValueText
                )

                (presenter.view as ReviewOrderFragment).updateVoucherUi()
                (presenter.view as ReviewOrderFragment).updateLoyalty()
                (presenter.view as ReviewOrderFragment).updateMemberGetMember()
                (presenter.view as ReviewOrderFragment).mMemberGetMemberDiscountContainer!!.visibility = View.GONE
            })


            // The apply task is started after the view block is handed over. Its callback is null,
            // so its result is not observed here.
            BackgroundExecutor.executeWithCallback(
                ApplyVoucherTask(
                    presenter.cartRepository,
                    response.data!!.voucher!!,
                    cartId
                ),
                null
            )

        }
    }

}
