/*
 * Wraps a horizontal RecyclerView; the nested Adapter builds each row in code, a name above a
 * price, and passes the tapped Item to onItemClick. The widget sets no adapter itself: a caller
 * attaches one to recyclerView, assigns items and calls refresh.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ellenia.direto.model.entity.Item

/**
 * Horizontal list of items suggested with the order; a tap on one goes to the click action.
 */
class UpsellWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    val recyclerView: RecyclerView = RecyclerView(context)

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    class Adapter(private val onItemClick: (Item) -> Unit) : RecyclerView.Adapter<Adapter.Holder>() {
        /**
         * Assigning a new list does not redraw the rows; call refresh afterwards.
         */
        var items: List<Item> = emptyList()

        fun refresh() {
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            // 8 dp in pixels, e.g. 24 px at density 3.
            val padding = (8 * context.resources.displayMetrics.density).toInt()
            val row = LinearLayout(context)
            row.orientation = LinearLayout.VERTICAL
            row.setPadding(padding, padding, padding, padding)
            val name = TextView(context)
            val price = TextView(context)
            row.addView(name)
            row.addView(price)
            return Holder(row, name, price)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.name.text = item.name
            holder.price.text = item.formattedPrice
            // Set on every bind because holders are reused, so the click reports the item now at
            // this position rather than one bound earlier.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        /**
         * Keeps the two text views so binding needs no view lookups.
         */
        class Holder(view: LinearLayout, val name: TextView, val price: TextView) : RecyclerView.ViewHolder(view)
    }
}
