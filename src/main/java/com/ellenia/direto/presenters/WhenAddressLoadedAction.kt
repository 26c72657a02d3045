/*
 * Rx action that ignores the emitted value and runs the stored block.
 */
package com.ellenia.direto.presenters

import rx.functions.Action1

class WhenAddressLoadedAction(private val block: () -> Unit) : Action1<Any?> {
    override fun call(o: Any?) {
        block()
    }
}
