/*
 * Runnable that casts the presenter's view to `ReviewOrderFragment` and calls its `showCart`.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

internal class ShowCartRunnable(private val presenter: ReviewOrderPresenter) : Runnable {

    override fun run(){
        (presenter.view as ReviewOrderFragment).showCart()
    }

}
