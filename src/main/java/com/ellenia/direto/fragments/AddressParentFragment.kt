package com.ellenia.direto.fragments

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import butterknife.BindView
import com.ellenia.direto.adapters.ViewPagerAdapter
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.AddressParentInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.AddressParentPresenter
import com.ellenia.hotCrocPizza.R

/**
 * Root of the address screen. Its pages are the new address (found by zip code, or by street search
 * when the store's settings flag is set), the saved addresses and the addresses near the user.
 * Every page gets this screen's arguments, so "ignore_delivery_area" reaches the presenters.
 */
class AddressParentFragment : BaseFragment(), AddressParentInterface {

    @BindView(R.id.toolbar)
    @JvmField
    var mToolbar: Toolbar? = null

    @BindView(R.id.tabs)
    @JvmField
    var mTabs: TabLayout? = null

    @BindView(R.id.viewpager)
    @JvmField
    var mViewPager: ViewPager? = null

    private var settingsFlag: Boolean? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_address_parent, container, false)
    }

    override fun createPresenter(): BasePresenter {
        return AddressParentPresenter()
    }

    override fun initView() {
        mToolbar!!.setTitle(R.string.address_screen_title)
        // The tabs follow the pager's adapter, so they fill in once setSettingsFlag sets one.
        mTabs!!.setupWithViewPager(mViewPager)
    }

    /**
     * Builds the pages once the store is known; a later emission with the same flag keeps them.
     */
    fun setSettingsFlag(flag: Boolean?) {
        // Rebuild only when there is no adapter yet or the flag changed. Null counts as a value,
        // so null followed by null keeps the pages.
        if (mViewPager!!.adapter != null && flag == settingsFlag) {
            return
        }
        settingsFlag = flag

        val adapter = ViewPagerAdapter(childFragmentManager)
        // Only an explicit true picks street search; false and null both give zip code.
        val newAddress: Fragment = if (flag == true) MyStreetFragment() else ZipCodeFragment()
        if (newAddress is ZipCodeFragment) {
            // Only the zip code page is given a reference to this screen.
            newAddress.setParent(this)
        }
        adapter.addFragment(withArguments(newAddress), getString(R.string.new_address_tab))
        adapter.addFragment(withArguments(MyAddressesFragment()), getString(R.string.my_addresses_tab))
        adapter.addFragment(withArguments(MyLocationFragment()), getString(R.string.my_location_tab))
        mViewPager!!.adapter = adapter
    }

    private fun withArguments(fragment: Fragment): Fragment {
        // Each page gets its own copy of the arguments, so one page changing them leaves the
        // others alone. No arguments give an empty bundle.
        fragment.arguments = Bundle(arguments ?: Bundle())
        return fragment
    }

    /**
     * An address was chosen on one of the pages: the keyboard of the search fields is closed.
     */
    override fun onAddressSelected() {
        // With no focused view there is no keyboard to close.
        val focus = activity?.currentFocus ?: return
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focus.windowToken, 0)
    }
}
