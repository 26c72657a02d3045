/*
 * Sends GRANTED at once for every asked-for permission the host already holds, and hands only the
 * rest to the system prompt. The system's answer arrives in onRequestPermissionsResult, which
 * turns it into one result code per permission for the same subscriber. The subscriber and the
 * asking-again flag are set by each request and read by that answer, so a request made before the
 * previous answer arrives replaces both.
 */
package com.ellenia.direto.fragments

import android.content.pm.PackageManager
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import com.ellenia.direto.utils.Ask
import rx.Subscriber

/**
 * Headless fragment that asks for runtime permissions for its host and reports one
 * Ask.PermissionResult per permission: 1 granted, 2 denied, 0 denied for now (it may be asked
 * once more).
 */
class PermissionFragment : Fragment() {

    /**
     * Null until the first request; while it is null, onRequestPermissionsResult drops the answer.
     */
    private var subscriber: Subscriber<Ask.PermissionResult>? = null
    private var askingAgain = false

    fun request(permissions: Array<String>, subscriber: Subscriber<Ask.PermissionResult>) {
        ask(permissions, subscriber, false)
    }

    /**
     * A denial after asking again is final.
     */
    fun requestAgain(permissions: Array<String>, subscriber: Subscriber<Ask.PermissionResult>) {
        ask(permissions, subscriber, true)
    }

    private fun ask(permissions: Array<String>, subscriber: Subscriber<Ask.PermissionResult>, again: Boolean) {
        this.subscriber = subscriber
        askingAgain = again
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        // Held permissions are reported before any prompt, in the order they were passed.
        permissions.filterNot { it in missing }.forEach { subscriber.onNext(Ask.PermissionResult(GRANTED, it)) }
        // With nothing missing, no prompt is made and no answer callback follows.
        if (missing.isEmpty()) {
            return
        }
        requestPermissions(missing.toTypedArray(), REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        val subscriber = subscriber ?: return
        permissions.forEachIndexed { index, permission ->
            val resultCode = when {
                // getOrNull treats a grant array shorter than the permission list as not granted
                // instead of throwing.
                grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED -> GRANTED
                // On a first ask, a denial the system would still explain is NOT_DECIDED; through
                // requestAgain the same denial is DENIED.
                !askingAgain && shouldShowRequestPermissionRationale(permission) -> NOT_DECIDED
                else -> DENIED
            }
            subscriber.onNext(Ask.PermissionResult(resultCode, permission))
        }
    }

    companion object {
        const val NOT_DECIDED = 0
        const val GRANTED = 1
        const val DENIED = 2
        private const val REQUEST_CODE = 42
    }
}
