/*
 * Subscriber that ignores every emitted value, discarding any result.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.utils.OnNextSubscriber

internal class ResendPushTokenSubscriber() : OnNextSubscriber<Any?>() {
    public override fun onNext(unused: Any?): kotlin.Unit {
    }
}
