/*
 * Shows the user's member-get-member code screen. initView installs the toolbar as the action bar
 * with an up arrow that acts as back, wires the copy label to the presenter's clipboard copy, and
 * wires the send button to shareCode. shareCode reads the code and voucher from the presenter's
 * wrapper, then observes the store repository's stores with the presenter as owner and an observer
 * that does the sharing. showProgress and hideProgress toggle only the loading view.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.MemberGetMemberCodePresenter
import com.ellenia.direto.presenters.ShareMemberGetMemberCodeObserver
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.hotCrocPizza.R

/**
 * The user's member-get-member code with the prize text; the code can be copied or shared.
 */
class MemberGetMemberCodeFragment : BaseFragment() {

    @BindView(R.id.toolbar)
    @JvmField var mToolbar: Toolbar? = null
    @BindView(R.id.member_get_member_container)
    @JvmField var mMemberGetMemberContainer: View? = null
    @BindView(R.id.title)
    @JvmField var mTitle: TextView? = null
    @BindView(R.id.description)
    @JvmField var mDescription: TextView? = null
    @BindView(R.id.code_container)
    @JvmField var mCodeContainer: View? = null
    @BindView(R.id.code)
    @JvmField var mCode: TextView? = null
    @BindView(R.id.copy_label)
    @JvmField var mCopyLabelTextView: TextView? = null
    @BindView(R.id.prizes_to_redeem)
    @JvmField var mPrizesToRedeem: TextView? = null
    @BindView(R.id.send_code_message_button)
    @JvmField var mSendCodeMessageButton: View? = null
    @BindView(R.id.empty_view)
    @JvmField var mEmptyView: View? = null
    @BindView(R.id.loading)
    @JvmField var mLoading: View? = null

    /**
     * shareCode and the copy handler cast presenter to MemberGetMemberCodePresenter, which relies
     * on this being the presenter in use.
     */
    override fun createPresenter(): BasePresenter = MemberGetMemberCodePresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_member_get_member_code, container, false)
    }

    override fun initView() {
        mToolbar!!.setTitle(R.string.member_get_member)
        // The toolbar must become the support action bar before supportActionBar is read,
        // otherwise the !! below throws.
        requireAppCompatActivity().setSupportActionBar(mToolbar)
        requireAppCompatActivity().supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow does exactly what the back button does.
        mToolbar!!.setNavigationOnClickListener { requireActivity().onBackPressed() }

        mCopyLabelTextView!!.setOnClickListener { (presenter as MemberGetMemberCodePresenter).copyCodeToClipboard() }
        mSendCodeMessageButton!!.setOnClickListener { shareCode() }
    }

    /**
     * Shares the code once the store is known, since the message names the store.
     */
    private fun shareCode() {
        val presenter = presenter as MemberGetMemberCodePresenter
        // Each missing piece (no wrapper yet, no code or no voucher) ends the share quietly, with
        // nothing shown to the user.
        val wrapper = presenter.wrapper ?: return
        val code = wrapper.memberGetMemberCode?.code ?: return
        val voucher = wrapper.voucher ?: return
        // Each tap makes a new CachedLiveData and observer. The observer receives the code and
        // voucher already checked to be non-null.
        CachedLiveData(presenter.storeRepository.stores).observe(presenter, ShareMemberGetMemberCodeObserver(presenter, code, voucher))
    }

    override fun showProgress() {
        // The ?. makes this a no-op once unbind has cleared mLoading.
        mLoading?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mLoading?.visibility = View.GONE
    }
}
