/*
 * Edits the item's note in a text field kept in step with the presenter's itemName: each edit is
 * written to the presenter, and bind copies the presenter's value into the field.
 */
package com.ellenia.direto.holders

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ellenia.direto.adapters.ItemOptionsAdapter.AdapterItem
import com.ellenia.direto.fragments.ItemOptionsFragment
import com.ellenia.hotCrocPizza.R

/**
 * The note of the item ("no onions", ...): what is typed becomes the cart entry's comments.
 */
class NoteViewHolder(view: View, private val fragment: ItemOptionsFragment) : BaseViewHolder<AdapterItem>(view), TextWatcher {

    private val noteView: EditText = view.findViewById(R.id.note)

    /**
     * The watcher is added once per holder rather than per bind, so reused rows do not collect
     * extra watchers.
     */
    init {
        noteView.addTextChangedListener(this)
    }

    override fun bind(item: AdapterItem) {
        val note = fragment.presenter.itemName
        // setText fires afterTextChanged and moves the cursor, so the field is rewritten only when
        // it differs; a null note compares as the empty string.
        if (noteView.text.toString() != (note ?: "")) {
            noteView.setText(note)
        }
    }

    override fun afterTextChanged(text: Editable) {
        fragment.presenter.itemName = text.toString()
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, fragment: ItemOptionsFragment): BaseViewHolder<AdapterItem> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_option_note, parent, false)
            return NoteViewHolder(view, fragment)
        }
    }
}
