/*
 * Handles a member-get-member check for a cart. It acts only on a non-null response whose status
 * is "success" and whose data carries a voucher. If the cart already has an applied
 * member-get-member voucher, that voucher is removed and the check is run again. Otherwise the
 * voucher description is shown on the view.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.wrapper.UserHasMemberGetMemberResponse

internal class MemberGetMemberAction(
    private val presenter: ReviewOrderPresenter,
    private val response: UserHasMemberGetMemberResponse?,
    private val cartId: Long
) : () -> Unit {

    override fun invoke(){
        // Because of the safe call, a null response compares unequal and nothing happens.
        if (response?.status == "success") {

            val voucher = response.data?.memberGetMember?.voucher
            if (voucher != null) {

                // A voucher already applied to the cart is removed before checking again
                val appliedVoucher = presenter.cart!!.cart!!.memberGetMember
                // `applied` is asserted non-null whenever the cart has a member-get-member entry.
                if (appliedVoucher != null && appliedVoucher.applied!!) {
                    // The recheck for the same `cartId` is passed as the callback to
                    // `removeAppliedVoucher`.
                    presenter.removeAppliedVoucher { presenter.checkMemberGetMember(cartId) }
                } else {
                    presenter.runWhenAttached(Runnable {
                        (presenter.view as ReviewOrderFragment).showMemberGetMemberName(
                            response.data!!.memberGetMember!!.voucher.description!!
                        )
                    })
                }

            }
        }
    }


}
