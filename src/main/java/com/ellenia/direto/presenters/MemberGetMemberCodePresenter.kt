/*
 * Drives the member-get-member code screen: on creation it observes the active store to tint the
 * status bar, toolbar, copy label and send button with the store's secondary color, then requests
 * the member code from the web service. The response data is kept in wrapper, which showCode
 * renders and copyCodeToClipboard reads later, so copying does nothing before a response arrives.
 * View updates from callbacks are posted through runWhenAttached, and a failed request shows an
 * error whose retry action calls the request again.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.getDisplayValue
import com.ellenia.direto.fragments.MemberGetMemberCodeFragment
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeResponse
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeWrapper
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.hotCrocPizza.R
import rx.Subscriber
import rx.Subscription
import javax.inject.Inject

class MemberGetMemberCodePresenter: SimplePresenter<MemberGetMemberCodeFragment>() {

    @Inject lateinit var storeRepository: StoreRepository
    private var subscription: Subscription? = null
    /**
     * Replaced on each onNext; stays null until the first successful response.
     */
    var wrapper: MemberGetMemberCodeWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val application = DeliveryApplication.getInstance()
        // Injection comes first so storeRepository is set before it is observed below; reading the
        // lateinit field earlier would throw.
        application.component.inject(this)
        super.onCreate(savedInstanceState)

        // Observe store
        val appPreference = AppPreferences.getInstance()
        // 0L is the fallback when no active store id has been saved.
        val storeId = appPreference.getLong(AppPreferences.ACTIVE_STORE_ID, 0L)
        storeRepository.getBasicStoreById(storeId).observe(this, Observer {
            val store = it
            runWhenAttached(Runnable { store.let{
                val secondaryColor = store?.secondaryColor
                // The color is applied only when both the store and its secondary color are
                // non-null; otherwise the views keep their existing colors.
                if(secondaryColor != null) {
                    StatusBarColor.setStatusBarColor(
                            view.activity,
                            ColorUtil.parseColor(secondaryColor),
                            true
                    )
                    view.mToolbar?.setBackgroundColor(ColorUtil.parseColor(secondaryColor))
                    view.mCopyLabelTextView?.setTextColor(ColorUtil.parseColor(secondaryColor))
                    view.mSendCodeMessageButton?.setBackgroundColor(ColorUtil.parseColor(secondaryColor))
                }
            }
            })
        })

        // Runs once per onCreate; later attempts come only from the retry action in onError.
        requestMemberGetMember()
    }

    private fun requestMemberGetMember() {
        // Hides an empty view left by an earlier attempt before progress is shown, so a retry does
        // not display both.
        runWhenAttached(Runnable { view.mEmptyView?.visibility = View.GONE })
        runWhenAttached(Runnable { view.showProgress() })

        val webservices = DeliveryApplication.getInstance().webservices
        val id = AppPreferences.getInstance().getBrand(application)
        val storeId = AppPreferences.getInstance().getStore(application)
        // The Subscription is stored in the field and overwritten on every call, retries included.
        subscription = webservices.memberGetMemberCode(id, storeId)
                .compose(DefaultSchedulers.create())
                .subscribe(object : Subscriber<MemberGetMemberCodeResponse>() {
                    override fun onNext(response: MemberGetMemberCodeResponse) {
                        wrapper = response.data
                        runWhenAttached(Runnable { showCode(wrapper) })
                    }

                    // Progress is hidden here and again in onError, because RxJava ends a stream
                    // with one or the other, not both.
                    override fun onCompleted() {
                        runWhenAttached(Runnable { view.hideProgress() })
                    }

                    override fun onError(e: Throwable) {
                        runWhenAttached(Runnable { view.hideProgress() })
                        // The retry runs requestMemberGetMember again, which re-hides the empty
                        // view and shows progress before resubscribing.
                        runWhenAttached(Runnable { view.showErrorWithRetry(e, Runnable { requestMemberGetMember() }) })
                    }
                })
    }

    /**
     * Acts only when wrapper, its memberGetMemberCode and that code are all non-null; it then
     * places the code on the clipboard as plain text and shows a confirmation message.
     */
    fun copyCodeToClipboard() {
        wrapper?. apply {
            memberGetMemberCode?.let {
                it.code?.also {
                    val clipboard = view.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Copied Text", it)
                    clipboard.primaryClip = clip
                    view.showMessage(view.context?.getString(R.string.copied_to_clipboard)!!)
                }
            }
        }
    }

    /**
     * Shows the empty view when the wrapper, its voucher or its memberGetMemberCode is null;
     * otherwise it fills the title, description, code and optional prizes line.
     */
    private fun showCode(wrapper: MemberGetMemberCodeWrapper?) {
        wrapper?.apply {
            voucher?.apply {

                // Returning the runWhenAttached call exits showCode at once, so no other fields
                // are filled when the code is missing.
                val code = memberGetMemberCode ?: return runWhenAttached(Runnable { showEmptyView() })

                var title: String? = null
                // A null count is treated as 0, which keeps the prizes line hidden.
                val prizesToRedeem = count ?: 0
                title = view.context?.getString(R.string.member_get_member_code_title, this.getDisplayValue(view.context!!))
                // Custom vouchers overwrite the default title computed just above with a different
                // string.
                if(isCustom()) {
                    title = view.context?.getString(R.string.member_get_member_code_title_custom_voucher, this.getDisplayValue(view.context!!))
                }

                view.mMemberGetMemberContainer?.visibility = View.VISIBLE
                view.mTitle?.text = title
                view.mCodeContainer?.visibility = View.VISIBLE
                val description = view.getString(R.string.member_get_member_code_description, this.getDisplayValue(view.context!!))
                // The formatted description is parsed as HTML, so markup in the string resource is
                // rendered.
                view.mDescription?.text = Html.fromHtml(description)
                view.mCodeContainer?.visibility = View.VISIBLE
                view.mCode?.text = code.code

                // For example, count 3 makes getQuantityString choose the plural form for 3 and
                // insert 3; a count of 0 leaves the prizes view's visibility unchanged.
                if (prizesToRedeem > 0) {
                    val prizesPlurals = view.resources.getQuantityString(R.plurals.member_get_member_prizes_to_redeem, prizesToRedeem, prizesToRedeem)
                    view.mPrizesToRedeem?.text = prizesPlurals
                    view.mPrizesToRedeem?.visibility = View.VISIBLE
                }
                // This return skips the empty-view fallback at the end of the method.
                return
            }
        }
        runWhenAttached(Runnable { showEmptyView() })
    }

    private fun showEmptyView() {
        view.mEmptyView?.visibility = View.VISIBLE
    }
}
