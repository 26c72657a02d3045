/*
 * Builds a RecyclerView over a flat row list: position 0 is a single marker object for the store
 * header, and later rows are category headers, each followed by its items in menu order. The
 * setters only store store details in adapter fields and ask for row 0 to rebind. The header
 * holder reads those fields at bind time. The background color is the one exception: it rebinds
 * every row, because it paints all rows except the header. setCategories rebuilds the rows from
 * scratch and keeps the header first.
 */
package com.ellenia.direto.adapters

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.wrapper.CategoriesList
import com.ellenia.hotCrocPizza.R

/**
 * The store's menu: a header with the store (cover, logo, name, address, status, delivery info),
 * then each category followed by its items. A tap on an item goes to StorePresenter.onMenuItemClick.
 */
class MenuAdapter(private val fragment: StoreFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A menu row: viewType 1 is a category header, 2 an item. */
    class AdapterItem(val viewType: Int, val category: Category?, val item: Item?)

    /** Rows of the list; the first is the store header. */
    val rows: MutableList<Any> = mutableListOf(HEADER)

    private var storeName: String? = null
    private var address: String? = null
    /**
     * A plain Boolean, so a null passed to setAddress counts as not hidden.
     */
    private var hideAddress: Boolean = false
    /**
     * Null until setBackgroundColor is called; while null, rows keep the background from their
     * layout.
     */
    private var backgroundColor: Int? = null
    private var coverPhoto: String? = null
    private var logoPhoto: String? = null
    /**
     * Null hides the header's status line, but an empty string still shows it.
     */
    private var statusText: String? = null
    /**
     * Stays false until setStoreStatus runs, so any status text is red until then.
     */
    private var open: Boolean = false
    private var deliveryInfo: String? = null

    fun setStoreName(storeName: String?) {
        this.storeName = storeName
        // The header is always position 0, because rows starts with HEADER and setCategories puts
        // it back first.
        notifyItemChanged(0)
    }

    fun setAddress(address: String, hideAddress: Boolean?) {
        this.address = address
        // Comparing with true maps a null hideAddress to false.
        this.hideAddress = hideAddress == true
        notifyItemChanged(0)
    }

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
        // Every non-header row takes this color, so only a full rebind reaches them all.
        notifyDataSetChanged()
    }

    fun setCoverPhoto(coverPhoto: String?) {
        this.coverPhoto = coverPhoto
        notifyItemChanged(0)
    }

    fun setLogoPhoto(logoPhoto: String?) {
        this.logoPhoto = logoPhoto
        notifyItemChanged(0)
    }

    fun setStoreStatus(open: Boolean, text: String) {
        this.open = open
        this.statusText = text
        notifyItemChanged(0)
    }

    fun setDeliveryInfo(deliveryInfo: String?) {
        this.deliveryInfo = deliveryInfo
        notifyItemChanged(0)
    }

    fun setCategories(categoriesList: CategoriesList) {
        rows.clear()
        // Re-adding the header first keeps position 0 right for every notifyItemChanged(0) in the
        // setters.
        rows.add(HEADER)
        // A category with two items adds three rows, for example [HEADER, category, item, item]. A
        // null category list or a null item list adds no rows.
        for (category in categoriesList.categories.orEmpty()) {
            rows.add(AdapterItem(1, category, null))
            for (item in category.items.orEmpty()) {
                rows.add(AdapterItem(2, category, item))
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int {
        val row = rows[position]
        // Only the HEADER marker is not an AdapterItem, so type 0 means header; 1 and 2 come from
        // the row itself.
        return if (row is AdapterItem) row.viewType else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> HeaderHolder(inflater.inflate(R.layout.item_menu_header, parent, false))
            1 -> CategoryRowHolder(inflater.inflate(R.layout.item_menu_category, parent, false))
            else -> ItemRowHolder(inflater.inflate(R.layout.item_menu_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // Applied on every bind, so recycled rows get the current color; the header keeps its own
        // background.
        if (holder !is HeaderHolder) backgroundColor?.let { holder.itemView.setBackgroundColor(it) }
        // The non-null assertions hold because setCategories gives type 1 rows a category and type
        // 2 rows an item.
        when (holder) {
            is HeaderHolder -> holder.bind()
            is CategoryRowHolder -> holder.bind((row as AdapterItem).category!!)
            is ItemRowHolder -> holder.bind((row as AdapterItem).item!!)
        }
    }

    private inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val cover: ImageView = view.findViewById(R.id.store_cover)
        private val logo: ImageView = view.findViewById(R.id.store_logo)
        private val name: TextView = view.findViewById(R.id.store_name)
        private val addressView: TextView = view.findViewById(R.id.store_address)
        private val status: TextView = view.findViewById(R.id.store_status)
        private val info: TextView = view.findViewById(R.id.store_delivery_info)

        init {
            // Set once per holder rather than per bind, since the click only reaches the fragment
            // and needs no row data.
            view.findViewById<View>(R.id.more_info).setOnClickListener { fragment.showMoreInfo() }
        }

        fun bind() {
            name.text = storeName
            addressView.text = address
            // Gone both when the store asks to hide it and when there is no address to show.
            addressView.visibility = if (hideAddress || address.isNullOrEmpty()) View.GONE else View.VISIBLE
            status.text = statusText
            status.visibility = if (statusText == null) View.GONE else View.VISIBLE
            // Green while open, the red warning color otherwise.
            status.setTextColor(ContextCompat.getColor(itemView.context, if (open) R.color.green else R.color.red_warning))
            info.text = deliveryInfo
            info.visibility = if (deliveryInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A null or empty path skips loading, which leaves the ImageView as it is.
            if (!coverPhoto.isNullOrEmpty()) {
                Glide.with(fragment).load(DeliveryImageUrl(coverPhoto)).into(cover)
            }
            if (!logoPhoto.isNullOrEmpty()) {
                Glide.with(fragment).load(DeliveryImageUrl(logoPhoto)).into(logo)
            }
        }
    }

    private inner class CategoryRowHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.category_name)
        private val description: TextView = view.findViewById(R.id.category_description)

        fun bind(category: Category) {
            name.text = category.name
            description.text = category.description
            description.visibility = if (category.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private inner class ItemRowHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val content: View = view.findViewById(R.id.menu_item_content)
        private val name: TextView = view.findViewById(R.id.item_name)
        private val description: TextView = view.findViewById(R.id.item_description)
        private val price: TextView = view.findViewById(R.id.item_price)

        fun bind(item: Item) {
            name.text = item.name
            description.text = item.description
            description.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            price.text = item.formattedPrice
            // Items that cannot be ordered now are dimmed; the presenter explains on tap.
            content.alpha = if (item.status == "ACTIVE") 1f else 0.5f
            // Re-set on every bind, so a recycled row reports the item it now shows.
            content.setOnClickListener { fragment.presenter.onMenuItemClick(item) }
        }
    }

    companion object {
        /**
         * A unique object rather than data, so the header row is told apart by its type, never by
         * equality.
         */
        private val HEADER = Any()
    }
}
