/*
 * Binds an item row of the search menu, showing the item name beside an item icon; a tap passes
 * the item to finishWithItem on the presenter that SearchMenuFragment builds.
 */
package com.ellenia.direto.adapters

import android.support.v7.content.res.AppCompatResources
import android.view.View
import android.widget.TextView
import com.ellenia.direto.extensions.setLeftDrawable
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.facebook.login.R

internal class ItemHolder(itemView: View?, private val fragment: SearchMenuFragment) : BaseViewHolder<SearchMenuAdapter.Row>(itemView) {

    private var label: TextView?

    init {
        // label is null when itemView is null or has no text child; bind then sets nothing on it.
        label = itemView?.findViewById(R.id.text) as TextView?
    }

    override fun bind(row: SearchMenuAdapter.Row) {
        if (row is SearchMenuAdapter.ItemRow) {
            label?.text = row.item.name

            label?.setLeftDrawable(AppCompatResources.getDrawable(itemView.getContext(), com.ellenia.hotCrocPizza.R.drawable.ic_item)
            )

            itemView.setOnClickListener {
                fragment.buildPresenterKey().finishWithItem(row.item)
            }
        }
    }

}
