/*
 * Forwards every activity result, after the base activity has seen it, to whichever fragment is
 * current; one must exist.
 */
package com.ellenia.direto.activities

import android.content.Intent
import com.ellenia.direto.base.DeliveryActivity

class AddressActivity : DeliveryActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        currentFragment!!.onActivityResult(requestCode, resultCode, data);
    }

}
