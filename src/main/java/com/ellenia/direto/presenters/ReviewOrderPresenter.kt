package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.wrapper.CartWithItems
import rx.functions.Func1

/**
 * Holds filter predicates for RxJava 1 streams of the cart, which may emit null before loading.
 */
class ReviewOrderPresenter {

    /**
     * Just easy-to-read Func used to filter if there's a Cart loaded.
     */
    private val whenCartIsLoaded = Func1<CartWithItems?, Boolean> { cartSummary ->
        cartSummary != null
    }
}
