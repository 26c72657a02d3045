/*
 * Requests runtime permissions through a headless PermissionFragment attached to the calling
 * fragment's activity, and delivers each PermissionResult to an RxJava Subscriber. ask returns a
 * builder whose lateinit permissions must be set before request is called.
 * PermissionResult.request asks again for its single permission through requestAgain.
 */
package com.ellenia.direto.utils

import android.support.v4.app.Fragment

import com.ellenia.direto.fragments.PermissionFragment

import rx.Subscriber

object Ask {

    fun ask(fragment: Fragment): AskBuilder {
        return AskBuilder(fragment)
    }

    class AskBuilder(private var fragment: Fragment) {
        lateinit var permissions: Array<String>

        internal fun permissionFragment(): PermissionFragment {
            // The tag comes from the calling fragment's class, so fragments of the same class in
            // one activity share one PermissionFragment.
            val ask = fragment.javaClass.toString() + "~ask"
            val fragmentManager = fragment.activity!!.supportFragmentManager
            var permissionFragment = fragmentManager
                    .findFragmentByTag(ask) as PermissionFragment?
            if (permissionFragment == null) {
                permissionFragment = PermissionFragment()
                fragmentManager.beginTransaction()
                        .add(permissionFragment, ask)
                        .commit()
                // Runs the add at once so the fragment is attached before request is called on it.
                fragmentManager.executePendingTransactions()
            }
            return permissionFragment
        }

        fun request(subscriber: Subscriber<PermissionResult>) {
            permissionFragment().request(permissions, subscriber)
        }
    }

    class PermissionResult(var resultCode: Int, var permission: String) {

        fun request(fragment: Fragment, subscriber: Subscriber<PermissionResult>) {
            val builder = ask(fragment)
            builder.permissions = arrayOf(permission)
            builder.permissionFragment().requestAgain(builder.permissions, subscriber)
        }
    }


}
