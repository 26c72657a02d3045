/*
 * Shows a single address on a map and lets the user confirm it. newInstance packs the address into
 * the arguments. initView reads it back, titles the toolbar with the full address and has
 * MapHelper load the map with this fragment as the callback. onMapReady then places a marker there
 * and moves the camera to it. The finish button passes that same address to the parent fragment.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import butterknife.BindView
import butterknife.OnClick
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.AddressMapPresenter
import com.ellenia.direto.utils.MapHelper
import com.ellenia.hotCrocPizza.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Shows the confirmed address on the map; the finish button hands it back to the second step.
 */
class AddressMapFragment : BaseFragment(), OnMapReadyCallback {

    @BindView(R.id.toolbar)
    @JvmField
    var mToolbar: Toolbar? = null

    @BindView(R.id.finish_button)
    @JvmField
    var mFinishButton: Button? = null

    private var address: Address? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_address_map, container, false)
    }

    override fun createPresenter(): BasePresenter {
        return AddressMapPresenter()
    }

    override fun initView() {
        // Reading from the arguments keeps the address across re-creation, because Android
        // restores a fragment's arguments bundle with it.
        address = arguments?.getParcelable(ARG_ADDRESS)
        mToolbar!!.title = address?.getFullAddress()
        MapHelper.loadMap(childFragmentManager, this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Requires an address with both coordinates: a null lat or lng throws through !! before
        // the marker is added.
        val position = LatLng(address!!.lat!!.toDouble(), address!!.lng!!.toDouble())
        googleMap.addMarker(MarkerOptions().position(position))
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16f))
    }

    /**
     * The cast throws unless the fragment is hosted as a child of AddressSecondStepFragment. That
     * includes a null parentFragment.
     */
    @OnClick(R.id.finish_button)
    fun onFinishClick() {
        (parentFragment as AddressSecondStepFragment).onAddressConfirmedOnMap(address!!)
    }

    companion object {
        const val ARG_ADDRESS = "address"

        fun newInstance(address: Address): AddressMapFragment {
            val fragment = AddressMapFragment()
            val args = Bundle()
            args.putParcelable(ARG_ADDRESS, address)
            fragment.arguments = args
            return fragment
        }
    }
}
