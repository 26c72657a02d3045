package com.ellenia.direto.fragments

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.AddressSecondStepParent
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.AddressSecondStepPresenter
import com.ellenia.direto.utils.NoOpsAddressSecondStepParent
import com.ellenia.hotCrocPizza.R
import com.google.android.gms.maps.model.LatLng

/**
 * Second step of the address: the user completes the number and complement of the address found in
 * the first step (and, with the complete form, the street, neighbourhood, city and state). The
 * confirmed address goes to the parent step, or first to the map when its position is known.
 */
class AddressSecondStepFragment : BaseFragment() {

    @BindView(R.id.street_wrapper)
    @JvmField
    var mStreetWrapper: TextInputLayout? = null

    @BindView(R.id.street)
    @JvmField
    var mStreet: EditText? = null

    @BindView(R.id.number_wrapper)
    @JvmField
    var mNumberWrapper: TextInputLayout? = null

    @BindView(R.id.number)
    @JvmField
    var mNumber: EditText? = null

    @BindView(R.id.complement)
    @JvmField
    var mComplement: EditText? = null

    @BindView(R.id.neighborhood)
    @JvmField
    var mNeighborhood: EditText? = null

    @BindView(R.id.city)
    @JvmField
    var mCity: EditText? = null

    @BindView(R.id.state)
    @JvmField
    var mState: EditText? = null

    @BindView(R.id.change_zip_button)
    @JvmField
    var mChangeZipButton: TextView? = null

    @BindView(R.id.confirm_address_button)
    @JvmField
    var mConfirmButton: Button? = null

    @BindView(R.id.address_form)
    @JvmField
    var mForm: View? = null

    @JvmField
    var mColor: String? = null

    /**
     * Null when no address was passed; formAddress then starts from an empty Address.
     */
    private var address: Address? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_address_second_step, container, false)
    }

    override fun createPresenter(): BasePresenter {
        return AddressSecondStepPresenter()
    }

    override fun getPresenter(): AddressSecondStepPresenter {
        return super.getPresenter() as AddressSecondStepPresenter
    }

    override fun initView() {
        // Without arguments the address stays null and the short form is shown, with only the
        // number and complement editable.
        address = arguments?.getParcelable(ARG_ADDRESS)
        val showCompleteForm = arguments?.getBoolean(ARG_SHOW_COMPLETE_FORM) ?: false

        // With no address the fields keep their inflated text.
        address?.let {
            mStreet!!.setText(it.street)
            mNumber!!.setText(it.number)
            mComplement!!.setText(it.complement)
            mNeighborhood!!.setText(it.neighborhood)
            mCity!!.setText(it.city)
            mState!!.setText(it.state)
        }
        // With the address found by its zip code only the number and complement are asked for.
        mStreet!!.isEnabled = showCompleteForm
        mNeighborhood!!.isEnabled = showCompleteForm
        mCity!!.isEnabled = showCompleteForm
        mState!!.isEnabled = showCompleteForm
    }

    /**
     * A parent fragment of another type, or none, gets a NoOpsAddressSecondStepParent instead of a
     * failed cast. A new one is built on each call.
     */
    private fun parent(): AddressSecondStepParent {
        return parentFragment as? AddressSecondStepParent ?: NoOpsAddressSecondStepParent()
    }

    /**
     * The address as the form shows it, keeping what the first step found (zip code, delivery fee).
     */
    private fun formAddress(): Address {
        // Disabled fields are read back too, so they must keep the text initView put in them.
        return (address ?: Address()).copy(
                street = mStreet!!.text.toString(),
                number = mNumber!!.text.toString(),
                complement = mComplement!!.text.toString(),
                neighborhood = mNeighborhood!!.text.toString(),
                city = mCity!!.text.toString(),
                state = mState!!.text.toString())
    }

    @OnClick(R.id.confirm_address_button)
    fun onConfirmClick() {
        getPresenter().processAddressConfirmation(formAddress())
    }

    @OnClick(R.id.change_zip_button)
    fun onChangeZipClick() {
        // Changing the zip code ends this step in the parent, and nothing typed here is passed on.
        parent().finishStep()
    }

    override fun showLoading() {
        // The button is off while loading so a second confirmation can't start, and hideLoading
        // turns it back on. The ?. covers a call that comes after unbind.
        mConfirmButton?.isEnabled = false
        parent().showLoading()
    }

    override fun hideLoading() {
        mConfirmButton?.isEnabled = true
        parent().hideLoading()
    }

    override fun showError(message: String) {
        parent().showMessage(message)
    }

    override fun showMessage(message: String) {
        parent().showMessage(message)
    }

    /**
     * The confirmed address got its position (or none could be found): with a position the user
     * checks it on the map, otherwise the address is saved as it is.
     */
    fun setLatLng(latLng: LatLng?) {
        if (latLng == null) {
            parent().onAddressSaved(formAddress())
            return
        }
        // The position is kept as text: a latitude of -23.55 is stored as "-23.55".
        val located = formAddress().copy(lat = latLng.latitude.toString(), lng = latLng.longitude.toString())
        // The form is hidden, not removed, so formAddress can still read its fields.
        mForm!!.visibility = View.GONE
        // Only one map page is added. A repeated confirmation while a map is present adds none,
        // and the shown map keeps its first address.
        if (childFragmentManager.findFragmentById(R.id.address_map_container) == null) {
            // commitNow adds the page at once, so the lookup above finds it on the next call.
            childFragmentManager.beginTransaction()
                    .add(R.id.address_map_container, AddressMapFragment.newInstance(located))
                    .commitNow()
        }
    }

    /**
     * Called by the map page once the user confirmed the address there.
     */
    fun onAddressConfirmedOnMap(address: Address) {
        parent().onAddressSaved(address)
    }

    companion object {
        const val ARG_ADDRESS = "address"
        const val ARG_SHOW_COMPLETE_FORM = "show_complete_form"

        /**
         * The step for the given address; [arguments] are the first step's own arguments, which
         * carry "ignore_delivery_area" on to this step's presenter.
         */
        fun newInstance(context: Context?, address: Address?, showCompleteForm: Boolean, arguments: Bundle?): AddressSecondStepFragment {
            val fragment = AddressSecondStepFragment()
            // The first step's arguments are copied, or an empty Bundle is used, and this step's
            // two keys then override any of the same name. A null address leaves the fields empty
            // in initView.
            val args = Bundle(arguments ?: Bundle())
            args.putParcelable(ARG_ADDRESS, address)
            args.putBoolean(ARG_SHOW_COMPLETE_FORM, showCompleteForm)
            fragment.arguments = args
            return fragment
        }
    }
}
