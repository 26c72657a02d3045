/*
 * Builds and launches a share message whenever the observed store emits, using the member code and
 * voucher supplied at construction. The work runs through the presenter's runWhenAttached and uses
 * the presenter's fragment for strings, activity and startActivity.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.getDisplayValue
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.hotCrocPizza.R

class ShareMemberGetMemberCodeObserver(private val presenter: MemberGetMemberCodePresenter, private val code: String, private val voucher: Voucher) : Observer<Store> {
    override fun onChanged(store: Store?) {
        presenter.runWhenAttached(Runnable {
            val fragment = presenter.view
            fragment.run {
                val subject = getString(R.string.share_member_get_member_code_subject, code, voucher.getDisplayValue(activity!!))
                // The body is the formatted message, three line breaks, then a store link built
                // from the saved brand and store; a null store passes a null name both here and to
                // the share intent.
                val body = getString(R.string.share_member_get_member_code_body, code, store?.name, voucher.getDisplayValue(activity!!))
                        .plus("\n\n\n")
                        .plus(getString(R.string.store_html_link, AppPreferences.getInstance().getBrand(activity), AppPreferences.getInstance().getStore(activity)))
                startActivity(IntentsFactory.createShareIntent(store?.name, subject, body))
            }
        })
    }
}
