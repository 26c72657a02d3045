/*
 * Filters a stored copy of the menu into category and item rows, and hands each new row list to
 * DiffUtil so the list only animates what changed. The fragment supplies the menu through
 * updateFullList, can show a single loading row with startLoading, and calls filter on each query.
 * filter works on whatever fullList holds at that moment.
 */
package com.ellenia.direto.adapters

import android.support.v4.content.ContextCompat
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.Item
import com.ellenia.hotCrocPizza.R
import java.text.Normalizer
import java.util.Locale

/**
 * Search results over the menu: the categories and the items whose names contain the query (case
 * and accents ignored); an empty query lists the whole menu.
 */
class SearchMenuAdapter(private val fragment: SearchMenuFragment) : RecyclerView.Adapter<BaseViewHolder<SearchMenuAdapter.Row>>() {

    abstract class Row {
        abstract fun getId(): Long
    }

    class CategoryRow(val category: Category) : Row() {
        /**
         * Category ids become even and item ids odd, so equal ids stay distinct: id 7 gives 14 for
         * the category and 15 for the item. A null id counts as 0.
         */
        override fun getId(): Long = (category.id ?: 0L) * 2
    }

    class ItemRow(val item: Item) : Row() {
        override fun getId(): Long = (item.id ?: 0L) * 2 + 1
    }

    class LoadingRow(val color: Int) : Row() {
        /**
         * A fixed id, so one loading row matches the next across updates.
         */
        override fun getId(): Long = -1L
    }

    private var fullList: List<Category> = emptyList()
    private var rows: List<Row> = emptyList()

    fun updateFullList(categories: List<Category>) {
        fullList = categories
    }

    fun startLoading() {
        update(listOf(LoadingRow(ContextCompat.getColor(fragment.requireContext(), R.color.default_background_color))))
    }

    fun filter(query: String) {
        val needle = normalize(query.trim())
        val result = ArrayList<Row>()
        for (category in fullList) {
            // An empty needle keeps every item. Otherwise a category with no matching item
            // survives only if its own name matches. For example, query "Pao" matches "Pão de
            // queijo".
            val items = category.items.orEmpty().filter { needle.isEmpty() || normalize(it.name).contains(needle) }
            if (needle.isEmpty() || normalize(category.name).contains(needle) || items.isNotEmpty()) {
                result.add(CategoryRow(category))
            }
            items.forEach { result.add(ItemRow(it)) }
        }
        update(result)
    }

    private fun update(newRows: List<Row>) {
        // The diff is computed against the old rows before they are replaced, so the count already
        // matches newRows when the updates are dispatched.
        val diff = DiffUtil.calculateDiff(DiffCallback(rows, newRows))
        rows = newRows
        diff.dispatchUpdatesTo(this)
    }

    private fun normalize(text: String?): String {
        val decomposed = Normalizer.normalize(text ?: "", Normalizer.Form.NFD)
        // NFD splits accented letters into a base letter plus marks, and \p{M} removes the marks:
        // "Açaí" becomes "acai". A null text becomes empty and only matches an empty needle.
        return decomposed.replace(Regex("\\p{M}+"), "").toLowerCase(Locale.getDefault())
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Type 2 covers the loading row.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is CategoryRow -> 0
        is ItemRow -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Row> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> CategoryHolder(inflater.inflate(R.layout.item_search_menu, parent, false), fragment)
            1 -> ItemHolder(inflater.inflate(R.layout.item_search_menu, parent, false), fragment)
            else -> LoadingHolder(inflater.inflate(R.layout.item_search_loading, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Row>, position: Int) {
        holder.bind(rows[position])
    }
}
