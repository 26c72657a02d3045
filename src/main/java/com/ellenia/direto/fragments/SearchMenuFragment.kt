/*
 * Builds a screen that lists menu categories and filters them by search text. On view creation
 * `initialize` runs before the layout is inflated. `initView` then installs the toolbar as the
 * action bar and asks the presenter to load colors. It also fills a vertical RecyclerView from the
 * application's cached categories. Search-bar text changes are handed to the presenter as an
 * observable, and the returned subscription is kept until `onDestroy` ends it. A loading flag
 * makes the adapter start loading once per `stopLoading` cycle.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ellenia.direto.adapters.SearchMenuAdapter
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.SearchMenuPresenter
import com.ellenia.hotCrocPizza.R
import com.jakewharton.rxbinding.widget.RxTextView
import rx.subscriptions.CompositeSubscription

class SearchMenuFragment : BaseFragment() {
    companion object

    var searchBar: EditText? = null
    var adapter: SearchMenuAdapter? = null
    private var toolbar: Toolbar? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Stays true from the first `startLoading` until `stopLoading`, so repeated calls in between
     * reach the adapter only once.
     */
    private var isLoading: Boolean = false

    private var subscriptions = CompositeSubscription()

    override fun createPresenter(): BasePresenter  = SearchMenuPresenter()

    override fun onDestroy() {
        subscriptions.unsubscribe()
        super.onDestroy()
    }

    override fun initView() {
        toolbar = activity?.findViewById(R.id.toolbar)
        searchBar = activity?.findViewById(R.id.searchBar)
        recyclerView = activity?.findViewById(R.id.recyclerView)

        requireAppCompatActivity().setSupportActionBar(toolbar)

        // The non-null assertion depends on `setSupportActionBar` just above having installed a
        // toolbar.
        requireAppCompatActivity().supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        toolbar?.setNavigationOnClickListener {
            activity?.hideKeyboard()
            activity?.onBackPressed()
        }

        toolbar?.setContentInsetStartWithNavigation(0)

        buildPresenterKey().loadColors()

        val app = DeliveryApplication.getInstance()
        val categoryList = app.getCategories()
        // Without cached categories there is nothing to list, so the hosting activity is finished
        // instead of showing an empty screen.
        if (categoryList == null) {
            activity?.finish()
        } else {
            adapter = SearchMenuAdapter(this)
            adapter?.updateFullList(categoryList)
            // Filtering with an empty query at start shows the full list before the user types
            // anything.
            adapter?.filter("")

            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter
            recyclerView?.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }
        // This runs in both branches above. The subscription goes into `subscriptions` so
        // `onDestroy` can end it with the fragment.
        subscriptions.add(buildPresenterKey().setSearchTextObservable(RxTextView.textChanges(searchBar!!)))
    }

    override fun onSearchQuery(query: String) { }

    override fun startLoading() {
        if (!isLoading) {
            isLoading = true
            adapter?.startLoading()
        }
    }

    override fun stopLoading() {
        isLoading = false
    }

    /**
     * The cast holds only because `createPresenter` returns a `SearchMenuPresenter`.
     */
    fun buildPresenterKey(): SearchMenuPresenter {
        return presenter as SearchMenuPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initialize()
        return inflater.inflate(R.layout.fragment_search_menu, container, false)
    }
}
