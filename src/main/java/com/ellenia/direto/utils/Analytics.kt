/*
 * Wraps a FirebaseAnalytics instance to send two fixed events: a purchase with an optional coupon,
 * and a sign-up with its method. Each getInstance call builds a new wrapper around the Firebase
 * instance for the given context.
 */
package com.ellenia.direto.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class Analytics private constructor(val firebaseAnalytics: FirebaseAnalytics, val context: Context) {
    fun logEcommercePurchase(value: Double, coupon: String?) {
        val bundle = Bundle()
        bundle.putDouble("value", value)
        // When coupon is null, the coupon key is left out of the bundle entirely.
        coupon?.let { bundle.putString("coupon", it) }
        firebaseAnalytics.logEvent("ecommerce_purchase", bundle)
    }

    fun logSignUp(method: String) {
        val bundle = Bundle()
        bundle.putString("sign_up_method", method)
        firebaseAnalytics.logEvent("sign_up", bundle)
    }


    companion object {


        fun getInstance(context: Context): Analytics {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            return Analytics(firebaseAnalytics, context)
        }
    }
}
