package com.ellenia.direto.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.support.v4.view.ViewCompat
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * Tints the view's background with the given colour, e.g. a button in the store's colour.
 */
fun View.applyColor(color: Int) {
    // ViewCompat also reaches API levels below 21, for views that support a background tint there.
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

fun TextView.setLeftDrawable(drawable: Drawable?) {
    // Intrinsic bounds keep the drawable's own size; null clears the left drawable.
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Hides the soft keyboard of the view that has the focus, if any.
 */
fun Activity.hideKeyboard() {
    // With nothing focused there is no keyboard to hide.
    val focused = currentFocus ?: return
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(focused.windowToken, 0)
}
