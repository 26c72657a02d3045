/*
 * Binds the loading row of the search menu. It colors the label with white passed through
 * ColorUtil.adjustContrast together with the row's color, and ignores rows of any other type.
 */
package com.ellenia.direto.adapters

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.hotCrocPizza.R

internal class LoadingHolder(itemView: View) : BaseViewHolder<SearchMenuAdapter.Row>(itemView) {

    private var label: TextView?

    init {
        // bind dereferences this with !!, so the view must have a loading_label child.
        label = itemView.findViewById(R.id.loading_label) as TextView?
    }

    override fun bind(row: SearchMenuAdapter.Row) {
        if (row is SearchMenuAdapter.LoadingRow) {
            label!!.setTextColor(
                    ColorUtil.adjustContrast(
                            ContextCompat.getColor(itemView.getContext(), R.color.white),
                            row.color
                    )
            )
        }
    }

}
