/*
 * Shows the pay-on-delivery step and acts as the PaymentFragmentInterface view for
 * PaymentMethodsPresenter. The presenter pushes methods, total, voucher, store message and order
 * state into the fragment. The fragment sends back the change amount, the no-change choice and the
 * finish click. Each edit of the change field writes its amount into the presenter's paymentOrder,
 * so anything that clears the field also resets that amount to 0.0. The adapter exists only after
 * the first showPaymentMethods call. The checkout dialog is kept so onDestroy can dismiss it.
 */
package com.ellenia.direto.fragments

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.ellenia.direto.adapters.PaymentMethodAdapter
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.formatPrice
import com.ellenia.direto.interfaces.PaymentFragmentInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.PaymentMethod
import com.ellenia.direto.model.wrapper.MissingField
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.presenters.PaymentMethodsPresenter
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder
import com.ellenia.hotCrocPizza.R

/**
 * Paying on delivery: the store's offline methods (cash, card machine, meal vouchers), the change
 * the courier should bring for cash, the total, and the button that sends the order.
 */
class PaymentMethodsFragment : BaseFragment(), PaymentFragmentInterface {

    /**
     * Filled by the binding before initView and nulled on unbind, which is why they are nullable.
     */
    @BindView(R.id.toolbar)
    @JvmField var mToolbar: Toolbar? = null
    @BindView(R.id.recyclerView)
    @JvmField var mRecyclerView: RecyclerView? = null
    @BindView(R.id.store_message)
    @JvmField var mStoreMessageView: TextView? = null
    @BindView(R.id.voucher_code)
    @JvmField var mVoucherCodeView: TextView? = null
    @BindView(R.id.change_container)
    @JvmField var mChangeContainer: View? = null
    @BindView(R.id.change_amount)
    @JvmField var mChangeAmountView: EditText? = null
    @BindView(R.id.no_need_change)
    @JvmField var mNoNeedChangeView: CompoundButton? = null
    @BindView(R.id.total)
    @JvmField var mTotalView: TextView? = null
    @BindView(R.id.button_finish)
    @JvmField var mFinishButton: Button? = null
    @BindView(R.id.loading)
    @JvmField var mLoading: View? = null

    /**
     * Rebuilt on every showPaymentMethods call and null before the first, so an earlier selection
     * call does nothing.
     */
    private var adapter: PaymentMethodAdapter? = null
    /**
     * Held so onDestroy can dismiss a checkout dialog that is still on screen.
     */
    private var dialogHolder: CheckoutDoneDialogBuilder.DialogHolder? = null

    override fun createPresenter(): BasePresenter = PaymentMethodsPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_methods, container, false)
    }

    override fun initView() {
        mToolbar!!.setTitle(R.string.payment_methods_title)
        requireAppCompatActivity().setSupportActionBar(mToolbar)
        // Safe call here: with no support action bar, the up arrow is skipped instead of throwing.
        requireAppCompatActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar!!.setNavigationOnClickListener { requireAppCompatActivity().onBackPressed() }
        mRecyclerView!!.layoutManager = LinearLayoutManager(activity)

        // Only afterTextChanged does work, so the amount is read once the edit is complete.
        mChangeAmountView!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A comma becomes a dot, so " 50,5 " gives "50.5". Null, empty or unparseable text
                // gives 0.0; "1.000,50" becomes "1.000.50", which does not parse.
                val amount = s?.toString()?.trim()?.replace(',', '.') ?: ""
                val paymentOrder = (presenter as PaymentMethodsPresenter).paymentOrder
                // Runs for programmatic setText too, so hideChangeInput and showChangeRequired
                // reset the amount to 0.0 through here.
                paymentOrder.setAmount(amount.toDoubleOrNull() ?: 0.0)
            }
        })
        // Only fires on a change of state; showChangeInput sends the current state for the case
        // where it never changes.
        mNoNeedChangeView!!.setOnCheckedChangeListener { _, checked ->
            (presenter as PaymentMethodsPresenter).setChangeRequested(checked)
        }
    }

    /**
     * Dismissed before super so a still-open checkout dialog does not outlive the fragment's
     * activity.
     */
    override fun onDestroy() {
        dialogHolder?.dialog?.dismiss()
        super.onDestroy()
    }

    /**
     * The binding's debounced listener calls this, and the presenter then reports progress through
     * showProcessing and hideProcessing.
     */
    @OnClick(R.id.button_finish)
    fun onFinishClick() {
        (presenter as PaymentMethodsPresenter).processOrder()
    }

    /**
     * The cash discount comes from the store's settings and falls back to 0.0 when the store or
     * its settings are missing.
     */
    override fun showPaymentMethods(paymentMethods: List<PaymentMethod>, amount: Double) {
        val adapter = PaymentMethodAdapter(this, (presenter as PaymentMethodsPresenter).store?.settings?.discountForCashPayment ?: 0.0)
        this.adapter = adapter
        adapter.setPaymentMethods(paymentMethods)
        mRecyclerView!!.adapter = adapter
        // The hint names a maximum only for amounts of at least 0.01. For example, 20.0 shows "up
        // to" with the formatted price, while 0.0 or 0.005 shows the plain hint.
        mChangeAmountView!!.hint = if (amount >= 0.01) getString(R.string.change_for_up_to, amount.formatPrice(requireContext()))
                else getString(R.string.change_for)
    }

    override fun showSelectedPaymentMethod(paymentMethodId: Long?) {
        // A safe call, so before the first showPaymentMethods this is a no-op.
        adapter?.selectPaymentMethod(paymentMethodId)
    }

    override fun setTotal(total: Double) {
        mTotalView!!.text = total.formatPrice(requireContext())
    }

    override fun setVoucherCode(voucherCode: String?) {
        mVoucherCodeView?.apply {
            // Null and empty codes both hide the view and clear its text.
            visibility = if (voucherCode.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = if (voucherCode.isNullOrEmpty()) "" else getString(R.string.voucher_in_use, voucherCode)
        }
    }

    override fun showStoreMessage(message: String?) {
        mStoreMessageView?.apply {
            // A blank message such as "   " is hidden, though its text is still set.
            visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
            text = message ?: ""
        }
    }

    /**
     * The change amount comes with a "no change needed" box, whose state goes to the presenter
     * at once.
     */
    override fun showChangeInput() {
        // The checkbox listener fires only on changes, so the current state is pushed here to keep
        // the presenter in step even when the box was never touched.
        mChangeContainer!!.visibility = View.VISIBLE
        (presenter as PaymentMethodsPresenter).setChangeRequested(mNoNeedChangeView!!.isChecked)
    }

    override fun hideChangeInput() {
        // Clearing the field also zeroes the amount in paymentOrder through the text watcher.
        mChangeContainer!!.visibility = View.GONE
        mChangeAmountView!!.setText("")
    }

    /**
     * No change needed: the amount field is cleared and locked.
     */
    override fun showChangeRequired() {
        // Cleared before it is locked; the watcher sets the amount to 0.0.
        mChangeAmountView!!.setText("")
        mChangeAmountView!!.isEnabled = false
    }

    override fun hideChangeRequired() {
        // Only unlocks the field; its text stays empty until the user types.
        mChangeAmountView!!.isEnabled = true
    }

    override fun showLoading() {
        mLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mLoading?.visibility = View.GONE
    }

    /**
     * The button is disabled while the order runs, so it cannot be sent twice. mLoading is shared
     * with showLoading, and either hide call hides it.
     */
    override fun showProcessing() {
        mFinishButton!!.setText(R.string.wait)
        mFinishButton!!.isEnabled = false
        mLoading?.visibility = View.VISIBLE
    }

    override fun hideProcessing() {
        mFinishButton!!.setText(R.string.finish_order)
        mFinishButton!!.isEnabled = true
        mLoading?.visibility = View.GONE
    }

    /**
     * This dialog is not stored in dialogHolder, so onDestroy does not dismiss it.
     */
    override fun showHtmlMessage(htmlMsg: Spanned) {
        AlertDialog.Builder(requireContext())
                .setMessage(htmlMsg)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * The profile lacks data the store needs for the order: the user completes it first.
     */
    override fun showMissingFields(missingFields: List<MissingField>) {
        // Not cancelable, so the user must choose a button. The positive one opens the screen for
        // the given missing fields, and AlertDialog closes itself after either button.
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.incomplete_profile)
                .setCancelable(false)
                .setPositiveButton(R.string.complete_profile) { _, _ ->
                    startActivity(IntentsFactory.missingFieldsIntent(requireAppCompatActivity(), missingFields))
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    override fun showCheckoutDone(viewInfo: CheckoutDoneDialogBuilder.ViewInfo?) {
        // Locked to portrait before the dialog is built. activity!! throws if the fragment is
        // already detached.
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Stored so onDestroy can dismiss it.
        dialogHolder = CheckoutDoneDialogBuilder(activity, viewInfo)
                .setClickListener(object : CheckoutDoneDialogBuilder.DialogButtonClickListener {
                    override fun onDialogButtonClick(dialog: Dialog) {
                        // Order matters: close the dialog, tell the presenter, open the active
                        // store, then finish this activity.
                        dialog.dismiss()
                        (presenter as PaymentMethodsPresenter).closeCheckoutDone()
                        // Falls back to 0L when no active store id is stored.
                        val storeId = AppPreferences.getInstance().getLong(AppPreferences.ACTIVE_STORE_ID, 0L)
                        startActivity(IntentsFactory.createStoreIntentById(requireAppCompatActivity(), storeId))
                        activity?.finish()
                    }
                })
                .build()
        dialogHolder!!.show()
    }

    // Online payment only: nothing to show for the offline methods.

    override fun showCards(cards: List<Card>) {
    }

    override fun showNoCards() {
    }

    override fun hideNoCards() {
    }

    override fun setPaymentKey(paymentKey: String?) {
    }

    override fun setInstallmentsEnabled(installmentsEnabled: Boolean) {
    }

    override fun setupCardPrefill(prefillEnabled: Boolean, prefillValue: String?) {
    }

    override fun setSelectedCardId(cardId: Long?) {
    }

    override fun setSaveCardAvailable(isSaveCardAvailable: Boolean) {
    }

    override fun setGooglePayInfo(gPayEnabled: Boolean, merchantId: String?) {
    }

    override fun setPrimaryColor(color: String?) {
    }

    override fun showEmptyAddress() {
    }

    override fun hideEmptyAddress() {
    }

    override fun showEmptyProfile() {
    }

    override fun hideEmptyProfile() {
    }

    /**
     * The form data is ignored in the offline flow.
     */
    override fun showBillingAddressNeededDialog(formData: OnlinePaymentFormData?) {
    }
}
