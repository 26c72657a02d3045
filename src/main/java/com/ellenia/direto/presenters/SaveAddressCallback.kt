/*
 * Callback that tells the presenter the address was saved and ignores its own argument.
 */
package com.ellenia.direto.presenters

internal class SaveAddressCallback(val action: SaveAddressAction) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        action.presenter.onAddressSaved(action.address)
    }
}
