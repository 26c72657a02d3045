/*
 * Keeps options whose status is null or anything other than "hidden", compared ignoring case, so
 * "HIDDEN" is dropped.
 */
package com.ellenia.direto.adapters

import com.ellenia.direto.model.entity.Option
import rx.functions.Func1

internal object OptionsObservableFilter : Func1<Option, Boolean> {
    override fun call(option: Option): Boolean {
        return option.status == null || !option.status.equals("hidden", ignoreCase = true)
    }

}
