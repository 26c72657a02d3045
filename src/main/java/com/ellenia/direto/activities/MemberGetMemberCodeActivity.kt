/*
 * Hosts the member code fragment, handing it the launching intent's extras unchanged as its
 * arguments; onCreate adds nothing beyond the base class.
 */
package com.ellenia.direto.activities

import android.os.Bundle
import android.support.v4.app.Fragment
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.MemberGetMemberCodeFragment

open class MemberGetMemberCodeActivity : DeliveryActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun createMainFragment(): Fragment {
        val fragment = MemberGetMemberCodeFragment()
        fragment.arguments = intent.extras
        return fragment
    }
}
