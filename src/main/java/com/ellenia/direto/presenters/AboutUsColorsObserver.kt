/*
 * Lifecycle observer that recolors the about-us toolbar with a store's secondary color each time
 * the observed store changes.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.utils.ColorUtil

class AboutUsColorsObserver (private val presenter: AboutUsPresenter) : Observer<BasicStore> {

    override fun onChanged(basicStore: BasicStore?) {

        presenter.runWhenAttached {
            val view = presenter.view
            // A null store passes null to the color parser.
            view.setToolbarColor(ColorUtil.parseColor(basicStore?.secondaryColor))
        }
    }

}
