package com.ellenia.direto.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.ellenia.direto.adapters.ViewPagerAdapter
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.StoreParentPresenter
import com.ellenia.hotCrocPizza.R
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Deque

/**
 * Host of the store pages: a pager with a bottom navigation whose pages are known by name
 * ("menu", "authentication", "cart" and, once logged in, "orders" and "profile"). Pages the user
 * visits are kept in navigationStack so that Back walks them in reverse.
 */
class StoreParentFragment : BaseFragment() {

    /**
     * The pager and the bottom navigation are null until the view is bound; setupTabs does nothing
     * before then.
     */
    @BindView(R.id.viewpager) @JvmField var viewPager: ViewPager? = null
    @BindView(R.id.bottom_navigation) @JvmField var bottomNavigation: AHBottomNavigation? = null

    /** null until the first tabs are built, then whether the logged-in tabs are shown. */
    var loggedIn: Boolean? = null
    /**
     * Position of the shown page in loadedTabs. setupTabs resets it to 0 when the new page set is
     * shorter.
     */
    var currentTabSelected: Int = 0
    /** Names of the pages in the pager, in tab order. */
    val loadedTabs: MutableList<String> = ArrayList()
    /**
     * Page names, the current page last. Each name appears at most once, because a page is removed
     * before it is added again.
     */
    val navigationStack: Deque<String> = ArrayDeque()
    /**
     * Set from outside; updateCartAmount turns it into the cart badge and the store page's cart
     * button.
     */
    var mNumberOfItemsInCart: Int = 0

    /**
     * Kept so that setupTabs can repaint the navigation items it rebuilds.
     */
    private var storeColor: Int? = null

    override fun createPresenter(): BasePresenter = StoreParentPresenter()

    override fun getPresenter(): StoreParentPresenter = super.getPresenter() as StoreParentPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_store_parent, container, false)
    }

    override fun initView() {
        // Only a tap on a tab the user was not already on counts. The tapped page then moves to
        // the end of navigationStack.
        bottomNavigation!!.setOnTabSelectedListener { position, wasSelected ->
            if (!wasSelected && position < loadedTabs.size) {
                selectPage(position)
                navigationStack.remove(loadedTabs[position])
                navigationStack.add(loadedTabs[position])
            }
            true
        }
    }

    /** A user is logged in: the logged-in pages replace the others. */
    fun updateUserName() {
        // null means no tabs exist yet, so nothing is cleared; true means this has already run,
        // and it does nothing.
        if (loggedIn != true) {
            if (loggedIn == false) {
                // Coming from the logged-out tabs, the old position means nothing in the new set,
                // so the menu is shown first.
                currentTabSelected = 0
                loadedTabs.clear()
            }
            setupTabs(listOf("menu", "orders", "cart", "profile"))
            loggedIn = true
        }
    }

    fun setupTabs(pages: List<String>) {
        val pager = viewPager ?: return
        val navigation = bottomNavigation ?: return

        // The pager adapter finds pages by position tag, so the pages of the previous set go first.
        val transaction = childFragmentManager.beginTransaction()
        // commitNow removes the old pages before the new adapter is attached, not at some later
        // point.
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitNowAllowingStateLoss()

        loadedTabs.clear()
        loadedTabs.addAll(pages)
        val adapter = ViewPagerAdapter(childFragmentManager)
        navigation.removeAllItems()
        for (page in pages) {
            adapter.addFragment(createPage(page), page)
            navigation.addItem(AHBottomNavigationItem(getString(titleOf(page)), ColorDrawable(ContextCompat.getColor(requireContext(), R.color.gray))))
        }
        // Every page stays alive while the user switches between tabs.
        pager.offscreenPageLimit = pages.size
        pager.adapter = adapter

        // For example, position 3 with a new set of three pages falls back to 0. An empty list
        // fails on pages[0] below.
        if (currentTabSelected >= pages.size) currentTabSelected = 0
        selectPage(currentTabSelected)
        // A new page set starts a new back history that holds only the shown page.
        navigationStack.clear()
        navigationStack.add(pages[currentTabSelected])
        // The items were rebuilt, so the accent and badge colours must be applied again.
        storeColor?.let { setupUI(it) }
        updateCartAmount()
    }

    private fun createPage(page: String): Fragment {
        val fragment: Fragment = when (page) {
            "menu" -> StoreFragment()
            "authentication" -> AuthenticationFragment()
            "cart" -> ReviewOrderFragment()
            "orders" -> MyOrdersFragment()
            "profile" -> ProfileFragment()
            else -> throw IllegalArgumentException("Unknown page $page")
        }
        // The store page reads the store to show from the arguments this screen was opened with.
        fragment.arguments = Bundle(arguments ?: Bundle())
        return fragment
    }

    /**
     * Any name not listed, "profile" included, gets the profile title.
     */
    private fun titleOf(page: String): Int = when (page) {
        "menu" -> R.string.tab_menu
        "authentication" -> R.string.tab_sign_in
        "cart" -> R.string.tab_cart
        "orders" -> R.string.tab_orders
        else -> R.string.my_profile
    }

    private fun selectPage(position: Int) {
        currentTabSelected = position
        viewPager?.setCurrentItem(position, false)
        // The bar is only set when it differs, for example when the page change did not come from
        // a tab tap.
        if (bottomNavigation?.currentItem != position) {
            bottomNavigation?.setCurrentItem(position, false)
        }
    }

    /**
     * Shows the named page. Returns false when the page is not among the current ones.
     */
    fun navigateTo(page: String?): Boolean {
        // A null or unknown page gives -1. navigationStack is left as it is.
        val position = loadedTabs.indexOf(page)
        if (position < 0) return false
        selectPage(position)
        return true
    }

    fun openCart() {
        // If the cart is not among the current pages, nothing changes.
        if (navigateTo("cart")) {
            navigationStack.remove("cart")
            navigationStack.add("cart")
        }
    }

    /** Badge on the cart tab with the number of products in the cart. */
    fun updateCartAmount() {
        val navigation = bottomNavigation ?: return
        val cartPosition = loadedTabs.indexOf("cart")
        // The badge needs both the cart tab and its navigation item. Zero or fewer items clears
        // the badge with an empty text.
        if (cartPosition >= 0 && cartPosition < navigation.itemsCount) {
            navigation.setNotification(if (mNumberOfItemsInCart > 0) mNumberOfItemsInCart.toString() else "", cartPosition)
        }
        // A store page whose view does not exist yet only gets the flag, which it can apply when
        // its view is created.
        childFragmentManager.fragments.filterIsInstance<StoreFragment>().forEach {
            it.mCartButtonVisible = mNumberOfItemsInCart > 0
            it.view?.findViewById<View>(R.id.cart_button)?.visibility = if (it.mCartButtonVisible) View.VISIBLE else View.GONE
        }
    }

    /** The store's colour marks the selected tab. */
    fun setupUI(color: Int) {
        // Stored so that later calls to setupTabs apply it again.
        storeColor = color
        bottomNavigation?.accentColor = color
        bottomNavigation?.setNotificationBackgroundColor(color)
    }

    /** Age-restricted store: only a user who confirms the age stays. */
    fun showAgeAlert() {
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        AlertDialog.Builder(requireAppCompatActivity())
                .setTitle(R.string.age_alert_title)
                .setMessage(R.string.age_alert_message)
                .setCancelable(false)
                .setPositiveButton(R.string.age_alert_confirm) { dialog, _ ->
                    presenter.ageAlertShown = true
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.age_alert_leave) { dialog, _ ->
                    dialog.dismiss()
                    // Leaving closes the whole activity, not just this screen.
                    activity?.finish()
                }
                .show()
    }
}
