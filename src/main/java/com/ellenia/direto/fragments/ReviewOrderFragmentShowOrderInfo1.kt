/*
 * An Rx Func1 that ignores its input and maps every item to the captured HTML string, parsed into
 * a Spanned by Html.fromHtml.
 */
package com.ellenia.direto.fragments

import android.text.Html
import rx.functions.Func1

internal class ReviewOrderFragmentShowOrderInfo1<T, R>(`$orderInfo`:String) : Func1<T, R> {
	private final val `$orderInfo`:String

	init {
		this.`$orderInfo` = `$orderInfo`
	}

	public override fun call(text:T):R? {
		// The result is cast to R, so callers must use Spanned or a supertype of it as R.
		return Html.fromHtml(`$orderInfo`) as R?
	}
}
