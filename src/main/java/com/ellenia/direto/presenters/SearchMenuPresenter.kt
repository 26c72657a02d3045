package com.ellenia.direto.presenters

import android.app.Activity
import android.arch.lifecycle.Observer
import android.graphics.PorterDuff
import android.os.Bundle
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.ColorUtil
import rx.functions.Action1
import rx.functions.Func1

/**
 * Handles the menu search screen: filters as the user types and returns the chosen category or
 * item to the calling activity.
 */
class SearchMenuPresenter : SimplePresenter<SearchMenuFragment>() {

    lateinit var storeRepository: StoreRepository

    override fun onCreate(bundle: Bundle?) {
        DeliveryApplication.getInstance().appComponent.inject(this)
        super.onCreate(bundle)
    }

    /**
     * Hides the keyboard before finishing so it does not stay open over the previous screen; does
     * nothing if the fragment has no activity.
     */
    fun finishWithCategory(category: Category) {
        runWhenAttached {
            with(view) {
                activity?.apply {
                    hideKeyboard(this)
                    setResult(Activity.RESULT_OK, IntentsFactory.createResultIntent(category))
                    finish()
                }
            }
        }
    }

    fun finishWithItem(item: Item) {
        runWhenAttached {
            with(view) {
                activity?.apply {
                    hideKeyboard(this)
                    setResult(Activity.RESULT_OK, IntentsFactory.createResultIntent(item))
                    finish()
                }
            }
        }
    }

    /**
     * Shows the loading state for each emitted search event; the value itself is ignored.
     */
    class SearchTextAction<T>(private val presenter: SearchMenuPresenter) : Action1<T> {
        override fun call(t: T) {
            presenter.runWhenAttached { presenter.view.startLoading() }
        }
    }

    // Passes each typed query on to the fragment's adapter filter
    class SearchTextMapper(private val presenter: SearchMenuPresenter) : Func1<CharSequence, Unit> {
        /**
         * Does nothing when no view is attached, and the adapter may be null before the list is
         * set up.
         */
        override fun call(query: CharSequence) = presenter.runWhenAttached {
            presenter.view.adapter?.filter(query.toString())
        }
    }

    /**
     * Tints the search bar with the store's secondary color once the store loads; null updates are
     * skipped.
     */
    class LoadColorsObserver(private val presenter: SearchMenuPresenter) : Observer<BasicStore?> {
        override fun onChanged(store: BasicStore?) {
            if (store != null) {
                presenter.runWhenAttached {
                    presenter.view.let { view ->
                        val color = ColorUtil.parseColor(store.secondaryColor)
                        view.searchBar?.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        }
    }
}
