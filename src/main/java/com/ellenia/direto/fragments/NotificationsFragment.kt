/*
 * Lists the user's notifications in a vertical RecyclerView under a toolbar with an up arrow that
 * acts as back. In initView the fragment registers a store observer on the presenter's repository
 * and then starts loadNotifications, in that order. The presenter drives the spinner through
 * showLoading and hideLoading.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.NotificationsPresenter
import com.ellenia.hotCrocPizza.R

/**
 * The user's push notifications; loading them marks the unread ones as read on the server.
 */
class NotificationsFragment : BaseFragment() {

    /**
     * Bound by an optional lookup, so it stays null if the layout has no toolbar view.
     */
    @BindView(R.id.toolbar)
    @JvmField var mToolbar: Toolbar? = null
    /**
     * lateinit works here because the binding's required lookups assign these before initView
     * reads them.
     */
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.empty_view)
    lateinit var emptyView: View
    /**
     * Filled by a plain findViewById, so it can be null; the loading methods use a safe call and
     * then do nothing.
     */
    @BindView(R.id.loading)
    @JvmField var mLoading: View? = null

    override fun createPresenter(): BasePresenter = NotificationsPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun initView() {
        mToolbar!!.setTitle(R.string.notifications)
        requireAppCompatActivity().setSupportActionBar(mToolbar)
        requireAppCompatActivity().supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mToolbar!!.setNavigationOnClickListener { requireActivity().onBackPressed() }
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // createPresenter returns a NotificationsPresenter, so this cast matches the presenter
        // this fragment creates.
        val presenter = presenter as NotificationsPresenter
        // The observer is registered with the presenter as its owner before loading starts.
        presenter.storeRepository!!.basicStores.observe(presenter, NotificationsPresenter.ColorObserver(presenter))
        presenter.loadNotifications()
    }

    override fun showLoading() {
        mLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mLoading?.visibility = View.GONE
    }
}
