/*
 * Runs the menu search screen. A chosen category or item is handed back to the calling activity as
 * an OK result before the activity finishes. The search bar is tinted with the secondary colour of
 * the store whose id is saved in preferences. The text-change stream shows the loading row on
 * every change, then filters the fragment's adapter on the main thread once typing has paused for
 * 300 ms. The caller owns the returned Subscription. The nested helper classes hold the presenter
 * and act on its view only while it is attached.
 */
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
import com.ellenia.direto.base.AppPreferences
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import java.util.concurrent.TimeUnit
import rx.functions.Func1

class SearchMenuPresenter : SimplePresenter<SearchMenuFragment>() {

    /**
     * Filled by the inject call in onCreate; calling loadColors before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storeRepository: StoreRepository

    override fun onCreate(bundle: Bundle?) {
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(bundle)
    }

    /**
     * The keyboard is hidden before finishing; with no activity attached, nothing happens.
     */
    fun finishWithCategory(category: Category) {
        runWhenAttached {
            with(view) {
                activity?.apply {
                    hideKeyboard()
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
                    hideKeyboard()
                    setResult(Activity.RESULT_OK, IntentsFactory.createResultIntent(item))
                    finish()
                }
            }
        }
    }

    /**
     * Tints the search bar with the colour of the store being searched.
     */
    fun loadColors() {
        // Without a saved value, id 0 is looked up.
        val storeId = AppPreferences.getInstance().getLong("store_id", 0L)
        // The observer is bound to the presenter's lifecycle and fires again whenever the store
        // changes.
        storeRepository.getBasicStoreById(storeId).observe(this, LoadColorsObserver(this))
    }

    /**
     * Each typed text shows the loading row at once; the list is filtered once typing pauses.
     */
    fun setSearchTextObservable(textChanges: Observable<CharSequence>): Subscription {
        // doOnNext sits before debounce so loading appears on every keystroke. Typing "pi" then
        // "piz" within 300 ms filters only "piz". debounce emits on a background scheduler by
        // default, hence the switch to the main thread before touching the adapter.
        return textChanges
                .doOnNext(SearchTextAction<CharSequence>(this))
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(SearchTextMapper(this))
                .subscribe()
    }

    class SearchTextAction<T>(private val presenter: SearchMenuPresenter) : Action1<T> {
        override fun call(t: T) {
            presenter.runWhenAttached { presenter.view.startLoading() }
        }
    }

    // Passes each typed query on to the fragment's adapter filter
    class SearchTextMapper(private val presenter: SearchMenuPresenter) : Func1<CharSequence, Unit> {
        override fun call(query: CharSequence) = presenter.runWhenAttached {
            presenter.view.adapter?.filter(query.toString())
        }
    }

    class LoadColorsObserver(private val presenter: SearchMenuPresenter) : Observer<BasicStore?> {
        override fun onChanged(store: BasicStore?) {
            if (store != null) {
                presenter.runWhenAttached {
                    presenter.view.let { view ->
                        val color = ColorUtil.parseColor(store.secondaryColor)
                        // SRC_ATOP recolours the background while keeping its shape; a missing
                        // search bar or background is skipped.
                        view.searchBar?.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        }
    }
}
