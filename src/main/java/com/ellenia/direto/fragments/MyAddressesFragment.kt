/*
 * Lists the saved addresses in a vertical RecyclerView backed by a MyAddressAdapter, which is made
 * together with the fragment and given the fragment itself. showAddresses replaces the adapter's
 * items and redraws the whole list. It shows the no-saved-addresses text only when the caller
 * passes empty as true. showEmpty instead puts the caller's own message in that same view.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.ellenia.direto.adapters.MyAddressAdapter
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.MyAddressesPresenter
import com.ellenia.hotCrocPizza.R

/**
 * The user's saved addresses; a tap on one returns it to the calling screen.
 */
class MyAddressesFragment : BaseFragment() {

    @BindView(R.id.recyclerView)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    @BindView(R.id.empty_view)
    @JvmField
    var mEmptyView: TextView? = null

    /**
     * Made at construction, before any view exists; initView only attaches it to the list.
     */
    @JvmField
    var adapter: MyAddressAdapter? = MyAddressAdapter(this)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_addresses, container, false)
    }

    override fun createPresenter(): BasePresenter {
        return MyAddressesPresenter()
    }

    override fun initView() {
        mRecyclerView!!.layoutManager = LinearLayoutManager(context)
        mRecyclerView!!.adapter = adapter
    }

    fun showAddresses(items: List<MyAddressAdapter.MyAddressItem>, empty: Boolean) {
        adapter!!.items = items
        adapter!!.notifyDataSetChanged()
        // The text is set again on every call because showEmpty may have left a different message
        // in the same view.
        mEmptyView!!.setText(R.string.no_saved_addresses)
        // The empty flag comes from the caller and is not checked against items.
        mEmptyView!!.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * The list could not be had (for instance nobody is signed in): the reason takes its place.
     */
    fun showEmpty(message: String) {
        mEmptyView!!.text = message
        mEmptyView!!.visibility = View.VISIBLE
    }
}
