/*
 * Shows the signed-in user's profile page in a toolbar web view. The page address is built from
 * the app base URL, the stored brand and store, and the current token. Observers on the injected
 * user and store repositories reload the page when the token no longer matches the one captured at
 * creation, or when the selected store changes. Logout shows the loading view, sets a flag and
 * asks the hosting activity to disable auto sign-in. Once the user turns null with that flag set,
 * the loading view is hidden again. quickToken and storeId are Icepick state, so they survive
 * recreation.
 */
package com.ellenia.direto.fragments

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.URLEncoderHelper
import com.ellenia.hotCrocPizza.R
import com.google.android.gms.common.api.GoogleApiClient

import icepick.State

import javax.inject.Inject

class ProfileFragment : ToolBarWebViewFragment() {

    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var storeRepository: StoreRepository

    @State
    @JvmField
    var quickToken: String  = ""
    @State
    @JvmField
    var storeId: Long  = 0L

    private var googleApiClient: GoogleApiClient?  = null
    private var loggingOut = false

    override fun onCreate(savedInstanceState: Bundle?) {

        (DeliveryApplication.getInstance().component.inject(this))

        // Holds the token from creation time; the user observer reloads only when the live token
        // differs from it.
        quickToken = UserRepository.getToken()

        arguments = arguments ?: Bundle()

        // Title and url go into the arguments before super.onCreate is called below, so they are
        // already present when the superclass's onCreate runs.
        arguments?.apply {
            putString("title", activity!!.getString(R.string.my_profile))
        }

        arguments?.apply {
            putString("url", profileUrl)
        }

        super.onCreate(savedInstanceState)

        userRepository.user.observe(this, Observer{ user: User? ->

            if(user != null && UserRepository.getToken() != quickToken) {

                url = profileUrl
                webView!!.loadUrl(url)

            } else if(user == null && loggingOut) {

                layoutView!!.findViewById<View>(R.id.loading).visibility = View.GONE

            }

        })

        storeRepository.stores.observe(this, Observer { store: Store? ->
            if(store != null) {
                // A storeId of 0 means no store has been seen yet, so the first emission only
                // records the id. For example, with 5 recorded, an emission of 7 reloads the page
                // and records 7.
                if(storeId != 0L && storeId != store.storeId) {
                    url = profileUrl
                    webView!!.loadUrl(url)
                }

                storeId = store.storeId
            }

        })

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Runs initView every time the fragment is reported visible, not only on first display.
        if(isVisibleToUser)
            initView()
    }

    private val profileUrl: String
        get() {

            val base = DeliveryApplication.getInstance().baseUrl
            val brand = AppPreferences.getInstance().getBrand(activity)
            val store = AppPreferences.getInstance().getStore(activity)

            // The address has the form base, brand, "/", store, "/user", followed by the token and
            // show_only query parameters.
            val storeUrl = "$base$brand/$store/user"

            // The token is URL-encoded so that characters in it cannot break the query string.
            var url = storeUrl + "?token=" + URLEncoderHelper.encodeUrl(UserRepository.getToken())
            url += "&show_only=personal_info,addresses,cards,change-password,optouts"

            return url
        }


    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.profile_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        if(super.onOptionsItemSelected(item)) return true

        if(item!!.itemId == R.id.logout) {
            layoutView!!.findViewById<View>(R.id.loading).visibility = View.VISIBLE

            // The user observer reads this flag to hide the loading view once the user becomes
            // null.
            loggingOut = true
            (activity as LoginActivityInterface).disableAutoSignIn()
            return true
        }

        return false
    }


    override fun onDestroy() {
        super.onDestroy()

        googleApiClient?.apply {
            if(isConnected) disconnect()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
