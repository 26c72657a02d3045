/*
 * Shows one property header row in an item-options list. create inflates the property layout
 * without attaching it to the parent, and the private constructor binds the name and description
 * views through ButterKnife. bind then fills those views from a PropertyHeader item and hides the
 * description row when its text is empty.
 */
package com.ellenia.direto.holders.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.ellenia.direto.adapters.ItemOptionsAdapter
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.hotCrocPizza.R

class PropertyViewHolder private constructor(view: View) : BaseViewHolder<Any?>(view) {
    @BindView(R.id.property_name)
    @JvmField
    var name: TextView? = null
    @BindView(R.id.property_description)
    @JvmField
    var description: TextView? = null

    init {
        ButterKnife.bind(this, view)
    }

    override fun bind(o: Any?) {
        // The cast throws ClassCastException for any other item type, so the adapter must hand
        // this holder only PropertyHeader items.
        val adapterItem = o as ItemOptionsAdapter.AdapterItem.PropertyHeader

        this.name!!.text = adapterItem.property.name

        // GONE removes the empty description from the layout, so the row shrinks to the name
        // alone; VISIBLE is set again because a recycled holder may have been hidden before.
        if (adapterItem.property.description!!.isEmpty()) {
            this.description!!.visibility = View.GONE
        } else {
            this.description!!.visibility = View.VISIBLE
            this.description!!.text = adapterItem.property.description
        }
    }

    companion object {
        fun create(viewGroup: ViewGroup): PropertyViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.property, viewGroup, false)

            return PropertyViewHolder(view)
        }
    }
}
