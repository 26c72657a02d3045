/*
 * RecyclerView adapter for an item's options screen, backed by a flat list of AdapterItem rows.
 * Each row supplies its own view type and stable id. The constructor seeds the list with an
 * optional header followed by the amount row. Property, option and note rows are AdapterItem
 * subtypes that nothing here adds; items is public and mutable for that. onCreateViewHolder maps
 * each view type to a holder, and onBindViewHolder stamps the adapter's gray color on a row before
 * binding it.
 */
package com.ellenia.direto.adapters

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.ellenia.direto.fragments.ItemOptionsFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.NoteViewHolder
import com.ellenia.direto.holders.options.ItemAmountViewHolder
import com.ellenia.direto.holders.options.ItemOptionsHeaderViewHolder
import com.ellenia.direto.holders.options.OptionViewHolder
import com.ellenia.direto.holders.options.PropertyViewHolder
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.model.entity.Property
import com.ellenia.hotCrocPizza.R

class ItemOptionsAdapter(private val fragment: ItemOptionsFragment, private var item: Item?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; adapter positions index straight into this list.
     */
    var items: MutableList<AdapterItem>
    var itemAmount: AdapterItem.ItemAmount? = null
    /**
     * Copied into the amount row only when that row is created; later changes here do not reach
     * the row.
     */
    var amount: Int = 0
    val header = AdapterItem.Header()
    var color = 0

    companion object {
        /**
         * Fixed ids for rows that appear at most once, so their stable ids never change.
         */
        const val ID_HEADER: Long = -2
        const val ID_ITEM_AMOUNT: Long = -3
        const val ID_NOTE: Long = -4
    }

    init {
        items = ArrayList()

        // Resolved once; the fragment must already have a context, or !! throws.
        color = ContextCompat.getColor(fragment.context!!, R.color.gray)

        // Each row's getId supplies these ids, which lets RecyclerView keep views across list
        // changes.
        setHasStableIds(true)
        // Order matters: the header, when present, sits at position 0 and the amount row follows
        // it.
        addHeader()
        addItemAmount()
    }

    open abstract class AdapterItem() {
        var color = 0

        abstract fun getViewType(): Int
        abstract fun getId(): Long

        class ItemAmount(var amount: Int) : AdapterItem() {
            private val viewType = 1
            private val id = ID_ITEM_AMOUNT

            override fun getViewType(): Int {
                return viewType
            }

            override fun getId(): Long {
                return id
            }

        }

        class PropertyHeader(var property: Property) : AdapterItem() {
            private val viewType = 2
            /**
             * The "-" prefix makes the hash input differ from the bare id, e.g. a property id 7
             * hashes the string "-7".
             */
            private val id = ("-" + property.id).hashCode().toLong()

            override fun getViewType(): Int {
                return viewType
            }

            override fun getId(): Long {
                return id
            }

        }

        class Header() : AdapterItem() {
            var item: Item? = null

            /**
             * View type 0 is mapped to the header holder in onCreateViewHolder.
             */
            private var viewType = 0
            private val id = ID_HEADER

            override fun getViewType(): Int {
                return viewType
            }

            override fun getId(): Long {
                return id

            }
        }

        class Note() : AdapterItem() {
            private val viewType = 4
            private val id = ID_NOTE

            override fun getViewType(): Int {
                return viewType
            }

            override fun getId(): Long {
                return id
            }

        }

        class PropertyOption(var property: Property, var option: Option) : AdapterItem() {
            private val viewType = 3
            private val id = option.id.hashCode().toLong()

            override fun getViewType(): Int {
                return viewType
            }

            override fun getId(): Long {
                return id
            }

        }

    }

    fun addItemAmount() {
        itemAmount = AdapterItem.ItemAmount(amount)
        items.add(itemAmount!!)

        // The row was just appended, so indexOf finds the last position.
        notifyItemInserted(items.indexOf(itemAmount!!))
    }

    fun addHeader() {
        // The header is skipped only when both cover photo and description are empty; a null item,
        // photo or description counts as empty here.
        if (item?.coverPhoto.isNullOrEmpty() && item?.description.isNullOrEmpty()) {
            return
        }

        header.color = color
        header.item = item
        items.add(header)

        notifyItemInserted(items.indexOf(header))
    }

    override fun getItemId(position: Int): Long {
        return items[position].getId()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    /**
     * Unknown view types fall back to the property header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ItemOptionsHeaderViewHolder.create(parent, fragment)
            1 -> ItemAmountViewHolder.create(parent, fragment)
            2 -> PropertyViewHolder.create(parent)
            3 -> OptionViewHolder.create(parent, fragment)
            4 -> NoteViewHolder.create(parent, fragment)
            else -> PropertyViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes each holder made above is a BaseViewHolder; the row is re-colored with the
        // adapter's color right before it is bound.
        val baseHolder = holder as BaseViewHolder<AdapterItem>
        items[position].color = color
        baseHolder.bind(items[position])
    }

}
