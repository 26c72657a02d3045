/*
 * Member-get-member status for the review-order presenter arrives here. onNext passes the response
 * to applyMemberGetMember, and completion hides the view's progress. An error is shown with a
 * retry that calls loadMemberGetMember with the same userId and voucher.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.model.wrapper.UserHasMemberGetMemberResponse
import rx.Subscriber

class MemberGetMemberSubscriber(
        private val presenter: ReviewOrderPresenter,
        private val userId: Long,
        private val voucher: Voucher
) : Subscriber<Any>() {
    override fun onNext(data: Any?) {
        // The cast throws unless the stream emits a UserHasMemberGetMemberResponse.
        presenter.applyMemberGetMember(userId, data as UserHasMemberGetMemberResponse)
    }

    override fun onCompleted() {
        presenter.runWhenAttached {
            (presenter.view as ReviewOrderFragment).hideProgress()
        }
    }

    override fun onError(e: Throwable) {
        presenter.runWhenAttached {
            (presenter.view as ReviewOrderFragment).showError(e, Runnable {
                presenter.loadMemberGetMember(userId, voucher)
            })
        }
    }
}
