/*
 * Runs the Google Smart Lock credential flows for a login screen: reading a saved credential,
 * saving a new one and disabling auto sign-in on logout. Each flow builds its own GoogleApiClient
 * whose connection callback makes the Credentials API call, and the result callback drives the
 * activity's loader and finish calls. A credential read by showLoginDialog, whether directly or
 * through onActivityResult after the user picks one, goes through dispatchCredential, which caches
 * it and notifies the registered listeners. The activity must be a FragmentActivity, and signOut
 * clears the cached credential and the listeners.
 */
package com.ellenia.direto.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.FragmentActivity
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.interfaces.CredentialListener
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import timber.log.Timber

class LoginActivityDelegate(private val activity: LoginActivityInterface) {
    /**
     * Last credential passed to dispatchCredential; while it is set, new listeners are answered at
     * once instead of being queued.
     */
    private var credential: Credential? = null

    private val credentialListeners = ArrayList<CredentialListener>()

    //lazy
    private val mIsPlayServicesAvailable: Boolean by lazy {
        DeliveryApplication.getInstance().playServicesAvailable()
    }

    private var loginApiClient: GoogleApiClient? = null
    private var signInApiClient: GoogleApiClient? = null
    private var logoutApiClient: GoogleApiClient? = null

    /**
     * Static, so the flag is shared by every delegate instance rather than reset with each
     * activity.
     */
    companion object {
        private var shouldRequestCredentials = true
    }

    /**
     * Listeners are silently dropped when Play Services is unavailable; a listener answered
     * immediately is not stored, so it won't hear later credentials.
     */
    fun addCredentialListener(listener: CredentialListener) {
        if (isPlayServicesAvailable()) {
            if (credential != null) {
                listener.onCredentialReceived(credential)
            } else {
                credentialListeners.add(listener)
            }
        }
    }

    /**
     * The loader is started only while the Google dialog has not been shown, and it is stopped in
     * the result callback or in onActivityResult.
     */
    fun showLoginDialog() {
        if (activity !is FragmentActivity) {
            throw IllegalArgumentException("LoginActivityInterface must be a FragmentActivity")
        }

        // Re-applies the activity's current loading state before any change below.
        activity.setLoading(activity.isLoading())

        if (isPlayServicesAvailable() && shouldRequestCredentials) {
            activity.setLoading(!activity.hasShownGoogleLoginDialog())//start loader if dialog not being shown

            try {
                val connectionFailedListener = object :
                    GoogleApiClient.OnConnectionFailedListener {
                    override fun onConnectionFailed(connectionResult: ConnectionResult) {
                    }
                }
                val connectionCallbacks = object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                        // Connection can happen again, for example when the auto-managed client
                        // reconnects on restart, so the shown-flag keeps the request to one per
                        // activity.
                        if (!activity.hasShownGoogleLoginDialog()) {
                            // This dialog should only be shown once.
                            activity.markGoogleLoginDialogShown()
                            val credentialRequest = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
                            Auth.CredentialsApi.request(
                                loginApiClient,
                                credentialRequest
                            )
                                .setResultCallback(object : ResultCallback<CredentialRequestResult> {
                                    override // once resolved
                                    fun onResult(credentialRequestResult: CredentialRequestResult) {
                                        val status: Status = credentialRequestResult.status
                                        if (status.isSuccess) {
                                            // Successfully read the credential without any user interaction.
                                            dispatchCredential(credentialRequestResult.credential)
                                            activity.setLoading(false) // end loader
                                            return
                                        }

                                        // A resolution means Smart Lock needs the user to choose;
                                        // the choice arrives in onActivityResult with code 10.
                                        if (credentialRequestResult.status.hasResolution()) {
                                            // Let the user resolve which credential to use.

                                            try {
                                                // request code 10: reading credentials
                                                credentialRequestResult.status.startResolutionForResult(activity as Activity,
                                                    10
                                                )
                                                //loader end on onactivityresult below

                                            } catch (e: IntentSender.SendIntentException) {
                                                // Something has gone wrong
                                                Timber.e(e, "could not resolve")
                                                activity.setLoading(
                                                    false
                                                ) // end loader
                                            }

                                            return
                                        }
                                        Timber.e(
                                            Throwable(),
                                            "no resolution available"
                                        )
                                        activity.setLoading(false) // end loader
                                    }
                                })
                        }
                    }

                    override fun onConnectionSuspended(cause: Int) {
                    }
                }

                // Id 1 ties this client's auto-management to the activity, so it connects and
                // disconnects with the activity's lifecycle.
                val builder = GoogleApiClient.Builder(activity as Context)
                loginApiClient = builder.enableAutoManage(
                    activity,
                    1,
                    connectionFailedListener
                ).addConnectionCallbacks(connectionCallbacks)
                    .addApi(Auth.CREDENTIALS_API)
                    .build()
            } catch (e: IllegalStateException) {
                // enableAutoManage throws IllegalStateException if id 1 is already managed for
                // this activity, for example when this method runs twice.
                Timber.d(e, "")
            }

        } else {
            Timber.d("nem tem")
        }
    }

    /**
     * Only request code 10, the credential picker, is handled; results for codes 11 and 12 pass
     * through with no effect.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 10) {
            activity.setLoading(false) // end loader

            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the picker is expected to return the chosen credential under
                // Credential.EXTRA_KEY.
                val credentialParcelable: Parcelable = data!!
                    .getParcelableExtra(Credential.EXTRA_KEY)
                dispatchCredential(credentialParcelable as Credential)
            }
            return
        }
    }

    /**
     * Listeners stay registered after dispatch, so a later credential notifies all of them again.
     */
    private fun dispatchCredential(credential: Credential) {
        this.credential = credential
        if (!credentialListeners.isEmpty()) {
            for (listener in credentialListeners) {
                listener.onCredentialReceived(this.credential)
            }
        }
    }

    /**
     * Every path ends in finishActivity, whether the save succeeds, fails, is handed to a
     * resolution or cannot connect.
     */
    fun saveCredential(credential: Credential) {
        if (!isPlayServicesAvailable()) {
            activity.finishActivity()//if can't save, stop loader
            return
        }

        // Uses auto-manage id 2, separate from the login client's id 1, so both clients can be
        // registered on one activity.
        val builder = GoogleApiClient.Builder(activity as FragmentActivity)
        val connectionFailedListener = object : GoogleApiClient.OnConnectionFailedListener {
            override fun onConnectionFailed(connectionResult: ConnectionResult) {
                activity.finishActivity()//if can't save, stop loader
            }
        }
        val connectionCallbacks = object : GoogleApiClient.ConnectionCallbacks {
            override fun onConnected(bundle: Bundle?) {

                Auth.CredentialsApi.save(signInApiClient, credential)
                    .setResultCallback(object : ResultCallback<Status> {
                        override fun onResult(result: Status) {

                            val status: Status = result.status

                            if (!status.isSuccess) {
                                // Try to resolve the save request.
                                if (result.status.hasResolution()) {
                                    try {
                                        // request code 11: saving credentials
                                        result.status.startResolutionForResult(activity as Activity,
                                            11
                                        )
                                    } catch (e: IntentSender.SendIntentException) {
                                        e.printStackTrace()
                                    }

                                } else {
                                    // Request has no resolution
                                }
                            }

                            // Runs even after a resolution has been started, so the activity
                            // finishes whatever the user answers.
                            activity.finishActivity()// stop loader
                        }
                    })
            }

            override fun onConnectionSuspended(cause: Int) {
                activity.finishActivity()//if can't save, stop loader
            }
        }

        signInApiClient = builder.enableAutoManage(activity as FragmentActivity, 2,
            connectionFailedListener
        ).addConnectionCallbacks(connectionCallbacks)
            .addApi(Auth.CREDENTIALS_API)
            .build()
    }

    /**
     * Clears local state first, then disables auto sign-in so the next showLoginDialog can't sign
     * the user straight back in.
     */
    fun signOut(callback: () -> Unit) {
        disconnectClients()
        credentialListeners.removeAll(credentialListeners)
        credential = null

        if (isPlayServicesAvailable()) {
            // Not auto-managed, so it is connected explicitly below and disconnected by
            // disconnectClients.
            logoutApiClient = GoogleApiClient.Builder(activity as FragmentActivity)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnectionSuspended(cause: Int) {
                    }

                    override fun onConnected(connectionHint: Bundle?) {
                        Auth.CredentialsApi.disableAutoSignIn(logoutApiClient)
                            .setResultCallback(object : ResultCallback<Status> {
                                override fun onResult(result: Status) {
                                    // Invoked before the status is checked, so the caller
                                    // continues even when disabling auto sign-in failed or needs a
                                    // resolution.
                                    callback.invoke()

                                    val status: Status = result.status
                                    if (!status.isSuccess) {
                                        // Try to resolve the request.
                                        if (result.status.hasResolution()) {
                                            try {
                                                // request code 12: disabling auto sign-in
                                                result.status.startResolutionForResult(activity as Activity,
                                                    12
                                                )

                                            } catch (e: IntentSender.SendIntentException) {
                                                e.printStackTrace()
                                            }

                                        } else {
                                            // Request has no resolution
                                        }
                                    }
                                }
                            })
                    }
                })
                .addApi(Auth.CREDENTIALS_API)
                .build()

            logoutApiClient!!.connect()
        } else {
            callback.invoke()
        }
    }

    /**
     * stopAutoManage releases id 1 on the activity before disconnecting the login client; the save
     * client is not handled here.
     */
    fun disconnectClients() {
        if (loginApiClient != null) {
            if (loginApiClient!!.isConnected) {
                loginApiClient!!.stopAutoManage(activity as FragmentActivity)
                loginApiClient!!.disconnect()
            }
        }
        if (logoutApiClient != null) {
            if (logoutApiClient!!.isConnected) {
                logoutApiClient!!.disconnect()
            }
        }
    }

    private fun isPlayServicesAvailable(): Boolean {
        return mIsPlayServicesAvailable
    }
}
