/*
 * Passes activity results with request code 10 on to each attached OnlinePaymentFragment; results
 * with other codes get no forwarding here.
 */
package com.ellenia.direto.activities

import android.content.Intent
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.OnlinePaymentFragment

class OnlinePaymentActivity : DeliveryActivity() {

    companion object {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            // Other fragments in the manager are skipped, so only payment fragments see the
            // result.
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is OnlinePaymentFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

}
