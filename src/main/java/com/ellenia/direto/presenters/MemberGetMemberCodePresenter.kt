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
    var wrapper: MemberGetMemberCodeWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val application = DeliveryApplication.getInstance()
        // Injection has to happen before storeRepository is read below.
        application.appComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Observe store
        val appPreference = AppPreferences.getInstance()
        // With no active store saved, 0 is used as the id.
        val storeId = appPreference.getLong(AppPreferences.ACTIVE_STORE_ID, 0L)
        // Runs on every store change, so the colours are reapplied each time. runWhenAttached
        // holds the work until the fragment view is attached.
        storeRepository.getBasicStoreById(storeId).observe(this, Observer {
            val store = it
            runWhenAttached(Runnable { store.let{
                val secondaryColor = store?.secondaryColor
                // With no secondaryColor the views keep their default colours.
                if(secondaryColor != null) {
                    StatusBarColor.setStatusBarColor(
                            mView.activity,
                            ColorUtil.parseColor(secondaryColor),
                            true
                    )
                    mView.mToolbar?.setBackgroundColor(ColorUtil.parseColor(secondaryColor))
                    mView.mCopyLabelTextView?.setTextColor(ColorUtil.parseColor(secondaryColor))
                    mView.mSendCodeMessageButton?.setBackgroundColor(ColorUtil.parseColor(secondaryColor))
                }
            }
            })
        })

        requestMemberGetMember()
    }

    private fun requestMemberGetMember() {
        // Hide the empty view so a retry starts from a clean state.
        runWhenAttached(Runnable { mView.mEmptyView?.visibility = View.GONE })
        runWhenAttached(Runnable { mView.hideProgress() })

        val webservices = DeliveryApplication.getInstance().webservices
        val id = AppPreferences.getInstance().getBrandEncoded(app)
        val storeId = AppPreferences.getInstance().getStoreEncoded(app)
        subscription = webservices.memberGetMemberCode(id, storeId)
                .compose(DefaultSchedulers.create())
                .subscribe(object : Subscriber<MemberGetMemberCodeResponse>() {
                    override fun onNext(response: MemberGetMemberCodeResponse) {
                        // Kept on the presenter so copyCodeToClipboard can read the last response.
                        wrapper = response.data
                        runWhenAttached(Runnable { showCode(wrapper) })
                    }

                    override fun onCompleted() {
                        runWhenAttached(Runnable { mView.showProgress() })
                    }

                    override fun onError(e: Throwable) {
                        runWhenAttached(Runnable { mView.showProgress() })
                        // Retry reruns the whole request, which replaces subscription and hides
                        // the empty view again.
                        runWhenAttached(Runnable { mView.showErrorWithRetry(e, Runnable { requestMemberGetMember() }) })
                    }
                })
    }

    fun copyCodeToClipboard() {
        // Does nothing until a response carrying a code has arrived.
        wrapper?. apply {
            memberGetMemberCode?.let {
                it.code?.also {
                    val clipboard = mView.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Copied Text", it)
                    clipboard.primaryClip = clip
                    mView.showMessage(mView.context?.getString(R.string.copied_to_clipboard)!!)
                }
            }
        }
    }

    /**
     * The empty view is shown when wrapper, voucher or memberGetMemberCode is null.
     */
    private fun showCode(wrapper: MemberGetMemberCodeWrapper?) {
        wrapper?.apply {
            voucher?.apply {

                // Returning here also skips the empty view call at the end of showCode.
                val code = memberGetMemberCode ?: return runWhenAttached(Runnable { showEmptyView() })

                var title: String? = null
                // A null count counts as zero, so the prizes line stays hidden.
                val prizesToRedeem = count ?: 0
                title = mView.context?.getString(R.string.member_get_member_code_title, this.getDisplayValue(mView.context!!))
                // A custom voucher replaces the default title.
                if(isCustom) {
                    title = mView.context?.getString(R.string.member_get_member_code_title_custom_voucher, this.getDisplayValue(mView.context!!))
                }

                mView.mMemberGetMemberContainer?.visibility = View.VISIBLE
                mView.mTitle?.text = title
                mView.mCodeContainer?.visibility = View.VISIBLE
                val description = mView.getString(R.string.member_get_member_code_description, this.getDisplayValue(mView.context!!))
                // The description string is parsed as HTML markup.
                mView.mDescription?.text = Html.fromHtml(description)
                mView.mCodeContainer?.visibility = View.VISIBLE
                mView.mCode?.text = code.code

                if (prizesToRedeem > 0) {
                    // The count is passed twice: once to pick the plural form and once as the
                    // format argument, so 3 gives the "other" form showing 3.
                    val prizesPlurals = mView.resources.getQuantityString(R.plurals.member_get_member_prizes_to_redeem, prizesToRedeem, prizesToRedeem)
                    mView.mPrizesToRedeem?.text = prizesPlurals
                    mView.mPrizesToRedeem?.visibility = View.VISIBLE
                }
                // Returns from showCode so the empty view below is not shown.
                return
            }
        }
        runWhenAttached(Runnable { showEmptyView() })
    }

    private fun showEmptyView() {
        mView.mEmptyView?.visibility = View.VISIBLE
    }
}
