/*
 * Builds the screen for choosing an item's options. An ItemOptionsAdapter holds the header,
 * amount, property and option rows and a closing note, and the setters below update those rows,
 * the total and the add-to-cart button. The item comes from mItem, from the arguments, or, for a
 * cart entry, from the presenter, which fetches it by the entry's id. Colour and quantity may
 * arrive before the adapter exists, so they are kept in fields and applied when onItemLoaded
 * creates it.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.ellenia.direto.adapters.ItemOptionsAdapter
import com.ellenia.direto.adapters.PropertiesToAdapterItemsFilter
import com.ellenia.direto.adapters.PropertiesToAdapterItemsMapper
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Property
import com.ellenia.direto.presenters.ItemOptionsPresenter
import com.ellenia.direto.utils.Analytics
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.TextHelper
import com.ellenia.hotCrocPizza.R
import rx.Observable

/**
 * An item's options: header, amount, each property with its options, a note, the running total
 * and "add to cart". Opened with an item ("item") or for a cart entry ("cart_item_id").
 */
class ItemOptionsFragment : BaseFragment() {

    /**
     * If set before initView, the arguments are not read. onItemLoaded also stores each loaded
     * item here.
     */
    @JvmField var mItem: Item? = null
    /**
     * The last total given to setTotalPrice; null until the first call.
     */
    @JvmField var mTotalItemPrice: Double? = null
    var analytics: Analytics? = null

    private var adapter: ItemOptionsAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var addToCartButton: Button? = null
    private var totalView: TextView? = null
    /**
     * The parsed colour is kept so an adapter created later in onItemLoaded still gets it.
     */
    private var color: Int? = null
    /**
     * Starts at one. A quantity set before the adapter exists is applied to the amount row in
     * onItemLoaded.
     */
    private var quantity: Int = 1

    override fun createPresenter(): BasePresenter = ItemOptionsPresenter()

    override fun getPresenter(): ItemOptionsPresenter = super.getPresenter() as ItemOptionsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_item_options, container, false)
    }

    override fun initView() {
        val root = view!!
        analytics = Analytics.getInstance(requireActivity())
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar becomes the activity's action bar, so onItemLoaded can set the item name as
        // its title.
        requireAppCompatActivity().setSupportActionBar(toolbar)
        requireAppCompatActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        recyclerView = root.findViewById(R.id.recyclerView)
        recyclerView!!.layoutManager = LinearLayoutManager(activity)
        totalView = root.findViewById(R.id.total_price)
        addToCartButton = root.findViewById(R.id.add_to_cart)
        addToCartButton!!.setOnClickListener { presenter.addToCart() }

        val item = mItem ?: arguments?.getParcelable<Item>(IntentsFactory.EXTRA_ITEM)
        // 0 means no cart entry: it is getLong's default for an absent key and the fallback when
        // there are no arguments.
        val cartItemId = arguments?.getLong(IntentsFactory.EXTRA_CART_ITEM_ID, 0L) ?: 0L
        // An item given directly wins over a cart entry id. With neither, no adapter is created
        // and the list stays empty.
        if (item != null) {
            onItemLoaded(item)
        } else if (cartItemId != 0L) {
            // Editing a cart entry: the item comes from the menu, found by the entry's uid.
            presenter.cartItemId = cartItemId
            presenter.retrieveItemFromWebservice(cartItemId)
        }
    }

    fun onItemLoaded(item: Item) {
        mItem = item
        requireAppCompatActivity().supportActionBar?.title = item.name
        adapter = ItemOptionsAdapter(this, item)
        color?.let { adapter!!.color = it }
        // The amount row, if the adapter has one, starts at the remembered quantity, for example 3
        // after an earlier setQuantity(3).
        adapter!!.itemAmount?.amount = quantity
        recyclerView?.adapter = adapter
        // The presenter hears of the item only after the adapter is attached, so any setter it
        // then calls finds an adapter.
        presenter.onGotItem(item)
    }

    fun setColor(color: String?) {
        // The colour is stored even without an adapter. The list and the button get it when they
        // exist.
        val parsed = ColorUtil.parseColor(color)
        this.color = parsed
        adapter?.color = parsed
        adapter?.notifyDataSetChanged()
        addToCartButton?.setBackgroundColor(parsed)
    }

    fun setQuantity(quantity: Int) {
        this.quantity = quantity
        val adapter = adapter ?: return
        val amountRow = adapter.itemAmount ?: return
        amountRow.amount = quantity
        // Only the amount row is redrawn, at its index in items. The other rows are untouched.
        adapter.notifyItemChanged(adapter.items.indexOf(amountRow))
    }

    /** Rows of the properties and their visible options follow the header and amount rows, then the note. */
    fun setProperties(properties: List<Property>) {
        val adapter = adapter ?: return
        // Each property that passes the filter is expanded into its rows; concatMap keeps the
        // properties in order. toBlocking runs this on the calling thread. toList always emits one
        // list, which is empty for no properties.
        val rows = Observable.from(properties)
                .filter(PropertiesToAdapterItemsFilter)
                .concatMap(PropertiesToAdapterItemsMapper)
                .toList()
                .toBlocking()
                .singleOrDefault(ArrayList())
        // Keeping only the header and amount rows drops the earlier property rows and note. For
        // example [Header, Amount, PropertyHeader, Option, Note] becomes [Header, Amount], and the
        // new rows and a fresh note are appended, so repeated calls replace rather than pile up.
        adapter.items.retainAll { it is ItemOptionsAdapter.AdapterItem.Header || it is ItemOptionsAdapter.AdapterItem.ItemAmount }
        adapter.items.addAll(rows)
        adapter.items.add(ItemOptionsAdapter.AdapterItem.Note())
        adapter.notifyDataSetChanged()
    }

    fun setTotalPrice(total: Double) {
        mTotalItemPrice = total
        totalView?.text = TextHelper.formatCurrency(requireContext(), total)
    }

    fun setAddToCartEnabled(enabled: Boolean) {
        addToCartButton?.isEnabled = enabled
    }

    /** Scrolls to the property the user still has to choose. */
    fun highlightProperty(propertyId: String?) {
        val adapter = adapter ?: return
        // The first property header with this id in the adapter's rows. A null id matches only a
        // property whose id is null.
        val position = adapter.items.indexOfFirst {
            it is ItemOptionsAdapter.AdapterItem.PropertyHeader && it.property.id == propertyId
        }
        // With no match, indexOfFirst gives -1 and nothing scrolls.
        if (position >= 0) {
            recyclerView?.smoothScrollToPosition(position)
        }
    }

    /**
     * Hands the failure and its retry action to the base class's showError.
     */
    fun showRequestError(throwable: Throwable, retry: Runnable) {
        showError(throwable, retry)
    }
}
