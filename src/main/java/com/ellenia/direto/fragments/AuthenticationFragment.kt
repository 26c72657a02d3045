package com.ellenia.direto.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.ellenia.direto.adapters.ViewPagerAdapter
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.AuthenticationPresenter
import com.ellenia.hotCrocPizza.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * Login and sign-up tabs with the Facebook login button; hosted by LoginActivity or as the
 * "authentication" page of the store.
 */
class AuthenticationFragment : BaseFragment() {

    @BindView(R.id.toolbar)
    @JvmField var mToolBar: Toolbar? = null
    @BindView(R.id.tabs)
    @JvmField var mTabs: TabLayout? = null
    @BindView(R.id.viewpager)
    @JvmField var mViewPager: ViewPager? = null
    @BindView(R.id.loading)
    @JvmField var mLoading: View? = null
    @BindView(R.id.facebook_login_button)
    @JvmField var mFacebookLoginButton: View? = null

    /**
     * Store colour set by the presenter; 0 until the store is loaded.
     */
    @JvmField var color: Int = 0

    /**
     * There is one CallbackManager per fragment. onActivityResult must pass it every result, or
     * the Facebook callback never runs.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun createPresenter(): BasePresenter = AuthenticationPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_authentication, container, false)
    }

    override fun initView() {
        mToolBar!!.setTitle(R.string.log_in)
        // Only the stand-alone login screen gets the back arrow; as a store page the bottom
        // navigation leads away.
        if (parentFragment == null) {
            mToolBar!!.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            mToolBar!!.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        // 0 keeps the layout's own colours, so a store colour whose int is 0 is ignored in the
        // same way.
        if (color != 0) {
            mToolBar!!.setBackgroundColor(color)
            mTabs!!.setBackgroundColor(color)
        }

        // childFragmentManager is used because the pages belong to this fragment, not to the
        // activity.
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(LoginFragment(), getString(R.string.log_in))
        adapter.addFragment(SignUpFragment(), getString(R.string.sign_up))
        mViewPager!!.adapter = adapter
        mTabs!!.setupWithViewPager(mViewPager)

        mFacebookLoginButton!!.setOnClickListener { startFacebookLogin() }
    }

    private fun startFacebookLogin() {
        // Without a started Facebook SDK the Facebook login fails at once.
        if (!FacebookSdk.isInitialized()) {
            showError(getString(R.string.facebook_log_in_failed))
            return
        }
        val loginManager = LoginManager.getInstance()
        // The callback is registered on each tap, before the login starts, so the result that
        // reaches callbackManager has a receiver.
        loginManager.registerCallback(callbackManager, FacebookLoginCallback(this))
        // Only the public_profile and email read permissions are requested.
        loginManager.logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    override fun showLoading() {
        // ?. is needed because both views are bound optionally and are null in a layout without
        // them.
        mLoading?.visibility = View.VISIBLE
        mFacebookLoginButton?.isEnabled = false
    }

    override fun hideLoading() {
        mLoading?.visibility = View.GONE
        mFacebookLoginButton?.isEnabled = true
    }

    /**
     * Called once the Facebook user and token are saved: the same broadcast and result as an email
     * login, then the host finishes the sign-in.
     */
    fun onLoginSaved() {
        // The same Intent is broadcast locally and returned as the activity result.
        val intent = Intent("broadcast_login")
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        (activity as LoginActivityInterface).finishActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches callbackManager, including those that aren't Facebook's.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // Request 10 is the second step that completes a Facebook user's missing data.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            onLoginSaved()
        }
    }

    /**
     * Hands the Facebook access token to the presenter, which logs in on the server with it.
     */
    class FacebookLoginCallback(private val fragment: AuthenticationFragment) : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            (fragment.presenter as AuthenticationPresenter).processFacebookLogin(result.accessToken.token)
        }

        /**
         * Cancelling shows nothing and leaves the loading state as it is.
         */
        override fun onCancel() {
        }

        override fun onError(error: FacebookException) {
            fragment.showError(fragment.getString(R.string.facebook_log_in_failed))
        }
    }
}
