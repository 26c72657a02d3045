/*
 * Runs the login screen: it checks the email and password, puts field errors on the LoginFragment,
 * and calls the login or reset-password web service with the brand and store id once the store
 * LiveData delivers a store. Injection happens in onCreate, which also starts tinting the login
 * button from the store's secondary colour. A login reply goes through onGotLoginResponse into
 * UserRepository.login, then to a local broadcast, an activity result, and then either credential
 * handling or finishing the activity. Both network subscriptions are kept in fields so that
 * onDestroy can cancel them.
 */
package com.ellenia.direto.presenters

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.view.inputmethod.InputMethodManager
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.applyColor
import com.ellenia.direto.fragments.LoginFragment
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.BasicStoreInterface
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.wrapper.LoginResponse
import com.ellenia.direto.model.wrapper.ResetPasswordResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.Utils
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.hotCrocPizza.R
import com.google.android.gms.auth.api.credentials.Credential
import rx.Subscriber
import rx.Subscription
import timber.log.Timber
import javax.inject.Inject

class LoginPresenter : SimplePresenter<LoginFragment>() {

    @Inject
    lateinit var preferences: AppPreferences
    @Inject
    lateinit var mStoreRepository: StoreRepository
    @Inject
    lateinit var mUserRepository: UserRepository

    /**
     * Built from the submitted email and password before the request is sent, and handed to the
     * activity after a successful login if the fragment asks to save it.
     */
    private var credential: Credential? = null
    private var loginSubscription: Subscription? = null
    private var resetSubscription: Subscription? = null
    /**
     * Set by whenBasicStoreReady just before its action runs, so the request builders can read
     * storeId with !!.
     */
    private var basicStore: BasicStoreInterface? = null
    private lateinit var basicStoreLiveData: LiveData<BasicStore>

    override fun onCreate(bundle: Bundle?) {
        // Injection must come before super.onCreate and before mStoreRepository is read below, or
        // the lateinit fields would still be unset.
        DeliveryApplication.getInstance().component.inject(this)

        super.onCreate(bundle)

        basicStoreLiveData = mStoreRepository.basicStores
        // Re-tints the button on every store emission, not just the first, and this observer is
        // never removed.
        basicStoreLiveData.observe(this, object : Observer<BasicStore> {
            override fun onChanged(basicStore: BasicStore?) {
                runWhenAttached(Runnable {
                    // A null store or a null secondaryColor gives an empty string to
                    // ColorUtil.parseColor.
                    val color = basicStore?.secondaryColor ?: ""

                    view.mLoginButton?.let { it.applyColor(ColorUtil.parseColor(color)) }
                })
            }
        })
    }

    override fun onDestroy() {
        loginSubscription?.let { it.unsubscribe(); loginSubscription = null }
        resetSubscription?.let { it.unsubscribe(); resetSubscription = null }

        super.onDestroy()
    }

    fun processLogin(email: String, password: String) {
        val isEmailValid = ValidationUtil.isValidEmail(email)
        val isPasswordValid = ValidationUtil.isAtLeastSixChars(password)

        // Both fields are checked before any early return, so one submit updates both error
        // labels. An empty string clears an earlier error.
        if (!isEmailValid) {
            runWhenAttached(Runnable {
                val error = application.getString(R.string.invalid_email)
                view.setEmailError(error)
            })
        } else {
            runWhenAttached(Runnable {
                view.setEmailError("")
            })
        }

        if (!isPasswordValid) {
            runWhenAttached(Runnable {
                val error = application.getString(R.string.short_password)
                view.setPasswordError(error)
            })
        } else {
            runWhenAttached(Runnable {
                view.setPasswordError("")
            })
        }

        // For example, a valid email with a five-character password sets only the password error
        // and stops here, with no loading shown.
        if (!isEmailValid || !isPasswordValid) return

        runWhenAttached(Runnable {
            view.showLoading()
        })
        // Stored in the field so that the asynchronous success path can reach it after the login
        // call finishes.
        credential = Credential.Builder(email).setPassword(password).build()

        // If no store has loaded yet, the request waits until the LiveData emits a non-null store.
        whenBasicStoreReady {
            val observable = DeliveryApplication.getInstance().webservices
                    .login(AppPreferences.getInstance().getBrand(application),
                            basicStore!!.storeId, email, password, Utils.getDeviceDescription())
                    .compose(DefaultSchedulers.create<LoginResponse>())

            loginSubscription = observable.subscribe(object : Subscriber<LoginResponse>() {
                override fun onCompleted() {
                    // A completed login only hides the loading indicator once the user repository
                    // emits a non-null user.
                    mUserRepository.user.observe(this@LoginPresenter, object : Observer<User> {
                        override fun onChanged(user: User?) {
                            if (user == null) return

                            runWhenAttached(Runnable {
                                view.hideLoading()
                            })
                        }
                    })
                }

                // Any network or parsing failure shows the generic network message, whatever the
                // cause.
                override fun onError(e: Throwable) {
                    runWhenAttached(Runnable {
                        view.showError(application.getString(R.string.generic_network_error))
                    })
                    runWhenAttached(Runnable {
                        view.hideLoading()
                    })
                }

                override fun onNext(response: LoginResponse) {
                    onGotLoginResponse(response)
                }
            })
        }
    }

    fun processResetPassword(email: String) {
        // An invalid email never reaches the network. It only hides the keyboard and shows an
        // error.
        if (ValidationUtil.isValidEmail(email)) {
            runWhenAttached(Runnable {
                view.showLoading()
            })
            whenBasicStoreReady {
                val observable = DeliveryApplication.getInstance().webservices
                        .resetPassword(AppPreferences.getInstance().getBrand(application),
                                basicStore!!.storeId, email, "")
                        .compose(DefaultSchedulers.create<ResetPasswordResponse>())
                // On success, loading is hidden in onCompleted. On failure, it is hidden in
                // onError, which ends the stream without onCompleted.
                resetSubscription = observable.subscribe(object : Subscriber<ResetPasswordResponse>() {
                    override fun onCompleted() {
                        runWhenAttached(Runnable {
                            view.hideLoading()
                        })
                    }

                    override fun onError(e: Throwable) {
                        runWhenAttached(Runnable {
                            view.showError(application.getString(R.string.generic_network_error))
                        })
                        runWhenAttached(Runnable {
                            view.hideLoading()
                        })
                    }

                    override fun onNext(response: ResetPasswordResponse) {
                        onGotResetPasswordResponse(response)
                    }
                })
            }
        } else {
            runWhenAttached(Runnable {
                // The keyboard is hidden only when the activity has a focused view, because its
                // window token is needed.
                view.activity!!.currentFocus?.let {
                    (view.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(it.windowToken, 0)
                }

                val invalidEmailMessage = application.getString(R.string.invalid_email)
                view.showError(invalidEmailMessage)
            })
        }
    }

    // Runs the action once the store has loaded, then stops observing
    private fun whenBasicStoreReady(action: () -> Unit) {
        basicStoreLiveData.observe(this, object : Observer<BasicStore> {
            override fun onChanged(basicStore: BasicStore?) {
                if (basicStore != null) {
                    this@LoginPresenter.basicStore = basicStore
                    action()
                    basicStoreLiveData.removeObserver(this)
                }
            }
        })
    }

    private fun onGotLoginResponse(response: LoginResponse) {
        // Only the exact status "fail" counts as a rejection. Any other status takes the success
        // path, which needs data, user and token all to be non-null or the !! calls throw.
        if (response.status == "fail") {
            runWhenAttached(Runnable {
                val loginFailedMessage = application.getString(R.string.log_in_failed)
                view.showError(loginFailedMessage)
            })
            runWhenAttached(Runnable {
                view.hideLoading()
            })
            return
        }

        val user = response.data!!.user
        val token = response.data!!.token
        // The continuation runs after the repository has stored the user and token. Navigation
        // happens only from there.
        mUserRepository.login(user!!, token!!.token!!) {
            runWhenAttached(Runnable {
                val fragment = view
                val savedCredential = credential
                // The same intent is sent as a local broadcast and set as the activity result, so
                // listeners and the calling activity both learn of the login.
                val intent = Intent("broadcast_login")
                LocalBroadcastManager.getInstance(fragment.requireActivity()).sendBroadcast(intent)
                fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                // When a credential is to be saved, the activity is not finished here.
                // handleCredential takes over the rest of the flow.
                if (fragment.mShouldSaveNewCredential && savedCredential != null) {
                    (fragment.activity as LoginActivityInterface).handleCredential(savedCredential)
                    return@Runnable
                }
                (fragment.activity as LoginActivityInterface).finishActivity()
            })
        }
    }

    private fun onGotResetPasswordResponse(response: ResetPasswordResponse) {
        // Success shows a dismissible dialog. Loading is hidden separately, in the subscriber's
        // onCompleted.
        if (response.status == "success") {
            runWhenAttached(Runnable {
                AlertDialog.Builder(view.requireActivity())
                        .setMessage(R.string.recover_password_success)
                        .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                        .setCancelable(true)
                        .show()
            })
            return
        }

        // A non-empty message from the server is shown as it is, before falling back to the
        // generic error.
        val errors = response.message
        if (errors != null && !errors.isEmpty()) {
            runWhenAttached(Runnable {
                view.showError(response.message!!)
            })
            return
        }

        // This is reached only when the status is not "success" and there is no message. It is
        // logged with a fresh Throwable so the call site is recorded.
        Timber.e(Throwable(), "Error trying to reset password")
        runWhenAttached(Runnable {
            view.showError(application.getString(R.string.generic_error))
        })
    }

    companion object
}
