/*
 * Shows one store's menu page. It has a RecyclerView driven by MenuAdapter, whose header carries
 * the store name, open status and delivery summary, and a toolbar that turns opaque once that
 * header scrolls away. It also holds an options menu, a bottom sheet with the last order, and
 * dialogs for store details and closed stores. Fields marked @State are kept for Icepick and let
 * initView show the name, delivery info and the details dialog again after a recreation.
 * categoriesSubject links loading to actions that need the menu: search clicks and search results
 * wait for its first true before running. Opening an item can detour through the schedule chooser
 * and the address screen, and mMethodToCallAfterGotAddress carries the request code across those
 * steps to onActivityResult.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.ellenia.direto.adapters.BusinessHoursAdapter
import com.ellenia.direto.adapters.MenuAdapter
import com.ellenia.direto.activities.MemberGetMemberCodeActivity
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.interfaces.OrderSchedulerFragmentInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.PurchaseHistory
import com.ellenia.direto.presenters.StoreParentPresenter
import com.ellenia.direto.presenters.StorePresenter
import com.ellenia.direto.utils.Analytics
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.ScheduleOrderUtil
import com.ellenia.direto.utils.SurveyGoodRatingDetector
import com.ellenia.direto.utils.TextHelper
import com.ellenia.hotCrocPizza.R
import icepick.State
import rx.Subscription
import rx.subjects.BehaviorSubject
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * The store's home page: header with the store's status, the categorised menu, the options menu,
 * the last-order sheet and the item-click flow driven by StorePresenter.
 */
class StoreFragment : BaseFragment(), OrderSchedulerFragmentInterface {

    @State @JvmField var mStoreName: String? = null
    @State @JvmField var mBackgroundColor: String? = null
    @State @JvmField var mCategoriesColor: String? = null
    @State @JvmField var mCartButtonVisible: Boolean = false
    @State @JvmField var mIsOpenNow: Boolean = false
    @State @JvmField var mCheapestDeliveryFee: Double? = null
    @State @JvmField var mReliableCheapestDeliveryFee: Boolean? = null
    @State @JvmField var mFreeDeliveryText: String? = null
    @State @JvmField var mMinWait: Int? = null
    @State @JvmField var mMaxWait: Int? = null
    @State @JvmField var mShowMoreInfo: Boolean = false
    /**
     * Count of showLoading calls not yet matched by hideLoading. The spinner hides only when it
     * returns to 0, so overlapping requests keep it visible: two shows and one hide leave 1, and
     * the spinner stays.
     */
    @State @JvmField var mIsLoading: Int = 0
    @State @JvmField var mHasStopped: Boolean = false
    @State @JvmField var mShowCartWhenIsOpenNow: Boolean = false
    @State @JvmField var mStoreId: Long? = null
    @State @JvmField var mStoreEncodedName: String? = null
    @State @JvmField var mBusinessHours: ArrayList<BusinessHour>? = null
    @State @JvmField var mFormattedPhone: String? = null
    @State @JvmField var mOnlyScheduledOrders: Boolean = false
    /**
     * Item last opened through openItem, kept in saved state while the item screen is open.
     */
    @State @JvmField var mItemBeforeRequestingItemOption: Item? = null
    /**
     * Request code of the pending address or schedule detour, which onActivityResult matches
     * results against; it stays 0 until openDeliveryMethodChooser or openScheduleChooser sets it.
     */
    @State @JvmField var mMethodToCallAfterGotAddress: Int = 0
    @State @JvmField var mSelectedItem: Item? = null
    /**
     * Title for the member-get-member menu entry; null hides the entry.
     */
    @State @JvmField var mMemgerGetMember: String? = null
    @State @JvmField var mShowAboutUs: Boolean = false

    @BindView(R.id.toolbar) @JvmField var mToolbar: Toolbar? = null
    @BindView(R.id.appbar) @JvmField var mAppbar: AppBarLayout? = null
    @BindView(R.id.recyclerView) @JvmField var mRecyclerView: RecyclerView? = null
    @BindView(R.id.coordinator_layout) @JvmField var mCoordinatorLayout: CoordinatorLayout? = null
    @JvmField var mLastOrderFooter: View? = null
    @JvmField var mLastOrderFooterContent: View? = null
    @BindView(R.id.last_order_footer_arrow) @JvmField var mLastOrderArrow: ImageView? = null
    @BindView(R.id.last_order_footer_status) @JvmField var mLastOrderStatus: TextView? = null
    @BindView(R.id.last_order_footer_date) @JvmField var mLastOrderDate: TextView? = null
    @BindView(R.id.last_order_footer_total) @JvmField var mLastOrderTotal: TextView? = null
    @BindView(R.id.last_order_footer_time) @JvmField var mLastOrderTime: TextView? = null
    @BindView(R.id.last_order_footer_payment) @JvmField var mLastOrderPayment: TextView? = null
    @BindView(R.id.last_order_footer_address) @JvmField var mLastOrderAddress: TextView? = null

    var menuAdapter: MenuAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var scrollListener: RecyclerView.OnScrollListener? = null
    var analytics: Analytics? = null

    /** Emits true once the categories are in the menu adapter. */
    val categoriesSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Not in saved state, so a recreated fragment shows the plain icon until the badge is set
     * again.
     */
    private var hasUnreadNotifications = false
    private var lastOrder: PurchaseHistory? = null
    /**
     * Each of these holds at most one pending wait on categoriesSubject; a new wait unsubscribes
     * the old one, and onDestroyView drops both.
     */
    private var searchSubscription: Subscription? = null
    private var resultSubscription: Subscription? = null

    override fun createPresenter(): BasePresenter = StorePresenter()

    /**
     * Narrows the presenter type; the cast throws ClassCastException if createPresenter returns
     * anything else.
     */
    override fun getPresenter(): StorePresenter = super.getPresenter() as StorePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initialize()
        // The presenter's queued work runs as soon as the view is attached, before initView, and
        // it fills the menu adapter.
        if (menuAdapter == null) {
            // Created only when missing, so the adapter and its data outlive a destroyed view.
            menuAdapter = MenuAdapter(this)
        }
        // A new layout manager for each view, since one layout manager cannot be attached to two
        // RecyclerViews.
        linearLayoutManager = LinearLayoutManager(activity)
        return inflater.inflate(R.layout.fragment_store, container, false)
    }

    override fun initView() {
        val root = view!!
        analytics = Analytics.getInstance(requireActivity())
        setHasOptionsMenu(true)

        mRecyclerView!!.layoutManager = linearLayoutManager
        mRecyclerView!!.adapter = menuAdapter
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every scroll re-checks the first visible row, so the toolbar flips exactly when
                // the first row leaves the top.
                refreshToolbarState()
            }
        }
        mRecyclerView!!.addOnScrollListener(scrollListener!!)
        // The pager builds every page up front: only the page shown makes its toolbar the action bar.
        if (userVisibleHint) SetupToolbarAction(this).invoke()

        // BottomSheetBehavior.from throws unless the footer is a CoordinatorLayout child with that
        // behaviour; the sheet starts hidden until showLastOrder has an order.
        mLastOrderFooter?.let { footer ->
            bottomSheetBehavior = BottomSheetBehavior.from(footer)
            footer.visibility = View.GONE
        }
        mLastOrderFooterContent?.setOnClickListener(LastOrderFooterClickListener(this))
        root.findViewById<View>(R.id.last_order_repeat)?.setOnClickListener {
            val history = lastOrder
            val parent = parentFragment
            // The repeat tap does something only when an order has been shown and the parent is a
            // StoreParentFragment; otherwise it is ignored.
            if (history != null && parent is StoreParentFragment) {
                (parent.presenter as StoreParentPresenter).repeatLastOrder(history)
            }
        }
        root.findViewById<View>(R.id.cart_button)?.let { cartButton ->
            cartButton.visibility = if (mCartButtonVisible) View.VISIBLE else View.GONE
            cartButton.setOnClickListener {
                val parent = parentFragment
                if (parent is StoreParentFragment) parent.openCart()
            }
        }

        // State kept across a recreation is shown again before the presenter refreshes it.
        if (mStoreName != null) {
            menuAdapter!!.setStoreName(mStoreName)
            // The header delivery text is rebuilt from the saved wait and fee fields.
            updateDeliveryInfo()
        }
        if (mShowMoreInfo) {
            // Reopens the details dialog that was showing; mShowMoreInfo is cleared only when that
            // dialog is dismissed.
            showMoreInfo()
        }
        if (SurveyGoodRatingDetector.shouldAskToReview()) {
            // The positive button hands off to AskForReviewDialogListener; cancel reuses the
            // listener of the closed-store alert.
            AlertDialog.Builder(requireAppCompatActivity())
                    .setTitle(R.string.ask_for_review_title)
                    .setMessage(R.string.ask_for_review_message)
                    .setPositiveButton(R.string.ask_for_review_rate, AskForReviewDialogListener(this))
                    .setNegativeButton(R.string.cancel, ClosedStoreAlertListener)
                    .show()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // mToolbar is still null if the hint arrives before the views are bound; initView covers
        // that case with its own check.
        if (isVisibleToUser && mToolbar != null) SetupToolbarAction(this).invoke()
    }

    override fun onDestroyView() {
        // Stops pending waits on categoriesSubject from acting on a view that no longer exists.
        searchSubscription?.unsubscribe()
        resultSubscription?.unsubscribe()
        super.onDestroyView()
    }

    /**
     * Checked before a deferred callback touches the UI, since it may fire after the page is gone.
     */
    fun isFragmentAlive(): Boolean = isAdded && !isDetached && !isRemoving && view != null && activity != null

    override fun showLoading() {
        mIsLoading++
        view?.findViewById<View>(R.id.loading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Clamped at 0, so an unmatched hideLoading cannot push the count negative and stop a
        // later hide from reaching 0.
        mIsLoading = if (mIsLoading > 0) mIsLoading - 1 else 0
        if (mIsLoading == 0) {
            view?.findViewById<View>(R.id.loading)?.visibility = View.GONE
        }
    }

    /**
     * Toolbar over the cover while the header shows; coloured with the store name once the list
     * scrolls past it.
     */
    fun refreshToolbarState() {
        val toolbar = mToolbar ?: return
        // The first visible position above 0 means the first adapter row has scrolled off; a
        // missing layout manager counts as not scrolled.
        val scrolled = (linearLayoutManager?.findFirstVisibleItemPosition() ?: 0) > 0
        if (scrolled) {
            // Falls back to colorPrimary when mCategoriesColor is null, empty or unparsable.
            toolbar.setBackgroundColor(parseColor(mCategoriesColor, ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
            toolbar.title = mStoreName
        } else {
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            toolbar.title = null
        }
    }

    /** Wait time and delivery fee shown in the header. */
    fun updateDeliveryInfo() {
        val adapter = menuAdapter ?: return
        // The wait text needs both bounds; if either one is null, the wait text is dropped.
        val waitTime = if (mMinWait != null && mMaxWait != null) getString(R.string.store_wait_time, mMinWait, mMaxWait) else null
        // A free-delivery text wins first, then a missing fee gives no fee text, then a reliable
        // 0.0 reads as free. Any other value, including an unreliable 0.0, shows as a starting
        // price, so 0.0 with reliable false gives "starting at" plus a formatted zero.
        val fee = when {
            !mFreeDeliveryText.isNullOrEmpty() -> mFreeDeliveryText
            mCheapestDeliveryFee == null -> null
            mCheapestDeliveryFee == 0.0 && mReliableCheapestDeliveryFee == true -> getString(R.string.free)
            else -> getString(R.string.starting_at_x, TextHelper.formatCurrency(requireContext(), mCheapestDeliveryFee))
        }
        // Missing parts are dropped before joining, so a single part shows without a separator and
        // no parts give an empty string.
        adapter.setDeliveryInfo(listOfNotNull(waitTime, fee).joinToString("  ·  "))
    }

    fun setStoreStatus(open: Boolean, text: String, hours: List<BusinessHour>?) {
        mIsOpenNow = open
        // Copied into an ArrayList, the type the saved-state field holds.
        mBusinessHours = if (hours == null) null else ArrayList(hours)
        menuAdapter?.setStoreStatus(open, text)
    }

    fun showNavigationAboutUs() {
        mShowAboutUs = true
        // invalidateOptionsMenu makes onPrepareOptionsMenu run again and read the new flag.
        activity?.invalidateOptionsMenu()
    }

    fun hideNavigationAboutUs() {
        mShowAboutUs = false
        activity?.invalidateOptionsMenu()
    }

    fun showMemberGetMember(show: Boolean) {
        // The title doubles as the visibility flag: non-null shows the entry with this text.
        mMemgerGetMember = if (show) getString(R.string.member_get_member) else null
        activity?.invalidateOptionsMenu()
    }

    fun showUnreadNotificationBadge() {
        hasUnreadNotifications = true
        activity?.invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_store, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Menu item state persists between prepares, so the showing branch sets the item visible
        // again explicitly.
        if (!mShowAboutUs) {
            HideNavigationAboutUsAction.invoke(menu)
        } else {
            menu.findItem(R.id.about_us)?.isVisible = true
        }
        if (hasUnreadNotifications) {
            // Unread swaps in the badge icon; the else branch restores the plain one through
            // HideUnreadNotificationBadgeAction.
            menu.findItem(R.id.notifications)?.icon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_notifications_unread)
        } else {
            HideUnreadNotificationBadgeAction(this).invoke(menu)
        }
        menu.findItem(R.id.member_get_member)?.apply {
            isVisible = mMemgerGetMember != null
            if (mMemgerGetMember != null) title = mMemgerGetMember
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> presenter.openMenu()
            R.id.notifications -> {
                // Opening the notifications clears the badge before the screen starts.
                hasUnreadNotifications = false
                activity?.invalidateOptionsMenu()
                startActivity(Intent(activity, DeliveryActivity::class.java)
                        .putExtra(DeliveryActivity.EXTRA_FRAGMENT, NotificationsFragment::class.java.name))
            }
            R.id.about_us -> startActivity(Intent(activity, DeliveryActivity::class.java)
                    .putExtra(DeliveryActivity.EXTRA_FRAGMENT, AboutUsFragment::class.java.name))
            R.id.member_get_member -> startActivity(Intent(activity, MemberGetMemberCodeActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Replays the search click once the categories have arrived. */
    fun waitForResponseThenSimulateClickOnSearch() {
        // Replaces any earlier wait, so repeated taps queue one search, not several.
        searchSubscription?.unsubscribe()
        // first { it == true } takes the first true, which the BehaviorSubject replays if the
        // categories are already in, so the search opens at once in that case; false emissions are
        // skipped.
        searchSubscription = categoriesSubject.first { it == true }.subscribe(object : OnNextSubscriber<Boolean>() {
            override fun onNext(loaded: Boolean?) {
                if (isFragmentAlive()) presenter.openMenu()
            }
        })
    }

    fun flashCategoryAtPosition(position: Int) {
        // Posted on the list with a 300 ms delay; nothing is scheduled when the list view is null.
        mRecyclerView?.postDelayed(FlashCategoryAtPositionRunnable(this, position), 300L)
    }

    /** Asks whether the store takes orders (now or scheduled), for the closed-store alert. */
    fun checkStoreOpenStatus(subscriber: OnNextSubscriber<Boolean?>) {
        // Answers synchronously, and a missing store counts as not open.
        subscriber.onNext(presenter.store != null && presenter.isOpen())
        subscriber.onCompleted()
    }

    /**
     * Closed store: the alert explains it; "continue" goes on with the item only if the store
     * takes orders after all.
     */
    fun showClosedStoreAlert(isStoreOpen: Boolean, onContinue: () -> Unit) {
        val builder = AlertDialog.Builder(requireAppCompatActivity())
                .setTitle(R.string.store_unavailable_now)
                .setMessage(if (isStoreOpen) R.string.closed_store_message else R.string.closed_store_message_no_orders)
                .setCancelable(true)
        // Only a store that takes orders gets a continue button, which runs onContinue; otherwise
        // OK just closes the alert.
        if (isStoreOpen) {
            builder.setPositiveButton(R.string.closed_store_continue, ClosedStoreConfirmListener(this, onContinue))
            builder.setNegativeButton(R.string.cancel, ClosedStoreAlertListener)
        } else {
            builder.setPositiveButton(R.string.ok, ClosedStoreAlertListener)
        }
        builder.show()
    }

    fun showLastOrder(history: PurchaseHistory?) {
        // Stored even when there is no footer, so repeat still has the order; null hides the sheet
        // below.
        lastOrder = history
        val footer = mLastOrderFooter ?: return
        if (history == null) {
            footer.visibility = View.GONE
            return
        }
        footer.visibility = View.VISIBLE
        val context = requireContext()
        // A missing timestamp falls back to epoch 0, and a missing status or takeout flag also
        // falls back before styling.
        val date = Date(history.timestamp ?: 0L)
        val status = PurchaseHistory.getStatusStyle(context, history.status ?: "", history.address?.isTakeout == true)
        mLastOrderStatus?.text = status.first
        // The style pair must carry a colour resource, or the !! throws.
        mLastOrderStatus?.setTextColor(ContextCompat.getColor(context, status.second!!))
        // Date and time use the short formats of the device's default locale.
        mLastOrderDate?.text = DateFormat.getDateInstance(DateFormat.SHORT).format(date)
        mLastOrderTime?.text = DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
        mLastOrderTotal?.text = history.total
        mLastOrderPayment?.text = history.payment
        mLastOrderAddress?.text = history.address?.simpleFormattedAddress
        mLastOrderArrow?.setColorFilter(ContextCompat.getColor(context, R.color.gray))
        // Collapsed shows the sheet's peek row rather than the full order.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun openItem(fragment: BaseFragment, item: Item) {
        mItemBeforeRequestingItemOption = item
        // Started from the given fragment, so the result returns to that fragment's
        // onActivityResult with REQUEST_ITEM.
        fragment.startActivityForResult(IntentsFactory.getItemIntent(fragment.activity, item), REQUEST_ITEM)
    }

    /** No address yet: the address screen comes first, then the selected item opens. */
    fun openDeliveryMethodChooser(requestCode: Int) {
        // Stored before leaving, so onActivityResult can recognise the address result by the same
        // code.
        mMethodToCallAfterGotAddress = requestCode
        startActivityForResult(IntentsFactory.addressIntent(activity, false), requestCode)
    }

    /** Scheduled-only store: the schedule chooser comes first, then the address. */
    fun openScheduleChooser(requestCode: Int) {
        mMethodToCallAfterGotAddress = requestCode
        // The chooser reports back through onDateSelected, which continues to the address screen
        // with the stored code.
        ScheduleOrderUtil(this).showScheduleOrder()
    }

    override fun onDateSelected(dateSelection: Calendar) {
        // The scheduled time is saved against the active store id from preferences, or 0 when none
        // is stored.
        presenter.mCartRepository.setScheduledTimestamp(AppPreferences.getInstance().getLong(AppPreferences.ACTIVE_STORE_ID, 0L), dateSelection.timeInMillis)
        openDeliveryMethodChooser(mMethodToCallAfterGotAddress)
    }

    /** Store details: phone, hours, wait time and the delivery fee for the user's address. */
    fun showMoreInfo() {
        // Set first, so a recreation while the dialog is open reopens it in initView.
        mShowMoreInfo = true
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_store_info, null)
        content.findViewById<TextView>(R.id.store_phone).text = mFormattedPhone
        content.findViewById<TextView>(R.id.wait_time).text =
                if (mMinWait != null && mMaxWait != null) getString(R.string.store_wait_time, mMinWait, mMaxWait) else ""
        val hoursView = content.findViewById<RecyclerView>(R.id.business_hours)
        hoursView.layoutManager = LinearLayoutManager(activity)
        // Missing hours give an empty list rather than null.
        hoursView.adapter = BusinessHoursAdapter(mBusinessHours ?: ArrayList<BusinessHour>())
        content.findViewById<View>(R.id.delivery_areas).setOnClickListener {
            startActivity(Intent(activity, DeliveryActivity::class.java)
                    .putExtra(DeliveryActivity.EXTRA_FRAGMENT, DeliveryFeesMapFragment::class.java.name))
        }
        // ShowMoreInfoSubscriber receives the dialog content together with the result of the
        // address check and fills the fee part from it.
        presenter.hasAddress(ShowMoreInfoSubscriber(this, content))
        AlertDialog.Builder(requireAppCompatActivity())
                .setTitle(mStoreName)
                .setView(content)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener { mShowMoreInfo = false }
                .show()
    }

    /** Search result: scroll to the category, or scroll to the item and open it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_SEARCH -> {
                val category = data?.getParcelableExtra<Category>("category")
                val item = data?.getParcelableExtra<Item>("item")
                resultSubscription?.unsubscribe()
                if (category != null) {
                    // Each scroll waits for the first true on categoriesSubject, so a result that
                    // arrives before the menu loads is applied once it does; a category takes
                    // precedence over an item.
                    resultSubscription = categoriesSubject.first { it == true }.subscribe(ScrollToCategorySubscriber(this, category))
                } else if (item != null) {
                    resultSubscription = categoriesSubject.first { it == true }.subscribe(ScrollAndClickOnItemSubscriber(this, item))
                }
            }
            // Matched against the code stored by openDeliveryMethodChooser or openScheduleChooser,
            // after REQUEST_SEARCH has been tested.
            mMethodToCallAfterGotAddress -> {
                // The address is saved only when the result carries one; the pending item opens
                // either way.
                val address = data?.getParcelableExtra<Address>("resultAddress")
                if (address != null) {
                    presenter.saveAddress(address)
                }
                val item = mSelectedItem
                // Cleared before reopening, so a later address result cannot open the same item
                // twice.
                mSelectedItem = null
                if (item != null) {
                    openItem(this, item)
                }
            }
        }
    }

    private fun parseColor(color: String?, fallback: Int): Int {
        return try {
            // Color.parseColor throws IllegalArgumentException on unknown formats; that case and a
            // null or empty string both yield the fallback.
            if (color.isNullOrEmpty()) fallback else Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            fallback
        }
    }

    companion object {
        /**
         * Request codes for the item and search screens; onActivityResult tells results apart by
         * these values.
         */
        const val REQUEST_ITEM = 1
        const val REQUEST_SEARCH = 11
    }
}
