/*
 * Lists a store's delivery fees as text rows and draws the store and each fee's delivery circle on
 * a Google map. The map becoming ready and the fee list arriving can happen in either order.
 * onMapReady stores the map and showDeliveryFees stores the fees, and each then calls drawAreas,
 * which draws nothing until both are present. showErrorMessage puts a message in the text view.
 * showRetryableError hands the failure and its retry action to the base class.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.DeliveryFee
import com.ellenia.direto.presenters.DeliveryFeesMapPresenter
import com.ellenia.direto.utils.MapHelper
import com.ellenia.hotCrocPizza.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The store's delivery areas on the map, with the fee of each area listed below it.
 */
class DeliveryFeesMapFragment : BaseFragment(), OnMapReadyCallback {

    @BindView(R.id.fees_list)
    @JvmField
    var mFeesList: LinearLayout? = null

    @BindView(R.id.message)
    @JvmField
    var mMessage: TextView? = null

    private var map: GoogleMap? = null
    /**
     * Empty until showDeliveryFees runs, so a drawAreas call from onMapReady before that returns
     * early.
     */
    private var fees: List<DeliveryFee> = emptyList()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_delivery_fees_map, container, false)
    }

    override fun createPresenter(): BasePresenter {
        return DeliveryFeesMapPresenter()
    }

    override fun initView() {
        // The map arrives later through onMapReady, so nothing is drawn here.
        MapHelper.loadMap(childFragmentManager, this)
    }

    /**
     * Maps callback: if the fees are already set, the areas are drawn now; otherwise
     * showDeliveryFees draws them later.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        drawAreas()
    }

    fun showErrorMessage(message: String) {
        mMessage!!.text = message
        mMessage!!.visibility = View.VISIBLE
    }

    fun showRetryableError(throwable: Throwable, retry: Runnable) {
        showError(throwable, retry)
    }

    fun showDeliveryFees(store: BasicStore, fees: List<DeliveryFee>) {
        this.fees = fees
        mMessage!!.visibility = View.GONE
        // The rows are rebuilt from scratch, so calling this again does not duplicate them in the
        // list.
        mFeesList!!.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (fee in fees) {
            val row = inflater.inflate(R.layout.item_delivery_fee, mFeesList, false) as TextView
            // A null name or price shows as an empty string rather than the text null.
            row.text = getString(R.string.delivery_fee_area, fee.name ?: "", fee.formattedPrice ?: "")
            mFeesList!!.addView(row)
        }
        drawAreas()
    }

    /**
     * The store and the circle of every area that has a centre and a radius.
     */
    private fun drawAreas() {
        val googleMap = map ?: return
        // The store position is taken from the first fee that has both store coordinates. If no
        // fee has them, nothing is drawn, not even the circles.
        val first = fees.firstOrNull { it.storeLat != null && it.storeLng != null } ?: return
        val storePosition = LatLng(first.storeLat!!, first.storeLng!!)
        googleMap.addMarker(MarkerOptions().position(storePosition))
        // The camera jumps without animation to zoom level 12, centred on the store.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(storePosition, 12f))
        val color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        for (fee in fees) {
            // A fee without a centre or radius is still listed but gets no circle. CircleOptions
            // takes the radius in metres.
            if (fee.centerLat != null && fee.centerLng != null && fee.radius != null) {
                googleMap.addCircle(CircleOptions()
                        .center(LatLng(fee.centerLat!!, fee.centerLng!!))
                        .radius(fee.radius!!)
                        .strokeColor(color))
            }
        }
    }
}
