/*
 * Shows the cart for review and turns taps into calls on a ReviewOrderPresenter, which answers
 * through the public show, set, update and refresh methods here. Values those methods receive are
 * kept in Icepick @State fields, so initView can redraw a recreated page before the presenter
 * reports again. The ButterKnife view fields may be null and are mostly reached with ?. so updates
 * are skipped without views. Finishing runs in order: onFinishClick checks button state, login and
 * store hours, proceedWithOrder settles the payment kind, sendOrder asks the presenter to check
 * the address, and goToPayments opens the chosen payment screen. A local login receiver lives from
 * onCreate to onDestroy.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.ellenia.direto.activities.LoginActivity
import com.ellenia.direto.activities.OnlinePaymentActivity
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.formatPrice
import com.ellenia.direto.interfaces.OrderSchedulerFragmentInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Invoice
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.presenters.ReviewOrderPresenter
import com.ellenia.direto.utils.DateHelper
import com.ellenia.direto.utils.ScheduleOrderUtil
import com.ellenia.direto.widgets.UpsellWidget
import com.ellenia.hotCrocPizza.R
import icepick.State
import java.util.ArrayList
import java.util.Calendar

/**
 * The cart page: items, notes, voucher, loyalty and member-get-member discounts, upsell items,
 * delivery fee and address, the order time (now or scheduled) and the button that checks the
 * address and goes on to payment.
 */
class ReviewOrderFragment : BaseFragment(), OrderSchedulerFragmentInterface {

    /**
     * These views are filled by ReviewOrderFragment_ViewBinding from the inflated layout and set
     * back to null on unbind. That is why most uses below go through ?. and a missing view simply
     * skips its update.
     */
    @BindView(R.id.toolbar)
    @JvmField var mToolBar: Toolbar? = null
    @BindView(R.id.store_name)
    @JvmField var mStoreNameView: TextView? = null
    @BindView(R.id.user_name)
    @JvmField var mUserNameView: TextView? = null
    @BindView(R.id.address)
    @JvmField var mAddressView: TextView? = null
    @BindView(R.id.summary)
    @JvmField var mSummaryView: TextView? = null
    @BindView(R.id.order_info_container)
    @JvmField var mOrderInfoContainer: View? = null
    @BindView(R.id.order_info)
    @JvmField var mOrderInfoView: TextView? = null
    @BindView(R.id.order_info_empty)
    @JvmField var mOrderInfoEmptyView: View? = null
    @BindView(R.id.order_notes)
    @JvmField var mOrderNotesView: EditText? = null
    @BindView(R.id.schedule)
    @JvmField var mScheduleView: TextView? = null
    @BindView(R.id.schedule_info)
    @JvmField var mScheduleInfoView: TextView? = null
    @BindView(R.id.delivery_closed)
    @JvmField var mDeliveryClosedView: View? = null
    @BindView(R.id.voucher)
    @JvmField var mVoucherView: TextView? = null
    @BindView(R.id.voucher_prize)
    @JvmField var mVoucherPrizeView: TextView? = null
    @BindView(R.id.invoice_check)
    @JvmField var mInvoiceCheck: CompoundButton? = null
    @BindView(R.id.invoice_document_container)
    @JvmField var mInvoiceDocumentContainer: View? = null
    @BindView(R.id.invoice_document)
    @JvmField var mInvoiceDocumentView: TextView? = null
    @BindView(R.id.loyalty_container)
    @JvmField var mLoyaltyContainer: View? = null
    @BindView(R.id.loyalty_radio)
    @JvmField var mLoyaltyRadio: CompoundButton? = null
    @BindView(R.id.loyalty_applied_container)
    @JvmField var mLoyaltyAppliedContainer: View? = null
    @BindView(R.id.loyalty_prize)
    @JvmField var mLoyaltyPrizeView: TextView? = null
    @BindView(R.id.member_get_member_container)
    @JvmField var mMemberGetMemberContainer: View? = null
    @BindView(R.id.member_get_member_radio)
    @JvmField var mMgmRadio: CompoundButton? = null
    @BindView(R.id.member_get_member_discount_container)
    @JvmField var mMemberGetMemberDiscountContainer: View? = null
    @BindView(R.id.member_get_member_discount)
    @JvmField var mMemberGetMemberDiscount: TextView? = null
    @BindView(R.id.upsell)
    @JvmField var mUpsellWebViewFragment: UpsellWidget? = null
    @BindView(R.id.subtotal)
    @JvmField var mSubtotalView: TextView? = null
    @BindView(R.id.delivery_fee)
    @JvmField var mDeliveryFeeView: TextView? = null
    @BindView(R.id.delivery_fee_notes)
    @JvmField var mDeliveryFeeNotesView: TextView? = null
    @BindView(R.id.total)
    @JvmField var mTotalView: TextView? = null
    @BindView(R.id.button_finish)
    @JvmField var mFinishButton: Button? = null

    @State @JvmField var mFinishButtonState: Int = 0
    @State @JvmField var mColor: String? = null
    @State @JvmField var mUserName: String? = null
    @State @JvmField var mAddress: String? = null
    @State @JvmField var mDeliveryFee: String? = null
    /**
     * Becomes true in setUserName. While it is false, tapping the name or finishing the order
     * opens login instead.
     */
    @State @JvmField var mIsLogged: Boolean = false
    @State @JvmField var mVoucherPrize: String? = null
    @State @JvmField var mLoyaltyDescription: String? = null
    @State @JvmField var mMemberGetMemberDescription: String? = null
    @State @JvmField var mMemberGetMemberPrize: String? = null
    @State @JvmField var mLoyaltyAppliedDescription: String? = null
    /**
     * A preformatted total. When it is null, refreshPrices formats mTotalPrice instead.
     */
    @State @JvmField var mTotal: String? = null
    @State @JvmField var mScheduledDescription: String? = null
    /**
     * Holds PAYMENT_ONLINE or PAYMENT_OFFLINE once proceedWithOrder or the payment dialog has
     * chosen. goToPayments reads it, and the initial 0 counts as offline there.
     */
    @State @JvmField var mPaymentPreference: Int = 0
    @State @JvmField var mShowOnlinePaymentOption: Boolean = false
    @State @JvmField var mBusinessHours: ArrayList<BusinessHour>? = null
    /**
     * updateSummary shows the delivery window only when both mMinWait and mMaxWait are non-null.
     */
    @State @JvmField var mMinWait: Int? = null
    @State @JvmField var mMaxWait: Int? = null
    @State @JvmField var mStoreId: Long = 0L
    @State @JvmField var mTotalPrice: Double? = null
    @State @JvmField var mSubtotalPrice: Double? = null
    /**
     * Shown in the finish button label while the button is in state 1.
     */
    @State @JvmField var mMinimumOrder: Double? = null
    @State @JvmField var mScrolledToBottom: Boolean = false
    /**
     * The take-out time reaches the summary only when these three agree: take-out is chosen, the
     * store offers it, and a time is known.
     */
    @State @JvmField var mHasTakeOut: Boolean = false
    @State @JvmField var mIsTakeout: Boolean = false
    @State @JvmField var mTakeoutTime: Int? = null
    /**
     * The last invoice shown. Its id and document are carried into each Invoice built in
     * onInvoiceChecked.
     */
    @State @JvmField var mInvoice: Invoice? = null

    /**
     * At most one loading dialog is tracked, because showLoadingDialog dismisses the previous one
     * before storing the new one.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private var loginReceiver: BroadcastReceiver? = null

    /**
     * Every cast of presenter to ReviewOrderPresenter below relies on this factory's type.
     */
    override fun createPresenter(): BasePresenter = ReviewOrderPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate pairs with the unregister in onDestroy, so the receiver spans
        // the fragment's whole life rather than one view.
        onRegisterLoginBroadcast()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The toolbar is set up again whenever the page becomes visible, but only after binding
        // has filled mToolBar. Before that the call is skipped and initView does it.
        if (isVisibleToUser && mToolBar != null) ReviewOrderFragmentSetupToolbar1(this).invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_review_order, container, false)
    }

    /**
     * The !! accesses need the views bound when this runs, and each listener must be in place
     * before the restored state below sets check states.
     */
    override fun initView() {
        ReviewOrderFragmentSetupToolbar1(this).invoke()
        // Notes are saved when the field loses focus, and onFinishClick saves them again in case
        // the field still has focus.
        mOrderNotesView!!.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                saveNotes()
            }
        }
        // The isPressed check lets only real taps reach the presenter. The isChecked writes in
        // updateLoyalty, updateMemberGetMember, showInvoice and the invoice dialog's cancel also
        // fire these listeners, but the check ignores them.
        mLoyaltyRadio!!.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                (presenter as ReviewOrderPresenter).setLoyaltyApplied(checked)
            }
        }
        mMgmRadio!!.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                (presenter as ReviewOrderPresenter).setMemberGetMemberApplied(checked)
            }
        }
        mInvoiceCheck!!.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                onInvoiceChecked(checked)
            }
        }

        // State restored by Icepick is shown again until the presenter sends fresh values.
        mUserName?.let { setUserName(it) } ?: showLoginState()
        // setAddress also refreshes prices and the summary. Without a saved address, the calls
        // below still draw those parts from the other saved fields.
        mAddress?.let { setAddress(it, mIsTakeout) }
        updateSummary()
        updateScheduleLabel()
        refreshTotals()
        updateFinishButton()
    }

    override fun onDestroy() {
        // The receiver is nulled after unregistering, so a later destroy finds nothing to
        // unregister.
        loginReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
        loginReceiver = null
        super.onDestroy()
    }

    override fun dismissLoadingIfAttached() {
        dismissLoading()
    }

    /**
     * Listens to the login made on the authentication screen.
     */
    private fun onRegisterLoginBroadcast() {
        val receiver = ReviewOrderFragmentOnRegisterLoginBroadcast1(this)
        loginReceiver = receiver
        // The receiver hears only local broadcasts in this app's process that carry the action
        // broadcast_login.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("broadcast_login"))
    }

    // Store, user and address

    fun setStoreName(name: String?) {
        mStoreNameView?.text = name ?: ""
    }

    /**
     * Any call marks the user as logged in, even with null, which shows empty text.
     */
    fun setUserName(name: String?) {
        mUserName = name
        mIsLogged = true
        mUserNameView?.text = name ?: ""
    }

    /**
     * Clears the saved name, so a recreated page calls this again from initView instead of
     * setUserName.
     */
    fun showLoginState() {
        mUserName = null
        mUserNameView?.setText(R.string.log_in_to_order)
    }

    /**
     * Logged in, the name the order is made under can be changed; logged out, the user signs in.
     */
    @OnClick(R.id.user_name)
    fun onClickChangeUserName() {
        // A logged-out user goes to login, and no dialog is built.
        if (!mIsLogged) {
            openLogin()
            return
        }
        val input = EditText(requireContext())
        input.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
        input.setText(mUserName ?: "")
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.change_user_name)
                .setView(input)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    // The name is trimmed, and an empty result never reaches the presenter: "  "
                    // trims to "" and is dropped, while " Ana " is sent as "Ana".
                    val name = input.text.toString().trim()
                    if (name.isNotEmpty()) {
                        (presenter as ReviewOrderPresenter).changeUserName(name)
                    }
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
        input.onFocusChangeListener = ReviewOrderFragmentOnClickChangeUserName1(dialog)
        dialog.show()
        // Focus is requested after show, once the dialog's window exists.
        input.requestFocus()
    }

    /**
     * Inside the store screen the sign-in page is one of its pages; elsewhere it has its own screen.
     */
    private fun openLogin() {
        val parent = parentFragment
        // This falls back to LoginActivity both when the parent is not a StoreParentFragment and
        // when its navigateTo returns false.
        if (parent is StoreParentFragment && parent.navigateTo("authentication")) {
            return
        }
        startActivity(Intent(activity, LoginActivity::class.java))
    }

    fun setAddress(fullAddress: String, isTakeout: Boolean) {
        mAddress = fullAddress
        mIsTakeout = isTakeout
        // Take-out wraps the address in the takeout_address text. The flag also changes the
        // delivery fee row and the summary, hence the two refreshes.
        mAddressView?.text = if (isTakeout) getString(R.string.takeout_address, fullAddress) else fullAddress
        refreshPrices()
        updateSummary()
    }

    /**
     * Waiting time of the order: the take-out time, or the store's delivery window.
     */
    fun updateSummary() {
        val summary = mSummaryView ?: return
        // If take-out is chosen but no take-out time is known, the summary falls through to the
        // delivery window, for example "30" to "50". With neither known, the row is hidden.
        if (mIsTakeout && mHasTakeOut && mTakeoutTime != null) {
            summary.text = getString(R.string.takeout_time, mTakeoutTime.toString())
            summary.visibility = View.VISIBLE
        } else if (mMinWait != null && mMaxWait != null) {
            summary.text = getString(R.string.checkout_done_waiting_time, mMinWait.toString(), mMaxWait.toString())
            summary.visibility = View.VISIBLE
        } else {
            summary.visibility = View.GONE
        }
    }

    // Totals

    /**
     * State 2 lets the order go on; state 1 means the subtotal is under the store's minimum order.
     */
    fun updateFinishButton() {
        val button = mFinishButton ?: return
        // The minimum-order label needs a known minimum and a subtotal of at least 0.01, so an
        // empty cart with a subtotal of 0 or null keeps the finish text. For example, state 1 with
        // a minimum of 20.0 and a subtotal of 12.5 shows the minimum and disables the button.
        if (mFinishButtonState == 1 && mMinimumOrder != null && (mSubtotalPrice ?: 0.0) >= 0.01) {
            button.text = getString(R.string.minimum_order_is, mMinimumOrder.formatPrice(requireContext()))
        } else {
            button.setText(R.string.finish_order)
        }
        button.isEnabled = mFinishButtonState == 2
    }

    fun refreshPrices() {
        // getString and formatting need a context, so a detached fragment returns without drawing.
        val context = context ?: return
        mSubtotalView?.text = mSubtotalPrice.formatPrice(context)
        // The take-out label wins over any fee, and a missing fee shows as empty text.
        mDeliveryFeeView?.text = when {
            mIsTakeout -> getString(R.string.delivery_method_takeout)
            mDeliveryFee == null -> ""
            else -> mDeliveryFee
        }
        // A preformatted mTotal is preferred over formatting mTotalPrice.
        mTotalView?.text = mTotal ?: mTotalPrice.formatPrice(context)
    }

    /**
     * Shows the discounts, then the prices.
     */
    fun refreshTotals() {
        // Each discount row is hidden while its value is null; otherwise the value is prefixed
        // with a minus, so a value X reads "- X". Prices are redrawn last.
        mVoucherPrizeView?.apply {
            visibility = if (mVoucherPrize == null) View.GONE else View.VISIBLE
            text = mVoucherPrize?.let { "- $it" } ?: ""
        }
        mLoyaltyPrizeView?.text = mLoyaltyAppliedDescription?.let { "- $it" } ?: ""
        mLoyaltyAppliedContainer?.visibility = if (mLoyaltyAppliedDescription == null) View.GONE else View.VISIBLE
        mMemberGetMemberDiscount?.text = mMemberGetMemberPrize?.let { "- $it" } ?: ""
        mMemberGetMemberDiscountContainer?.visibility = if (mMemberGetMemberPrize == null) View.GONE else View.VISIBLE
        refreshPrices()
    }

    // Vouchers

    @OnClick(R.id.voucher)
    fun onClickVoucher() {
        val input = EditText(requireContext())
        input.inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        input.setHint(R.string.voucher_code)
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.voucher_title)
                .setView(input)
                .setPositiveButton(R.string.apply) { dialog, _ ->
                    dialog.dismiss()
                    (presenter as ReviewOrderPresenter).validateVoucher(input.text.toString())
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
        input.onFocusChangeListener = ReviewOrderFragmentOnClickVoucher1(dialog)
        dialog.show()
        input.requestFocus()
    }

    fun setVoucher(description: String, code: String, value: String) {
        // An empty description picks the two-argument text; otherwise the description is passed as
        // a third argument.
        mVoucherView?.text = if (description.isEmpty()) getString(R.string.voucher_applied, code, value)
                else getString(R.string.voucher_applied_description, code, value, description)
    }

    fun refreshVoucher() {
        // Re-enables the voucher row and redraws discounts and prices from the saved fields.
        mVoucherView?.isEnabled = true
        refreshTotals()
    }

    fun applyVoucher(description: String, codeText: String, valueText: String) {
        // Changes only the voucher label; amounts change through refreshVoucher or refreshTotals.
        setVoucher(description, codeText, valueText)
    }

    fun updateVoucherUi() {
        refreshVoucher()
    }

    fun showVoucherError() {
        showError(getString(R.string.invalid_voucher))
    }

    // Loyalty and member-get-member

    fun showLoyaltyName(name: String) {
        // Storing the name keeps the row visible through refreshLoyalty, which hides it while no
        // name has been stored.
        mLoyaltyDescription = name
        mLoyaltyRadio?.text = name
        mLoyaltyContainer?.visibility = View.VISIBLE
    }

    fun refreshLoyalty() {
        mLoyaltyContainer?.visibility = if (mLoyaltyDescription == null) View.GONE else View.VISIBLE
        refreshTotals()
    }

    /**
     * The loyalty row follows the cart: it is checked while the cart holds an applied loyalty.
     */
    fun updateLoyalty() {
        val cart = (presenter as ReviewOrderPresenter).cart?.cart
        // A missing cart, no loyalty or an applied flag other than true all leave the box
        // unchecked.
        mLoyaltyRadio?.isChecked = cart?.userLoyalty?.isApplied == true
        refreshLoyalty()
    }

    fun showMemberGetMemberName(name: String) {
        mMemberGetMemberDescription = name
        mMgmRadio?.text = name
        mMemberGetMemberContainer?.visibility = View.VISIBLE
    }

    fun updateMemberGetMember() {
        val cart = (presenter as ReviewOrderPresenter).cart?.cart
        // Same rule as loyalty: only an applied value of true checks the box. The row stays hidden
        // until showMemberGetMemberName has stored a name.
        mMgmRadio?.isChecked = cart?.memberGetMember?.applied == true
        mMemberGetMemberContainer?.visibility = if (mMemberGetMemberDescription == null) View.GONE else View.VISIBLE
        refreshTotals()
    }

    // Invoice

    fun showInvoice(invoice: Invoice?) {
        mInvoice = invoice
        // The box is on only when receiveInvoice is 1. A null invoice unchecks it, hides the
        // document row and empties the document text.
        val wanted = invoice?.receiveInvoice == 1
        mInvoiceCheck?.isChecked = wanted
        mInvoiceDocumentContainer?.visibility = if (wanted) View.VISIBLE else View.GONE
        mInvoiceDocumentView?.text = invoice?.registeredDocument ?: ""
    }

    private fun onInvoiceChecked(checked: Boolean) {
        val presenter = presenter as ReviewOrderPresenter
        if (!checked) {
            // Unchecking saves at once, as an Invoice with 0 and an empty document under the same
            // id.
            presenter.saveInvoice(Invoice(0, "", mInvoice?.id))
            return
        }
        val input = EditText(requireContext())
        // The keyboard offers digits, and the text is saved as typed, even if empty. Nothing is
        // saved until OK.
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.setText(mInvoice?.registeredDocument ?: "")
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.invoice_document_title)
                .setView(input)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    presenter.saveInvoice(Invoice(1, input.text.toString(), mInvoice?.id))
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    // Cancel unticks the box again. That change is not a press, so the listener
                    // does not call this method back.
                    mInvoiceCheck?.isChecked = false
                }
                .create()
        dialog.show()
    }

    // Cart

    @OnClick(R.id.edit_cart)
    fun onEditCartClick() {
        (presenter as ReviewOrderPresenter).showCart()
    }

    /**
     * Opens the bottom sheet to edit or remove the cart's items.
     */
    fun showCart() {
        // The tag check keeps a second sheet from being stacked when the sheet is already added
        // under EDIT_CART_TAG.
        if (childFragmentManager.findFragmentByTag(EDIT_CART_TAG) == null) {
            EditCartFragment().show(childFragmentManager, EDIT_CART_TAG)
        }
    }

    /**
     * Asked from the edit sheet: the item goes once the user confirms.
     */
    fun onItemDeleted(properties: ItemWithProperties) {
        // Without a root view no snackbar appears and the item stays. A null item name shows as
        // empty text in the question.
        val root = rootView ?: return
        Snackbar.make(root, getString(R.string.remove_item_question, properties.item?.name ?: ""), Snackbar.LENGTH_LONG)
                .setAction(R.string.remove, ReviewOrderFragmentOnItemDeleted1(this, properties))
                .show()
    }

    private fun saveNotes() {
        // Empty notes are sent too, so clearing the field also saves; only a missing view skips
        // the save.
        val notes = mOrderNotesView?.text?.toString() ?: return
        (presenter as ReviewOrderPresenter).saveNotes(notes)
    }

    // Scheduling

    @OnClick(R.id.schedule)
    fun onScheduleClick() {
        (presenter as ReviewOrderPresenter).onChangeSchedule()
    }

    fun showScheduleInfo(text: String?) {
        mScheduleInfoView?.apply {
            // Null or blank text hides the info row but still clears its text.
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            this.text = text ?: ""
        }
        val cart = (presenter as ReviewOrderPresenter).cart?.cart
        // A missing cart or a timestamp of 0 or less counts as not scheduled. That clears the
        // description, so the label reads order now.
        val scheduledTimestamp = cart?.scheduledTimestamp ?: 0L
        // The cart's scheduled time is shown, also one picked on the store page before the address.
        mScheduledDescription = if (scheduledTimestamp > 0L) DateHelper.formatDateTime(requireContext(), scheduledTimestamp) else null
        updateScheduleLabel()
    }

    fun showDatePicker() {
        ScheduleOrderUtil(this).showScheduleOrder()
    }

    fun showTimePicker() {
        ScheduleOrderUtil(this).showScheduleOrder()
    }

    override fun onDateSelected(dateSelection: Calendar?) {
        // A null selection is ignored. The Calendar is cloned so the presenter holds a copy that
        // later changes to the picker's object cannot alter.
        val date = dateSelection ?: return
        (presenter as ReviewOrderPresenter).scheduleOrder(date.clone() as Calendar)
    }

    fun setScheduledDate(date: String) {
        // Only stores the text; the label changes on the next updateScheduleLabel.
        mScheduledDescription = date
    }

    fun updateScheduleLabel() {
        // With a description such as a formatted date, the label wraps it in
        // schedule_order_additional_info; with null it reads order now.
        mScheduleView?.text = mScheduledDescription?.let { getString(R.string.schedule_order_additional_info, it) }
                ?: getString(R.string.order_now)
    }

    fun showOrderNow() {
        mScheduledDescription = null
        updateScheduleLabel()
    }

    fun showDeliveryOpen() {
        mDeliveryClosedView?.visibility = View.GONE
    }

    fun showDeliveryClosed() {
        mDeliveryClosedView?.visibility = View.VISIBLE
    }

    // Finishing the order

    @OnClick(R.id.button_finish)
    fun onFinishClick() {
        // Notes are saved first, so they reach the presenter even when the order stops at one of
        // the checks below.
        saveNotes()
        // Any state but 2 only redraws the button, which may then show the minimum order.
        if (mFinishButtonState != 2) {
            updateFinishButton()
            return
        }
        if (!mIsLogged) {
            openLogin()
            return
        }
        val presenter = presenter as ReviewOrderPresenter
        // Nothing happens until the presenter has a store.
        val store = presenter.store ?: return
        val scheduled = (presenter.cart?.cart?.scheduledTimestamp ?: 0L) > 0L
        val scheduleEnabled = store.settings.isScheduleEnabled()
        // An open store with a schedule asks which to keep, and an open store without one goes on.
        // A closed store with a schedule confirms the pre-order. A closed store with scheduling
        // enabled offers to schedule; otherwise it reports the store closed. An isOpenNow of null
        // counts as closed.
        when {
            store.isOpenNow == true && scheduled -> showScheduleOrOrderNowDialog()
            store.isOpenNow == true -> proceedWithOrder()
            scheduled -> showPreScheduleDialog()
            scheduleEnabled -> showComeBackLaterOrScheduleDialog()
            else -> showStoreIsClosedModal()
        }
    }

    private fun showScheduleOrOrderNowDialog() {
        AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.schedule_or_order_now, mScheduledDescription ?: ""))
                .setPositiveButton(R.string.keep_schedule, ReviewOrderFragmentShowScheduleOrOrderNowDialog2(this))
                .setNegativeButton(R.string.order_now, ReviewOrderFragmentShowScheduleOrOrderNowDialog1(this))
                .show()
    }

    private fun showPreScheduleDialog() {
        AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.pre_schedule_message, mScheduledDescription ?: ""))
                .setPositiveButton(R.string.ok, ReviewOrderFragmentShowPreScheduleDialog1(this))
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    private fun showComeBackLaterOrScheduleDialog() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.store_closed_schedule_question)
                .setPositiveButton(R.string.schedule_order, ReviewOrderFragmentShowComeBackLaterOrScheduleDialog2(this))
                .setNegativeButton(R.string.come_back_later, ReviewOrderFragmentShowComeBackLaterOrScheduleDialog1())
                .show()
    }

    private fun showStoreIsClosedModal() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.store_unavailable_now)
                .setPositiveButton(R.string.ok, ReviewOrderFragmentShowStoreIsClosedModal1())
                .show()
    }

    /**
     * A closed store takes only scheduled orders, so the scheduler opens first; then the user
     * picks online or offline payment when the store offers both.
     */
    fun proceedWithOrder() {
        val presenter = presenter as ReviewOrderPresenter
        val store = presenter.store ?: return
        val scheduled = (presenter.cart?.cart?.scheduledTimestamp ?: 0L) > 0L
        // The store and schedule are read again because this public method can be reached outside
        // onFinishClick. A closed store without a schedule opens the scheduler and sends nothing.
        if (store.isOpenNow != true && !scheduled) {
            ScheduleOrderUtil(this).showScheduleOrder()
            return
        }
        // offlinePaymentAvailable null counts as available. The choice dialog shows only when
        // online payment is also offered. Otherwise the one kind left is stored: online off gives
        // PAYMENT_OFFLINE, and online on with offline false gives PAYMENT_ONLINE.
        if (mShowOnlinePaymentOption && store.offlinePaymentAvailable != false) {
            showOnlineOrOfflineDialog()
        } else {
            mPaymentPreference = if (mShowOnlinePaymentOption) PAYMENT_ONLINE else PAYMENT_OFFLINE
            sendOrder()
        }
    }

    private fun showOnlineOrOfflineDialog() {
        // Inflated with a null parent because the AlertDialog supplies the window.
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_online_or_offline, null)
        val dialog = AlertDialog.Builder(requireContext())
                .setView(content)
                .create()
        content.findViewById<View>(R.id.pay_online).setOnClickListener(ReviewOrderFragmentShowOnlineOrOfflineDialog1(this, dialog))
        content.findViewById<View>(R.id.pay_offline).setOnClickListener(ReviewOrderFragmentShowOnlineOrOfflineDialog2(this, dialog))
        dialog.show()
    }

    /**
     * The order goes to the address check; without an address the user picks one first.
     */
    fun sendOrder() {
        val presenter = presenter as ReviewOrderPresenter
        // Without an address this opens the picker and stops. The result only updates the
        // presenter in onActivityResult, and nothing here resumes the order.
        if (presenter.address == null) {
            onAddressClick()
            return
        }
        presenter.checkAddressAndGoToPayments()
    }

    fun showLoadingDialog() {
        // Dismissing first keeps a single loading dialog. The dismiss listener is tied to the new
        // dialog only.
        dismissLoading()
        val dialog = AlertDialog.Builder(requireContext())
                .setView(R.layout.dialog_loading)
                .setOnDismissListener(ReviewOrderFragmentShowLoadingDialog1(this))
                .create()
        loadingDialog = dialog
        dialog.show()
    }

    fun dismissLoading() {
        val dialog = loadingDialog
        // Dismisses only a dialog that is still showing, and clears the field in every case.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        loadingDialog = null
    }

    fun showAlertDeliveryFeeHasChangedAndGoToPayments(oldFee: String, newFee: String) {
        AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.delivery_fee_has_changed, oldFee, newFee))
                .setPositiveButton(R.string.ok, ReviewOrderFragmentShowAlertDeliveryFeeHasChangedAndGoToPayments1(this))
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * Opens the payment screen the user chose: card online (1) or the offline methods (2).
     */
    fun goToPayments() {
        // Any preference other than PAYMENT_ONLINE, including the initial 0, opens
        // PaymentMethodsFragment.
        val fragment = if (mPaymentPreference == PAYMENT_ONLINE) OnlinePaymentFragment::class.java
                else PaymentMethodsFragment::class.java
        val intent = Intent(activity, OnlinePaymentActivity::class.java)
                .putExtra(DeliveryActivity.EXTRA_FRAGMENT, fragment.name)
        startActivity(intent)
    }

    @OnClick(R.id.address)
    fun onAddressClick() {
        // Started for a result with REQUEST_CODE_ADDRESS, the code onActivityResult matches.
        startActivityForResult(IntentsFactory.addressIntent(activity, false), REQUEST_CODE_ADDRESS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data and an Address under resultAddress reaches the presenter.
        // Cancel or a missing extra changes nothing.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            val address = data.getParcelableExtra<Address>("resultAddress") ?: return
            (presenter as ReviewOrderPresenter).updateAddress(address)
        }
    }

    companion object {
        /**
         * These are the two values goToPayments tells apart through mPaymentPreference.
         */
        const val PAYMENT_ONLINE = 1
        const val PAYMENT_OFFLINE = 2
        internal const val REQUEST_CODE_ADDRESS = 5
        /**
         * The tag showCart looks up to avoid adding a second edit sheet.
         */
        private const val EDIT_CART_TAG = "EditCartFragment"
    }
}
