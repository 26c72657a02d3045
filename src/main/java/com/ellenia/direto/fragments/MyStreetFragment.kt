/*
 * Runs a two-step address search. The search button sends the typed street to MyStreetPresenter,
 * and the other public methods here take predictions, errors, messages and loading state from
 * outside. An address that is ready goes to an AddressSecondStepFragment placed in
 * second_step_container. This fragment, as AddressSecondStepParent, then gets either finishStep,
 * which removes the step and shows the search again, or onAddressSaved, which ends the activity
 * with the address.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.ellenia.direto.adapters.AutoCompleteAdapter
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.AddressSecondStepParent
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.wrapper.AutoCompletePrediction
import com.ellenia.direto.presenters.MyStreetPresenter
import com.ellenia.direto.utils.OtherStoreRedirectDialog
import com.ellenia.hotCrocPizza.R

/**
 * Finds the address by searching its street; the picked address then gets its number and
 * complement in the second step.
 */
class MyStreetFragment : BaseFragment(), AddressSecondStepParent {

    @BindView(R.id.street_search_wrapper)
    @JvmField
    var mStreetWrapper: TextInputLayout? = null

    @BindView(R.id.street_search)
    @JvmField
    var mStreetView: EditText? = null

    @BindView(R.id.recyclerView)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    @BindView(R.id.message)
    @JvmField
    var mMessage: TextView? = null

    @BindView(R.id.search_container)
    @JvmField
    var mSearchContainer: View? = null

    @BindView(R.id.loading)
    @JvmField
    var mLoading: View? = null

    /**
     * A fragment field, so it outlives the view; initView attaches it again and refills it from
     * the presenter.
     */
    private var adapter: AutoCompleteAdapter? = AutoCompleteAdapter(this)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_street, container, false)
    }

    override fun createPresenter(): BasePresenter {
        return MyStreetPresenter()
    }

    override fun initView() {
        mRecyclerView!!.layoutManager = LinearLayoutManager(context)
        mRecyclerView!!.adapter = adapter
        val presenter = presenter as MyStreetPresenter
        // The presenter's stored predictions and query are drawn again, so a rebuilt view shows
        // the earlier results.
        showPredictions(presenter.predictionsOrEmpty, presenter.queryOrEmpty)
    }

    @OnClick(R.id.street_search_button)
    fun onSearchClick() {
        (presenter as MyStreetPresenter).processAutoCompleteAddress(mStreetView!!.text.toString())
    }

    /**
     * The store's address setting is the hint of the search field, when it has one.
     */
    fun onStoreLoaded(addressSetting: String?) {
        // A null or empty setting leaves the layout's own hint in place.
        if (!addressSetting.isNullOrEmpty()) {
            mStreetWrapper!!.hint = addressSetting
        }
    }

    fun clearStreetError() {
        mStreetWrapper!!.error = null
    }

    fun showStreetError(message: String) {
        mStreetWrapper!!.error = message
    }

    override fun showLoading() {
        mLoading!!.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mLoading!!.visibility = View.GONE
    }

    override fun showMessage(message: String) {
        mMessage!!.text = message
        mMessage!!.visibility = View.VISIBLE
    }

    fun hideMessage() {
        mMessage!!.visibility = View.GONE
    }

    fun showPredictions(predictions: List<AutoCompletePrediction>?, query: String?) {
        // The list is cleared first, so a null list empties the results instead of keeping the old
        // ones.
        adapter!!.predictions.clear()
        if (predictions != null) {
            adapter!!.predictions.addAll(predictions)
        }
        // The whole list is redrawn, since items are replaced rather than changed one by one.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * A store delivers to the picked place: the search is done.
     */
    fun onDeliveryAvailable() {
        // The search stays hidden until finishStep shows it again.
        mSearchContainer!!.visibility = View.GONE
    }

    /**
     * The picked address goes to the second step for its number and complement.
     */
    fun onAddressReady(address: Address) {
        // Only one second step is open at a time. If the container already holds one, a further
        // address is ignored and the open step keeps its own. commitNow puts the new step in place
        // at once, so the next check sees it.
        if (childFragmentManager.findFragmentById(R.id.second_step_container) == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.second_step_container, AddressSecondStepFragment.newInstance(activity, address, false, arguments))
                    .commitNow()
        }
    }

    fun openOtherStore(encodedName: String) {
        // activity!! requires the fragment to be attached when this is called.
        OtherStoreRedirectDialog(activity!!, encodedName).show()
    }

    override fun finishStep() {
        val fragment = childFragmentManager.findFragmentById(R.id.second_step_container)
        // With no second step open, the only effect is that the search shows again.
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNow()
        }
        // This undoes the hiding done in onDeliveryAvailable.
        mSearchContainer!!.visibility = View.VISIBLE
    }

    /**
     * Returns the address to the calling screen under "resultAddress".
     */
    override fun onAddressSaved(address: Address) {
        val data = Intent()
        data.putExtra("resultAddress", address)
        // The caller reads the address under resultAddress; finish follows setResult so the result
        // is delivered.
        activity!!.setResult(Activity.RESULT_OK, data)
        activity!!.finish()
    }
}
