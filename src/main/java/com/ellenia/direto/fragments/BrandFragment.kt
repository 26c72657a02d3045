/*
 * Shows the brand's stores in a list backed by a StoreAdapter. The screen also has a loading
 * indicator, an error panel with a retry button, and a cover title set through setBrandCover. The
 * search for the nearest store is handed to the BrandPresenter. When location settings must be
 * turned on, startResolutionForResult shows the system dialog under REQUEST_LOCATION_SETTINGS. The
 * answer comes back in onActivityResult, which either repeats the search or hides the loading
 * indicator. showStore opens a store's page in a way that reuses that screen if it is already in
 * the task.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.ellenia.direto.adapters.StoreAdapter
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.presenters.BrandPresenter
import com.ellenia.hotCrocPizza.R
import com.google.android.gms.common.api.Status

/**
 * The brand's store chooser: the list of stores, with a header that finds the nearest store.
 */
class BrandFragment : BaseFragment() {

    @BindView(R.id.toolbar)
    @JvmField
    var mToolBar: Toolbar? = null

    @BindView(R.id.brand_cover_title)
    @JvmField
    var mCoverTitle: TextView? = null

    @BindView(R.id.recyclerView)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    @BindView(R.id.loading)
    @JvmField
    var mLoading: View? = null

    @BindView(R.id.error_container)
    @JvmField
    var mErrorContainer: View? = null

    @BindView(R.id.retry_button)
    @JvmField
    var mRetryButton: View? = null

    /**
     * Created along with the fragment, before any view exists, so initView only has to attach it.
     * The adapter receives this fragment.
     */
    @JvmField
    var storeAdapter: StoreAdapter? = StoreAdapter(this)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_brand, container, false)
    }

    override fun createPresenter(): BasePresenter {
        return BrandPresenter()
    }

    /**
     * Runs after the views are bound, since it dereferences mRecyclerView with !!.
     */
    override fun initView() {
        mRecyclerView!!.layoutManager = LinearLayoutManager(context)
        mRecyclerView!!.adapter = storeAdapter
    }

    override fun showLoading() {
        mLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mLoading?.visibility = View.GONE
    }

    fun hideError() {
        mErrorContainer?.visibility = View.GONE
    }

    /**
     * Each call replaces the retry button's listener, so only the latest retry action runs. A tap
     * hides the panel before retrying, so a retry that fails again can show it anew.
     */
    fun showRetry(retry: () -> Unit) {
        mErrorContainer?.visibility = View.VISIBLE
        mRetryButton?.setOnClickListener {
            hideError()
            retry()
        }
    }

    fun setBrandCover(title: String?) {
        mCoverTitle?.text = title
    }

    /**
     * Opens the store's page, like a tap on its row.
     */
    fun showStore(store: Store) {
        val intent = IntentsFactory.storeDetailsIntent(requireAppCompatActivity(), store)
        // With CLEAR_TOP, if the store screen's activity is already in the task, the activities
        // above it are closed instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    fun findNearestStore() {
        (presenter as BrandPresenter).findNearestStore()
    }

    /**
     * Asks the user to turn on the location settings; the answer comes back in onActivityResult.
     */
    fun startResolutionForResult(status: Status, requestCode: Int) {
        // The status must carry a resolution, or the !! throws. Because the fragment's own
        // startIntentSenderForResult is used, the result returns to this fragment's
        // onActivityResult with the same request code.
        startIntentSenderForResult(status.resolution!!.intentSender, requestCode, null, 0, 0, 0, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the location-settings request is handled here. Other codes get just the base
        // handling above.
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                findNearestStore()
            } else {
                // Declined settings end the search: the spinner stops and the list stays as it is.
                hideLoading()
            }
        }
    }

    companion object {
        /**
         * The code must match what callers pass to startResolutionForResult, or onActivityResult
         * ignores the answer.
         */
        private const val REQUEST_LOCATION_SETTINGS = 3
    }
}
