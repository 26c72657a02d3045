package com.ellenia.direto.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.ellenia.hotCrocPizza.R
import icepick.Icepick

/**
 * Hosts one main fragment in a single container. The fragment is the class named by
 * [fragmentName] (by default the intent's [EXTRA_FRAGMENT]), created with the intent's extras as
 * its arguments, unless a subclass builds it in [createMainFragment].
 */
open class DeliveryActivity : AppCompatActivity() {

    protected open val fragmentName: String?
        get() = intent?.getStringExtra(EXTRA_FRAGMENT)

    protected var currentFragment: Fragment? = null
        private set

    /**
     * Runs before the window is created, so a subclass can set its theme here.
     */
    protected open fun configureWindow() {
    }

    protected open fun createMainFragment(): Fragment {
        // fragmentName must be non-null here or this throws. The intent extras become the
        // fragment's arguments.
        return DeliveryFragment.instantiate(this, fragmentName!!, intent?.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before the window and views are created, so this runs before
        // super.onCreate.
        configureWindow()
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        setContentView(R.layout.activity_delivery)

        // After recreation the fragment manager already holds the main fragment.
        currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Only a fresh start adds the fragment; adding it after recreation would stack a second
        // copy.
        if (currentFragment == null) {
            val fragment = createMainFragment()
            currentFragment = fragment
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    companion object {
        /**
         * Intent extra with the class name of the fragment to host.
         */
        const val EXTRA_FRAGMENT = "fragment_name"
    }
}
