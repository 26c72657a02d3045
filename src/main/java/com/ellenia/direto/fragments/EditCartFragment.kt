/*
 * Shows the cart's items in a bottom-sheet dialog for editing. setupDialog builds the list and
 * passes observeStore a callback; once a non-null store arrives, each cart update is sorted,
 * stored in cart and handed to that callback. The callback maps every item through
 * EditCartItemMapper and replaces the adapter's contents. A layout listener limits the list's
 * height. When an edit screen returns with request code 2 and RESULT_OK, the parent
 * ReviewOrderFragment's total is updated, a message is shown and the sheet is closed.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import com.ellenia.direto.adapters.EditCartAdapter
import com.ellenia.direto.adapters.EditCartItemMapper
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.presenters.ReviewOrderPresenter
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.Utils
import com.ellenia.hotCrocPizza.R

import javax.inject.Inject

import rx.Observable
import rx.observables.BlockingObservable

import timber.log.Timber

class EditCartFragment : BottomSheetDialogFragment() {

    lateinit var adapter: EditCartAdapter
    @Inject lateinit var storeLiveData: CachedLiveData<Store>
    @Inject lateinit var cartLiveData : CachedLiveData<CartWithItems>

    var store: Store? = null
    var cart: CartWithItems? = null
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?){
        // Injection runs first so storeLiveData and cartLiveData are set before setupDialog
        // observes them.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun setupDialog(dialog: Dialog, style: Int){
        super.setupDialog(dialog, style)

        val contentView: View = View.inflate(context, R.layout.bottom_sheet_cart, null)
        dialog.setContentView(contentView)
        // The adapter gets this fragment and is created before observeStore, because the callback
        // below fills it.
        adapter = EditCartAdapter(this)


        recyclerView = contentView.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        observeStore(Runnable  {
            // The callback can fire after the fragment is detached or with a null cart, so both
            // cases skip the refresh.
            if(!isAdded || cart == null) {
                return@Runnable
            }

            // concatMap keeps the mapped entries in the cart's sorted order.
            val observable = Observable.from(cart!!.items)
                    .concatMap { EditCartItemMapper<Any, Any>(adapter).call(it) }
                    .toList()

            // The mapped list is built synchronously on the observer's thread, and toList emits it
            // as one list, even when the cart has no items.
            adapter.items = BlockingObservable
                    .from(observable)
                    .singleOrDefault(ArrayList())

            adapter.notifyDataSetChanged()
        })

        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {

                        // The listener is removed once the list has a measured height, but the cap
                        // below still applies on that pass.
                        if (recyclerView.height > 0) {
                            Utils.removeLayoutListener(recyclerView,this)
                        }

                        // Keep the list from growing taller than the screen minus the toolbar
                        val display = requireActivity().windowManager.defaultDisplay
                        val size = Point()
                        display.getSize(size)
                        val displayHeight = size.y
                        val heightBottomToolbar = resources.getDimensionPixelSize(R.dimen.store_toolbar_height)
                        val recyclerViewHeight = recyclerView.height
                        // For example, a display 1920 pixels high with a 168-pixel toolbar gives
                        // 1752, so a 2000-pixel list is reduced to 1752.
                        val usableHeight = displayHeight - heightBottomToolbar

                        if(recyclerViewHeight> usableHeight) {
                            // The current params are copied so only the height changes.
                            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(recyclerView.layoutParams)
                            params.height = usableHeight
                            recyclerView.layoutParams = params
                        }
                    }
                })
    }

    fun observeStore(runnable: Runnable) {
        // The cart is only observed after a non-null store arrives, and a null store leaves store
        // unchanged.
        storeLiveData.observe(this, android.arch.lifecycle.Observer<Store> {
            newStore -> run {
            if (newStore != null) {
                store = newStore

                cartLiveData.observe(this, android.arch.lifecycle.Observer<CartWithItems> {
                    newCart -> run {
                        // A null cart skips sortItems but still runs the callback, which then
                        // returns early.
                        cart = newCart
                        cart?.sortItems()
                        runnable.run()
                    }
                })
            }
        }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and any result other than RESULT_OK leave the dialog open.
        when (requestCode) {
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val parent = parentFragment

                    if (parent is ReviewOrderFragment) {
                        val presenter = parent.getPresenter() as ReviewOrderPresenter

                        presenter.safeUpdateTotal()

                        val message = parent.resources.getString(R.string.cart_item_edited)
                        parent.showMessage(message)

                    } else {
                        val msg = "User tried to delete an item, but parent fragment was not ReviewOrderFragment"
                        Timber.e(Throwable(), msg)
                    }

                    // Closes the sheet even if the fragment's state has already been saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
