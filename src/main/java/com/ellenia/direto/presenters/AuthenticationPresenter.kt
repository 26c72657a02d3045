/*
 * Runs the authentication screen's Facebook sign-in and tints the fragment with the store's
 * secondary color. onCreate injects the repositories, then observes the basic store to recolor the
 * view, toolbar, tabs and status bar. processFacebookLogin waits for the store, sends the brand,
 * the store's encoded name, the access token and the device description to facebookLogin, and
 * passes the reply to onGotFacebookLoginResponse. That method either saves the user, opens the
 * user screen for a result, or shows an error. The subscription field holds the request started
 * last and is released in onDestroy.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.AuthenticationFragment
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.wrapper.LoginResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.direto.utils.Utils
import com.ellenia.hotCrocPizza.R
import com.facebook.login.LoginManager
import javax.inject.Inject
import rx.Subscriber
import rx.Subscription
import timber.log.Timber

class AuthenticationPresenter : SimplePresenter<AuthenticationFragment>() {

    @Inject
    internal lateinit var mUserRepository: UserRepository

    @Inject
    internal lateinit var mStoreRepository: StoreRepository

    @Inject
    internal lateinit var appPreferences: AppPreferences

    private var subscription: Subscription? = null
    private lateinit var mStoreLiveData: LiveData<Store>
    private lateinit var basicStoreLiveData: LiveData<BasicStore>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before the reads of mStoreRepository below, because the lateinit
        // fields throw if they are read unset.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
        mStoreLiveData = mStoreRepository.stores
        basicStoreLiveData = mStoreRepository.basicStores
        // The update is deferred through runWhenAttached because the LiveData can emit while no
        // view is attached; a null store leaves the colors as they were.
        basicStoreLiveData.observe(this, Observer { store ->
            runWhenAttached(Runnable {
                store?.run {
                    val storeColor = ColorUtil.parseColor(this.secondaryColor)
                    view.color = storeColor
                    StatusBarColor.setStatusBarColor(view.requireActivity(), storeColor, true)
                    view.mToolBar?.setBackgroundColor(storeColor)
                    view.mTabs?.setBackgroundColor(storeColor)
                }
            })
        })

    }

    override fun onDestroy() {
        // Unsubscribing stops callbacks from reaching the view after the presenter is destroyed.
        if (subscription != null) {
            subscription!!.unsubscribe()
            subscription = null
        }
        super.onDestroy()
    }

    fun processFacebookLogin(accessToken: String) {
        runWhenAttached(Runnable { view.showLoading() })
        val actualStores = CachedLiveData(mStoreLiveData)
        // Each store emission starts a new request and overwrites subscription, so only the latest
        // request is unsubscribed in onDestroy.
        actualStores.observe(this, Observer { stores ->
            if (stores == null) {
                Timber.e(Throwable(), "store is null")
                return@Observer
            }

            val webServices = DeliveryApplication.getInstance().webservices
            val observable = webServices.facebookLogin(AppPreferences.getInstance().getBrand(application),
                    stores.encodedName, accessToken, Utils.getDeviceDescription())
                    .compose(DefaultSchedulers.create())

            subscription = observable.subscribe(object : Subscriber<LoginResponse>() {

                override fun onNext(response: LoginResponse) {
                    onGotFacebookLoginResponse(response)
                }

                override fun onCompleted() {
                    runWhenAttached(Runnable { view.hideLoading() })
                }

                // On a network error the user gets the generic message, loading is hidden, and the
                // Facebook session is logged out.
                override fun onError(e: Throwable) {
                    runWhenAttached(Runnable {
                        view.showError(application.getString(R.string.generic_network_error))
                    })
                    runWhenAttached(Runnable { view.hideLoading() })
                    LoginManager.getInstance().logOut()
                }
            })
        })
    }

    private fun onGotFacebookLoginResponse(response: LoginResponse) {
        // Any status other than "success" ends here with an error and a Facebook logout; the
        // loading indicator is still hidden by onCompleted.
        if (response.status != "success") {
            runWhenAttached(Runnable {
                view.showError(application.getString(R.string.facebook_log_in_failed))
            })
            LoginManager.getInstance().logOut()
            return
        }

        // Keys other than "success" or "fail" fall through without any view update.
        if ("success" == response.data!!.key) {
            val user = response.data!!.user
            val token = response.data!!.token
            // onLoginSaved is reached only through the repository's callback, after login
            // finishes.
            mUserRepository.login(user!!, token!!.token!!) {
                runWhenAttached(Runnable { view.onLoginSaved() })
            }
        } else if ("fail" == response.data!!.key) {
            runWhenAttached(Runnable {
                val user = response.data!!.user!!
                // Request code 10 identifies this launch when the result returns to the fragment.
                view.startActivityForResult(IntentsFactory.createUserIntent(view.requireActivity(), user), 10)
            })
        }
    }
}
