/*
 * Runs the online payment screen, where the user pays either with a saved card picked from a
 * spinner or with a new card typed into a child NewCardFormFragment. Either way the result is an
 * OnlinePaymentFormData passed to OnlinePaymentPresenter.onFinishOrder. The presenter pushes the
 * total, voucher, payment key, installments, prefill, Google Pay and save-card settings in through
 * the interface setters, and the fragment keeps them in @State fields. Those fields are copied
 * into the child's arguments only when the child is first created, so they must be set before the
 * user switches to a new card. The billing-address and missing-profile flows leave through
 * startActivityForResult and resume in onActivityResult.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.Toolbar
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.ellenia.direto.adapters.SpinnerCardsAdapter
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.applyColor
import com.ellenia.direto.interfaces.Instantiator
import com.ellenia.direto.interfaces.PaymentFragmentInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.PaymentMethod
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.wrapper.MissingField
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.presenters.OnlinePaymentPresenter
import com.ellenia.direto.utils.Analytics
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.hotCrocPizza.R

import icepick.State

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class OnlinePaymentFragment : BaseFragment(), PaymentFragmentInterface {

    @BindView(R.id.spinner_cards)
    @JvmField var mCardsSpinner: Spinner? = null
    @BindView(R.id.spinner_cards_container)
    @JvmField var mCardsSpinnerContainer: View? = null
    @BindView(R.id.button_finish)
    @JvmField var finishButton: AppCompatButton? = null

    @BindView(R.id.card_form_coordinator_container)
    @JvmField var mCoordinatorLayout: CoordinatorLayout? = null
    @BindView(R.id.toolbar)
    @JvmField var mToolbar: Toolbar? = null
    @BindView(R.id.total)
    @JvmField var mTotalTextView: TextView? = null
    @BindView(R.id.loading)
    @JvmField var mLoading: ProgressBar? = null
    @BindView(R.id.use_another_card_btn)
    @JvmField var mUseAnotherCardButton: Button? = null
    @BindView(R.id.new_card_container)
    @JvmField var mNewCardContainer: View? = null

    /**
     * Currency text built by setTotal from mTotalPrice and reused for display.
     */
    @State
    @JvmField var mTotal: String = ""
    @State
    @JvmField var mTotalPrice: Double = 0.0
    @State
    @JvmField var mVoucherCode: String = ""

    @State
    @JvmField var mNewCardFragmentShown: Boolean = false

    /**
     * Chooses the new-card path in initView, showLoading, hideLoading and submitPayment. It is set
     * to true only in buildPresenterKey and is never reset in this class.
     */
    @State
    @JvmField var mIsNewCard: Boolean = false

    /**
     * Set once the purchase dialog has been shown and never cleared here, so onStart knows to
     * rebuild that dialog when it is no longer on screen.
     */
    @State
    @JvmField var mShowingCheckoutDone: Boolean = false
    
    @State
    @JvmField var mIsSaveCardAvailable: Boolean = false

    /**
     * Order data held while the address picker is open. onActivityResult copies the chosen billing
     * address into its card and then submits it.
     */
    @State
    @JvmField var mFormDataBeforeRequestingAddress: OnlinePaymentFormData? = null

    @State
    @JvmField var mMerchantId: String? = null

    @State
    @JvmField var mGooglePayEnabled: Boolean = false

    private var dialogHolder: CheckoutDoneDialogBuilder.DialogHolder? = null

    private lateinit var analytics: Analytics
    /**
     * Cached child instance made by getOrCreateNewCardFragment. getOrAddFragment checks the child
     * FragmentManager first, so a restored child is preferred over this cache.
     */
    private var newCardFragment: NewCardFormFragment? = null

    /**
     * Copied into the new-card child's arguments under "payment_key".
     */
    @State
    @JvmField var mPaymentKey: String? = null

    @State
    @JvmField var mInstallmentsEnabled: Boolean = false

    @State
    @JvmField var mCardPrefillEnabled: Boolean = false

    @State
    @JvmField var mCardPrefillValue: String? = null

    override fun getRootView(): View? = mCoordinatorLayout

    override fun setTotal(total: Double) {
        // For example, if R.string.currency holds "USD" and the default locale is en-US, 12.5
        // becomes "$12.50". Currency.getInstance throws if the string is not an ISO 4217 code.
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        numberFormat.currency = Currency.getInstance(activity!!.getString(R.string.currency))
        mTotalPrice = total
        mTotal = numberFormat.format(total)
        mTotalTextView!!.text = mTotal
    }

    override fun setVoucherCode(voucherCode: String) {
        this.mVoucherCode = voucherCode
    }

    override fun showCheckoutDone(info: CheckoutDoneDialogBuilder.ViewInfo?) {
        // Logs whatever total and voucher were last set, so setTotal and setVoucherCode should
        // have run before this.
        analytics.logEcommercePurchase(mTotalPrice, mVoucherCode)
        // Locks portrait so a rotation does not recreate the activity while the dialog is up.
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Set before the dialog is built so onStart can re-show it after a stop and restart.
        mShowingCheckoutDone = true

        dialogHolder = CheckoutDoneDialogBuilder(activity, info)
                .setClickListener(object : CheckoutDoneDialogBuilder.DialogButtonClickListener {
                    override fun onDialogButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                        // throws if the presenter is missing
                        presenter as OnlinePaymentPresenter
                        // The dialog button sends the user to the store screen for the store id
                        // kept in AppPreferences.
                        launchStoreIntent(this@OnlinePaymentFragment)
                    }
                })
                .build()

        dialogHolder!!.show()
    }

    override fun showBillingAddressNeededDialog(formData: OnlinePaymentFormData) {
        // The positive button saves formData and opens the address picker; the result comes back
        // under REQUEST_CODE_ADDRESS.
        AlertDialog.Builder(requireAppCompatActivity())
                .setMessage(R.string.we_need_your_billing_address)
                .setPositiveButton(R.string.choose_billing_address) { _, _ ->
                    startAddressForResult(this@OnlinePaymentFragment, formData)
                }
                .setNegativeButton(R.string.cancel, { dialog, _ -> dialog.dismiss() })
                .show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_online_payment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = Analytics.getInstance(activity!!)
    }

    override fun createPresenter(): BasePresenter {
        return OnlinePaymentPresenter()
    }

    override fun initView() {
        mToolbar!!.setTitle(resources.getString(R.string.online_payment))
        requireAppCompatActivity().setSupportActionBar(mToolbar)
        val supportActionBar = requireAppCompatActivity().supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mToolbar!!.setNavigationOnClickListener { requireAppCompatActivity().onBackPressed() }
        finishButton!!.text = getString(R.string.finish_order)

        // Because mIsNewCard is @State, this brings the new-card form back after recreation
        // instead of the card spinner.
        if (mIsNewCard) {
            buildPresenterKey()
        }
    }

    override fun showLoading() {
        finishButton!!.setText(R.string.wait)
        finishButton!!.isClickable = false
        mLoading!!.visibility = View.VISIBLE
        // Hides whichever input the current mode shows, so nothing can be changed while a request
        // runs.
        if (mIsNewCard)
            setFragmentVisibility(View.GONE)
        else
            hideCardsSpinner()
    }

    override fun hideLoading() {
        finishButton!!.text = getString(R.string.finish_order)
        finishButton!!.isClickable = true
        mLoading!!.visibility = View.GONE
        if (mIsNewCard)
            // Re-finds or re-adds the child form and makes its container visible again; the
            // returned fragment is not used.
            getNewCardFragment()
        else {
            mCardsSpinnerContainer!!.visibility = View.VISIBLE
            mUseAnotherCardButton!!.visibility = View.VISIBLE
        }
    }

    override fun showMessage(message: String) {
        Snackbar.make(mCoordinatorLayout!!, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showHtmlMessage(error: Spanned) {
        AlertDialog.Builder(requireAppCompatActivity())
                .setMessage(error)
                .setPositiveButton(R.string.ok, { dialog, _ -> dialog.dismiss() })
                .setCancelable(true)
                .show()
    }

    override fun showCards(cards: List<Card>) {
        mCardsSpinner!!.adapter = SpinnerCardsAdapter(this, cards)
        // With one card there is nothing to choose, so the spinner is locked. With an empty list
        // the spinner has no selection, and submitPayment then returns without doing anything.
        if (cards.size == 1)
            mCardsSpinner!!.isEnabled = false
    }

    override fun showNoCards() {

    }

    override fun hideNoCards() {

    }

    override fun showPaymentMethods(paymentMethods: List<PaymentMethod>, total: Double) {

    }

    override fun showStoreMessage(message: String?) {

    }

    override fun showSelectedPaymentMethod(paymentMethodId: Long?) {

    }

    override fun showChangeInput() {

    }

    override fun hideChangeInput() {

    }

    override fun showChangeRequired() {

    }

    override fun hideChangeRequired() {

    }

    override fun showProcessing() {

    }

    override fun hideProcessing() {

    }

    /**
     * Kept for the new-card form, which tokenizes the card with this key.
     */
    override fun setPaymentKey(paymentKey: String?) {
        mPaymentKey = paymentKey
    }

    override fun setInstallmentsEnabled(installmentsEnabled: Boolean) {
        mInstallmentsEnabled = installmentsEnabled
    }

    override fun setupCardPrefill(prefillEnabled: Boolean, prefillValue: String?) {
        mCardPrefillEnabled = prefillEnabled
        mCardPrefillValue = prefillValue
        // Forwards the values to a child that already exists. A child created later receives them
        // through its arguments instead.
        newCardFragment?.setupCardPrefill(prefillEnabled, prefillValue)
    }

    override fun showEmptyAddress() {

    }

    override fun hideEmptyAddress() {

    }

    override fun showEmptyProfile() {

    }

    override fun hideEmptyProfile() {

    }

    override fun showMissingFields(missingFields: List<MissingField>) {
        // Not cancelable, so the user must pick a button. Completing the profile comes back under
        // REQUEST_CODE_MISSING_FIELDS, which submits the payment again.
        AlertDialog.Builder(requireAppCompatActivity())
                .setMessage(resources.getString(R.string.incomplete_profile))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.complete_profile)) { dialogInterface, i ->
                    startMissingFieldsForResult(this@OnlinePaymentFragment, missingFields)
                }
                .setNegativeButton(resources.getString(R.string.cancel), { dialog, _ -> dialog.dismiss() })
                .show()
    }

    override fun setSelectedCardId(cardId: Long?) {

    }

    override fun setSaveCardAvailable(isSaveCardAvailable: Boolean) {
        mIsSaveCardAvailable = isSaveCardAvailable
    }

    override fun setGooglePayInfo(gPayEnabled: Boolean, merchantId: String?) {
        mGooglePayEnabled = gPayEnabled
        mMerchantId = merchantId
    }

    override fun setPrimaryColor(color: String) {
        StatusBarColor.setStatusBarColor(requireAppCompatActivity(), ColorUtil.parseColor(color), true)

        // The views may not be bound yet when the presenter calls this, hence the null checks.
        // Color.parseColor throws on a string it cannot parse.
        if (mToolbar != null)
            mToolbar!!.setBackgroundColor(Color.parseColor(color))

        if (finishButton != null)
            finishButton!!.applyColor(Color.parseColor(color))
    }

    private fun getNewCardFragment(): NewCardFormFragment {
        return getOrAddFragment(Instantiator { getOrCreateNewCardFragment(this@OnlinePaymentFragment) }) as NewCardFormFragment
    }

    /**
     * Finds the child fragment in the new-card container, or adds the one the instantiator makes,
     * and shows the container.
     */
    private fun getOrAddFragment(instantiator: Instantiator<out Fragment>): Fragment {
        // Looks in the container first so a child already attached, for example one restored by
        // the FragmentManager, is reused rather than added a second time.
        var fragment = childFragmentManager.findFragmentById(R.id.new_card_container)
        if (fragment == null) {
            fragment = instantiator.create()
            childFragmentManager.beginTransaction()
                    .add(R.id.new_card_container, fragment)
                    .commitNow()
        }
        setFragmentVisibility(View.VISIBLE)
        return fragment!!
    }

    private fun setFragmentVisibility(visibility: Int) {
        mNewCardContainer?.visibility = visibility
    }

    private fun hideCardsSpinner() {
        mCardsSpinnerContainer!!.visibility = View.GONE
        mUseAnotherCardButton!!.visibility = View.GONE
    }

    /**
     * Switches the screen to new-card mode: it shows the child form and hides the saved-card
     * spinner and its button.
     */
    fun buildPresenterKey() {
        mIsNewCard = true
        getNewCardFragment()
        hideCardsSpinner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @OnClick(R.id.use_another_card_btn)
    fun onUseAnotherCardButtonClicked() {
        buildPresenterKey()
    }

    @OnClick(R.id.button_finish)
    fun onFinishButtonClicked() {
        submitPayment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog with the fragment so it does not outlive the activity's window.
        if (dialogHolder != null && dialogHolder!!.dialog != null) {
            dialogHolder!!.dialog!!.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                // Expects the address screen to return an Address parcelable under "resultAddress"
                // whenever it reports RESULT_OK.
                val address = data!!.getParcelableExtra<Address>("resultAddress")
                val card = Card.toBuilder(mFormDataBeforeRequestingAddress!!.card).setBillingAddress(address).build()
                val paymentFormData = OnlinePaymentFormData.toBuilder(mFormDataBeforeRequestingAddress).setCard(card).build()
                (presenter as OnlinePaymentPresenter).onFinishOrder(paymentFormData)
            } else {
                // Cancelling the address picker closes the whole payment activity, not just this
                // fragment.
                activity!!.finish()
            }
        } else if (requestCode == REQUEST_CODE_MISSING_FIELDS) {
            if (resultCode == Activity.RESULT_OK) {
                // Submits again with the same selection now that the profile fields are filled in.
                submitPayment()
            }
        } else if (requestCode == 10) {
            // Results with request code 10 are passed on to every NewCardFormFragment child.
            val fragmentManager = childFragmentManager
            val fragments = fragmentManager.fragments
            for (fragment in fragments) {
                if (fragment is NewCardFormFragment) fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun submitPayment() {
        if (!mIsNewCard) {
            // Returns silently when nothing is selected or the selected item is not a Card, for
            // example when the list is empty.
            val selectedCard = mCardsSpinner!!.selectedItem as? Card ?: return
            val orderFormData = OnlinePaymentFormData.builder()
                    .setCard(selectedCard)
                    .setSaveCard(false)
                    .build()
            (presenter as OnlinePaymentPresenter).onFinishOrder(orderFormData)
        } else {
            // The child validates its form and emits the data. Each value it emits is cast and
            // sent as an order, so nothing is sent if it emits nothing.
            val obs = getNewCardFragment().submitForm()
            obs.subscribe(object : OnNextSubscriber<Any>() {
                override fun onNext(o: Any) {
                    val orderFormData = o as OnlinePaymentFormData
                    (presenter as OnlinePaymentPresenter).onFinishOrder(orderFormData)
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()

        // Rebuilds the dialog when the flag is set but no dialog is showing, for example after
        // recreation left dialogHolder null. The presenter supplies the ViewInfo for the dialog.
        if (mShowingCheckoutDone && dialogHolder?.dialog?.isShowing != true) {
            (presenter as OnlinePaymentPresenter).getDialogInfo(object : OnNextSubscriber<Any>() {
                override fun onNext(o: Any) {
                    showCheckoutDone(o as CheckoutDoneDialogBuilder.ViewInfo?)
                }
            })
        }
    }

    companion object {
        /**
         * Request codes that onActivityResult matches; code 10 is handled there separately.
         */
        internal const val REQUEST_CODE_ADDRESS = 5
        internal const val REQUEST_CODE_MISSING_FIELDS = 6

        private fun startMissingFieldsForResult(fragment: OnlinePaymentFragment, missingFields: List<MissingField>) {
            val intent = IntentsFactory.missingFieldsIntent(fragment.requireAppCompatActivity(), missingFields)
            fragment.startActivityForResult(intent, REQUEST_CODE_MISSING_FIELDS)
        }

        private fun launchStoreIntent(fragment: OnlinePaymentFragment) {
            val activity = fragment.requireAppCompatActivity()
            val prefs = AppPreferences.getInstance()
            // Falls back to store id 0 when no "store_id" preference is stored.
            val intent = IntentsFactory.createStoreIntentById(activity, prefs.getLong("store_id", 0L))
            fragment.startActivity(intent)
        }

        private fun startAddressForResult(fragment: OnlinePaymentFragment, formData: OnlinePaymentFormData) {
            val intent = IntentsFactory.addressIntent(fragment.activity, true)
            // The form data is stored before the picker starts so onActivityResult can rebuild the
            // order when the picker returns.
            fragment.mFormDataBeforeRequestingAddress = formData
            fragment.startActivityForResult(intent, REQUEST_CODE_ADDRESS)
        }

        fun getOrCreateNewCardFragment(fragment: OnlinePaymentFragment): NewCardFormFragment {
            // Built at most once per fragment instance. The arguments capture the field values at
            // that moment, so later setter calls do not reach the child, except setupCardPrefill,
            // which forwards them directly.
            if (fragment.newCardFragment == null) {
                val args = Bundle()
                args.putBoolean("save_card_available", fragment.mIsSaveCardAvailable)
                args.putBoolean("gpay_enabled", fragment.mGooglePayEnabled)
                args.putString("gpay_mechant", fragment.mMerchantId)
                args.putDouble("total_price", fragment.mTotalPrice)
                args.putString("payment_key", fragment.mPaymentKey)
                args.putBoolean("installments_enabled", fragment.mInstallmentsEnabled)
                args.putBoolean("card_prefill_enabled", fragment.mCardPrefillEnabled)
                args.putString("card_prefill_value", fragment.mCardPrefillValue)
                fragment.newCardFragment = Fragment.instantiate(fragment.activity, NewCardFormFragment::class.java.name, args) as NewCardFormFragment
            }

            return fragment.newCardFragment!!
        }
    }
}
