/*
 * Finds addresses at the user's current location. The find button, bound through @OnClick, asks
 * MyLocationPresenter to locate, and showAddresses passes the results into a NearbyAddressAdapter.
 * finishWithAddress ends the hosting activity with RESULT_OK and the Address under the
 * resultAddress extra. openOtherStore shows a redirect dialog instead.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.OnClick
import com.ellenia.direto.adapters.NearbyAddressAdapter
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.MyLocationPresenter
import com.ellenia.direto.utils.OtherStoreRedirectDialog
import com.ellenia.hotCrocPizza.R

/**
 * Addresses at the user's current location; a tap on one returns it to the calling screen.
 */
class MyLocationFragment : BaseFragment() {

    @BindView(R.id.recyclerView)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    @BindView(R.id.loading)
    @JvmField
    var mLoading: View? = null

    private val adapter = NearbyAddressAdapter(this)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_location, container, false)
    }

    override fun createPresenter(): BasePresenter {
        return MyLocationPresenter()
    }

    /**
     * The adapter already exists as a field, so a rebuilt view gets the same adapter back.
     */
    override fun initView() {
        mRecyclerView!!.layoutManager = LinearLayoutManager(context)
        mRecyclerView!!.adapter = adapter
    }

    @OnClick(R.id.find_my_location_button)
    fun onFindMyLocationClick() {
        (presenter as MyLocationPresenter).findMyLocation()
    }

    override fun showLoading() {
        // This is valid only while the view is bound: mLoading!! throws once unbind has cleared
        // the field.
        mLoading!!.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mLoading!!.visibility = View.GONE
    }

    fun showAddresses(addresses: List<Address>) {
        adapter.setAddresses(addresses)
    }

    fun openOtherStore(encodedName: String) {
        // activity!! requires the fragment to be attached to its activity when this is called.
        OtherStoreRedirectDialog(activity!!, encodedName).show()
    }

    fun finishWithAddress(address: Address) {
        val data = Intent()
        // MyOrdersFragment reads an address result back under this same key. setResult comes
        // before finish so the result is delivered to the caller.
        data.putExtra("resultAddress", address)
        activity!!.setResult(Activity.RESULT_OK, data)
        activity!!.finish()
    }
}
