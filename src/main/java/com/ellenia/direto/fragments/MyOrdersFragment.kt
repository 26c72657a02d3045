package com.ellenia.direto.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.ellenia.direto.adapters.MyOrdersAdapter
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.MyOrdersPresenter
import com.ellenia.hotCrocPizza.R

/**
 * The signed-in user's order history; a paid order can be repeated into the cart, asking first
 * how to receive it when no address is selected.
 */
class MyOrdersFragment : BaseFragment() {

    @BindView(R.id.toolbar)
    @JvmField var mToolbar: Toolbar? = null
    @BindView(R.id.recyclerView)
    @JvmField var mRecyclerView: RecyclerView? = null
    @BindView(R.id.empty_view)
    @JvmField var mEmptyView: View? = null
    @BindView(R.id.loading)
    @JvmField var mLoading: View? = null

    /**
     * Made with the view, before the presenter is attached, since the presenter's first colour
     * update goes to it.
     */
    @JvmField var adapter: MyOrdersAdapter? = null

    override fun createPresenter(): BasePresenter = MyOrdersPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Rebuilt with each view, so a new view starts with a fresh adapter.
        adapter = MyOrdersAdapter(this)
        return inflater.inflate(R.layout.fragment_my_orders, container, false)
    }

    override fun initView() {
        mToolbar!!.setTitle(R.string.my_orders)
        mRecyclerView!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mRecyclerView!!.adapter = adapter
    }

    override fun showLoading() {
        mLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mLoading?.visibility = View.GONE
    }

    /**
     * The cart is a page of the store screen that hosts this one.
     */
    fun openCart() {
        (parentFragment as StoreParentFragment).openCart()
    }

    fun selectAddress() {
        // The picked address comes back to onActivityResult under REQUEST_CODE_ADDRESS.
        startActivityForResult(IntentsFactory.addressIntent(activity, false), REQUEST_CODE_ADDRESS)
    }

    /**
     * Take-out uses the store's own address; delivery asks for an address first.
     */
    fun showDeliveryMethodChooserDialog() {
        // The order of this array decides the branch below: index 0 is take-out, anything else
        // asks for an address.
        val options = arrayOf(getString(R.string.delivery_method_takeout), getString(R.string.order_to_delivery))
        AlertDialog.Builder(requireActivity())
                .setTitle(R.string.choose_delivery_method)
                .setItems(options) { dialog, which ->
                    dialog.dismiss()
                    // Take-out goes straight to the presenter; only delivery opens the address
                    // picker.
                    if (which == 0) {
                        (presenter as MyOrdersPresenter).useDefaultAddress()
                    } else {
                        selectAddress()
                    }
                }
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data leaves the cart and saved address untouched.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            val address = data.getParcelableExtra<Address>("resultAddress")
            val presenter = presenter as MyOrdersPresenter
            // The address is saved before the cart is filled from the order; the cart page opens
            // last.
            presenter.saveAddress(address)
            presenter.fillCartFromOrder()
            openCart()
        }
    }

    companion object {
        /**
         * Matched in onActivityResult against the address picker's result.
         */
        internal const val REQUEST_CODE_ADDRESS = 5
    }
}
