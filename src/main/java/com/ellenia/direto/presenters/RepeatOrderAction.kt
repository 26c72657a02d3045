package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.utils.CachedLiveData

/**
 * Repeats a past order: opens the cart when the store has a saved address, otherwise asks how to
 * deliver.
 */
class RepeatOrderAction(private val presenter: MyOrdersPresenter) : () -> Unit {

    override fun invoke() {
        //  Já tem endereço selecionado?
        val addressRepository = presenter.addressRepository!!

        //  Pega o endereço atual selecionado
        val store = presenter.getStore()!!
        // Throws if the store has not been cached yet by whenStoreLoaded.
        val storeId = store.storeId
        // The address lookup is keyed by the store id, so each store keeps its own selection.
        CachedLiveData(addressRepository.getAddressById(storeId)).observe(presenter, Observer<Address?> { address ->
            if(address == null) {
                //  Não tem endereço selecionado
                //  Temos que verificar o método de entrega
                presenter.showDeliveryMethodChooser()
            } else {
                //  Tem endereço selecionado
                presenter.fillCartFromOrder()
                presenter.runWhenAttached(Runnable { presenter.view.openCart() })
            }
        })
    }
}
