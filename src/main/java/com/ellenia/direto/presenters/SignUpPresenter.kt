/*
 * Runs the sign-up and password-reset forms for a store: it validates the fields, calls the web
 * service, and sends each result back to the attached fragment. onCreate injects the repositories
 * and watches the store LiveData to theme the view. signUp and resetPassword both wait in
 * observeStore until a store is present, then subscribe to the request. The companion handlers
 * read the response and drive the view. The credential built in signUp is read again after a
 * successful login, so both calls must use the same presenter.
 */
package com.ellenia.direto.presenters

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.interfaces.presenters.SignUpPresenterInterface
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.wrapper.ResetPasswordResponse
import com.ellenia.direto.model.wrapper.SignUpResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.Utils
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.hotCrocPizza.R
import com.google.android.gms.auth.api.credentials.Credential
import rx.Subscriber
import rx.Subscription
import timber.log.Timber
import javax.inject.Inject

class SignUpPresenter : SimplePresenter<SignUpFragment>(), SignUpPresenterInterface {
    /**
     * Store stream from the repository, assigned in onCreate; observeStore wraps it, so neither
     * request can run before onCreate.
     */
    lateinit var mStoreLiveData : LiveData<BasicStore>
    @Inject
    lateinit var mUserRepository : UserRepository
    @Inject
    lateinit var mStoreRepository: StoreRepository

    /**
     * Kept so onDestroy can unsubscribe; each new sign-up replaces it.
     */
    private var signUpSubscription : Subscription? = null
    /**
     * Built from email, name and password only when the form is valid, and handed to the activity
     * once login succeeds.
     */
    private var credential: Credential? = null
    /**
     * Last non-null store seen by observeStore; the request lambdas read it with !! because they
     * only run after it is set.
     */
    private var store: BasicStore? = null
    private var resetPasswordSubscription : Subscription? = null

    override fun onCreate(bundle: Bundle?) {
        val application = DeliveryApplication.getInstance()
        // Injection must come first, because the mStoreRepository read below needs its injected
        // value.
        application.getComponent().inject(this)
        super.onCreate(bundle)

        mStoreLiveData = mStoreRepository.basicStores
        mStoreLiveData.observe(this, Observer { store ->
            runWhenAttached {
                // A null store gives an empty colour string instead of skipping the call.
                view.setSecondaryColor(store?.secondaryColor ?: "") }
        })
    }

    override fun onDestroy() {
        // Unsubscribing both requests stops their callbacks from reaching a view that is being
        // destroyed.
        signUpSubscription?.unsubscribe()
        signUpSubscription = null
        resetPasswordSubscription?.unsubscribe()
        resetPasswordSubscription = null
        super.onDestroy()
    }

    override fun signUp(name: String, document: String, email:String,
                        telephone: String, birthDate: String, password: String,
                        repeatPassword: String, acceptTerms: Boolean) {

        // Every check runs whatever the result of the earlier ones, so all invalid fields show
        // their errors together; a valid field has its error cleared.
        var formValid = true
        if (!ValidationUtil.isNonBlank(name)) {
            formValid = false
            runWhenAttached { view.setNameError(application.getString(R.string.invalid_name)) }
        } else {
            runWhenAttached { view.setNameError("") }
        }

        if (!ValidationUtil.isValidEmail(email)) {
            formValid = false
            runWhenAttached { view.setEmailError(application.getString(R.string.invalid_email)) }
        } else {
            runWhenAttached { view.setEmailError("") }
        }

        if (!ValidationUtil.isValidCpf(document)) {
            formValid = false
            runWhenAttached { view.setDocumentError(application.getString(R.string.invalid_document)) }
        } else {
            runWhenAttached { view.setDocumentError("") }
        }

        if (!ValidationUtil.isValidPhone(telephone)) {
            formValid = false
            runWhenAttached { view.setTelephoneError(application.getString(R.string.invalid_telephone)) }
        } else {
            runWhenAttached { view.setTelephoneError("") }
        }

        if (!ValidationUtil.isValidDate(birthDate)) {
            formValid = false
            runWhenAttached { view.setBirthdayError(application.getString(R.string.invalid_birthday)) }
        } else {
            runWhenAttached { view.setBirthdayError("") }
        }

        if (!ValidationUtil.isAtLeastSixChars(password)) {
            formValid = false
            runWhenAttached { view.setPasswordError(application.getString(R.string.short_password)) }
        } else {
            runWhenAttached { view.setPasswordError("") }
        }
        if (!ValidationUtil.isEqual(password, repeatPassword)) {
            formValid = false
            runWhenAttached { view.setRepeatPasswordError(application.getString(R.string.invalid_repeat_password)) }
        } else {
            runWhenAttached { view.setRepeatPasswordError("") }
        }
        if (!acceptTerms){
            formValid = false
            runWhenAttached { view.setTermsError(application.getString(R.string.you_need_to_accept_the_terms)) }
        }
        else {
            // The terms error is cleared with null, while the other fields are cleared with an
            // empty string.
            runWhenAttached { view.setTermsError(null) }
        }

        // Nothing is sent and no loading is shown while any field is invalid.
        if (!formValid) return
        credential = Credential.Builder(email).setName(name).setPassword(password).build()

        runWhenAttached { view.showLoading() }

        // The request waits for a loaded store, because the store's encodedName goes into the call
        // with the app brand.
        observeStore {
            val application = DeliveryApplication.getInstance()

            val webservices = application.webservices

            val brand = AppPreferences.getInstance().getBrand(application)
            val encodedName = store!!.encodedName

            val deviceDescription = Utils.getDeviceDescription()
            val observable = webservices.signUp(brand, encodedName, name, email,
                    document, telephone, birthDate, password, deviceDescription).compose(DefaultSchedulers.create())

            // The subscription is saved so it can be cancelled in onDestroy; the response is
            // handled in the companion function onGotResponse.
            signUpSubscription = observable.subscribe(object : Subscriber<SignUpResponse>() {
                override fun onNext(response: SignUpResponse) {
                    onGotResponse(this@SignUpPresenter, response)
                }

                override fun onCompleted() {
                    runWhenAttached { view.hideLoading() }
                }

                override fun onError(e: Throwable) {
                    // A failed sign-up request shows the generic error, while a failed password
                    // reset shows the network error.
                    runWhenAttached { view.showMessage(application.getString(R.string.generic_error)) }
                    runWhenAttached { view.hideLoading() }
                }

            })
        }

    }

    /**
     * Resets by document or e-mail, as chosen by identifierType; the duplicate-field buttons shown
     * by onGotResponse lead here, and it uses the same store wait and loading steps as signUp.
     */
    fun resetPassword(identifier: String, identifierType: String) {
        runWhenAttached { view.showLoading() }
        observeStore {
            val application = DeliveryApplication.getInstance()

            val webservices = application.webservices

            val brand = AppPreferences.getInstance().getBrand(application)
            val encodedName = store!!.encodedName

            val observable = webservices.resetPassword(brand, encodedName, identifier, identifierType)
                    .compose(DefaultSchedulers.create())

            resetPasswordSubscription = observable.subscribe(object : Subscriber<ResetPasswordResponse>() {
                override fun onNext(response: ResetPasswordResponse) {
                    onGotResetPasswordResponse(this@SignUpPresenter, response)
                }

                override fun onCompleted() {
                    runWhenAttached { view.hideLoading() }
                }

                override fun onError(e: Throwable) {
                    runWhenAttached { view.showMessage(application.getString(R.string.generic_network_error)) }
                    runWhenAttached { view.hideLoading() }
                }

            })
        }
    }

    // Runs the action once a store has been loaded, keeping it for the request.
    private fun observeStore(observer: () -> Unit) {
        // A null store is ignored, so the action runs only once a real store arrives; that store
        // is saved first so the action can read it.
        CachedLiveData(mStoreLiveData).observe(this, Observer { store ->
            store?.run {
                this@SignUpPresenter.store = store
                observer()
            }
        })
    }

    companion object {

        @JvmStatic
        fun onGotResetPasswordResponse(presenter: SignUpPresenter, response: ResetPasswordResponse) {
            if (response.status == "success") {
                presenter.runWhenAttached {
                    presenter.view.finishResetPassword()
                }
                return
            }

            val message = response.message
            if (message != null && message.isNotEmpty()) {
                presenter.runWhenAttached { presenter.view.showMessage(response.message!!) }
                return
            }

            Timber.e(Throwable(), "Error trying to reset password")
            presenter.runWhenAttached { presenter.view.showMessage(presenter.application.getString(R.string.generic_error)) }
        }

        @JvmStatic
        fun onGotResponse(presenter: SignUpPresenter, response: SignUpResponse) {
            if (response.status == "fail") {
                if (response.errorCode != null) {
                    // A duplicate document or e-mail puts the error on that field and reveals the
                    // matching reset-password button, so the user can reset with the value already
                    // typed.
                    if (response.errorCode == SignUpResponse.documentDuplicate) {
                        presenter.runWhenAttached {
                            presenter.view.run {
                                mDocumentWrapper!!.setError(getString(R.string.duplicate_document))
                                mResetPasswordWithDocumentBtn!!.visibility = View.VISIBLE
                            }
                        }
                    } else if (response.errorCode == SignUpResponse.emailDuplicate) {
                        presenter.runWhenAttached {
                            presenter.view.run {
                                mEmailWrapper!!.setError(getString(R.string.duplicate_email))
                                mResetPasswordWithEmailBtn!!.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    // A fail with no error code falls back to the generic message.
                    presenter.runWhenAttached { presenter.view.showMessage(presenter.application.getString(R.string.generic_error)) }
                }
            } else {
                val user = response.data!!.user
                val token = response.data!!.token

                val userRepository = presenter.mUserRepository
                // The view steps wait for the repository's login callback, so the user is logged
                // in before anything else reacts.
                userRepository.login(user!!, token!!.token!!) {
                    presenter.runWhenAttached {
                        presenter.view.run {
                            // Set in signUp just before the request, so it is present whenever
                            // this response comes from that call.
                            val credential = presenter.credential!!

                            val intent = Intent("broadcast_login")
                            // The local "broadcast_login" intent tells other parts of the app that
                            // a user is now logged in; then the sign-up is logged, RESULT_OK is
                            // set, and the credential goes to the hosting activity, which must
                            // implement LoginActivityInterface.
                            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
                            analytics!!.logSignUp(mSignUpMethod)
                            requireActivity().setResult(
                                    Activity.RESULT_OK)
                            (activity as LoginActivityInterface).handleCredential(credential)
                        }
                    }
                }
            }
        }
    }
}
